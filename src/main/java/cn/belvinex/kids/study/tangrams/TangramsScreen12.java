/*
 * Builds a drag-and-drop tangram level on a stretched 1024x576 stage. show() rebuilds the stage,
 * lays out 17 draggable pieces and 17 shadow outlines, and attaches one ClickListener to each
 * piece. Each listener records a grab offset on touchDown, moves the piece under the pointer on
 * touchDragged, and on touchUp compares the piece's new bottom-left corner with the slot
 * coordinates of its group. A matching free slot is claimed at once in that group's TwoPoint list,
 * the piece slides there over one second, and only then is the shared successCount raised; at 17
 * the completion dialog is added to the stage. show() creates every per-level field, so it must
 * run before render().
 */
package cn.belvinex.kids.study.tangrams;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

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
 * Level 12 tangram screen. 17 pieces are dragged onto shadow outlines. A piece snaps into any free
 * slot of its own colour group. When all 17 have finished snapping, a dialog is shown that leads
 * to entry 13 of levelScreenList.
 */
public class TangramsScreen12 implements Screen {
    /**
     * Shared holder that every method reaches through. It owns the stage, the piece and shadow
     * image lists, the background and caption actors, the sound list and the level screen list.
     * show() disposes its stage and puts a new one in its place.
     */
    BaseTangramsStage game;

    int count;

    /**
     * Caption text, set in show() and drawn by showTangrams() as a Label at 840,530.
     */
    String guanString;

    //拼的小板子
    ArrayList<Image> imagelist;

    //拼的小板子影子
    ArrayList<Image> imagelistc;

    //绿色的1 影子
    ArrayList<TwoPoint> pointListGreen1;
    //绿色的2 影子
    ArrayList<TwoPoint> pointListGreen2;
    //绿色的3 影子
    ArrayList<TwoPoint> pointListGreen3;
    //绿色的4 影子
    ArrayList<TwoPoint> pointListGreen4;
    //黄色的1 影子
    ArrayList<TwoPoint> pointListyellow1;
    //黄色的2 影子
    ArrayList<TwoPoint> pointListyellow2;
    //红色的 正方形 影子
    ArrayList<TwoPoint> pointListredSquen;
    //红色的 圆形 影子
    ArrayList<TwoPoint> pointListredCircle;
    //紫色的正方形 影子
    ArrayList<TwoPoint> pointListsquen;

    Music music2;

    /**
     * Created anew on each show(). render() only brackets its frame with this batch, because the
     * stage draws with its own batch.
     */
    public SpriteBatch batch;
    Label lName;

    int k = 1;
    int isShake = 0;

    //当前在第几个上面
    int index = 0;
    //成功的个数 17个就对了
    int successCount = 0;
    //正确结果提示图片
    Image dialogImage;

    /**
     * Only stores the holder. All level state is built in show(), so no other member can be used
     * before the first show().
     */
    public TangramsScreen12(BaseTangramsStage game) {
        this.game = game;
    }

    /**
     * Each frame: registers the stage that show() last created as the input processor, clears the
     * colour buffer, advances stage actions by the frame delta, then draws. The actions are the
     * snap moves and the runnables that raise successCount. Registering the processor every frame
     * keeps touches flowing to this stage even if something else installed a different processor
     * in the meantime.
     */
    @Override
    public void render(float delta) {
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Uses Gdx.graphics.getDeltaTime() rather than the delta argument. A one-second moveTo
        // finishes once the summed frame deltas reach 1, and only then does its trailing runnable
        // count the piece.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw(); // Don't forget to draw the stage
        batch.end();
        // Resets the batch projection to the window's pixel size; the begin/end pair that follows
        // issues no draw calls.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();

    }

    /**
     * Passes the new window size to the stage's ScalingViewport. With Scaling.stretch the 1024x576
     * world fills the whole window, so every coordinate in this class stays in world units
     * whatever the window shape. The true argument re-centres the camera on the world.
     */
    @Override
    public void resize(int width, int height) {
        game.stage.getViewport().update(width, height, true);
    }

    /**
     * Rebuilds the whole level each time the screen is shown: counter, batch, lists, stage,
     * dialog, slot lists, piece and shadow positions and drag listeners, in that order. It then
     * hands the lists to showTangrams(). The slot lists start empty and successCount starts at
     * zero, so a re-shown level starts unsolved.
     */
    @Override
    public void show() {
        //到这里来的时候重置状态
        System.out.println("show");
        // Reset before any listener exists, so a re-entered level needs all 17 snaps again before
        // the dialog appears.
        successCount = 0;
        // A batch left over from an earlier show() is disposed before it is replaced, so its
        // native resources are released.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();
        // Every coordinate below, the slot windows included, is in this 1024x576 world. Stretch
        // scaling maps it onto any window size without letterboxing.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // The previous stage, with the actors and listeners it held, is disposed before the new
        // one takes its place in the holder.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);

        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear() removes any actions and listeners on the new Image before the single click
        // listener is attached.
        dialogImage.clear();
        // Positioned at 250,250 in world units but not added to the stage here. A snap runnable
        // adds it only once successCount reaches 17.
        dialogImage.setPosition(250, 250);
        // A click on the dialog leaves the level. show() creates a fresh dialog Image each time,
        // so this listener belongs to that show() only.
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicking the completion dialog switches to entry 13 of levelScreenList.
                game.game.setScreen(game.levelScreenList.get(13));

            }
        });

        // Shown by showTangrams() as the level caption.
        guanString = "第12关";
        //正方形影子
        pointListsquen = new ArrayList<TwoPoint>();

        //黄色1
        pointListyellow1 = new ArrayList<TwoPoint>();
        //黄色2
        pointListyellow2 = new ArrayList<TwoPoint>();
        //绿色1
        pointListGreen1 = new ArrayList<TwoPoint>();
        //绿色2
        pointListGreen2 = new ArrayList<TwoPoint>();
        //绿色3
        pointListGreen3 = new ArrayList<TwoPoint>();
        //绿色4
        pointListGreen4 = new ArrayList<TwoPoint>();

        //红色圆
        pointListredCircle = new ArrayList<TwoPoint>();
        //红色方
        pointListredSquen = new ArrayList<TwoPoint>();

        // The order of these adds fixes each piece's index, and the listeners below are attached
        // by index. Pieces 0-1 use pointListGreen1, 2-3 pointListGreen2, 4-5 pointListGreen3, 6-7
        // pointListGreen4, 8-10 pointListyellow1, 11-14 pointListredSquen and 15-16
        // pointListyellow2. Reordering these adds changes which slot group each piece may use.
        imagelist.add(game.imageList11.get(0));
        imagelist.add(game.imageList11.get(1));
        imagelist.add(game.imageList11a.get(0));
        imagelist.add(game.imageList11a.get(1));

        imagelist.add(game.imageList11b.get(0));
        imagelist.add(game.imageList11b.get(1));
        imagelist.add(game.imageList11c.get(0));
        imagelist.add(game.imageList11c.get(1));

        // Three pieces from imageList9 become indices 8-10, all tested against pointListyellow1.
        imagelist.add(game.imageList9.get(0));
        imagelist.add(game.imageList9.get(1));
        imagelist.add(game.imageList9.get(2));

        // Four pieces from imageList10 become indices 11-14, all tested against pointListredSquen.
        imagelist.add(game.imageList10.get(0));
        imagelist.add(game.imageList10.get(1));
        imagelist.add(game.imageList10.get(2));
        imagelist.add(game.imageList10.get(3));


        // The two pieces from imageList10a become indices 15-16, tested against pointListyellow2.
        imagelist.add(game.imageList10a.get(0));
        imagelist.add(game.imageList10a.get(1));

        // Filled in the same order as imagelist, so shadow i sits at one of the slots that piece
        // i's listener can snap to. The Image objects come from the holder; only their positions
        // are set here.
        imagelistc.add(game.imageListc11.get(0));
        imagelistc.add(game.imageListc11.get(1));
        imagelistc.add(game.imageListc11a.get(0));
        imagelistc.add(game.imageListc11a.get(1));

        imagelistc.add(game.imageListc11b.get(0));
        imagelistc.add(game.imageListc11b.get(1));
        imagelistc.add(game.imageListc11c.get(0));
        imagelistc.add(game.imageListc11c.get(1));

        imagelistc.add(game.imageListc9.get(0));
        imagelistc.add(game.imageListc9.get(1));
        imagelistc.add(game.imageListc9.get(2));

        imagelistc.add(game.imageListc10.get(0));
        imagelistc.add(game.imageListc10.get(1));
        imagelistc.add(game.imageListc10.get(2));
        imagelistc.add(game.imageListc10.get(3));

        imagelistc.add(game.imageListc10a.get(0));
        imagelistc.add(game.imageListc10a.get(1));

        // Each shadow's bottom-left corner equals a slot coordinate tested in the listeners. For
        // example, shadow 0 at 629,409 is the first pointListGreen1 slot and shadow 1 at 600,365
        // is the second, so a snapped piece's corner lands on a shadow's corner.
        imagelistc.get(0).setPosition(629, 409);//绿0
        imagelistc.get(1).setPosition(600, 365);//绿1
        imagelistc.get(2).setPosition(741, 409);//绿2
        imagelistc.get(3).setPosition(771, 365);//绿3
        imagelistc.get(4).setPosition(741, 273);//绿4
        imagelistc.get(5).setPosition(771, 318);//绿5
        imagelistc.get(6).setPosition(629, 270);//绿6
        imagelistc.get(7).setPosition(600, 315);//绿7
        // Shadows 8-10 mark the three pointListyellow1 slots, and any of pieces 8, 9 or 10 can
        // take any of them.
        imagelistc.get(8).setPosition(720, 308);//黄18
        imagelistc.get(9).setPosition(643, 382);//黄19
        imagelistc.get(10).setPosition(642, 194);//黄20
        // Shadows 11-14 mark the four pointListredSquen slots shared by pieces 11-14.
        imagelistc.get(11).setPosition(673, 432);//红21
        imagelistc.get(12).setPosition(673, 170);//红22
        imagelistc.get(13).setPosition(740, 170);//红23
        imagelistc.get(14).setPosition(606, 170);//红24
        // Shadows 15-16 mark the two pointListyellow2 slots. Their x values differ by only 25, so
        // their catch windows overlap.
        imagelistc.get(15).setPosition(708, 200);//黄25
        imagelistc.get(16).setPosition(683, 200);//黄26


        // Start positions lie on the left of the world, all with x at most 500, below every catch
        // window's lower x bound of 570. Setting them on each show() also puts snapped pieces back
        // for a replay.
        imagelist.get(8).setPosition(140, 500);//黄18
        imagelist.get(0).setPosition(140, 400);//绿0
        imagelist.get(1).setPosition(140, 300);//绿1
        imagelist.get(2).setPosition(140, 200);//绿2
        imagelist.get(3).setPosition(300, 100);//绿3
        imagelist.get(4).setPosition(300, 500);//绿4
        imagelist.get(5).setPosition(300, 400);//绿5
        imagelist.get(6).setPosition(300, 300);//绿6
        imagelist.get(7).setPosition(300, 200);//绿7
        imagelist.get(9).setPosition(400, 200);//黄19
        imagelist.get(10).setPosition(400, 500);//黄20
        imagelist.get(11).setPosition(400, 400);//红21
        imagelist.get(12).setPosition(400, 300);//红22
        imagelist.get(13).setPosition(400, 100);//红23
        imagelist.get(14).setPosition(500, 400);//红24
        imagelist.get(15).setPosition(500, 300);//黄25
        imagelist.get(16).setPosition(500, 200);//黄26

        // Drag-and-snap listener for piece 0. offsetX and offsetY hold the pointer's distance from
        // the piece's bottom-left corner at touchDown. touchDragged and touchUp reuse them, so the
        // piece keeps its grip point instead of jumping its corner to the pointer.
        imagelist.get(0).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Example: a piece at 140,400 touched at stage point 160,420 gives offsets 20,20.
                // A later pointer at 640,430 then puts the corner at 620,410.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // toFront() moves the piece to the end of the stage's children, so while it is
                // dragged it draws above the shadows that showTangrams() added after it.
                event.getTarget().toFront();
                // Returning the ClickListener result, true for an accepted press, is what makes
                // the stage send this pointer's later touchDragged and touchUp to this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // super.touchUp updates ClickListener's pressed state before the drop is judged.
                super.touchUp(event, x, y, pointer, button);

                // event.getStageX() - offsetX is the piece's new corner. It must lie strictly
                // within 30 of slot 629,409 on both axes, and the slot must be absent from
                // pointListGreen1. Example: corner 640,420 gives 599<640<659 and 379<420<439, so
                // it snaps, provided piece 1 has not taken the slot.
                if (event.getStageX() - offsetX > 599 && event.getStageX() - offsetX < 659 && event.getStageY() - offsetY > 379 && event.getStageY() - offsetY < 439 && getIsTwoPoint(629, 409, pointListGreen1)) {
                    // wrongRightSound entry 2 is played for an accepted drop, entry 1 for a
                    // rejected one, and entry 0 for the finished level.
                    game.wrongRightSound.get(2).play();
                    // Slides the corner onto the exact slot over one second, so the drop does not
                    // need pixel accuracy.
                    MoveToAction moveAction = moveTo(629, 409, 1f);

                    // The runnable runs only after the move ends. successCount therefore counts
                    // finished snaps, and the dialog appears only after the 17th piece has
                    // stopped.
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            // Each listener is removed after its single success, so each piece
                            // adds one, and with 17 pieces the count reaches 17 on the last
                            // finished snap.
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                // Added last, the dialog draws above every piece and shadow and
                                // receives the click that leaves the level.
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // The slot is claimed now, before the move finishes, so piece 1 dropped during
                    // the animation is already refused this slot.
                    TwoPoint twoPoint = new TwoPoint(629, 409);
                    pointListGreen1.add(twoPoint);
                    // Removing this listener ends dragging for the piece and stops it from
                    // claiming a second slot or counting twice.
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 570 && event.getStageX() - offsetX < 630 && event.getStageY() - offsetY > 335 && event.getStageY() - offsetY < 395 && getIsTwoPoint(600, 365, pointListGreen1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(600, 365, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(600, 365);
                    pointListGreen1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // No free slot matched. The piece stays where it was dropped, keeps its
                    // listener and can be dragged again.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The (int) cast applies only to getStageX(), before the float offset is
                // subtracted, so x can still carry a fraction from the offset. y is handled the
                // same way on the next line.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 1 shares pointListGreen1 with piece 0 and tests the same two windows. Whichever of
        // the pair snaps first decides which slot the other may still take.
        imagelist.get(1).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same grab-offset arithmetic as piece 0, taken from this piece's own corner. Each
                // anonymous listener keeps its own offsetX/offsetY, so two pieces never share a
                // grip.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: if piece 0 already sits at 629,409, a drop with corner 630,410 fails
                // getIsTwoPoint here. Since 630 is not below 630, the second window fails too, so
                // the error sound plays.
                if (event.getStageX() - offsetX > 599 && event.getStageX() - offsetX < 659 && event.getStageY() - offsetY > 379 && event.getStageY() - offsetY < 439 && getIsTwoPoint(629, 409, pointListGreen1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(629, 409, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Recording 629,409 here is what later makes piece 0's first test fail for
                    // that slot.
                    TwoPoint twoPoint = new TwoPoint(629, 409);
                    pointListGreen1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 570 && event.getStageX() - offsetX < 630 && event.getStageY() - offsetY > 335 && event.getStageY() - offsetY < 395 && getIsTwoPoint(600, 365, pointListGreen1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(600, 365, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(600, 365);
                    pointListGreen1.add(twoPoint);
                    // After this, touches on piece 1 find no listener, so the piece stays fixed at
                    // its slot.
                    event.getTarget().clearListeners();
                } else {
                    // A rejected drop adds nothing to pointListGreen1 and leaves successCount
                    // unchanged.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // x and y are set separately from the current stage point with no bounds applied,
                // so a piece can be dragged partly outside the 1024x576 world.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 2 uses pointListGreen2, shared with piece 3. Its slots 741,409 and 771,365 are the
        // corners of shadows 2 and 3.
        imagelist.get(2).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Both getStageX() and getX() are in world units here, because the piece is a
                // direct child of the stage's root.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The first window is x 711-771, y 379-439 around 741,409. The second, x 741-801,
                // y 335-395, overlaps it where x is 741-771 and y is 379-395.
                if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771 && event.getStageY() - offsetY > 379 && event.getStageY() - offsetY < 439 && getIsTwoPoint(741, 409, pointListGreen2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(741, 409, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Claimed before the one-second move starts, so a quick drop of piece 3 cannot
                    // also land on 741,409.
                    TwoPoint twoPoint = new TwoPoint(741, 409);
                    pointListGreen2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 741 && event.getStageX() - offsetX < 801 && event.getStageY() - offsetY > 335 && event.getStageY() - offsetY < 395 && getIsTwoPoint(771, 365, pointListGreen2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(771, 365, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(771, 365);
                    pointListGreen2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Example: corner 700,390 is left of both windows, which need x above 711, so
                    // the error sound plays and the piece rests at 700,390.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 3 repeats piece 2's windows against the same shared list, so the two can fill the
        // pair in either order.
        imagelist.get(3).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // The piece also stays in front after a failed drop, until another piece is
                // grabbed and brought forward.
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: with piece 2 parked at 771,365, a corner at 745,400 matches only this
                // first window (y 400 is not below 395). It takes 741,409 and completes the pair.
                if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771 && event.getStageY() - offsetY > 379 && event.getStageY() - offsetY < 439 && getIsTwoPoint(741, 409, pointListGreen2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(741, 409, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(741, 409);
                    pointListGreen2.add(twoPoint);
                    // Only the listener this code belongs to is removed; the dialog and the other
                    // pieces keep theirs.
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 741 && event.getStageX() - offsetX < 801 && event.getStageY() - offsetY > 335 && event.getStageY() - offsetY < 395 && getIsTwoPoint(771, 365, pointListGreen2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(771, 365, 1f);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(771, 365);
                    pointListGreen2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // A drop inside a window whose slot is already taken is refused, so this piece
                    // can rest over a snapped one until it is moved again.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Updates the position on every drag event, without any snapping; snapping is
                // decided only on release.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 4 and piece 5 share pointListGreen3. Its slots 741,273 and 771,318 are the corners
        // of shadows 4 and 5.
        imagelist.get(4).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The first window is x 711-771, y 243-303. The second is x 741-801, y 288-348.
                // They overlap where x is 741-771 and y is 288-303.
                if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771 && event.getStageY() - offsetY > 243 && event.getStageY() - offsetY < 303 && getIsTwoPoint(741, 273, pointListGreen3)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(741, 273, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // successCount is a field of the screen, not of the listener, so all
                            // 17 listeners add to the same total.
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(741, 273);
                    pointListGreen3.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 741 && event.getStageX() - offsetX < 801 && event.getStageY() - offsetY > 288 && event.getStageY() - offsetY < 348 && getIsTwoPoint(771, 318, pointListGreen3)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(771, 318, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(771, 318);
                    pointListGreen3.add(twoPoint);
                    // Piece 4 keeps its snapped position for the rest of this show(), since
                    // nothing reattaches a listener until show() runs again.
                    event.getTarget().clearListeners();
                } else {
                    // The failed-drop sound leaves the green-3 slots as they were, so a retry is
                    // judged against the same list.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 5 tests the same two green-3 windows, in the same order, as piece 4.
        imagelist.get(5).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: piece 4 already holds 741,273. A corner at 760,300 fails this test on
                // getIsTwoPoint, but also lies in the second window (741<760<801, 288<300<348), so
                // it snaps to 771,318.
                if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771 && event.getStageY() - offsetY > 243 && event.getStageY() - offsetY < 303 && getIsTwoPoint(741, 273, pointListGreen3)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(741, 273, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(741, 273);
                    // After two claims pointListGreen3 holds both slots, and every further green-3
                    // test fails getIsTwoPoint.
                    pointListGreen3.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 741 && event.getStageX() - offsetX < 801 && event.getStageY() - offsetY > 288 && event.getStageY() - offsetY < 348 && getIsTwoPoint(771, 318, pointListGreen3)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(771, 318, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(771, 318);
                    pointListGreen3.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Reached when the corner misses both windows or every window it hits is
                    // already claimed.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 6 and piece 7 share pointListGreen4. Its slots 629,270 and 600,315 are the corners
        // of shadows 6 and 7.
        imagelist.get(6).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The first window is x 599-659, y 240-300. The second is x 570-630, y 285-345.
                // They overlap where x is 599-630 and y is 285-300.
                if (event.getStageX() - offsetX > 599 && event.getStageX() - offsetX < 659 && event.getStageY() - offsetY > 240 && event.getStageY() - offsetY < 300 && getIsTwoPoint(629, 270, pointListGreen4)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(629, 270, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(629, 270);
                    pointListGreen4.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 570 && event.getStageX() - offsetX < 630 && event.getStageY() - offsetY > 285 && event.getStageY() - offsetY < 345 && getIsTwoPoint(600, 315, pointListGreen4)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(600, 315, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(600, 315);
                    pointListGreen4.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Example: corner 660,270 is right of both windows (the first needs x below
                    // 659), so the drop is refused.
                    game.wrongRightSound.get(1).play();
                }

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 7 repeats piece 6's tests against pointListGreen4.
        imagelist.get(7).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: with piece 6 at 600,315, a corner at 620,280 lies in this window
                // (599<620<659, 240<280<300) and takes the free 629,270.
                if (event.getStageX() - offsetX > 599 && event.getStageX() - offsetX < 659 && event.getStageY() - offsetY > 240 && event.getStageY() - offsetY < 300 && getIsTwoPoint(629, 270, pointListGreen4)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(629, 270, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(629, 270);
                    pointListGreen4.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 570 && event.getStageX() - offsetX < 630 && event.getStageY() - offsetY > 285 && event.getStageY() - offsetY < 345 && getIsTwoPoint(600, 315, pointListGreen4)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(600, 315, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(600, 315);
                    pointListGreen4.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // No slot of pointListGreen4 matched, and the piece is left for another try.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 8 starts at 140,500. Together with pieces 9 and 10 it can fill any of the three
        // pointListyellow1 slots: 720,308, 643,382 and 642,194.
        imagelist.get(8).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The three yellow windows do not overlap (x 690-750 against 613-673, and y
                // 352-412 against 164-224). A corner can match at most one slot, so the branch
                // order decides nothing here.
                if (event.getStageX() - offsetX > 690 && event.getStageX() - offsetX < 750 && event.getStageY() - offsetY > 278 && event.getStageY() - offsetY < 338 && getIsTwoPoint(720, 308, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(720, 308, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(720, 308);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 613 && event.getStageX() - offsetX < 673 && event.getStageY() - offsetY > 352 && event.getStageY() - offsetY < 412 && getIsTwoPoint(643, 382, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(643, 382, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(643, 382);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 612 && event.getStageX() - offsetX < 672 && event.getStageY() - offsetY > 164 && event.getStageY() - offsetY < 224 && getIsTwoPoint(642, 194, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(642, 194, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(642, 194);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Example: with 720,308 taken, a drop at 725,310 matches only that window,
                    // fails the free test, and is refused.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 9 repeats piece 8's three tests against the same list. The first of the three
        // yellow pieces to reach a slot owns it.
        imagelist.get(9).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: after pieces 8 and 10 hold 720,308 and 642,194, only a corner inside x
                // 613-673, y 352-412 is accepted for this piece.
                if (event.getStageX() - offsetX > 690 && event.getStageX() - offsetX < 750 && event.getStageY() - offsetY > 278 && event.getStageY() - offsetY < 338 && getIsTwoPoint(720, 308, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(720, 308, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(720, 308);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 613 && event.getStageX() - offsetX < 673 && event.getStageY() - offsetY > 352 && event.getStageY() - offsetY < 412 && getIsTwoPoint(643, 382, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(643, 382, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(643, 382);
                    pointListyellow1.add(twoPoint);
                    // pointListyellow1 holds at most three entries, because each add follows a
                    // getIsTwoPoint check on the same coordinates.
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 612 && event.getStageX() - offsetX < 672 && event.getStageY() - offsetY > 164 && event.getStageY() - offsetY < 224 && getIsTwoPoint(642, 194, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(642, 194, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(642, 194);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // A refused yellow drop leaves pointListyellow1 and successCount untouched.
                    game.wrongRightSound.get(1).play();
                }

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });


        // Piece 10 completes the yellow trio. It starts at 400,500, outside all three windows.
        imagelist.get(10).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The bounds are strict. A corner at exactly 690,308 fails the x test here, which
                // needs more than 690, and also misses the other two windows.
                if (event.getStageX() - offsetX > 690 && event.getStageX() - offsetX < 750 && event.getStageY() - offsetY > 278 && event.getStageY() - offsetY < 338 && getIsTwoPoint(720, 308, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(720, 308, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(720, 308);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 613 && event.getStageX() - offsetX < 673 && event.getStageY() - offsetY > 352 && event.getStageY() - offsetY < 412 && getIsTwoPoint(643, 382, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(643, 382, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(643, 382);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 612 && event.getStageX() - offsetX < 672 && event.getStageY() - offsetY > 164 && event.getStageY() - offsetY < 224 && getIsTwoPoint(642, 194, pointListyellow1)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(642, 194, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(642, 194);
                    pointListyellow1.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Returned after all three yellow tests fail.
                    game.wrongRightSound.get(1).play();
                }

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 11 and pieces 12-14 share pointListredSquen and its four slots: 673,432 at the
        // top, and 606,170, 673,170 and 740,170 along the bottom.
        imagelist.get(11).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The four windows, each 60 wide, do not overlap. The bottom ones are x 576-636,
                // 643-703 and 710-770, leaving 7-unit gaps between them.
                if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 402 && event.getStageY() - offsetY < 462 && getIsTwoPoint(673, 432, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 432, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 432);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(673, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 710 && event.getStageX() - offsetX < 770 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(740, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(740, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(740, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 576 && event.getStageX() - offsetX < 636 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(606, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(606, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(606, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Reached when all four red windows miss or their slots are all claimed.
                    game.wrongRightSound.get(1).play();
                }

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 12 runs the same four red tests in the same order: top, bottom middle, bottom
        // right, bottom left.
        imagelist.get(12).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: corner 680,440 lies in x 643-703 and y 402-462, so it takes the top
                // slot 673,432 if free.
                if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 402 && event.getStageY() - offsetY < 462 && getIsTwoPoint(673, 432, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 432, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 432);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(673, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 710 && event.getStageX() - offsetX < 770 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(740, 170, pointListredSquen)) {
                    // Example: corner 750,180 lies in x 710-770 and y 140-200, so it takes 740,170
                    // if free.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(740, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(740, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 576 && event.getStageX() - offsetX < 636 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(606, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(606, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(606, 170);
                    pointListredSquen.add(twoPoint);
                    // The bottom-left slot is recorded before the move, so it is refused to pieces
                    // 11, 13 and 14 at once.
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 13 shares the red list, and is judged on the same four windows as pieces 11, 12
        // and 14.
        imagelist.get(13).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: with pieces 11 and 12 at 673,432 and 673,170, only corners in x 710-770
                // or 576-636 with y 140-200 can still be accepted.
                if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 402 && event.getStageY() - offsetY < 462 && getIsTwoPoint(673, 432, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 432, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 432);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(673, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 710 && event.getStageX() - offsetX < 770 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(740, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(740, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(740, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 576 && event.getStageX() - offsetX < 636 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(606, 170, pointListredSquen)) {
                    // Bottom-left red slot, window x 576-636, y 140-200.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(606, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(606, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }

            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 14 is the fourth red piece. Only the slot still missing from pointListredSquen can
        // take it, because the other three windows fail the free test.
        imagelist.get(14).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Example: once the three other red pieces have snapped, pointListredSquen holds
                // three entries, and only the fourth window can succeed.
                if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 402 && event.getStageY() - offsetY < 462 && getIsTwoPoint(673, 432, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 432, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 432);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 643 && event.getStageX() - offsetX < 703 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(673, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(673, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(673, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 710 && event.getStageX() - offsetX < 770 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(740, 170, pointListredSquen)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(740, 170, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(740, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 576 && event.getStageX() - offsetX < 636 && event.getStageY() - offsetY > 140 && event.getStageY() - offsetY < 200 && getIsTwoPoint(606, 170, pointListredSquen)) {
                    // The same snap, count and claim sequence as in the other branches, for
                    // 606,170.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(606, 170, 1f);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(606, 170);
                    pointListredSquen.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // A refused red drop keeps the piece draggable at its drop position.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 15 and piece 16 share pointListyellow2, with slots 708,200 and 683,200 on the same
        // row.
        imagelist.get(15).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The windows are x 678-738 and x 653-713, both with y 170-230. They overlap where
                // x is 678-713.
                if (event.getStageX() - offsetX > 678 && event.getStageX() - offsetX < 738 && event.getStageY() - offsetY > 170 && event.getStageY() - offsetY < 230 && getIsTwoPoint(708, 200, pointListyellow2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(708, 200, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(708, 200);
                    pointListyellow2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 653 && event.getStageX() - offsetX < 713 && event.getStageY() - offsetY > 170 && event.getStageY() - offsetY < 230 && getIsTwoPoint(683, 200, pointListyellow2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(683, 200, 1f);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(683, 200);
                    pointListyellow2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Reached when the corner misses both windows, for instance any y at or below
                    // 170.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Piece 16 is judged on the same pair of windows against pointListyellow2.
        imagelist.get(16).addListener(new ClickListener() {
            float offsetX, offsetY;
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Whichever of pieces 15 and 16 first drops into the shared strip x 678-713 takes
                // 708,200. The other must then land with x in 653-713 to take 683,200.
                if (event.getStageX() - offsetX > 678 && event.getStageX() - offsetX < 738 && event.getStageY() - offsetY > 170 && event.getStageY() - offsetY < 230 && getIsTwoPoint(708, 200, pointListyellow2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(708, 200, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(708, 200);
                    pointListyellow2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 653 && event.getStageX() - offsetX < 713 && event.getStageY() - offsetY > 170 && event.getStageY() - offsetY < 230 && getIsTwoPoint(683, 200, pointListyellow2)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = moveTo(683, 200, 1f);

                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 17) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    TwoPoint twoPoint = new TwoPoint(683, 200);
                    pointListyellow2.add(twoPoint);
                    event.getTarget().clearListeners();
                } else {
                    // Refused drops of the last yellow pair leave successCount below 17, so the
                    // dialog does not appear.
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // The stage is filled only after every listener has been attached. showTangrams() clears
        // the new stage before adding anything.
        showTangrams();
    }

    /**
     * 是否没有两点相同的
     *
     * @param x          当前x
     * @param y          当前y
     * @param pointLists 当前所有的两点
     * @return 该点尚未被占用时为true
     */
    private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> pointLists) {

        // Linear scan of the group's claimed slots; an exact match on both coordinates means the
        // slot is taken. An empty list, as right after show(), returns true for every slot. Claims
        // are added only after this check passes, so a list holds each slot at most once.
        for (int i = 0; i < pointLists.size(); i++) {
            if ((x == pointLists.get(i).getX()) && (y == pointLists.get(i).getY())) {
                return false;
            }
        }
        // Reached only when no claimed entry equals x,y.
        return true;
    }

    /**
     * Fills the stage in draw order: background, backImage, musicImage, pieces, shadows, then the
     * caption on top.
     */
    public void showTangrams() {
        // Removes every actor, including a dialog from an earlier round, before re-adding them.
        // Later additions draw on top, which is why a grabbed piece calls toFront() to show above
        // the shadows.
        game.stage.clear();
        // The same holder-owned actors are added to every stage that show() creates.
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        // Pieces are added in imagelist order, so until one is grabbed, higher indices draw over
        // lower ones where they overlap.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        // Shadows are added after the pieces and draw above any piece not yet brought to the
        // front.
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }
        // A new Label is made on each call, using the holder's shared labelStyle.
        Label label = new Label(guanString, game.labelStyle);
        // 840,530 is near the top-right corner of the 1024x576 world.
        label.setPosition(840, 530);
        game.stage.addActor(label);
    }

    /**
     * Empty: nothing in this screen reacts to pausing.
     */
    @Override
    public void pause() {

    }

    /**
     * Empty: the stage and its actions continue from their previous state.
     */
    @Override
    public void resume() {

    }

    /**
     * Leaves the stage and batch alive; the next show() disposes and replaces them.
     */
    @Override
    public void hide() {

    }

    /**
     * Empty: the batch and stage are released by the next show(), not here.
     */
    @Override
    public void dispose() {
    }
}
