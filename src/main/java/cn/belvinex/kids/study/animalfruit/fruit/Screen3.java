/*
 * Runs one drag-and-drop round of a libGDX fruit game on a 1024x576 stretched stage. show() builds
 * the stage and resets the shared fruit actors held by Fruit2GameStage, then createSubject() lays
 * out a round. Each round picks 8 distinct fruit indices out of 18 and 8 shuffled grid slots. The
 * first three picked fruits also appear small beside fruitbear, and only their drops onto
 * fruitbear count. All dragged fruits share one grab offset, so only one drag is tracked at a
 * time. After three accepted drops, congrution() flies one daxinxinlist actor into the top row,
 * and its end action calls createSubject() for the next round.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen3 implements Screen {
    public SpriteBatch batch;
    Fruit2GameStage game;
    Stage stage;
    Label label,label2;
    Label lName;
    int k = 1;
    int isShake = 0;
    /**
     * Distance from the actor's lower-left corner to the touch point. touchDown sets it, and
     * touchDragged and touchUp use it so the fruit follows the finger without jumping. Every fruit
     * listener writes the same pair.
     */
    float offsetX = 0, offsetY = 0;
    /**
     * Screen pixels per stage unit on each axis, taken once in show(). A 1920x1080 window against
     * the 1024x576 stage gives 1.875 on both.
     */
    float blx, bly;
    int count;
    /**
     * Rounds completed since the row last reset. createSubject() shows that many daxinxinlist
     * actors in the top row and resets the count to 0 once it reaches 8. congrution() uses it as
     * the index of the next actor to fly in, so daxinxinlist needs at least 8 entries.
     */
    int successCount = 0;
    int guan = 0;
    /**
     * Accepted drops in the current round. createSubject() resets it, and the three target
     * listeners check it against 3.
     */
    int success = 0;
    /**
     * list1 holds a shuffled 0..17, and list2 the first 8 of those; the first three of list2 are
     * the targets. list3 is a shuffled 0..7 giving fruit list2.get(i) its grid slot list3.get(i).
     */
    ArrayList<Integer> list1 = new ArrayList<Integer>();
    ArrayList<Integer> list2 = new ArrayList<Integer>();
    ArrayList<Float> listdaxiao = new ArrayList<Float>();
    ArrayList<Integer> list3 = new ArrayList<Integer>();
    Random random = new Random();
    Music music2;



    /**
     * Keeps the game object that owns every shared actor, sound and label style used here; nothing
     * is built until show().
     */
    public Screen3(Fruit2GameStage gam) {
        this.game = gam;
    }

    @Override
    public void render(float delta) {


        // Set every frame so this screen's stage receives touches, whichever processor held input
        // before.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());

        batch.begin();
        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera so the 1024x576 world stays mapped to the whole window
        // under stretch scaling.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();
        // Stretch scaling fills the window without letterboxing, so every hard-coded position
        // below is in 1024x576 stage units whatever the device aspect ratio.
        ScalingViewport viewprot = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewprot);
        blx = Gdx.graphics.getWidth() / stage.getWidth();
        bly = Gdx.graphics.getHeight() / stage.getHeight();
        label = new Label("",game.labelStyle);
        label2 = new Label("拖拉水果",game.labelStyle);

        label.setPosition(370f,400f);
        label2.setPosition(220f,540f);
        // The fruit actors belong to game and outlive this screen, so leftover actions and
        // listeners are dropped and tint and scale restored. Using the same i on fruitImageList
        // assumes it is at least as long as fruitImageList2.
        for (int i = 0; i < game.fruitImageList2.size(); i++) {
            game.fruitImageList2.get(i).clear();


            game.fruitImageList2.get(i).setColor(1,1,1,1);
            game.fruitImageList2.get(i).setScale(0.4f);
            game.fruitImageList.get(i).setScale(1f);
            game.fruitImageList.get(i).clear();

        }

        createSubject();

    }

    public void createSubject() {
        // Clearing the stage only detaches actors; the shared actors keep their own listeners and
        // actions. That is why each one is cleared again below before new listeners go on;
        // otherwise drag handlers would pile up round after round.
        stage.clear();
        success = 0;
        stage.addActor(game.bg2);
        stage.addActor(label);
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);
        stage.addActor(game.fruit_d);
        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.jiantou3);
        // Both lists are walked by the size of xiaoxinxinlist, spaced 40 units apart from x=5
        // along y=540, so slot 3 sits at x=125. Each daxinxinlist actor goes to the back of the
        // draw order until placed below.
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            game.xiaoxinxinlist.get(i).clear();
            game.daxinxinlist.get(i).clear();
            stage.addActor(game.xiaoxinxinlist.get(i));
            game.xiaoxinxinlist.get(i).setPosition((i) * 40 + 5, 540f);
            stage.addActor(game.daxinxinlist.get(i));
            game.daxinxinlist.get(i).toBack();
        }

        // Brings the first successCount daxinxinlist actors forward at 0.2 scale over their
        // matching slots. After 3 rounds they show at x=5, 45 and 85.
        for (int i = 0; i < successCount; i++) {
            game.daxinxinlist.get(i).setScale(0.2f);
            game.daxinxinlist.get(i).setPosition((i) * 40 + 5, 540f);
            game.daxinxinlist.get(i).toFront();
        }

        // At 8 the row is emptied: every daxinxinlist actor goes back to the rear of the draw
        // order and counting restarts. The eighth one placed just above is sent back in the same
        // call.
        if (successCount >= 8) {
            successCount = 0;

            for (int i = 0; i < game.daxinxinlist.size(); i++) {
                game.daxinxinlist.get(i).toBack();
            }
        }
        // Fresh picks every round, 8 fruits and their slots. list2 and list3 must be filled before
        // the layout loops below read them.
        getRankNumberFromArray();
        getAskSiteFromArray();



        // fruitbear and fruitbear2 share the spot at (600, 50). touchDown raises fruitbear2 and a
        // drop raises fruitbear, so the two swap which one is on top during a drag.
        stage.addActor(game.fruitbear2);
        stage.addActor(game.fruitbear);
        stage.addActor(game.fruitbear3);
        game.fruitbear2.setPosition(600f,50f);
        game.fruitbear.setPosition(600f,50f);
        game.fruitbear3.setPosition(600f,300f);
        // Small copies of the three target fruits sit in a row at x=610, 680 and 750, y=390. Each
        // is sent back once its fruit is eaten.
        for (int i = 0; i < 3; i++) {
            stage.addActor(game.fruitImageList2.get(list2.get(i)));
            game.fruitImageList2.get(list2.get(i)).setPosition((i) * 70 + 610, 390f);
            game.fruitImageList2.get(list2.get(i)).clear();
        }
        for (int i = 0; i < list2.size(); i++) {
            stage.addActor(game.fruitImageList.get(list2.get(i)));
            // Slot s maps to column s%3 and row s/3, with cells 180 wide and 140 high starting at
            // (5, 50). Slot 7 gives column 1, row 2, so (185, 330). Slots 0..7 fill two full rows
            // and two cells of the third.
            game.fruitImageList.get(list2.get(i)).setPosition(list3.get(i)%3 * 180 + 5, list3.get(i)/3 * 140 +50);
            // Clearing after placing drops last round's listeners and actions. Resetting the scale
            // undoes the scale-to-zero of a fruit eaten earlier.
            game.fruitImageList.get(list2.get(i)).clear();
            game.fruitImageList.get(list2.get(i)).setScale(1f);

        }


        // Target fruit 0. The listeners for list2 indices 0 to 2 differ only in the index, and
        // each accepts a drop onto fruitbear.
        game.fruitImageList.get(list2.get(0)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Keeps the grab point under the finger while dragging. Raising fruitbear2 and
                // then the fruit keeps the fruit drawn above everything while it moves.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                Integer.valueOf(event.getTarget().getName());
                float tx = game.fruitbear.getX();
                float ty = game.fruitbear.getY() + game.fruitbear.getHeight() / 2;
                System.out.println("event.getStageX()=>" + event.getStageX() + " event.getStageX()-offsetX=>" + (event.getStageX() - offsetX) + " tx=>" + tx + " ty=>" + ty);
                // The dropped corner is tested against a box around fruitbear: x in (bearX-60,
                // bearX+width) and y in (bearY+height/2-130, bearY+height). With fruitbear at
                // (600, 50) and a size of, say, 200x200, a corner at (560, 100) passes and one at
                // (520, 100) fails.
                if ((event.getStageX() - offsetX) > tx - 60 && (event.getStageX() - offsetX) < tx + game.fruitbear.getWidth()&&(event.getStageY()-offsetY)>ty-130 && (event.getStageY()-offsetY)<ty+game.fruitbear.getHeight()/2) {
                    // The fruit glides to (725, 180) while shrinking to zero over the same 0.5 s.
                    // Only when the move ends does the eat sound play and the small copy drop
                    // behind.
                    event.getTarget().addAction(Actions.parallel(Actions.sequence(Actions.moveTo(725, 180, 0.5f),

                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    game.fruiteat.play();
                                    game.fruitbear.toFront();
                                    game.fruitImageList2.get(list2.get(0)).toBack();
                                }
                            })), Actions.scaleTo(0f, 0f, 0.5f)));
                    // Removing the listeners stops the eaten fruit from being dragged or counted
                    // again until createSubject() rebuilds the round.
                    event.getTarget().clearListeners();
                    success++;
                    // The third accepted drop ends the round. Targets can be eaten in any order
                    // because each listener bumps the same counter.
                    if (success >= 3) {
                        game.wrList.get(2).play();
                        congrution();
                    }
                } else {
                    game.fruitbear.toFront();
                    game.wrList.get(0).play();
                    // A miss snaps the fruit back to its own slot's cell, list3.get(0), using the
                    // same formula as the layout loop.
                    event.getTarget().setPosition(list3.get(0)%3 *180 +5,list3.get(0)/3 *140+50);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The cast applies only to the stage coordinate, so the touch point is truncated
                // to a whole unit before the float offset is subtracted.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
                System.out.println("event.getStageX()=>" + event.getStageX() + " event.getStageX()-offsetX=>" + (event.getStageX() - offsetX));
            }


        });
        game.fruitImageList.get(list2.get(1)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                Integer.valueOf(event.getTarget().getName());
                float tx = game.fruitbear.getX();
                float ty = game.fruitbear.getY() + game.fruitbear.getHeight() / 2;
                if ((event.getStageX() - offsetX) > tx - 60 && (event.getStageX() - offsetX) < tx + game.fruitbear.getWidth()
                        && (event.getStageY() - offsetY) > ty - 130 && (event.getStageY() - offsetY) < ty + game.fruitbear.getHeight() / 2) {
                    event.getTarget().addAction(Actions.parallel(Actions.sequence(Actions.moveTo(725, 180, 0.5f),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    game.fruiteat.play();
                                    game.fruitbear.toFront();
                                    game.fruitImageList2.get(list2.get(1)).toBack();
                                }
                            })), Actions.scaleTo(0f, 0f, 0.5f)));
                    event.getTarget().clearListeners();

                    success++;
                    if (success >= 3) {
                        game.wrList.get(2).play();
                        congrution();
                    }
                } else {
                    game.fruitbear.toFront();
                    game.wrList.get(0).play();
                    event.getTarget().setPosition(list3.get(1)%3 *180 +5,list3.get(1)/3 *140+50);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        game.fruitImageList.get(list2.get(2)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                Integer.valueOf(event.getTarget().getName());
                float tx = game.fruitbear.getX();
                float ty = game.fruitbear.getY() + game.fruitbear.getHeight() / 2;
                if ((event.getStageX() - offsetX) > tx - 60 && (event.getStageX() - offsetX) < tx + game.fruitbear.getWidth()
                        && (event.getStageY() - offsetY) > ty - 130 && (event.getStageY() - offsetY) < ty + game.fruitbear.getHeight() / 2) {
                    event.getTarget().addAction(Actions.parallel(Actions.sequence(Actions.moveTo(725, 180, 0.5f),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    game.fruiteat.play();
                                    game.fruitbear.toFront();
                                    game.fruitImageList2.get(list2.get(2)).toBack();
                                }
                            })), Actions.scaleTo(0f, 0f, 0.5f)));
                    event.getTarget().clearListeners();
                    success++;
                    if (success >= 3) {
                        game.wrList.get(2).play();
                        congrution();
                    }
                } else {
                    game.fruitbear.toFront();
                    game.wrList.get(0).play();
                    event.getTarget().setPosition(list3.get(2)%3 *180 +5,list3.get(2)/3 *140+50);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // list2 indices 3 to 7 are decoys. Wherever one is dropped, the miss sound plays and the
        // fruit returns to its slot, so decoys never change success.
        game.fruitImageList.get(list2.get(3)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.fruitbear.toFront();
                game.wrList.get(0).play();
                event.getTarget().setPosition(list3.get(3)%3 *180 +5,list3.get(3)/3 *140+50);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        game.fruitImageList.get(list2.get(4)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.fruitbear.toFront();
                game.wrList.get(0).play();
                event.getTarget().setPosition(list3.get(4)%3 *180 +5,list3.get(4)/3 *140+50);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        game.fruitImageList.get(list2.get(5)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.fruitbear.toFront();
                game.wrList.get(0).play();
                event.getTarget().setPosition(list3.get(5)%3 *180 +5,list3.get(5)/3 *140+50);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        game.fruitImageList.get(list2.get(6)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.fruitbear.toFront();
                game.wrList.get(0).play();
                event.getTarget().setPosition(list3.get(6)%3 *180 +5,list3.get(6)/3 *140+50);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        game.fruitImageList.get(list2.get(7)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                game.fruitbear2.toFront();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                game.fruitbear.toFront();
                game.wrList.get(0).play();
                event.getTarget().setPosition(list3.get(7)%3 *180 +5,list3.get(7)/3 *140+50);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });


    }

    private void line() {
        ActorLine3 line = new ActorLine3(0, 5f, 900f, 5f, 0, 5);
        stage.addActor(line);
        ActorLine3 line1 = new ActorLine3(0, 125f, 900f, 125f, 0, 5);
        stage.addActor(line1);
        ActorLine3 line2 = new ActorLine3(0, 245f, 900f, 245f, 0, 5);
        stage.addActor(line2);
        ActorLine3 line3 = new ActorLine3(0, 365f, 900f, 365f, 0, 5);
        stage.addActor(line3);

        // Six vertical pairs at x = 3 + 180i (3, 183, ..., 903) divide only the bands 5..125 and
        // 245..365, leaving the middle band without dividers.
        for (int i = 0; i < 6; i++) {
            ActorLine3 line4 = new ActorLine3(3 + i * 180, 5f, 3 + i * 180, 125f, 0, 5);
            stage.addActor(line4);

            ActorLine3 line5 = new ActorLine3(3 + i * 180, 245f, 3 + i * 180, 365f, 0, 5);
            stage.addActor(line5);
        }


    }

    private void congrution() {
        // The actor indexed by the count of finished rounds starts below the stage at (100, -100)
        // and 0.2 scale. It is raised so its animation draws above the fruits.
        game.daxinxinlist.get(successCount).setPosition(100, -100f);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // Two tracks run together. Scale grows to 1 in 0.5 s and shrinks back to 0.2 over 1 s.
        // Position goes to (300, 200) in 0.5 s, then to its row slot in 1 s. Both finish at 1.5 s,
        // and then the next round is built. The slot x is computed now, so with successCount 2 the
        // actor lands at 85.
        game.daxinxinlist.get(successCount)
                .addAction(Actions.parallel(

                        Actions.sequence(Actions.scaleTo(1, 1, 0.5f),
                                Actions.scaleTo(0.2f, 0.2f, 1)),

                        Actions.sequence(Actions.moveTo(300, 200f, 0.5f),
                                Actions.moveTo((successCount) * 40 + 5, 540f, 1f),
                                Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        getAskSiteFromArray();
                                        createSubject();

                                    }
                                })))

                );
        // Incremented right after the action is built, so the slot above used the old value. By
        // the time the end action runs, createSubject() counts this actor as placed.
        successCount++;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // show() creates both again, so each visit starts with a new batch and stage.
        batch.dispose();
        stage.dispose();
    }

    @Override
    public void dispose() {

    }

    /**
     * list1获取的是0-17随机数组
     * list2获得的是前8个0-17随机数组
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        // Refilling from 0..17 on each call gives 18 distinct indices, so the 8 taken below never
        // repeat a fruit. fruitImageList therefore needs at least 18 entries.
        list1.clear();
        for (int i = 0; i < 18; i++) {
            list1.add(i);
        }

        list2.clear();
        // 随机数组
        Collections.shuffle(list1);

        // The first three taken become the round's targets and the rest are decoys. The returned
        // list is the list2 field itself.
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));
        list2.add(list1.get(3));
        list2.add(list1.get(4));
        list2.add(list1.get(5));
        list2.add(list1.get(6));
        list2.add(list1.get(7));

        return list2;
    }

    /**
     * 获取拖动图片的位置
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        // A permutation of 0..7, so list3.get(i) is the grid slot of fruit list2.get(i) and no two
        // fruits share a cell.
        list3.clear();
        for (int i = 0; i < 8; i++) {
            list3.add(i);
        }
        // 随机数组
        Collections.shuffle(list3);
        return list3;
    }

}
