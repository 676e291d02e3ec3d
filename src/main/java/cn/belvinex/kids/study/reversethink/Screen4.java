/*
 * Runs one screen of a children's color-matching game. show() builds a fresh stage and batch, then
 * createSubject() lays out three colored frames and three draggable color images in a shuffled top
 * row. Each image's drag listener checks where it was dropped: near its own frame it glides into
 * place, and a wrong drop sends it back. The third match spawns celebration objects and restarts
 * the round through createSubject(). The three listeners share the grab offset fields
 * offsetX/offsetY and the counter successCount, and render() draws whatever stage show() last
 * created.
 */
package cn.belvinex.kids.study.reversethink;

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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A libGDX Screen whose actors, sounds, fonts and pooled objects are borrowed from the game stage
 * object passed to the constructor.
 */
public class Screen4 implements Screen {

    public SpriteBatch batch;
    /**
     * Owner of the shared stage, background, frames, color images, sounds and the particle pool
     * used by every round.
     */
    reversethinkGameStage game;


    /**
     * Scale factors from the 1024x576 virtual layout to real window pixels, set in show().
     */
    float fw, fh;
    Label lName;
    Label label;
    Label label2;
    Music music2;
    int k = 1;
    /**
     * Distance from the touch point to the dragged actor's origin, written on touchDown and reused
     * while dragging and on release.
     */
    float offsetX = 0, offsetY = 0;

    /**
     * Pool of color indices 0 to 9; shuffling it and taking the first three gives three distinct
     * colors per round.
     */
    ArrayList<Integer> alldata = new ArrayList<Integer>();

    int index = 0;
    int successCount = 0;

    /**
     * Indices into game.colorImageList and game.colorSoundList for the three items of the current
     * round.
     */
    int colorA, colorB, colorC;
    Random random = new Random();

    // possible orderings of the three draggable items along the top row
    ArrayList<Integer[]> qlist = new ArrayList<Integer[]>();

    int count;
    /**
     * Index of the ordering chosen from qlist this round, kept so a bad drop can return an item to
     * the same slot.
     */
    int q;


    /**
     * Only stores the owner; the stage, batch and actors are built later in show().
     */
    public Screen4(reversethinkGameStage game) {

        this.game = game;
    }

    @Override
    public void render(float delta) {


        // show() replaces game.stage with a new Stage, so pointing input at it every frame keeps
        // touches going to the current one.
        Gdx.input.setInputProcessor(game.stage);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Stage act/draw run between this batch's begin/end; the stage advances actions such as
        // the one-second glide.
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

        // Projects the batch onto window pixels; the following begin/end pair draws nothing.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centers the camera on the 1024x576 virtual area after the stretch.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {

        System.out.println("show");

        // A new visit starts with no matched items.
        successCount = 0;

        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();

        // Example: a 2048x1152 window gives fw = 2 and fh = 2, so a spawn at virtual (500, 300)
        // lands at pixel (1000, 600).
        fw=screenWidth/1024;
        fh=screenHeight/576f;



        // Disposing the previous batch and stage before replacing them keeps repeated show() calls
        // from holding two of each.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        // Scaling.stretch maps the fixed 1024x576 layout onto any window, so every position in
        // this class is in virtual units.
        ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(scalingViewport);

        label = new Label("", game.labelStyle);
        // Instruction label asking the player to drag items to the matching color.
        label2 = new Label("拖拉相同颜色的物品", game.labelStyle);

        label.setPosition(700, 530);
        label2.setPosition(300, 300);


        // Clearing before refilling keeps alldata at exactly ten entries however often show()
        // runs.
        alldata.clear();
        for (int i = 0; i < 10; i++) {
            alldata.add(i);
        }

        // Each array gives the slot (0 to 2) of colorA, colorB and colorC in that order; the six
        // arrays are every ordering of three slots.
        qlist.add(new Integer[]{1,2,0});
        qlist.add(new Integer[]{1,0,2});
        qlist.add(new Integer[]{2,1,0});
        qlist.add(new Integer[]{2,0,1});
        qlist.add(new Integer[]{0,2,1});
        qlist.add(new Integer[]{0,1,2});


        createSubject();


    }

    public void createSubject() {
        // Wipes every actor from the previous round; the background goes back first so it draws
        // underneath.
        game.stage.clear();
        game.stage.addActor(game.bg);


        // Reset here too, because a finished round calls this method again from inside an action.
        successCount = 0;
        Collections.shuffle(alldata);
        colorA = alldata.get(0);
        colorB = alldata.get(1);
        colorC = alldata.get(2);


        // Each line actor spans x 110 to 260, 410 to 560 or 710 to 860 at y 195, just above the
        // frame at the same x, and is built with that frame's color index.
        ActorLine3 line = new ActorLine3(110, 195, 260, 195, colorA, 150);
        game.stage.addActor(line);

        ActorLine3 line2 = new ActorLine3(410, 195, 560, 195, colorB, 150);
        game.stage.addActor(line2);

        ActorLine3 line3 = new ActorLine3(710, 195, 860, 195, colorC, 150);
        game.stage.addActor(line3);

        // The frames are reused each round, so they are cleared and put back at x 110, 410 and
        // 710, y 120.
        game.frame1.clear();
         game.frame2.clear();
        game.frame3.clear();

        game.frame1.setPosition(110, 120);
        game.frame2.setPosition(410, 120);
        game.frame3.setPosition(710, 120);

        game.stage.addActor(game.frame1);
        game.stage.addActor(game.frame2);
        game.stage.addActor(game.frame3);

        // Added after the frames so the images draw on top of them; touchDown also raises the
        // dragged one.
        game.stage.addActor(game.colorImageList.get(colorA));
        game.stage.addActor(game.colorImageList.get(colorB));
        game.stage.addActor(game.colorImageList.get(colorC));

        // Picks one of the six orderings in qlist.
        q=random.nextInt(6);

        // Top-row x is slot*300 + 100 at y 420. Example: q = 2 gives {2,1,0}, so colorA sits at x
        // 700, colorB at 400 and colorC at 100.
        game.colorImageList.get(colorA).setPosition(qlist.get(q)[0]*300 + 100, 420);
        game.colorImageList.get(colorB).setPosition(qlist.get(q)[1]*300 + 100, 420);
        game.colorImageList.get(colorC).setPosition(qlist.get(q)[2]*300 + 100, 420);


        // The images are reused across rounds; clear() drops listeners and pending actions left
        // from an earlier round before one new drag listener is added.
        game.colorImageList.get(colorA).clear();
        game.colorImageList.get(colorB).clear();
        game.colorImageList.get(colorC).clear();

        game.colorImageList.get(colorA).addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Storing the grab offset lets the image follow the finger without jumping its
                // corner to the touch point.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                event.getTarget().toFront();

                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The drop is judged by the image origin, stage position minus offset. The window
                // is 100 units around frame1's (110, 120). Example: origin (150, 100) passes;
                // origin (250, 100) fails since 250 > 210.
                super.touchUp(event, x, y, pointer, button);

                // dropped within the first frame's area
                if ((event.getStageX() - offsetX > 10)
                                && (event.getStageX() - offsetX < 210)
                                && (event.getStageY() - offsetY > 20)
                                && (event.getStageY() - offsetY < 220)

                ) {

                    game.wrongRightSound.get(3).play();
                    // Glides to the exact frame position over one second; the run step fires only
                    // after the move finishes.
                    MoveToAction m1 = Actions.moveTo(110, 120, 1);
                    SequenceAction sa = new SequenceAction(
                            m1,
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                        successCount++;
                                        game.colorSoundList.get(colorA).play();
                                        // The third match spawns three pooled objects at virtual x
                                        // 300, 500 and 700, y 300, scaled by fw/fh into the
                                        // particle list. It then plays the round sound and builds
                                        // a new round.
                                        if(successCount>=3){
                                            game.game.plist.add(game.game.pool.obtain());
                                            game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 500, fh*300);

                                            game.game.plist.add(game.game.pool.obtain());
                                            game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 300, fh*300);


                                            game.game.plist.add(game.game.pool.obtain());
                                            game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 700, fh*300);
                                            game.wrongRightSound.get(0).play();
                                            createSubject();

                                        }

                                }
                            })
                    );
                    event.getTarget().addAction(sa);
                    // Removing the listeners locks a matched item so it cannot be dragged out
                    // again.
                    event.getTarget().clearListeners();


                } else {
                    // A miss plays the error sound and snaps the image back to its top-row slot
                    // from the same ordering q.
                    game.wrongRightSound.get(2).play();

                    game.colorImageList.get(colorA).setPosition(qlist.get(q)[0]*300 + 100, 420);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {


                // New origin is pointer position minus the stored grab offset, keeping the grabbed
                // point under the finger.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        game.colorImageList.get(colorB).addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                event.getTarget().toFront();

                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same test around frame2 at (410, 120): origin x must be between 310 and 510 and
                // y between 20 and 220.
                super.touchUp(event, x, y, pointer, button);

                // dropped within the second frame's area
                if ((event.getStageX() - offsetX > 310)
                                && (event.getStageX() - offsetX < 510)
                                && (event.getStageY() - offsetY > 20)
                                && (event.getStageY() - offsetY < 220)
                ) {

                    game.wrongRightSound.get(3).play();
                    // Glides to frame2 and then counts the match, as with colorA.
                    MoveToAction m1 = Actions.moveTo(410, 120, 1);
                    SequenceAction sa = new SequenceAction(
                            m1,
                            Actions.run(new Runnable() {


                                @Override
                                public void run() {
                                    successCount++;
                                    game.colorSoundList.get(colorB).play();
                                    if(successCount>=3){
                                        game.game.plist.add(game.game.pool.obtain());
                                        game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 500, fh*300);

                                        game.game.plist.add(game.game.pool.obtain());
                                        game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 300, fh*300);


                                        game.game.plist.add(game.game.pool.obtain());
                                        game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 700, fh*300);
                                        game.wrongRightSound.get(0).play();
                                        createSubject();

                                    }

                                }
                            })
                    );
                    event.getTarget().addAction(sa);
                    event.getTarget().clearListeners();



                } else {
                    game.wrongRightSound.get(2).play();
                    // Back to colorB's slot: qlist.get(q)[1]*300 + 100.
                    game.colorImageList.get(colorB).setPosition(qlist.get(q)[1]*300 + 100, 420);


                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }


        });

        game.colorImageList.get(colorC).addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                event.getTarget().toFront();

                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same test around frame3 at (710, 120): origin x between 610 and 810, y between
                // 20 and 220.
                super.touchUp(event, x, y, pointer, button);


                // dropped within the third frame's area
                if ((event.getStageX() - offsetX > 610)
                                && (event.getStageX() - offsetX < 810)
                                && (event.getStageY() - offsetY > 20)
                                && (event.getStageY() - offsetY < 220)

                        ) {
                    game.wrongRightSound.get(3).play();
                    MoveToAction m1 = Actions.moveTo(710, 120, 1);
                    SequenceAction sa = new SequenceAction(
                            m1,
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Here the color sound plays before the count rises; either
                                    // way the third match triggers the reward.
                                    game.colorSoundList.get(colorC).play();
                                    successCount++;
                                    if(successCount>=3){
                                        game.game.plist.add(game.game.pool.obtain());
                                        game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 500, fh*300);

                                        game.game.plist.add(game.game.pool.obtain());
                                        game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 300, fh*300);


                                        game.game.plist.add(game.game.pool.obtain());
                                        game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 700, fh*300);
                                        game.wrongRightSound.get(0).play();
                                        createSubject();

                                    }

                                }
                            })
                    );
                    event.getTarget().addAction(sa);
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(2).play();

                    // Back to colorC's slot: qlist.get(q)[2]*300 + 100.
                    game.colorImageList.get(colorC).setPosition(qlist.get(q)[2]*300 + 100, 420);

                }

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });


        // Added after the color images, so these shared actors and the instruction label draw
        // above them.
        game.stage.addActor(label);
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.jiantou3);
        game.stage.addActor(label2);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Nulling the field lets show() tell that there is no batch left to dispose.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }
}
