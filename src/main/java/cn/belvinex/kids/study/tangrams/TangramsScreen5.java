/*
 * Runs one puzzle level in which nine draggable pieces must be dropped onto nine outlined slots on
 * a 1024 by 576 stage. show rebuilds the sprite batch, the stage and a completion dialog, collects
 * the pieces and slot images from the shared game object, positions them, gives each piece its own
 * drag listener, and then calls showTangrams to put everything on the stage. A drop whose
 * lower-left corner lands within 30 units of a piece's slot makes the piece glide there over one
 * second and removes its listeners. When the ninth glide finishes, the dialog is shown, and
 * clicking it switches to another screen. Two pieces may fill either of two slots, so a shared
 * list records which of those slots are already taken.
 */
package cn.belvinex.kids.study.tangrams;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * A libGDX Screen whose state is built in show rather than in the constructor, so show must run
 * before render or resize use the stage.
 */
public class TangramsScreen5 implements Screen {
    /**
     * Shared owner of the stage, piece and slot images, background actors, sounds, label style and
     * screen list; show replaces its stage with a new one.
     */
    BaseTangramsStage game;

    /**
     * Recreated on every show; the stage draws with its own batch, not this one.
     */
    public SpriteBatch batch;
    
    /**
     * Kept off the stage until the ninth piece has finished moving into place.
     */
    Image dialogImage;
    
    Label lName;
    
    int count;
    int k = 1;
    // 记录是否可以晃动
    int isShake = 0;
    // 记录当前图片的index
    int index = 0;
    // 记录成功的图片的数量
    int successCount = 0;
    Music music2;
    
    // 存放已占据的空格坐标的集合
    ArrayList<TwoPoint> pointListsquen;
    ArrayList<TwoPoint> pointListyellow1;
    ArrayList<TwoPoint> pointListyellow2;
    ArrayList<TwoPoint> pointListredCircle;
    ArrayList<TwoPoint> pointListredSquen;
    
    // 存储所有的图片
    ArrayList<Image> imagelist;
    /**
     * Slot images, in the same order as imagelist, so the slot at index i sits exactly where piece
     * i snaps to.
     */
    ArrayList<Image> imagelistc;

    /** 创建对象 */
    public TangramsScreen5(BaseTangramsStage _game) {
        // Only the reference is stored here; images, listeners and the stage are all set up in
        // show.
        this.game = _game;
    }

    @Override
    public void render(float delta) {
        // show replaces game.stage, so the input processor is set again each frame to send touches
        // to the current stage.
        Gdx.input.setInputProcessor(game.stage);
        // 清除屏幕
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // 开启渲染
        batch.begin();
        // act advances running actions, including the one-second snap moves and the Runnables
        // queued after them, so successCount only rises while this screen is rendering.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        // Resets this batch's projection to window pixels; the stage draws through its own
        // viewport camera, so the puzzle's 1024 by 576 coordinates are not affected by it.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();

    }

    @Override
    public void show() {
        // 在控制台显示show
        System.out.println("show");
        
        // 初始化值
        successCount = 0;
        
        // 创建画笔对象
        if (batch != null) batch.dispose();
        // The previous batch is disposed just above, so each show starts from a fresh batch and
        // the old one is released.
        batch = new SpriteBatch();
        
        // 初始化集合
        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();
        
        // 设置舞台大小
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // 创建舞台
        if (game.stage != null) game.stage.dispose();
        // Every position and hit window in this class is in these 1024 by 576 world units;
        // Scaling.stretch maps them onto the whole window whatever its aspect ratio.
        game.stage = new Stage(viewport);
        
        // 设置完成Dialog图片
        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        dialogImage.clear();
        dialogImage.setPosition(250, 250);
        // The listener is added after clear, so a click on the dialog has only this one handler.
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicking the completion dialog switches to the screen at index 6 of
                // levelScreenList.
                game.game.setScreen(game.levelScreenList.get(6));
            }
        });

        // 创建对象
        pointListsquen = new ArrayList<TwoPoint>();
        pointListyellow1 = new ArrayList<TwoPoint>();
        pointListyellow2 = new ArrayList<TwoPoint>();
        pointListredCircle = new ArrayList<TwoPoint>();
        pointListredSquen = new ArrayList<TwoPoint>();
        // 向游戏图片集合中添加对象
        imagelist.add(game.imageList4a.get(0));
        imagelist.add(game.imageList5.get(0));
        imagelist.add(game.imageList3.get(0));

        imagelist.add(game.imageList1.get(0));

        imagelist.add(game.imageList1a.get(0));

        imagelist.add(game.imageList10a.get(0));
        // Pieces 5 and 6 are the two entries of imageList10a; their listeners accept either of the
        // two slots at (660, 270) and (620, 270).
        imagelist.add(game.imageList10a.get(1));
        imagelist.add(game.imageList11b.get(1));

        imagelist.add(game.imageList11c.get(0));
        // 向空格图片集合中添加对象
        imagelistc.add(game.imageListc4a.get(0));
        imagelistc.add(game.imageListc5.get(0));
        imagelistc.add(game.imageListc3.get(0));
        imagelistc.add(game.imageListc1.get(0));
        imagelistc.add(game.imageListc1a.get(0));
        imagelistc.add(game.imageListc10a.get(0));
        imagelistc.add(game.imageListc10a.get(1));
        imagelistc.add(game.imageListc11b.get(1));
        imagelistc.add(game.imageListc11c.get(0));

        // 设置空格图片的位置
        imagelistc.get(0).setPosition(600, 450);
        // These coordinates are the snap targets repeated in each piece's moveTo call; changing a
        // slot here without changing its listener would move the outline but not where the piece
        // lands.
        imagelistc.get(1).setPosition(614, 405);
        imagelistc.get(2).setPosition(620, 338);
        imagelistc.get(3).setPosition(688, 338);
        imagelistc.get(4).setPosition(549, 338);
        imagelistc.get(5).setPosition(660, 270);
        imagelistc.get(6).setPosition(620, 270);
        imagelistc.get(7).setPosition(683, 265);
        imagelistc.get(8).setPosition(579, 263);

        // 设置游戏图片的位置
        imagelist.get(0).setPosition(200, 400);
        // Starting layout puts the pieces in two columns at x 200 and 300, away from the slot
        // area, which lies between about x 549 and 718.
        imagelist.get(1).setPosition(200, 300);
        imagelist.get(2).setPosition(200, 200);
        imagelist.get(3).setPosition(200, 100);

        imagelist.get(4).setPosition(300, 500);
        imagelist.get(5).setPosition(300, 400);
        imagelist.get(6).setPosition(300, 300);
        imagelist.get(7).setPosition(300, 200);
        imagelist.get(8).setPosition(300, 100);

        // 计算点击、拖动、鼠标的位置

        imagelist.get(0).addListener(new ClickListener() {
            // Each of the nine listeners keeps its own offsetX and offsetY, so two pieces held
            // at once keep their own grab offsets.
            float offsetX, offsetY;
            // Stores where inside the piece the pointer grabbed it; for a piece at (200, 400)
            // pressed at stage (230, 420) the offset is (30, 20), and touchDragged later subtracts
            // it so that grabbed point stays under the pointer.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                // Uses the event target's position, which is this image because the listener is
                // attached to it.
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                // ClickListener returns true for a new press of the accepted button, which makes
                // the stage send this pointer's later touchDragged and touchUp to this listener;
                // without true the piece would not follow the drag.
                return super.touchDown(event, x, y, pointer, button);
            }

            // Decides on release whether the piece landed close enough to its slot at (600, 450).
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                // Stage position minus the grab offset is where the piece's lower-left corner ends
                // up; it must be strictly within 30 units of the slot on both axes, so a corner at
                // (585, 470) passes while one at exactly (630, 450) fails.
                if (event.getStageX() - offsetX > 570 && event.getStageX() - offsetX < 630
                        && event.getStageY() - offsetY > 420 && event.getStageY() - offsetY < 480) {
                    // Sound index 2 plays on a correct drop and index 1 on a miss; index 0 is kept
                    // for finishing the level.
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(600, 450, 1f); // 逐渐移动，1秒移到指定位置
                    // The Runnable runs only after the one-second move completes, so the count and
                    // the dialog wait for the piece to settle.
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Each piece can add to this count at most once, because its listeners
                            // are removed as soon as a drop succeeds.
                            successCount++;
                            // Nine is the number of slots, so the ninth completed move finishes
                            // the level.
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                // Added after every other actor, so the dialog is drawn above all
                                // pieces and slots and receives clicks there first.
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    // Removing listeners does not stop actions, so the snap move started here
                    // still runs after the piece stops responding to touches.
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    // The piece stays wherever it was released and keeps its listener, so it can
                    // be picked up and tried again.
                    game.wrongRightSound.get(1).play();
                }

            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // The pointer position is cut to a whole number before the float offset is
                // subtracted; dragging the earlier example to (500, 300) places the piece at (470,
                // 280).
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Same drag handling for piece 1, whose slot is at (614, 405) and whose accepted corner
        // window is x 584 to 644, y 375 to 435.
        imagelist.get(1).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                if (event.getStageX() - offsetX > 584 && event.getStageX() - offsetX < 644
                        && event.getStageY() - offsetY > 375 && event.getStageY() - offsetY < 435) {
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(614, 405, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }

            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 2 targets (620, 338) with a corner window of x 590 to 650 and y 308 to 368.
        imagelist.get(2).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                if (event.getStageX() - offsetX > 590 && event.getStageX() - offsetX < 650
                        && event.getStageY() - offsetY > 308 && event.getStageY() - offsetY < 368) {
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(620, 338, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 3 targets (688, 338) with a corner window of x 658 to 718 and y 308 to 368.
        imagelist.get(3).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                if (event.getStageX() - offsetX > 658 && event.getStageX() - offsetX < 718
                        && event.getStageY() - offsetY > 308 && event.getStageY() - offsetY < 368) {
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(688, 338, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 7 targets (683, 265) with a corner window of x 653 to 713 and y 235 to 295.
        imagelist.get(7).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                if (event.getStageX() - offsetX > 653 && event.getStageX() - offsetX < 713
                        && event.getStageY() - offsetY > 235 && event.getStageY() - offsetY < 295) {
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(683, 265, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 8 targets (579, 263) with a corner window of x 549 to 609 and y 233 to 293.
        imagelist.get(8).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                if (event.getStageX() - offsetX > 549 && event.getStageX() - offsetX < 609
                        && event.getStageY() - offsetY > 233 && event.getStageY() - offsetY < 293) {
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(579, 263, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }

            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 4 targets (549, 338) with a corner window of x 519 to 579 and y 308 to 368.
        imagelist.get(4).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                if (event.getStageX() - offsetX > 519 && event.getStageX() - offsetX < 579
                        && event.getStageY() - offsetY > 308 && event.getStageY() - offsetY < 368) {
                    game.wrongRightSound.get(2).play();
                    // 成功位置和动画
                    MoveToAction moveToaction = Actions.moveTo(549, 338, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 5 may fill either slot 5 at (660, 270) or slot 6 at (620, 270), checking the
        // shared pointListsquen so it never takes a slot piece 6 already filled.
        imagelist.get(5).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                // 两个空格可放置，已占据的空格不能再放
                if (event.getStageX() - offsetX > 630 && event.getStageX() - offsetX < 690
                        && event.getStageY() - offsetY > 240 && event.getStageY() - offsetY < 300
                        && getIsTwoPoint(660, 270, pointListsquen)) {// 判断是否占据点
                    // 播放音效
                    game.wrongRightSound.get(2).play();
                    // 填充相应位置
                    MoveToAction moveToaction = Actions.moveTo(660, 270, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // The slot is recorded right away, before the move finishes, so a drop of
                    // piece 6 during the one-second glide already sees this slot as taken.
                    pointListsquen.add(new TwoPoint(660, 270));
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 590 && event.getStageX() - offsetX < 650
                        && event.getStageY() - offsetY > 240 && event.getStageY() - offsetY < 300
                        && getIsTwoPoint(620, 270, pointListsquen)) {
                    // 播放音效
                    game.wrongRightSound.get(2).play();
                    // 填充相应位置
                    MoveToAction moveToaction = Actions.moveTo(620, 270, 1f); // 逐渐移动，1秒移到指定位置
                    // Second choice: the window around (620, 270) overlaps the first one for
                    // corner x between 630 and 650, so a drop there goes to (660, 270) when that
                    // slot is free and to (620, 270) otherwise.
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    pointListsquen.add(new TwoPoint(620, 270));
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    // Reached when the corner is outside both windows, or inside only a window
                    // whose slot is already in pointListsquen.
                    game.wrongRightSound.get(1).play();
                }
            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 6 uses the same two shared slots and the same check order as piece 5, so whichever
        // of the two is dropped first takes the slot it lands nearest to, or (660, 270) when the
        // windows overlap.
        imagelist.get(6).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击时保存坐标
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // 图片在最前边
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // 松手事件
                super.touchUp(event, x, y, pointer, button);
                // 两个空格可放置，已占据的空格不能再放
                if (event.getStageX() - offsetX > 630 && event.getStageX() - offsetX < 690
                        && event.getStageY() - offsetY > 240 && event.getStageY() - offsetY < 300
                        && getIsTwoPoint(660, 270, pointListsquen)) {
                    // 播放音效
                    game.wrongRightSound.get(2).play();
                    // 填充相应位置
                    MoveToAction moveToaction = Actions.moveTo(660, 270, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    pointListsquen.add(new TwoPoint(660, 270));
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 590 && event.getStageX() - offsetX < 650
                        && event.getStageY() - offsetY > 240 && event.getStageY() - offsetY < 300
                        && getIsTwoPoint(620, 270, pointListsquen)) {
                    // 播放音效
                    game.wrongRightSound.get(2).play();
                    // 填充相应位置
                    MoveToAction moveToaction = Actions.moveTo(620, 270, 1f); // 逐渐移动，1秒移到指定位置
                    SequenceAction sequenceAction = new SequenceAction(moveToaction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 9) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    pointListsquen.add(new TwoPoint(620, 270));
                    // 一旦移动到指定位置后清除监听器，不允许重复拖动
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            // 记录拖动开始、中间事件
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 设置每次拖动的位置
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Runs last so the stage is filled only after every listener is attached; it also clears
        // whatever actors the new stage held.
        showTangrams();
    }

    /**
     * Releases nothing itself; the batch and stage are disposed at the start of the next show
     * instead.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void hide() {

    }

    // 判断点位是否空闲，已被占据时返回false
    private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> list) {
        // Linear scan that returns true when no recorded point equals (x, y); an empty list gives
        // true, and with (660, 270) recorded a call for (660, 270) gives false while one for (620,
        // 270) gives true.
        boolean result = true;
        for (int i = 0; i < list.size(); i++) {
            // Both coordinates must match; a point sharing only x or only y does not mark the slot
            // as taken.
            if (x == list.get(i).getX() && y == list.get(i).getY()) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centers the camera on the 1024 by 576 world, so world (0, 0) stays at the
        // bottom-left of the window after a resize.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {

    }

    /**
     * Fills the stage in draw order: background first, then the back and music buttons, the
     * pieces, the slots, and the level label on top.
     */
    public void showTangrams() {
        // 初始化舞台，清空里边的图片内容
        game.stage.clear();

        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        // Pieces are added before slots, so a slot outline draws over a piece until touchDown
        // calls toFront on that piece.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }
        // 显示关卡名称
        Label label = new Label("第5关", game.labelStyle);
        label.setPosition(860, 530);
        game.stage.addActor(label);
    }
}
