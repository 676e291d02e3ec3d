/*
 * Runs a drag-and-match round for an animal game: three images from game.fruitImageList must each
 * be dragged onto the dimmed copy in game.fruitImageList2 with the same index. show builds a fresh
 * batch and stage and calls createSubject, which lays out the three targets in fixed columns,
 * shuffles the draggable images above them and attaches one drag listener per image. A drop close
 * enough to its own target animates the image into place, plays its sound and increments
 * successCount. Once all three have landed, createSubject runs again a second later with a new
 * random index. render only hands input to the stage and acts and draws it each frame.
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
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

public class Screen2 implements Screen {
    public SpriteBatch batch;
    int count;
    Label lName;
    int k = 1;
    Music music2;
    Label label, label2;
    int isShake = 0;
    /**
     * Distance from the pointer to the dragged image's lower-left corner, set on touchDown and
     * shared by all three listeners; only the image pressed last owns these values.
     */
    float offsetX = 0, offsetY = 0;
    /**
     * index is the first image chosen for the round; indexa and indexb are its list neighbours,
     * index+1 and index-1, with indexb wrapping to the last element when index is 0.
     */
    int index = 0;
    int indexa, indexb;
    /**
     * Correct drops in the current round, reset by createSubject and compared against 3 to end the
     * round.
     */
    int successCount = 0;
    Random random = new Random();
    /**
     * Left x of the first column in the 1024x576 stage; columns sit at disk, disk+260 and
     * disk+520, which is 100, 360 and 620.
     */
    int disk = 100;

    BaseAnimalGame game;

    /**
     * game owns the stage, images, sounds and label style that this screen reuses across rounds.
     */
    public Screen2(BaseAnimalGame game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        // show replaces game.stage with a new Stage, so the input processor is pointed at the
        // current stage on every frame rather than set once.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Acting before drawing advances running move and delay actions, which carry the
        // snap-to-target animation and the delayed start of the next round.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        // show can run more than once for this screen, so the previous batch is disposed before a
        // new one replaces it.
        if (batch != null) {
            batch.dispose();
        }
        batch = new SpriteBatch();
        // Stretch scaling fixes the stage at 1024x576 virtual units whatever the window size, so
        // every position set in createSubject is in those units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        game.stage = new Stage(viewport);
        label = new Label("", game.labelStyle);
        label2 = new Label("拖拉动物", game.labelStyle);
        label.setPosition(0, 300);
        label2.setPosition(160, 500);
        index = 0;
        // A bound of size-1 keeps index+1 inside the list: with 10 images nextInt(9) gives 0 to 8,
        // so indexa is at most 9.
        index = random.nextInt(game.fruitImageList.size() - 1);
        for (int i = 0; i < game.fruitImageList.size(); i++) {
            // The draggable images are shared through game, so each is reset to opaque white
            // before a round.
            game.fruitImageList.get(i).setColor(1, 1, 1, 1);
        }
        createSubject(index);
    }

    public void createSubject(int index) {
        // Clearing the stage drops the previous round's actors; the fixed actors are then added
        // back in this order, which is also their draw order.
        game.stage.clear();
        game.stage.addActor(game.bg);
        game.stage.addActor(label);
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.jiantou3);
        game.stage.addActor(label2);
        this.index = index;
        indexa = this.index + 1;
        indexb = this.index - 1;
        successCount = 0;
        // Wrap for index 0: with 10 images indexb becomes 9, the last element.
        if (indexb < 0) {
            indexb = game.fruitImageList.size() - 1;
        }
        // Both lists are drawn at half scale; the same index in fruitImageList and fruitImageList2
        // names one animal pair.
        game.fruitImageList.get(index).setScale(0.5f);
        game.fruitImageList.get(indexa).setScale(0.5f);
        game.fruitImageList.get(indexb).setScale(0.5f);

        game.fruitImageList2.get(index).setScale(0.5f);
        game.fruitImageList2.get(indexa).setScale(0.5f);
        game.fruitImageList2.get(indexb).setScale(0.5f);

        // Targets are tinted grey at 40% alpha so they read as slots to fill.
        game.fruitImageList2.get(index).setColor(0.4f, 0.4f, 0.4f, 0.4f);
        game.fruitImageList2.get(indexa).setColor(0.4f, 0.4f, 0.4f, 0.4f);
        game.fruitImageList2.get(indexb).setColor(0.4f, 0.4f, 0.4f, 0.4f);

        // Targets go onto the stage before the draggable images, so the draggables are drawn on
        // top of them.
        game.stage.addActor(game.fruitImageList2.get(index));
        game.stage.addActor(game.fruitImageList2.get(indexa));
        game.stage.addActor(game.fruitImageList2.get(indexb));

        game.stage.addActor(game.fruitImageList.get(index));
        game.stage.addActor(game.fruitImageList.get(indexa));
        game.stage.addActor(game.fruitImageList.get(indexb));

        disk = 100;
        // Targets always keep index, indexa, indexb order left to right at y 110; only the
        // draggable row at y 310 is shuffled.
        game.fruitImageList2.get(index).setPosition(disk, 110);
        game.fruitImageList2.get(indexa).setPosition(disk + 260, 110);
        game.fruitImageList2.get(indexb).setPosition(disk + 520, 110);
        // shuffle the draggable images across the three columns
        int indexColumn = random.nextInt(3);
        // indexColumn picks the column for image index: 0 keeps the target order, 1 puts index in
        // the middle and 2 at the right, with r choosing the order of the other two.
        if (indexColumn == 0) {
            game.fruitImageList.get(index).setPosition(disk, 310);
            game.fruitImageList.get(indexa).setPosition(disk + 260, 310);
            game.fruitImageList.get(indexb).setPosition(disk + 520, 310);
        } else if (indexColumn == 1) {
            int r = random.nextInt(2);
            if (r == 1) {
                game.fruitImageList.get(indexa).setPosition(disk + 0, 310);
                game.fruitImageList.get(index).setPosition(disk + 260, 310);
                game.fruitImageList.get(indexb).setPosition(disk + 520, 310);
            } else {
                game.fruitImageList.get(indexb).setPosition(disk + 0, 310);
                game.fruitImageList.get(index).setPosition(disk + 260, 310);
                game.fruitImageList.get(indexa).setPosition(disk + 520, 310);
            }
        } else if (indexColumn == 2) {
            int r = random.nextInt(2);
            if (r == 1) {
                game.fruitImageList.get(indexa).setPosition(disk + 0, 310);
                game.fruitImageList.get(indexb).setPosition(disk + 260, 310);
                game.fruitImageList.get(index).setPosition(disk + 520, 310);
            } else {
                game.fruitImageList.get(indexb).setPosition(disk + 0, 310);
                game.fruitImageList.get(indexa).setPosition(disk + 260, 310);
                game.fruitImageList.get(index).setPosition(disk + 520, 310);
            }
        } else {
            game.fruitImageList.get(index).setPosition(disk + 0, 310);
            game.fruitImageList.get(indexa).setPosition(disk + 260, 310);
            game.fruitImageList.get(indexb).setPosition(disk + 520, 310);
        }
        // Actor.clear removes listeners and actions left from a previous round, so the listeners
        // below are the only ones and no earlier delayed createSubject can still fire.
        game.fruitImageList.get(indexb).clear();
        game.fruitImageList.get(indexa).clear();
        game.fruitImageList.get(index).clear();

        game.fruitImageList2.get(indexb).clear();
        game.fruitImageList2.get(indexa).clear();
        game.fruitImageList2.get(index).clear();

        // Listener for image index; the listeners for indexa and indexb differ only in target x
        // and in which index field they read.
        game.fruitImageList.get(index).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Offset from the press point to the image's lower-left corner, so touchDragged
                // moves the image without its corner jumping to the finger.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // toFront keeps the dragged image above the other two while it moves.
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Column for index: the drop counts when the image's corner lies strictly within
                // 40 units of (tx, 110), here x between 60 and 140 and y between 70 and 150.
                int tx = disk + 0;
                if (event.getStageX() - offsetX > tx - 40 && event.getStageX() - offsetX < tx + 40 &&
                        event.getStageY() - offsetY > 70 && event.getStageY() - offsetY < 150) {
                    // The sound at position 2 of game.wrList marks a hit, position 0 a miss and
                    // position 1 a finished round.
                    game.wrList.get(2).play();
                    // The image glides for one second to the exact target corner; only after that
                    // does the run action count the success and play the animal sound.
                    MoveToAction moveToAction = Actions.moveTo(tx, 110, 1.0f);
                    SequenceAction sequence = new SequenceAction(moveToAction,
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            game.fruitSoundZhList.get(Screen2.this.index).play();
                            // On the third success a one-second delay is attached to an image
                            // still on the stage, so stage.act runs it and createSubject then
                            // clears the stage and deals a new set.
                            if (successCount >= 3) {
                                game.wrList.get(1).play();
                                DelayAction delayAction = Actions.delay(1.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same size-1 bound as in show, keeping the next indexa
                                        // inside the list.
                                        createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                    }
                                }));
                                game.fruitImageList.get(Screen2.this.index).addAction(delayAction);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Removing the listeners fixes a placed image so it cannot be dragged off its
                    // target.
                    event.getTarget().clearListeners();
                } else {
                    // A miss leaves the image where it was dropped, and it can be picked up again.
                    game.wrList.get(0).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Only getStageX is cast to int before the float offset is subtracted, so the new
                // x is the whole-number pointer x minus the exact grab offset.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Target for indexa is disk+260 = 360, so a drop counts for corner x between 320 and 400.
        game.fruitImageList.get(indexa).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                int tx = disk + 260;
                if (event.getStageX() - offsetX > tx - 40 && event.getStageX() - offsetX < tx + 40 &&
                        event.getStageY() - offsetY > 70 && event.getStageY() - offsetY < 150) {
                    game.wrList.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(tx, 110, 1.0f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            // indexa is read from the field when the move finishes, one second
                            // after the drop.
                            game.fruitSoundZhList.get(indexa).play();
                            if (successCount >= 3) {
                                game.wrList.get(1).play();
                                DelayAction delayAction = Actions.delay(1.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                    }
                                }));
                                game.fruitImageList.get(indexa).addAction(delayAction);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    event.getTarget().clearListeners();
                } else {
                    game.wrList.get(0).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Target for indexb is disk+520 = 620, so a drop counts for corner x between 580 and 660.
        game.fruitImageList.get(indexb).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                int tx = disk + 520;
                if (event.getStageX() - offsetX > tx - 40 && event.getStageX() - offsetX < tx + 40 &&
                        event.getStageY() - offsetY > 70 && event.getStageY() - offsetY < 150) {
                    game.wrList.get(2).play();

                    MoveToAction moveToAction = Actions.moveTo(tx, 110, 1.0f);
                    SequenceAction sequence = new SequenceAction(moveToAction,
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            game.fruitSoundZhList.get(indexb).play();
                            if (successCount >= 3) {
                                game.wrList.get(1).play();
                                DelayAction delayAction = Actions.delay(1.0f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        createSubject(random.nextInt(game.fruitImageList.size() - 1));
                                    }
                                }));
                                game.fruitImageList.get(indexb).addAction(delayAction);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    event.getTarget().clearListeners();
                } else {
                    game.wrList.get(0).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // batch is set to null after disposal, so a later show or dispose does not dispose it a
        // second time.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }
}
