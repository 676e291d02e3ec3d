/*
 * Runs a picture-matching round on a libGDX stage. Three images from game.fruitImageList sit in a
 * shuffled top row, and the images at the same indices of game.fruitImageList2 sit in a fixed
 * bottom row. The player pairs each top image with the bottom image of the same index. show builds
 * a fresh SpriteBatch and Stage, stores the stage on the shared game object and calls
 * createSubject, which rebuilds the stage and attaches one click listener to each of the six
 * images. The listeners share clickList, the single pending selection, and successCount; the third
 * match schedules a new createSubject one second later.
 */
package cn.belvinex.kids.study.animal;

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
import java.util.Random;

/**
 * Implements libGDX Screen with empty pause, resume and hide, so round state persists across them
 * and each show rebuilds the round from scratch.
 */
public class Screen3 implements Screen {
    /**
     * Holder of the stage, image lists, sounds, pools and highlight actors this screen uses; show
     * overwrites game.stage, and createSubject repositions and relistens images that live on this
     * object.
     */
    BaseAnimalGame game;

    public Screen3(BaseAnimalGame game) {
        this.game = game;
    }

    /**
     * Recreated in show and released in dispose; render only begins and ends it around stage
     * drawing, since a Stage built from a viewport alone draws with its own batch.
     */
    public SpriteBatch batch;
    Label label;
    int k = 1;
    int isShake = 0;
    float offsetX = 0f;
    float offsetY = 0f;
    /**
     * Index shared by the current round's pair in both lists; the top image at this index is the
     * one whose column is chosen at random.
     */
    int index = 0;
    /**
     * Left neighbour of index; wraps to the last list position when index is 0.
     */
    int indexb;
    /**
     * Right neighbour of index with no wrap, so index must stay at most size - 2 for this to be a
     * valid list position.
     */
    int indexa;

    @Override
    public void render(float delta) {
        // Set every frame because show replaces game.stage with a new Stage; otherwise input could
        // stay bound to an earlier stage.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Runs actor actions, including the one-second delay that starts the next round, before
        // draw so each frame shows the updated state.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    int count;
    /**
     * Matches found in the current round; each correct pair adds one and reaching 3 ends the
     * round. Reset in both show and createSubject.
     */
    int successCount = 0;

    Label lName, label2;
    Music music2;

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        // A batch left from an earlier show is disposed before it is replaced, so its native
        // resources are released.
        if (batch != null) {
            batch.dispose();
        }
        batch = new SpriteBatch();
        // Stretch scaling maps a fixed 1024 by 576 world onto the whole window, so the hard-coded
        // positions below (x 120, 380, 640; y 110, 310) are world units whatever the screen size
        // or aspect.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // Every later use (createSubject, render, resize and the listeners) goes through
        // game.stage, so this assignment must come before createSubject.
        game.stage = new Stage(viewport);
        label = new Label("", game.labelStyle);
        label2 = new Label("点击相同的动物", game.labelStyle);
        label.setPosition(0, 300);
        label2.setPosition(160, 500);
        index = 0;
        // nextInt(size - 1) yields 0 to size - 2, keeping indexa = index + 1 inside the list; with
        // 10 images index is 0..8. A list with fewer than 2 images makes nextInt throw
        // IllegalArgumentException.
        index = random.nextInt(game.fruitImageList.size() - 1);
        // Restores every top-row image to opaque white before the round; createSubject only resets
        // color for the three bottom-row images it uses.
        for (int i = 0; i < game.fruitImageList.size(); i++) {
            game.fruitImageList.get(i).setColor(1, 1, 1, 1);
        }
        createSubject(index);
    }

    Random random = new Random();

    /**
     * Rebuilds the stage for one round around index, which must lie in 0..size-2 of
     * fruitImageList, with the same positions present in fruitImageList2 and fruitSoundZhList.
     * Called from show and again from a delayed action after three matches.
     */
    public void createSubject(int index) {
        // Clearing removes every actor, so all actors for the round, including labels and the
        // reused images, are added back below.
        game.stage.clear();
        game.stage.addActor(game.cicle);
        game.stage.addActor(game.cicle2);
        game.cicle.setScale(0.5f);
        game.stage.addActor(game.bg);
        game.stage.addActor(label);
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);

        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.jiantou3);
        game.stage.addActor(game.cicle);


        game.stage.addActor(label2);

        // Kept in fields because the listeners read index, indexa and indexb when a click happens,
        // so they always see the current round's values.
        this.index = index;
        // Example with 10 images: index 0 gives indexa 1 and, after the wrap below, indexb 9;
        // index 8 gives indexa 9 and indexb 7.
        indexa = this.index + 1;
        indexb = this.index - 1;
        successCount = 0;
        if (indexb < 0) {
            indexb = game.fruitImageList.size() - 1;
        }
        // The same image actors are reused across rounds, so scale, position and color are set
        // again every time rather than assumed.
        game.fruitImageList.get(index).setScale(0.5f);
        game.fruitImageList.get(indexa).setScale(0.5f);
        game.fruitImageList.get(indexb).setScale(0.5f);

        game.fruitImageList2.get(index).setScale(0.5f);
        game.fruitImageList2.get(indexa).setScale(0.5f);
        game.fruitImageList2.get(indexb).setScale(0.5f);
        // Bottom-row images are reset to opaque white here, since show only resets the top-row
        // list.
        game.fruitImageList2.get(index).setColor(1, 1, 1, 1);
        game.fruitImageList2.get(indexa).setColor(1, 1, 1, 1);
        game.fruitImageList2.get(indexb).setColor(1, 1, 1, 1);
        game.stage.addActor(game.fruitImageList2.get(index));
        game.stage.addActor(game.fruitImageList2.get(indexa));
        game.stage.addActor(game.fruitImageList2.get(indexb));

        game.stage.addActor(game.fruitImageList.get(index));
        game.stage.addActor(game.fruitImageList.get(indexa));
        game.stage.addActor(game.fruitImageList.get(indexb));
        // Bottom row is fixed: index at x 120, indexa at 380, indexb at 640, all at y 110.
        game.fruitImageList2.get(index).setX(120);
        game.fruitImageList2.get(index).setY(110);
        game.fruitImageList2.get(indexa).setX(380);
        game.fruitImageList2.get(indexa).setY(110);
        game.fruitImageList2.get(indexb).setX(640);
        game.fruitImageList2.get(indexb).setY(110);
        // Picks the top-row column of index. 0 puts it left, followed by indexa then indexb. 1
        // puts it in the middle, and r decides whether indexa or indexb is on the left. 2 puts it
        // right, with the same coin flip for the other two. Example: indexColumn 1 and r 0 gives
        // indexb, index, indexa from left to right.
        int indexColumn = random.nextInt(3);
        if (indexColumn == 0) {
            game.fruitImageList.get(index).setX(120);
            game.fruitImageList.get(index).setY(310);
            game.fruitImageList.get(indexa).setX(380);
            game.fruitImageList.get(indexa).setY(310);
            game.fruitImageList.get(indexb).setX(640);
            game.fruitImageList.get(indexb).setY(310);
        } else if (indexColumn == 1) {
            int r = random.nextInt(2);
            if (r == 1) {
                game.fruitImageList.get(indexa).setX(120);
                game.fruitImageList.get(indexa).setY(310);
                game.fruitImageList.get(index).setX(380);
                game.fruitImageList.get(index).setY(310);
                game.fruitImageList.get(indexb).setX(640);
                game.fruitImageList.get(indexb).setY(310);
            } else {
                game.fruitImageList.get(indexb).setX(120);
                game.fruitImageList.get(indexb).setY(310);
                game.fruitImageList.get(index).setX(380);
                game.fruitImageList.get(index).setY(310);
                game.fruitImageList.get(indexa).setX(640);
                game.fruitImageList.get(indexa).setY(310);
            }
        } else if (indexColumn == 2) {
            int r = random.nextInt(2);
            if (r == 1) {
                game.fruitImageList.get(indexa).setX(120);
                game.fruitImageList.get(indexa).setY(310);
                game.fruitImageList.get(indexb).setX(380);
                game.fruitImageList.get(indexb).setY(310);
                game.fruitImageList.get(index).setX(640);
                game.fruitImageList.get(index).setY(310);
            } else {
                game.fruitImageList.get(indexb).setX(120);
                game.fruitImageList.get(indexb).setY(310);
                game.fruitImageList.get(indexa).setX(380);
                game.fruitImageList.get(indexa).setY(310);
                game.fruitImageList.get(index).setX(640);
                game.fruitImageList.get(index).setY(310);
            }
        } else {
            game.fruitImageList.get(index).setX(120);
            game.fruitImageList.get(index).setY(310);
            game.fruitImageList.get(indexa).setX(380);
            game.fruitImageList.get(indexa).setY(310);
            game.fruitImageList.get(indexb).setX(640);
            game.fruitImageList.get(indexb).setY(310);
        }
        // Actor.clear removes actions and listeners left from earlier rounds; without it the
        // listeners added below would pile up on the reused images and fire once per past round.
        game.fruitImageList.get(indexb).clear();
        game.fruitImageList.get(indexa).clear();
        game.fruitImageList.get(index).clear();

        game.fruitImageList2.get(indexb).clear();
        game.fruitImageList2.get(indexa).clear();
        game.fruitImageList2.get(index).clear();

        // Moves the six images to the end of the child list so they draw over the background and
        // labels and are hit-tested first.
        game.fruitImageList.get(indexb).toFront();
        game.fruitImageList.get(indexa).toFront();
        game.fruitImageList.get(index).toFront();
        game.fruitImageList2.get(indexb).toFront();
        game.fruitImageList2.get(indexa).toFront();
        game.fruitImageList2.get(index).toFront();

        // Re-adding moves the circles to the end of the child list, and toBack then puts them
        // first, beneath every other actor, until a click brings cicle forward.
        game.stage.addActor(game.cicle);
        game.stage.addActor(game.cicle2);
        game.cicle.setScale(1);
        game.cicle.toBack();
        game.cicle2.toBack();

        // Drops any selection left from the previous round; clickList holds at most one entry, "A"
        // plus an index for a top-row image or "B" plus an index for a bottom-row image.
        clickList.clear();
        // Listener for the top-row image at index. The five listeners below repeat the same
        // three-way logic with their own row letter and index.
        game.fruitImageList.get(index).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // No pending selection: this image is remembered, and the highlight circle moves
                // in front of everything at the image's position.
                if (clickList.size() == 0) {
                    clickList.add("A" + Screen3.this.index);
                    game.cicle.toFront();
                    game.cicle.setPosition(event.getTarget().getX(), event.getTarget().getY());
                } else if (!clickList.get(0).equals("A" + Screen3.this.index)) {
                    // Match only when the pending selection is the bottom-row image with the same
                    // index. Example: pending "B4" and a click on top image 4 matches; pending
                    // "A3" and a click on top image 4 falls to the mismatch branch.
                    if (clickList.get(0).equals("B" + Screen3.this.index)) {
                        // Takes one object from each pool into game.plist, placed 100 units right
                        // of and above the bottom image and the top image of the pair.
                        game.plist.add(game.pool.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList2.get(Screen3.this.index).getX() + 100, game.fruitImageList2.get(Screen3.this.index).getY() + 100);
                        game.plist.add(game.pool2.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList.get(Screen3.this.index).getX() + 100, game.fruitImageList.get(Screen3.this.index).getY() + 100);

                        game.fruitSoundZhList.get(Screen3.this.index).play();
                        // Sending the pair and the highlight to the back draws them below the
                        // background and every other actor.
                        game.fruitImageList.get(Screen3.this.index).toBack();
                        game.fruitImageList2.get(Screen3.this.index).toBack();
                        clickList.clear();
                        game.cicle.toBack();
                        // Only correct pairs count; a round has three pairs, so the third match
                        // finishes it.
                        successCount++;
                        if (successCount >= 3) {
                            game.wrList.get(1).play();
                            // The next round starts through a one-second delay action on the
                            // clicked actor, which only advances while render calls stage.act. The
                            // new index again comes from nextInt(size - 1), so indexa stays in
                            // range.
                            event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                }
                            })));

                        }
                    } else {
                        // Mismatch: the selection is discarded rather than replaced, so the next
                        // click starts a fresh selection, and the sound at wrList index 0 plays.
                        clickList.clear();
                        game.cicle.toBack();
                        game.wrList.get(0).play();
                    }

                }
            }
        });
        // Same logic for the top-row image at indexa, reading the field when the click happens.
        game.fruitImageList.get(indexa).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (clickList.size() == 0) {
                    clickList.add("A" + indexa);
                    game.cicle.toFront();
                    game.cicle.setPosition(event.getTarget().getX(), event.getTarget().getY());
                } else if (!clickList.get(0).equals("A" + indexa)) {
                    if (clickList.get(0).equals("B" + indexa)) {
                        game.plist.add(game.pool.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList2.get(indexa).getX() + 100, game.fruitImageList2.get(indexa).getY() + 100);
                        game.plist.add(game.pool2.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList.get(indexa).getX() + 100, game.fruitImageList.get(indexa).getY() + 100);

                        game.fruitSoundZhList.get(indexa).play();
                        game.fruitImageList.get(indexa).toBack();
                        game.fruitImageList2.get(indexa).toBack();
                        clickList.clear();
                        game.cicle.toBack();
                        successCount++;
                        if (successCount >= 3) {
                            game.wrList.get(1).play();
                            event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                }
                            })));

                        }
                    } else {
                        clickList.clear();
                        game.cicle.toBack();
                        game.wrList.get(0).play();
                    }

                }
            }
        });
        // Same logic for the top-row image at indexb, reading the field when the click happens.
        game.fruitImageList.get(indexb).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (clickList.size() == 0) {
                    clickList.add("A" + indexb);
                    game.cicle.toFront();
                    game.cicle.setPosition(event.getTarget().getX(), event.getTarget().getY());
                } else if (!clickList.get(0).equals("A" + indexb)) {
                    if (clickList.get(0).equals("B" + indexb)) {
                        game.plist.add(game.pool.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList2.get(indexb).getX() + 100, game.fruitImageList2.get(indexb).getY() + 100);
                        game.plist.add(game.pool2.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList.get(indexb).getX() + 100, game.fruitImageList.get(indexb).getY() + 100);

                        game.fruitSoundZhList.get(indexb).play();
                        game.fruitImageList.get(indexb).toBack();
                        game.fruitImageList2.get(indexb).toBack();
                        clickList.clear();
                        game.cicle.toBack();
                        successCount++;
                        if (successCount >= 3) {
                            game.wrList.get(1).play();
                            event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                }
                            })));

                        }
                    } else {
                        clickList.clear();
                        game.cicle.toBack();
                        game.wrList.get(0).play();
                    }

                }
            }
        });
        // Bottom-row counterpart for index: it records "B" plus the index and matches when the
        // pending selection is "A" plus the same index.
        game.fruitImageList2.get(index).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (clickList.size() == 0) {
                    clickList.add("B" + Screen3.this.index);
                    game.cicle.toFront();
                    game.cicle.setPosition(event.getTarget().getX(), event.getTarget().getY());
                } else if (!clickList.get(0).equals("B" + Screen3.this.index)) {
                    if (clickList.get(0).equals("A" + Screen3.this.index)) {
                        game.plist.add(game.pool.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList2.get(Screen3.this.index).getX() + 100, game.fruitImageList2.get(Screen3.this.index).getY() + 100);
                        game.plist.add(game.pool2.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList.get(Screen3.this.index).getX() + 100, game.fruitImageList.get(Screen3.this.index).getY() + 100);

                        game.fruitSoundZhList.get(Screen3.this.index).play();
                        game.fruitImageList.get(Screen3.this.index).toBack();
                        game.fruitImageList2.get(Screen3.this.index).toBack();
                        clickList.clear();
                        game.cicle.toBack();
                        successCount++;
                        if (successCount >= 3) {
                            game.wrList.get(1).play();
                            event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                }
                            })));

                        }
                    } else {
                        clickList.clear();
                        game.cicle.toBack();
                        game.wrList.get(0).play();
                    }

                }
            }
        });
        // Bottom-row counterpart for indexa.
        game.fruitImageList2.get(indexa).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (clickList.size() == 0) {
                    clickList.add("B" + indexa);
                    game.cicle.toFront();
                    game.cicle.setPosition(event.getTarget().getX(), event.getTarget().getY());
                } else if (!clickList.get(0).equals("B" + indexa)) {
                    if (clickList.get(0).equals("A" + indexa)) {
                        game.plist.add(game.pool.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList2.get(indexa).getX() + 100, game.fruitImageList2.get(indexa).getY() + 100);
                        game.plist.add(game.pool2.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList.get(indexa).getX() + 100, game.fruitImageList.get(indexa).getY() + 100);

                        game.fruitSoundZhList.get(indexa).play();
                        game.fruitImageList.get(indexa).toBack();
                        game.fruitImageList2.get(indexa).toBack();
                        clickList.clear();
                        game.cicle.toBack();
                        successCount++;
                        if (successCount >= 3) {
                            game.wrList.get(1).play();
                            event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                }
                            })));

                        }
                    } else {
                        clickList.clear();
                        game.cicle.toBack();
                        game.wrList.get(0).play();
                    }

                }
            }
        });
        // Bottom-row counterpart for indexb.
        game.fruitImageList2.get(indexb).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (clickList.size() == 0) {
                    clickList.add("B" + indexb);
                    game.cicle.toFront();
                    game.cicle.setPosition(event.getTarget().getX(), event.getTarget().getY());
                } else if (!clickList.get(0).equals("B" + indexb)) {
                    if (clickList.get(0).equals("A" + indexb)) {
                        game.plist.add(game.pool.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList2.get(indexb).getX() + 100, game.fruitImageList2.get(indexb).getY() + 100);
                        game.plist.add(game.pool2.obtain());
                        game.plist.get(game.plist.size() - 1).setPosition(game.fruitImageList.get(indexb).getX() + 100, game.fruitImageList.get(indexb).getY() + 100);

                        game.fruitSoundZhList.get(indexb).play();
                        game.fruitImageList.get(indexb).toBack();
                        game.fruitImageList2.get(indexb).toBack();
                        clickList.clear();
                        game.cicle.toBack();
                        successCount++;
                        if (successCount >= 3) {
                            game.wrList.get(1).play();
                            event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                }
                            })));

                        }
                    } else {
                        clickList.clear();
                        game.cicle.toBack();
                        game.wrList.get(0).play();
                    }

                }
            }
        });


    }

    /**
     * Pending selection shared by all six listeners; emptied on every match, every mismatch and
     * every new round.
     */
    ArrayList<String> clickList = new ArrayList<>();

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 1024 by 576 world after each window resize.
        game.stage.getViewport().update(width, height, true);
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
        // Nulling the batch stops the null check in show from disposing it a second time.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }


}
