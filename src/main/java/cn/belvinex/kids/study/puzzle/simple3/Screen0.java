/*
 * Runs one round of a 3x3 picture puzzle in which five pieces fly into their cells and four
 * randomly chosen pieces must be dragged into place by the player. show() builds a fresh batch and
 * a stage with a fixed 1024x576 world, then createSubject() lays out the board, splits the level
 * picture into nine images, and wires the drag, help and navigation listeners. The shared game
 * object supplies the level index guan, the whole pictures, the buttons, sounds and the star pool.
 * Each correct drop raises successCount, and the fourth one plays stars and, after a one-second
 * delay, advances guan and calls createSubject() again.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Coordinates used below are in the 1024x576 stage world set up in show(), not window pixels.
 */
public class Screen0 implements Screen {
    /**
     * Shared game state: current level guan, picture list pplist, buttons, sounds, asset manager
     * and the star pool.
     */
    PuzzleSimple3GameStage game;

    int k = 1;
    int isShake = 0;
    float offsetX = 0, offsetY = 0;//手指点击时点击处与actor的origin的相对位移
    public SpriteBatch batch;
    Stage stage;
    /**
     * Counts pieces snapped into their cells this round; reset by show() and createSubject(), and
     * the round ends at 4.
     */
    int successCount = 0;

    /**
     * Kept across rounds because createSubject() never resets it, so the hint choice carries over
     * to the next level.
     */
    boolean ishelp = true;
    /**
     * The nine draggable or auto-placed pieces; index i equals the piece name and its target cell
     * (i % 3, i / 3).
     */
    ArrayList<Image> trlist = new ArrayList<Image>();
    /**
     * Faint hint copies of the same nine cells, held in tr2group and shown only while ishelp is
     * true.
     */
    ArrayList<Image> trlist2 = new ArrayList<Image>();
    Group tr2group = new Group();

    /**
     * list1 is 0..8 shuffled, list2 its first four entries (the pieces the player must place),
     * list3 a shuffled 0..3 giving each of those a tray slot.
     */
    ArrayList<Integer> list1 = new ArrayList<Integer>();
    ArrayList<Integer> list2 = new ArrayList<Integer>();
    ArrayList<Integer> list3 = new ArrayList<Integer>();
    Random random = new Random();
    private HashMap<String, Image> allBoxs;

    Label lName;
    Label label;
    Label label2;
    int count;
    Music music2;

    public Screen0(PuzzleSimple3GameStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        // Set on every frame so the stage gets input again even if another screen took the input
        // processor.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//背景
        batch.begin();
        // Actions such as the fly-in moves, snaps, star bursts and the next-level delay advance
        // only through this act call.
        stage.act(Gdx.graphics.getDeltaTime());//stage相机
        stage.draw();
        batch.end();

        // Resets the batch to window-pixel coordinates; the stage draws with its own viewport and
        // is unaffected.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());//batch相机

        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        // show() can run again when this screen is set anew, so the previous batch and stage are
        // disposed before new ones are made.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        // Stretch scaling maps the 1024x576 world onto any window size without letterboxing.
        ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        if (stage != null) stage.dispose();
        stage = new Stage(scalingViewport);

        label = new Label("", game.labelStyle);
        // Only label2 is added to the stage, inside createSubject().
        label2 = new Label("简单拼图", game.labelStyle);

        label.setPosition(430, 80);
        label2.setPosition(450, 540);

        createSubject();

    }

    /**
     * Builds one level from game.guan; it is called from show() and again from the next-level
     * delay after each solved round.
     */
    public void createSubject() {
        successCount = 0;
        // Clearing the stage removes all pieces, stars and hints of the previous round before
        // everything is re-added.
        stage.clear();
        // Marks the three-by-three mode, which the four button's listener reads to decide whether
        // to switch screens.
        game.isthree = 1;
        stage.addActor(game.bg);

        int lineWidth = 3;

        // Each ActorLine3 is given two of the corner values 98 and 508 plus width 3, framing the
        // area where the cells start at 100.
        ActorLine3 line1 = new ActorLine3(98, 98, 508, 98, 0, lineWidth);
        ActorLine3 line2 = new ActorLine3(98, 98, 98, 508, 0, lineWidth);
        ActorLine3 line3 = new ActorLine3(508, 508, 508, 98, 0, lineWidth);
        ActorLine3 line4 = new ActorLine3(508, 508, 98, 508, 0, lineWidth);

        stage.addActor(line1);
        stage.addActor(line2);
        stage.addActor(line3);
        stage.addActor(line4);

        // clear() drops leftover actions and listeners on the whole picture before it is placed
        // behind the pieces at 102,102.
        game.pplist.get(game.guan).clear();
        stage.addActor(game.pplist.get(game.guan));
        game.pplist.get(game.guan).setPosition(102, 102);
        game.pplist.get(game.guan).toBack();

        stage.addActor(game.help);
        stage.addActor(game.back);
        stage.addActor(game.right);
        stage.addActor(game.right2);
        stage.addActor(game.three);
        stage.addActor(game.four);

        game.back.setPosition(0, 527);
        game.help.setPosition(98, 527);
        game.right.setPosition(195, 527);
        game.three.setPosition(259, 527);
        game.right2.setPosition(307, 527);
        game.four.setPosition(371, 527);

        // The shared buttons outlive a round, so their old listeners are cleared before one is
        // added again; otherwise each level would stack another listener.
        game.three.clear();
        game.four.clear();
        game.four.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The first click after createSubject() (which sets isthree to 1) resets it to 0
                // and switches to game.s1; later clicks only move right2.
                if (game.isthree == 0) {
                    game.right2.setPosition(419, 527);
                } else {
                    game.isthree = 0;
                    game.right2.setPosition(419, 527);
                    game.game.setScreen(game.s1);
                }
            }
        });
        // Restores the right marker's z-order to match the hint setting carried over from the last
        // round.
        if (!ishelp) {
            game.right.toBack();
        } else {
            game.right.toFront();
        }
        stage.addActor(tr2group);
        stage.addActor(label2);

        trlist.clear();
        TextureRegion[][] regions;
        if (game.guan < 11) {
            // Cells are a truncated third of the picture actor's size; levels 0-10 use p<guan>.jpg
            // and levels 11-17 use b<guan-11>.jpg, so guan 13 loads b2.jpg.
            regions = TextureRegion.split(game.game.am.get("data/puzzle/p" + game.guan + ".jpg", Texture2.class), (int) (game.pplist.get(game.guan).getWidth() / 3), (int) (game.pplist.get(game.guan).getHeight() / 3));
        } else {
            regions = TextureRegion.split(game.game.am.get("data/puzzle/b" + (game.guan - 11) + ".jpg", Texture2.class), (int) (game.pplist.get(game.guan).getWidth() / 3), (int) (game.pplist.get(game.guan).getHeight() / 3));

        }
        // TextureRegion.split returns rows from the top of the image, but stage y grows upward. So
        // piece names 0-2 take the bottom row (regions[2]) and 6-8 the top row. This keeps name i
        // drawn at cell (i % 3, i / 3) from the bottom-left.
        Image img1 = new Image(regions[2][0]);
        img1.setName("0");
        trlist.add(img1);
        Image img2 = new Image(regions[2][1]);
        img2.setName("1");
        trlist.add(img2);
        Image img3 = new Image(regions[2][2]);
        img3.setName("2");
        trlist.add(img3);

        Image img4 = new Image(regions[1][0]);
        img4.setName("3");
        trlist.add(img4);
        Image img5 = new Image(regions[1][1]);
        img5.setName("4");
        trlist.add(img5);
        Image img6 = new Image(regions[1][2]);
        img6.setName("5");
        trlist.add(img6);

        Image img7 = new Image(regions[0][0]);
        img7.setName("6");
        trlist.add(img7);
        Image img8 = new Image(regions[0][1]);
        img8.setName("7");
        trlist.add(img8);
        Image img9 = new Image(regions[0][2]);
        img9.setName("8");
        trlist.add(img9);

        // list2 gets four distinct indices because they are the first four of a shuffled 0..8.
        getRankNumberFromArray();//随机生成四个数  list2
        getAskSiteFromArray();//随机打乱0 1 2 3 list3  作为list2中各项对应的位置

        for (int i = 0; i < trlist.size(); i++) {

            // Every piece starts at 900,576, the top edge of the world, and is animated from
            // there.
            stage.addActor(trlist.get(i));
            trlist.get(i).clear();
            trlist.get(i).setPosition(900, 576);


            // Pieces in list2 go to the 2x2 tray and get drag handling; every other piece flies
            // straight into its own cell.
            if (list2.contains(new Integer(i)))//如list2 3，5，6，7, list3 0，1，2，3
            {

                // The first moveTo targets the point the piece already sits at, so it only waits
                // 0.3*(i+1) seconds, staggering the pieces (piece 0 waits 0.3 s, piece 8 waits 2.7
                // s). The k-th chosen piece then goes to tray slot list3.get(k) at x = 650 +
                // slot%2*180, y = 120 + slot/2*180; slot 3 lands at (830, 300).
                if (list2.get(0).equals(new Integer(i))) {
                    trlist.get(i).addAction(
                            Actions.sequence(
                                    Actions.moveTo(900, 576, 0.3f * (i + 1)),
                                    Actions.moveTo(650 + list3.get(0) % 2 * 180, 120 + list3.get(0) / 2 * 180, 0.3f)));
                } else if (list2.get(1).equals(new Integer(i))) {
                    trlist.get(i).addAction(
                            Actions.sequence(
                                    Actions.moveTo(900, 576, 0.3f * (i + 1)),
                                    Actions.moveTo(650 + list3.get(1) % 2 * 180, 120 + list3.get(1) / 2 * 180, 0.3f)));
                } else if (list2.get(2).equals(new Integer(i))) {
                    trlist.get(i).addAction(
                            Actions.sequence(
                                    Actions.moveTo(900, 576, 0.3f * (i + 1)),
                                    Actions.moveTo(650 + list3.get(2) % 2 * 180, 120 + list3.get(2) / 2 * 180, 0.3f)));
                } else if (list2.get(3).equals(new Integer(i))) {
                    trlist.get(i).addAction(
                            Actions.sequence(
                                    Actions.moveTo(900, 576, 0.3f * (i + 1)),
                                    Actions.moveTo(650 + list3.get(3) % 2 * 180, 120 + list3.get(3) / 2 * 180, 0.3f)));
                }

                trlist.get(i).addListener(new ClickListener() {

                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Stores the grab point relative to the piece's corner so dragging keeps
                        // the piece under the finger instead of jumping its corner to it.
                        offsetX = event.getStageX() - event.getTarget().getX();
                        offsetY = event.getStageY() - event.getTarget().getY();
                        // Raising the piece keeps it drawn above the other pieces while dragged.
                        event.getTarget().toFront();
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    //抬起来
                    public void touchUp(InputEvent event, float x, float y,
                                        int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        //判断位置
                        System.out.println("event.getTarget().getName()=" + event.getTarget().getName());
                        // The target is the piece Image whose name was set to its index, so
                        // parsing the name gives its cell.
                        Integer iname = Integer.valueOf(event.getTarget().getName());
                        System.out.println("iname=" + iname);

                        // The cell origin is the column or row times (a third of the picture size
                        // + a 3-pixel gap), plus the 100 offset. For a 405-wide picture, iname 5
                        // is in column 2, so cellX = 2 * 138 + 100 = 376.
                        float cellX = (iname % 3) * (game.pplist.get(game.guan).getWidth() / 3 + 3) + 100;
                        float cellY = (iname / 3) * (game.pplist.get(game.guan).getHeight() / 3 + 3) + 100;

                        // The piece's corner must be strictly within 40 of the cell corner on both
                        // axes; for cellX 376 the corner x must lie between 336 and 416, both
                        // excluded.
                        if ((event.getStageX() - offsetX > cellX - 40)
                                && (event.getStageX() - offsetX < cellX + 40)
                                && (event.getStageY() - offsetY > cellY - 40)
                                && (event.getStageY() - offsetY < cellY + 40)) {
                            {
                                game.fruitwater.play();
                                // A moveTo without duration finishes on the next act, snapping the
                                // piece onto the exact cell corner before the count runs.
                                MoveToAction moveAction = Actions.moveTo(cellX, cellY);
                                //执行完动画后设置...停止监听，成功纪录 加1
                                SequenceAction sq = new SequenceAction(
                                        moveAction,
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs once per piece because the listener is
                                                // removed right after the snap is queued.
                                                successCount++;
                                                if (successCount >= 4) {
                                                    game.wrList.get(1).play();
                                                    // The four stars sit where the inner grid lines
                                                    // cross, at cell-corner multiples 1 and 2 on each
                                                    // axis.
                                                    playStar(100 + (game.pplist.get(game.guan).getWidth() / 3 + 3) * 1, 100 + (game.pplist.get(game.guan).getHeight() / 3 + 3) * 1);
                                                    playStar(100 + (game.pplist.get(game.guan).getWidth() / 3 + 3) * 2, 100 + (game.pplist.get(game.guan).getHeight() / 3 + 3) * 1);

                                                    playStar(100 + (game.pplist.get(game.guan).getWidth() / 3 + 3) * 1, 100 + (game.pplist.get(game.guan).getHeight() / 3 + 3) * 2);
                                                    playStar(100 + (game.pplist.get(game.guan).getWidth() / 3 + 3) * 2, 100 + (game.pplist.get(game.guan).getHeight() / 3 + 3) * 2);
                                                    // Bringing the whole picture forward and sending the
                                                    // pieces to the back shows the solved image over the
                                                    // pieces.
                                                    game.pplist.get(game.guan).toFront();
                                                    tr2group.clear();
                                                    for (int i = 0; i < trlist.size(); i++)
                                                        trlist.get(i).toBack();
                                                    // The delay hangs on the current picture actor so it
                                                    // advances with stage.act and rebuilds the board one
                                                    // second after completion.
                                                    DelayAction nextLevel = Actions.delay(1.0f, Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            game.guan++;
                                                            // Levels run 0 to 17 and then start again at 0.
                                                            if (game.guan >= 18) {
                                                                game.guan = 0;
                                                            }
                                                            createSubject();
                                                        }
                                                    }));
                                                    game.pplist.get(game.guan).addAction(nextLevel);
                                                }


                                            }
                                        })
                                );
                                event.getTarget().addAction(sq);
                                // Removing the listener locks the placed piece so it can no longer
                                // be dragged or counted twice.
                                event.getTarget().clearListeners();
                            }
                        } else {
                            // A miss only plays the wrong sound; the piece stays where it was
                            // dropped and can be dragged again.
                            game.wrList.get(0).play();
                        }
                    }

                    //拖动
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        // Only the stage coordinate is cast to int before the offset is
                        // subtracted, so the result can still be fractional.
                        event.getTarget().setX((int) event.getStageX() - offsetX);//不这样计算，图片会跳
                        event.getTarget().setY((int) event.getStageY() - offsetY);
                    }
                });
            } else {
                // Non-chosen pieces wait the same staggered time, then glide to their cell corner
                // at 100 + column or row times (third + 3).
                trlist.get(i).addAction(
                        Actions.sequence(
                                Actions.moveTo(900, 576, 0.3f * (i + 1)),
                                Actions.moveTo((i % 3) * (game.pplist.get(game.guan).getWidth() / 3 + 3) + 100, (i / 3) * (game.pplist.get(game.guan).getHeight() / 3 + 3) + 100, 0.3f)));
            }

        }
        // A second split gives separate Image actors for the hint, since an actor can belong to
        // only one parent at a time.
        TextureRegion[][] hintRegions;
        if (game.guan < 11) {
            hintRegions = TextureRegion.split(game.game.am.get("data/puzzle/p" + game.guan + ".jpg", Texture2.class), (int) (game.pplist.get(game.guan).getWidth() / 3), (int) (game.pplist.get(game.guan).getHeight() / 3));
        } else {
            hintRegions = TextureRegion.split(game.game.am.get("data/puzzle/b" + (game.guan - 11) + ".jpg", Texture2.class), (int) (game.pplist.get(game.guan).getWidth() / 3), (int) (game.pplist.get(game.guan).getHeight() / 3));

        }
        trlist2.clear();
        Image img10 = new Image(hintRegions[2][0]);
        trlist2.add(img10);
        Image img11 = new Image(hintRegions[2][1]);
        trlist2.add(img11);
        Image img12 = new Image(hintRegions[2][2]);
        trlist2.add(img12);

        Image img13 = new Image(hintRegions[1][0]);
        trlist2.add(img13);
        Image img14 = new Image(hintRegions[1][1]);
        trlist2.add(img14);
        Image img15 = new Image(hintRegions[1][2]);
        trlist2.add(img15);

        Image img16 = new Image(hintRegions[0][0]);
        trlist2.add(img16);
        Image img17 = new Image(hintRegions[0][1]);
        trlist2.add(img17);
        Image img18 = new Image(hintRegions[0][2]);
        trlist2.add(img18);
        // Hint images are placed relative to this group at 100,100, so they line up with the same
        // cell corners as the pieces.
        tr2group.setPosition(100, 100);
        tr2group.clear();
        for (int i = 0; i < trlist2.size(); i++) {
            if (ishelp) {
                tr2group.addActor(trlist2.get(i));
            }
            // Alpha 0.3 makes the hint cells faint; the help toggle later re-applies a grey tint
            // with the same alpha.
            trlist2.get(i).setColor(0.6f, 0.3f, 0.3f, 0.3f);
            trlist2.get(i).setPosition((i % 3) * (game.pplist.get(game.guan).getWidth() / 3 + 3), (i / 3) * (game.pplist.get(game.guan).getHeight() / 3 + 3));
        }
        // The help toggle removes the hint group's children when turning off and re-adds all nine
        // hint images when turning on, keeping the right marker's z-order in step.
        game.help.clear();
        game.help.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (ishelp) {
                    ishelp = false;
                    tr2group.clear();
                    game.right.toBack();
                } else {
                    ishelp = true;
                    game.right.toFront();
                    tr2group.clear();
                    for (int i = 0; i < trlist2.size(); i++) {
                        tr2group.addActor(trlist2.get(i));
                        trlist2.get(i).setColor(0.6f, 0.6f, 0.6f, 0.3f);
                        trlist2.get(i).setPosition((i % 3) * (game.pplist.get(game.guan).getWidth() / 3 + 3), (i / 3) * (game.pplist.get(game.guan).getHeight() / 3 + 3));
                    }
                }
            }
        });
    }


    /**
     * Shuffles 0..8 and keeps the first four as the pieces the player must place; the result is
     * also left in the list2 field.
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        list1.clear();
        for (int i = 0; i < 9; i++) {
            list1.add(i);
        }
        list2.clear();
        Collections.shuffle(list1);
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));
        list2.add(list1.get(3));
        return list2;
    }

    /**
     * Produces a random permutation of tray slots 0..3 in list3, one slot per chosen piece.
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        list3.clear();
        for (int i = 0; i < 4; i++) {
            list3.add(i);
        }
        Collections.shuffle(list3);
        return list3;
    }


    /**
     * Maps a point to an index on 160-wide cells starting at x 10 and y 150: (330, 200) gives w 2,
     * h 0 and returns 2, while (170, 320) gives h 1 and returns 7; any row other than 0 returns 6
     * + w.
     */
    private int getidByxy(float x2, float y2) {
        int w = (int) ((x2 - 10) / 160);
        int h = (int) ((y2 - 150) / 160);
        if (h == 0) {
            return w;
        } else {
            return 6 + w;
        }
    }

    @Override
    public void hide() {
        System.out.println("hide");
    }

    private void congrution() {
    }

    @Override
    public void pause() {
        System.out.println("pause");
    }

    @Override
    public void resume() {
        System.out.println("resume");
    }

    @Override
    public void dispose() {
        System.out.println("dispose");
    }

    /**
     * Fires 40 pooled stars from the given point, each rotating, drifting by a random offset and
     * shrinking to nothing over 0.5 to 1 seconds.
     */
    private void playStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            star.setScale(1);
            // Subtracting the origin centres each star on the point rather than placing its corner
            // there.
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float duration = MyUtil.RandomFloat(0.5f, 1f);
            float dx = MyUtil.RandomInt(-200, 200);
            MoveByAction moveBy_move = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
            ScaleToAction scaleTo = Actions.scaleTo(0, 0, duration);
            // The rotation in degrees reuses the horizontal drift dx, so stars that travel farther
            // also spin more.
            RotateByAction rotate = Actions.rotateBy(dx, duration);
            // After the animation the star leaves the stage and goes back to the pool, so later
            // bursts reuse it.
            RunnableAction cache = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });
            star.addAction(
                    Actions.sequence(Actions.parallel(rotate, moveBy_move, scaleTo),
                            cache));
            stage.addActor(star);
        }
    }
}
