/*
 * Runs one drag-and-drop shape puzzle level on a fixed 1024x576 stage. Ten piece images start in
 * columns on the left, and ten outline images sit at their target spots on the right. show builds
 * a fresh stage and batch, attaches one drag listener per piece, then calls showTangrams to put
 * the background, pieces, outlines and level label on the stage; render acts and draws that stage
 * each frame. A piece released with its lower-left corner less than 30 units from an allowed
 * target on both axes slides there over one second, loses its listeners and, once the slide ends,
 * adds one to successCount. Pieces that share look-alike targets record taken slots in
 * pointListsquen or pointListredCircle, and after ten finished slides a dialog appears whose click
 * switches screens.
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

public class TangramsScreen7 implements Screen {
    /**
     * Shared holder that supplies the stage slot, the piece and outline image lists, the sounds,
     * the background actors, the label style and the screen list; show replaces its stage every
     * time this screen is shown.
     */
    BaseTangramsStage game;
    /**
     * Draggable pieces and their outline images, both filled in show in the same order from the
     * matching game lists; only imagelist entries get listeners here, while imagelistc entries
     * only mark where targets are drawn.
     */
    ArrayList<Image> imagelist, imagelistc;
    /**
     * Completion dialog, put on the stage only once successCount reaches ten; clicking it switches
     * to another screen.
     */
    Image dialogImage;
    int k = 1, isShake = 0;
    Label lName;

    Music music2;
    public SpriteBatch batch;
    /**
     * successCount counts pieces whose snap animation has finished, not pieces merely dropped
     * correctly; show resets it so each visit to the level starts the count from zero.
     */
    int index = 0, count, successCount = 0;
    /**
     * pointListsquen holds the claimed corners of the three slots shared by pieces 4, 5 and 6, and
     * pointListredCircle those of the two slots shared by pieces 7 and 8.
     */
    ArrayList<TwoPoint> pointListsquen, pointListyellow1, pointListyellow2,
            pointListredCircle, pointListredSquen;

    /**
     * Only keeps the holder; every actor, list and listener is built in show, so the screen has
     * nothing to draw until show has run.
     */
    public TangramsScreen7(BaseTangramsStage game) {
        this.game = game;
    }


    @Override
    public void render(float delta) {
        // Set on every frame because show swaps game.stage for a new Stage; pointing input at the
        // current stage keeps the pieces' drag listeners and the dialog click reachable.
        Gdx.input.setInputProcessor(game.stage);
        // Clears only the colour buffer, with whatever clear colour is current; the stage then
        // redraws every actor on top.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Acting the stage is what advances the one-second MoveToActions and fires the success
        // Runnables chained after them; without this call pieces would never slide into place or
        // be counted.
        game.stage.act(Gdx.graphics.getDeltaTime());
        // The stage draws through its own stretch viewport, so every position set in show is in
        // 1024x576 world units rather than window pixels.
        game.stage.draw();
        batch.end();

        //设置batch为像素单位矩阵。
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera; with stretch scaling the 1024x576 world always fills
        // the window, so hit boxes and target corners keep the same world coordinates at any
        // window size.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Prints a trace line to standard output each time the screen is shown.
        System.out.println("show");
        // Reset before any new listener exists, because the success Runnables from a previous
        // visit counted into this same field.
        successCount = 0;
        // The previous batch is disposed before being replaced so that repeated calls to show do
        // not keep its GL resources alive.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();
        // Stretch scaling maps a fixed 1024x576 world onto the window regardless of aspect ratio;
        // every coordinate used below is in that world.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,576,
                new OrthographicCamera());
        // The old stage is disposed and replaced, so all actors must be added again to the new
        // one, which showTangrams does; render reads game.stage every frame and so picks up the
        // new stage.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);

        // Fetched from the shared asset manager by type Texture2, so that asset must already be
        // loaded there before show runs.
        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear strips any actions and listeners from the new Image before its single click
        // listener is attached.
        dialogImage.clear();
        dialogImage.setPosition(250, 250);
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicking the completion dialog hands control to entry 8 of levelScreenList
                // through the outer game's setScreen.
                game.game.setScreen(game.levelScreenList.get(8));
            }
        });
        // Occupied-slot lists are rebuilt on every show, so all shared targets start free again.
        pointListsquen = new ArrayList<TwoPoint>();
        pointListyellow1 = new ArrayList<TwoPoint>();
        pointListyellow2 = new ArrayList<TwoPoint>();
        pointListredCircle = new ArrayList<TwoPoint>();
        pointListredSquen = new ArrayList<TwoPoint>();

        // Pieces are taken from the game's per-shape lists; the imageList6a entries go in as 1, 2,
        // 0, so imagelist indices 4, 5 and 6 hold items 1, 2 and 0 of that list.
        imagelist.add(game.imageList2.get(0));
        imagelist.add(game.imageList3.get(0));
        imagelist.add(game.imageList5.get(0));
        imagelist.add(game.imageList6.get(0));
        imagelist.add(game.imageList6a.get(1));
        imagelist.add(game.imageList6a.get(2));
        imagelist.add(game.imageList6a.get(0));
        imagelist.add(game.imageList7.get(0));
        imagelist.add(game.imageList7.get(1));
        imagelist.add(game.imageList9.get(0));
        // Outlines come from the matching c lists in the same order as the pieces, including the
        // same 1, 2, 0 order for the imageListc6a entries.
        imagelistc.add(game.imageListc2.get(0));
        imagelistc.add(game.imageListc3.get(0));
        imagelistc.add(game.imageListc5.get(0));
        imagelistc.add(game.imageListc6.get(0));
        imagelistc.add(game.imageListc6a.get(1));
        imagelistc.add(game.imageListc6a.get(2));
        imagelistc.add(game.imageListc6a.get(0));
        imagelistc.add(game.imageListc7.get(0));
        imagelistc.add(game.imageListc7.get(1));
        imagelistc.add(game.imageListc9.get(0));
        // These outline corners are the snap targets the listeners use; each single-target piece's
        // hit box is its corner plus or minus 30, so outline 0 at (620,407) yields the 590..650 by
        // 377..437 box checked for piece 0.
        imagelistc.get(0).setPosition(620, 407);
        imagelistc.get(1).setPosition(620, 339);
        imagelistc.get(2).setPosition(612, 296);
        imagelistc.get(3).setPosition(689, 425);
        imagelistc.get(6).setPosition(689, 459);
        imagelistc.get(4).setPosition(594, 278);
        imagelistc.get(5).setPosition(663, 278);
        imagelistc.get(7).setPosition(686, 362);
        imagelistc.get(8).setPosition(544, 362);
        imagelistc.get(9).setPosition(660, 472);
        // Pieces start at x 200, 300 or 400, well left of every hit box, whose x ranges begin at
        // 514, so a piece only scores after being dragged.
        imagelist.get(0).setPosition(200, 400);
        imagelist.get(1).setPosition(200, 300);
        imagelist.get(2).setPosition(200, 200);
        imagelist.get(3).setPosition(200, 100);
        imagelist.get(4).setPosition(300, 500);
        imagelist.get(5).setPosition(300, 400);
        imagelist.get(6).setPosition(300, 300);
        imagelist.get(7).setPosition(300, 200);
        imagelist.get(8).setPosition(300, 100);
        imagelist.get(9).setPosition(400, 300);
        // Drag listener for piece 0, whose only target is outline 0's corner (620,407).
        imagelist.get(0).addListener(new ClickListener() {
            float offsetX, offsetY;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Offset from the piece's lower-left corner to the touch point, kept so the piece
                // moves with the finger without its corner jumping to it; a piece at (200,400)
                // touched at (230,420) gives offset (30,20).
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // Brings the dragged piece above the outlines, which showTangrams adds after the
                // pieces and which would otherwise cover it.
                event.getTarget().toFront();
                // The ClickListener's result decides whether this listener keeps receiving the
                // touchDragged and touchUp of this press, so it is returned unchanged.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Called first so the ClickListener's pressed state is released before the drop is
                // judged.
                super.touchUp(event, x, y, pointer, button);
                // Stage point minus offset is the piece's corner at release; bounds are strict, so
                // a corner at (615,410) snaps while one at (650,410) misses.
                if ((event.getStageX() - offsetX) > 590f && (event.getStageX() - offsetX) < 650f && (event.getStageY() - offsetY) > 377f && (event.getStageY() - offsetY) < 437f) {
                    game.wrongRightSound.get(2).play();
                    // Slides the corner exactly onto the target over one second, so a near drop
                    // still ends perfectly aligned.
                    MoveToAction action = Actions.moveTo(620, 407, 1);
                    // The count runs only after the slide ends, so the dialog appears when the
                    // last piece has finished moving; the threshold of ten matches the ten pieces
                    // on this screen.
                    SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    // Removing the listeners locks the piece in place; the MoveToAction added just
                    // before still runs because actions are kept apart from listeners.
                    event.getTarget().clearListeners();
                } else {
                    // Any release outside the box plays the miss sound and leaves the piece where
                    // it was dropped, still draggable.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The int cast applies only to the stage coordinate, truncating it before the
                // float offset is subtracted; stage x 480.7 with offset 30 puts the piece at x
                // 450.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Same drag-and-snap handling for piece 1, whose single target is outline 1's corner
        // (620,339).
        imagelist.get(1).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // Open box 590..650 by 309..369 around (620,339); a corner at (600,350) passes,
                // one at (600,369) does not.
                if ((event.getStageX() - offsetX) > 590f && (event.getStageX() - offsetX) < 650f && (event.getStageY() - offsetY) > 309f && (event.getStageY() - offsetY) < 369f) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction action = Actions.moveTo(620, 339, 1);
                    SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Same handling for piece 2, whose single target is (612,296), eight units left of pieces
        // 0 and 1's column.
        imagelist.get(2).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // Open box 582..642 by 266..326 around (612,296); a corner at (585,300) snaps and
                // slides 27 units right.
                if ((event.getStageX() - offsetX) > 582f && (event.getStageX() - offsetX) < 642f && (event.getStageY() - offsetY) > 266f && (event.getStageY() - offsetY) < 326f) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction action = Actions.moveTo(612, 296, 1);
                    SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Same handling for piece 3, whose single target is (689,425).
        imagelist.get(3).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // Open box 659..719 by 395..455 around (689,425); it overlaps the shared slot box
                // at (689,459) for pieces 4 to 6, but each listener only checks its own piece's
                // boxes.
                if ((event.getStageX() - offsetX) > 659f && (event.getStageX() - offsetX) < 719f && (event.getStageY() - offsetY) > 395f && (event.getStageY() - offsetY) < 455f) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction action = Actions.moveTo(689, 425, 1);
                    SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Same handling for piece 9, whose single target is (660,472).
        imagelist.get(9).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // Open box 630..690 by 442..502 around (660,472); a corner at (640,500) passes,
                // one at (640,502) misses.
                if ((event.getStageX() - offsetX) > 630f && (event.getStageX() - offsetX) < 690f && (event.getStageY() - offsetY) > 442f && (event.getStageY() - offsetY) < 502f) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction action = Actions.moveTo(660, 472, 1);
                    SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    event.getTarget().clearListeners();
                } else {
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 4 may land on any of three slots, (689,459), (594,278) and (663,278), which pieces
        // 5 and 6 can also take; pointListsquen keeps the taken ones.
        imagelist.get(4).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // Box for slot (689,459) is 659..719 by 429..489; none of the three boxes overlap,
                // so a drop matches at most one of them.
                if ((event.getStageX() - offsetX) > 659f && (event.getStageX() - offsetX) < 719f && (event.getStageY() - offsetY) > 429f && (event.getStageY() - offsetY) < 489f) {
                    // The slot must still be free; if another piece already claimed it, control
                    // falls through to the later checks and ends at the miss sound.
                    if (getIsTwoPoint(689, 459, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(689, 459, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        // The slot is claimed at drop time, not when the slide ends, so a second
                        // piece released during the one-second slide already sees it taken.
                        pointListsquen.add(new TwoPoint(689, 459));
                        event.getTarget().clearListeners();
                        // Returning here skips the later slot checks and the miss sound at the
                        // end.
                        return;
                    }
                }
                // Second slot (594,278), box 564..624 by 248..308; a corner at (600,270) lands
                // here.
                if ((event.getStageX() - offsetX) > 564f && (event.getStageX() - offsetX) < 624f && (event.getStageY() - offsetY) > 248f && (event.getStageY() - offsetY) < 308f) {
                    if (getIsTwoPoint(594, 278, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(594, 278, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(594, 278));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Third slot (663,278), box 633..693 by 248..308; it sits beside the second box,
                // whose x range 564..624 ends before this one starts.
                if ((event.getStageX() - offsetX) > 633f && (event.getStageX() - offsetX) < 693f && (event.getStageY() - offsetY) > 248f && (event.getStageY() - offsetY) < 308f) {
                    if (getIsTwoPoint(663, 278, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(663, 278, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(663, 278));
                        event.getTarget().clearListeners();
                        return;
                    }
                }


                // Reached when no box matched or the matched slot was taken, such as dropping
                // piece 4 near (594,278) after piece 5 has claimed it.
                game.wrongRightSound.get(1).play();

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 5 uses the same three shared slots and the same pointListsquen as pieces 4 and 6,
        // checked in the same order.
        imagelist.get(5).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                if ((event.getStageX() - offsetX) > 659f && (event.getStageX() - offsetX) < 719f && (event.getStageY() - offsetY) > 429f && (event.getStageY() - offsetY) < 489f) {
                    // getIsTwoPoint answers true only while (689,459) is absent from
                    // pointListsquen.
                    if (getIsTwoPoint(689, 459, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(689, 459, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        // Claiming here also blocks pieces 4 and 6 from this slot for the rest of
                        // the visit.
                        pointListsquen.add(new TwoPoint(689, 459));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Second shared slot (594,278); a drop here is refused if piece 4 or 6 has already
                // claimed it.
                if ((event.getStageX() - offsetX) > 564f && (event.getStageX() - offsetX) < 624f && (event.getStageY() - offsetY) > 248f && (event.getStageY() - offsetY) < 308f) {
                    if (getIsTwoPoint(594, 278, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(594, 278, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(594, 278));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Third shared slot (663,278), same box and claim rule as for piece 4.
                if ((event.getStageX() - offsetX) > 633f && (event.getStageX() - offsetX) < 693f && (event.getStageY() - offsetY) > 248f && (event.getStageY() - offsetY) < 308f) {
                    if (getIsTwoPoint(663, 278, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(663, 278, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(663, 278));
                        event.getTarget().clearListeners();
                        return;
                    }
                }


                // Miss sound for a drop outside all three boxes or onto a slot already taken.
                game.wrongRightSound.get(1).play();


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 6 completes the trio; once two of pieces 4 to 6 have snapped, only one slot is
        // free, so the remaining piece is accepted only there.
        imagelist.get(6).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // First check is the upper slot (689,459), box 659..719 by 429..489.
                if ((event.getStageX() - offsetX) > 659f && (event.getStageX() - offsetX) < 719f && (event.getStageY() - offsetY) > 429f && (event.getStageY() - offsetY) < 489f) {
                    if (getIsTwoPoint(689, 459, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(689, 459, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(689, 459));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Lower-left slot (594,278), box 564..624 by 248..308.
                if ((event.getStageX() - offsetX) > 564f && (event.getStageX() - offsetX) < 624f && (event.getStageY() - offsetY) > 248f && (event.getStageY() - offsetY) < 308f) {
                    if (getIsTwoPoint(594, 278, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(594, 278, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(594, 278));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Lower-right slot (663,278), box 633..693 by 248..308.
                if ((event.getStageX() - offsetX) > 633f && (event.getStageX() - offsetX) < 693f && (event.getStageY() - offsetY) > 248f && (event.getStageY() - offsetY) < 308f) {
                    if (getIsTwoPoint(663, 278, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(663, 278, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListsquen.add(new TwoPoint(663, 278));
                        event.getTarget().clearListeners();
                        return;
                    }
                }

                // Miss sound; the piece stays where it was released and keeps its listener.
                game.wrongRightSound.get(1).play();

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Pieces 7 and 8 share the two slots (686,362) and (544,362), tracked in
        // pointListredCircle.
        imagelist.get(7).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                // Box 656..716 by 332..392 for (686,362); the other box, 514..574 on the same y
                // range, lies well to the left, so the two never overlap.
                if ((event.getStageX() - offsetX) > 656f && (event.getStageX() - offsetX) < 716f && (event.getStageY() - offsetY) > 332f && (event.getStageY() - offsetY) < 392f) {
                    if (getIsTwoPoint(686, 362, pointListredCircle)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(686, 362, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        // Claimed at once so that piece 8, if dropped during this slide, is turned
                        // away from (686,362).
                        pointListredCircle.add(new TwoPoint(686, 362));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Second slot (544,362), box 514..574 by 332..392; a corner at (520,380) lands
                // here.
                if ((event.getStageX() - offsetX) > 514f && (event.getStageX() - offsetX) < 574f && (event.getStageY() - offsetY) > 332f && (event.getStageY() - offsetY) < 392f) {
                    if (getIsTwoPoint(544, 362, pointListredCircle)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(544, 362, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListredCircle.add(new TwoPoint(544, 362));
                        event.getTarget().clearListeners();
                        return;
                    }
                }


                // Reached when neither box matched or the matched slot already belongs to piece 8.
                game.wrongRightSound.get(1).play();

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 8 mirrors piece 7: if piece 7 already holds (686,362), piece 8 can only be placed
        // at (544,362), and the other way round.
        imagelist.get(8).addListener(new ClickListener() {
            float offsetX, offsetY;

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
                if ((event.getStageX() - offsetX) > 656f && (event.getStageX() - offsetX) < 716f && (event.getStageY() - offsetY) > 332f && (event.getStageY() - offsetY) < 392f) {
                    // Free-slot test against pointListredCircle, which piece 7 also writes to.
                    if (getIsTwoPoint(686, 362, pointListredCircle)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(686, 362, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListredCircle.add(new TwoPoint(686, 362));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                if ((event.getStageX() - offsetX) > 514f && (event.getStageX() - offsetX) < 574f && (event.getStageY() - offsetY) > 332f && (event.getStageY() - offsetY) < 392f) {
                    // Second slot (544,362); after piece 7 has claimed it, a drop here falls
                    // through to the miss sound.
                    if (getIsTwoPoint(544, 362, pointListredCircle)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction action = Actions.moveTo(544, 362, 1);
                        SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 10) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(action1);
                        pointListredCircle.add(new TwoPoint(544, 362));
                        event.getTarget().clearListeners();
                        return;
                    }
                }


                // Miss sound for a release outside both boxes or onto the slot piece 7 took.
                game.wrongRightSound.get(1).play();


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });


        // Runs last, after the lists and listeners exist, because it fills the freshly created
        // stage with these actors.
        showTangrams();

    }

    // Returns false if the given target point is already occupied in the list.
    private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> list) {
        // Scans the claimed slots and returns on the first entry matching both coordinates; an
        // empty list skips the loop, so the slot counts as free.
        boolean isadd = false;
        for (int i = 0; i < list.size(); i++) {
            if ((x == list.get(i).getX()) && (y == list.get(i).getY())) {
                isadd = false;
                return isadd;

            }
        }
        // Only reached when no entry matched, so the requested slot is still free.
        isadd = true;
        return isadd;
    }

    /**
     * Clears every actor from the stage, then adds them back; since actors draw in the order
     * added, the background and buttons lie beneath the pieces and the outlines lie above them.
     */
    public void showTangrams() {
        game.stage.clear();
        // bg, backImage and musicImage come from the shared holder and are added first so they
        // draw below everything else.
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);


        // Pieces go in before the outlines; touchDown's toFront later lifts the piece being
        // dragged above them.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }

        // Level title label with the shared label style, placed near the top-right corner of the
        // 1024x576 world.
        Label lName = new Label("第7关", game.labelStyle);
        lName.setPosition(860, 530);
        game.stage.addActor(lName);


    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Nothing is released on hide; show disposes the old batch and stage when the screen is next
     * shown.
     */
    @Override
    public void hide() {
    }

    @Override
    public void dispose() {

    }
}
