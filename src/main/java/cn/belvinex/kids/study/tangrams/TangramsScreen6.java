/*
 * Runs one level of a drag-and-drop shape puzzle as a libGDX Screen. show() rebuilds the shared
 * stage, gathers twelve draggable pieces and twelve outline images from the BaseTangramsStage
 * holder, places them, and gives each piece a listener that makes it follow the finger and then
 * judges where it was dropped. A drop lands when the piece's corner is within 30 units of one of
 * its allowed slots and, where pieces share slots, that slot is not yet taken. A landed piece
 * plays one sound, has its slot recorded in a per-group point list, glides onto the outline, loses
 * its listeners and, when the glide ends, adds one to successCount. Any other drop plays another
 * sound and leaves the piece where it fell. At 12 a third sound plays and a dialog appears whose
 * click switches to the screen at index 7 of levelScreenList.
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
 * Keeps no assets of its own, only per-visit lists and counters. Images, sounds, label style, the
 * screen list and the stage itself all live on the BaseTangramsStage passed in, and this screen
 * replaces that holder's stage each time it is shown, so anything else holding the old stage sees
 * a disposed object.
 */
public class TangramsScreen6 implements Screen {
    int k=1;
    int count;
    /**
     * Shared holder whose stage field show() overwrites. Every image list, wrongRightSound, bg,
     * backImage, musicImage and levelScreenList read below must already be filled before show()
     * runs. The fixed get() indexes used here throw IndexOutOfBoundsException if a list is shorter
     * than expected.
     */
    BaseTangramsStage game;
    /**
     * Created anew in every show() after the previous one is disposed. It is therefore null until
     * the first show(), and render() would fail if it ran before that.
     */
    public SpriteBatch batch;
    Music music2;
    Label lName;

    /**
     * Only stores the holder. No images, listeners or stage are prepared until show(), so nothing
     * may draw this screen before show() has run.
     */
    public TangramsScreen6(BaseTangramsStage g) {
        this.game = g;
    }

    @Override
    public void render(float delta) {
        // Set on every frame rather than once, so input always goes to whichever Stage currently
        // sits in game.stage. show() swaps that object, and a processor set only once would keep
        // pointing at an earlier stage.
        Gdx.input.setInputProcessor(game.stage);
        // Only the color buffer is cleared, once per frame, before the stage draws over it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        // Advances all actor actions, including the one-second glides started on a correct drop
        // and the Runnable at their end that counts successes. Without act() a placed piece would
        // never arrive on its outline and successCount would never rise, so the completion dialog
        // would never show.
        game.stage.act(Gdx.graphics.getDeltaTime());
        // Draws actors in the order showTangrams() added them, later reordered by toFront().
        // dialogImage is appended last once the puzzle is complete, so it covers every piece.
        game.stage.draw();
        batch.end();

        // Resets this screen's own batch to raw window pixels, independent of the stage's 1024x576
        // viewport. The begin/end pair that follows draws nothing with it.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    /**
     * The twelve draggable pieces. Only the index ties a piece to its start position and its
     * listener in show(), so the add order in show() must match the index used by each setPosition
     * and addListener call.
     */
    ArrayList<Image> imagelist;
    /**
     * The twelve outline images, each fixed at one target slot. Their positions are exactly the
     * coordinates the drop checks and moveTo calls use.
     */
    ArrayList<Image> imagelistc;
    /**
     * Slots already filled by piece 1 or piece 2. Only (620,405) and (620,338) are ever added.
     */
    ArrayList<TwoPoint> pointListsquen;
    /**
     * Slots already filled by piece 8 or piece 9. Only (579,296) and (679,296) are ever added.
     */
    ArrayList<TwoPoint> pointListyellow1;
    /**
     * Slots already filled by piece 10 or piece 11. Only (530,340) and (779,340) are ever added.
     */
    ArrayList<TwoPoint> pointListyellow2;
    ArrayList<TwoPoint> pointListredCircle;
    /**
     * Slots already filled by pieces 3 to 7, drawn from the five coordinates (553,338), (645,405),
     * (713,405), (645,338) and (713,338). Five pieces share five slots, so each slot ends up with
     * exactly one piece once the group is complete.
     */
    ArrayList<TwoPoint> pointListredSquen;

    /**
     * Completion dialog, built once per show() but added to the stage only when successCount
     * reaches 12. Being appended last, it draws above every other actor.
     */
    Image dialogImage;

    @Override
    public void show() {
        System.out.println("show");
        // Reset so a revisit starts counting from zero. Together with the slot lists recreated
        // below, this is the whole progress state of the level.
        successCount = 0;
        // Disposing the batch from an earlier show() before replacing it releases its GL
        // resources. The null check covers the first visit, when no batch exists yet.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();
        // Stretch scaling maps a fixed 1024 by 576 world onto any window size without
        // letterboxing. Every coordinate in this file, from start positions to drop windows, is
        // therefore in that virtual space whatever the device resolution.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024.0f, 576.0f, new OrthographicCamera());
        // The stage left in the holder by a previous visit, or by another screen sharing the
        // holder, is disposed before being replaced.
        if (game.stage != null) game.stage.dispose();
        // From here on game.stage is this screen's stage. The listeners, render() and resize() all
        // reach it through the holder rather than a local field.
        game.stage = new Stage(viewport);

        //弹框
        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear() strips any listeners and actions from the new Image before the click listener is
        // attached, leaving that listener as its only one.
        dialogImage.clear();
        // Places the dialog's lower-left corner at (250,250) in the 1024x576 world.
        dialogImage.setPosition(250, 250);
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Tapping the dialog leaves this level for the screen stored at index 7 of
                // levelScreenList. The dialog is only on the stage after completion, so this
                // cannot fire earlier.
                game.game.setScreen(game.levelScreenList.get(7));
            }
        });

        // Fresh empty lists on each visit, so every shared slot starts free. getIsTwoPoint returns
        // true for any coordinate tested against an empty list.
        pointListsquen = new ArrayList<TwoPoint>();
        pointListyellow1 = new ArrayList<TwoPoint>();
        pointListyellow2 = new ArrayList<TwoPoint>();
        pointListredCircle = new ArrayList<TwoPoint>();
        pointListredSquen = new ArrayList<TwoPoint>();

        // Pieces are taken in a fixed grouping: index 0 from imageList1b, 1 and 2 from
        // imageList10a, 3 to 7 from imageList3, 8 and 9 from imageList5, and 10 and 11 from
        // imageList8. Each listener below assumes this grouping when it chooses its slot list and
        // target coordinates.
        imagelist.add(game.imageList1b.get(0));
        imagelist.add(game.imageList10a.get(0));
        imagelist.add(game.imageList10a.get(1));
        imagelist.add(game.imageList3.get(0));
        imagelist.add(game.imageList3.get(1));
        imagelist.add(game.imageList3.get(2));
        imagelist.add(game.imageList3.get(3));
        imagelist.add(game.imageList3.get(4));
        imagelist.add(game.imageList5.get(0));
        imagelist.add(game.imageList5.get(1));
        imagelist.add(game.imageList8.get(0));
        imagelist.add(game.imageList8.get(1));

        // The outline list is drawn from the imageListc counterparts of the same holder lists, in
        // the same order and with the same counts, so it also holds twelve entries.
        imagelistc.add(game.imageListc1b.get(0));
        imagelistc.add(game.imageListc10a.get(0));
        imagelistc.add(game.imageListc10a.get(1));
        imagelistc.add(game.imageListc3.get(0));
        imagelistc.add(game.imageListc3.get(1));
        imagelistc.add(game.imageListc3.get(2));
        imagelistc.add(game.imageListc3.get(3));
        imagelistc.add(game.imageListc3.get(4));
        imagelistc.add(game.imageListc5.get(0));
        imagelistc.add(game.imageListc5.get(1));
        imagelistc.add(game.imageListc8.get(0));
        imagelistc.add(game.imageListc8.get(1));

        // Each outline position equals a slot used by the drop checks: outline 0 for piece 0,
        // outlines 1 and 2 for pieces 1 and 2, outlines 3 to 7 for the five shared slots, then 8
        // and 9, then 10 and 11. Moving an outline without changing the matching window bounds and
        // moveTo targets would make pieces snap beside it.
        imagelistc.get(0).setPosition(549, 407);
        imagelistc.get(1).setPosition(620, 405);
        imagelistc.get(2).setPosition(620, 338);
        imagelistc.get(4).setPosition(553, 338);
        imagelistc.get(3).setPosition(645, 405);
        imagelistc.get(5).setPosition(713, 405);
        imagelistc.get(6).setPosition(645, 338);
        imagelistc.get(7).setPosition(713, 338);
        imagelistc.get(8).setPosition(579, 296);
        imagelistc.get(9).setPosition(679, 296);
        imagelistc.get(10).setPosition(530, 340);
        imagelistc.get(11).setPosition(779, 340);

        // Start positions lay the pieces out in columns at x 200, 300 and 400, all to the left of
        // the outlines, whose leftmost slot is at x 530.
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
        imagelist.get(10).setPosition(400, 200);
        imagelist.get(11).setPosition(400, 400);

        // Piece 0 has a single slot, (549,407), and no slot list, because no other listener tests
        // that coordinate and so no other piece can take it.
        imagelist.get(0).addListener(new ClickListener() {
            // Offsets belong to this listener instance and are rewritten on each touchDown. They
            // hold the grab point for the current drag of this one piece.
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Distance from the piece's lower-left corner to the touch, in stage units. For
                // example, grabbing the piece at (200,400) at stage point (215.7,430.2) gives
                // offsets 15.7 and 30.2, which keep that same spot under the finger for the whole
                // drag.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // Moving the piece to the end of its parent's child list makes it draw over the
                // outlines, the label and other pieces while dragged. It also stays on top after
                // it is dropped.
                event.getTarget().toFront();

                // Returning the super result keeps ClickListener's press tracking. A true result
                // is what makes the stage send touchDragged and touchUp for the same pointer to
                // this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The super call comes first so ClickListener finishes its press state before this
                // drop is judged.
                super.touchUp(event, x, y, pointer, button);
                // The drop is judged by where the lower-left corner would be, which is the release
                // point minus the grab offset. That corner is tested against the open window
                // 519..579 by 377..437, which is 30 either side of (549,407). Continuing the
                // example, a release at (560.9,420.4) gives (545.2,390.2), which is inside. A
                // corner at exactly x 579 fails because the bounds are strict.
                if ((event.getStageX() - offsetX) > 519 && (event.getStageX() - offsetX) < 579 && (event.getStageY() - offsetY) > 377 && (event.getStageY() - offsetY) < 437) {

                    // Within this screen, sound 2 of wrongRightSound is played on every accepted
                    // drop, sound 1 on every rejected one, and sound 0 once when the puzzle is
                    // complete.
                    game.wrongRightSound.get(2).play();

                    // moveTo puts the piece's lower-left corner exactly on the outline over one
                    // second, taking up the up-to-30-unit slack the window allowed. From
                    // (545.2,390.2) that is a glide of 3.8 right and 16.8 up.
                    MoveToAction moveToAction = Actions.moveTo(549, 407, 1.0f);
                    // The Runnable runs only after the glide ends, so both the count and the
                    // completion check lag an accepted drop by one second.
                    SequenceAction sequenceAction = new SequenceAction(moveToAction,
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Each piece can add at most one, since its listeners are
                                    // removed when it is accepted. The twelve pieces have twelve
                                    // slots in total (1+2+5+2+2), so 12 is reached exactly when
                                    // the last slot's glide finishes.
                                    successCount = successCount + 1;
                                    if (successCount >= 12) {
                                        game.wrongRightSound.get(0).play();
                                        // addActor appends the dialog after all other actors, so
                                        // it draws on top. By this point every piece has lost its
                                        // listeners, so only the dialog still reacts to touches.
                                        game.stage.addActor(dialogImage);
                                    }
                                }
                            }));
                    // The action is only queued here. It advances during stage.act() in render().
                    event.getTarget().addAction(sequenceAction);
                    // Removing the listeners, including this drag listener, freezes the placed
                    // piece. Later touches on it reach no handler, so it can neither be moved off
                    // the slot nor counted twice.
                    event.getTarget().clearListeners();
                } else {
                    // A miss leaves the piece wherever it was released and keeps its listener
                    // attached, so the child can simply drag it again.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The stage coordinate is truncated to int before the float offset is subtracted,
                // so the piece can trail the finger by less than one unit. For example, stage x
                // 560.9 with offset 15.7 sets x to 544.3, while touchUp tests 545.2.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Pieces 1 and 2 share the two slots (620,405) and (620,338) through pointListsquen.
        // Either piece may fill either slot, but not one the other has already taken.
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
                // Upper-slot window: corner x in 590..650 and y in 375..435, both open. It does
                // not overlap the lower window (y 308..368), so the order of the two branches
                // cannot change which slot is chosen.
                if ((event.getStageX() - offsetX) > 590 && (event.getStageX() - offsetX) < 650 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    // Passes while (620,405) is absent from pointListsquen, meaning piece 2 has
                    // not already been put there.
                    if (getIsTwoPoint(620, 405, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(620, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        // The slot is recorded at drop time, before the glide finishes. A second
                        // piece dropped on the same slot during that one second is therefore
                        // already rejected.
                        pointListsquen.add(new TwoPoint(620, 405));
                        event.getTarget().clearListeners();
                    } else {
                        // The window was hit but the slot is already held by the other piece of
                        // the pair. This gets the same sound as a miss, and the piece stays where
                        // it was dropped, still draggable.
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 590 && (event.getStageX() - offsetX) < 650 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(620, 338, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(620, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }

                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        // Recording the lower slot leaves only (620,405) for the other piece of
                        // this pair.
                        pointListsquen.add(new TwoPoint(620, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else {
                    // Outside both windows: only the rejection sound plays, and neither the list
                    // nor the count changes.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Same two-slot logic as piece 1, against the same pointListsquen. Whichever of pieces 1
        // and 2 lands first takes its slot, and the other can only take the one that remains.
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
                // These bounds are identical to piece 1's upper window. Changing one copy without
                // the other would make the two pieces accept different drops for the same slot.
                if ((event.getStageX() - offsetX) > 590 && (event.getStageX() - offsetX) < 650 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(620, 405, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(620, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        // This add is what makes piece 1's later check at (620,405) fail.
                        pointListsquen.add(new TwoPoint(620, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 590 && (event.getStageX() - offsetX) < 650 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(620, 338, pointListsquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(620, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount = successCount + 1;
                                if (successCount >= 12) {
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        // Every add to the list is guarded by the free check, so pointListsquen
                        // never holds a duplicate and never more than the two slots.
                        pointListsquen.add(new TwoPoint(620, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Pieces 3 to 7 share five slots through pointListredSquen: (553,338) on its own to the
        // left, then a 2-by-2 block with (645,405) and (713,405) above (645,338) and (713,338).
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
                // Windows in this group are 60 units wide around each slot. The block's columns
                // 615..675 and 683..743 leave an 8-unit gap at x 675..683, and its rows 308..368
                // and 375..435 leave a 7-unit gap. No corner can therefore match two branches.
                if ((event.getStageX() - offsetX) > 523 && (event.getStageX() - offsetX) < 583 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    // The left slot is tested first only because of its place in the chain. Its y
                    // window is the same as the block's lower row.
                    if (getIsTwoPoint(553, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(553, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(553, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(645, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(713, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(645, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 338));
                        // Once all five coordinates are in the list, all five pieces of this group
                        // have lost their listeners. The occupied-slot rejection can therefore
                        // only happen while at least one slot of the group is still free.
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(713, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else {
                    // Any release outside all five windows gets only the rejection sound.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 4 carries the same five-slot chain as piece 3, against the same pointListredSquen.
        // Its windows and targets must stay identical to the other four copies for the pieces to
        // be interchangeable.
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
                if ((event.getStageX() - offsetX) > 523 && (event.getStageX() - offsetX) < 583 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    // For example, if piece 3 already sits at (553,338), this check is false and
                    // this drop is rejected even though the window matched.
                    if (getIsTwoPoint(553, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(553, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(553, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(645, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        // This slot cannot be recorded twice: a second piece reaching here finds
                        // (645,405) already present and takes the else branch instead.
                        pointListredSquen.add(new TwoPoint(645, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(713, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(645, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(713, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Piece 5 runs the same five-slot chain. Whichever slots pieces 3 and 4 have already
        // filled are closed to it through the shared list.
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
                // The bounds are compared as floats, so a corner x of 523.0 fails this window
                // while 523.01 passes.
                if ((event.getStageX() - offsetX) > 523 && (event.getStageX() - offsetX) < 583 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(553, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(553, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(553, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(645, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(713, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(645, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(713, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Piece 6, again with the same five-slot chain and shared list.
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
                // The grab offset decides the result, not the finger alone. A release at stage
                // (570,350) with offsets (20,10) puts the corner at (550,340), which is inside
                // this window.
                if ((event.getStageX() - offsetX) > 523 && (event.getStageX() - offsetX) < 583 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(553, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(553, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(553, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(645, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(713, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(645, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(713, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Piece 7 is the last of the five-slot group. When all five have landed, this group has
        // supplied five of the twelve additions successCount needs.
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
                // The same left-slot window as for pieces 3 to 6. All five listeners must agree on
                // these numbers because they share one occupancy list.
                if ((event.getStageX() - offsetX) > 523 && (event.getStageX() - offsetX) < 583 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(553, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(553, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(553, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(645, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 375 && (event.getStageY() - offsetY) < 435) {
                    if (getIsTwoPoint(713, 405, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 405, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 405));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(645, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(645, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(645, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 683 && (event.getStageX() - offsetX) < 743 && (event.getStageY() - offsetY) > 308 && (event.getStageY() - offsetY) < 368) {
                    if (getIsTwoPoint(713, 338, pointListredSquen)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(713, 338, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListredSquen.add(new TwoPoint(713, 338));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Pieces 8 and 9 share (579,296) and (679,296) through pointListyellow1. Both slots lie on
        // the same row.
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
                // Left window: corner x 549..609, y 266..326. The right window has the same y
                // range with x 649..709, leaving a 40-unit gap at x 609..649.
                if ((event.getStageX() - offsetX) > 549 && (event.getStageX() - offsetX) < 609 && (event.getStageY() - offsetY) > 266 && (event.getStageY() - offsetY) < 326) {
                    if (getIsTwoPoint(579, 296, pointListyellow1)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(579, 296, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        // From this point piece 9 can only land on (679,296).
                        pointListyellow1.add(new TwoPoint(579, 296));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 649 && (event.getStageX() - offsetX) < 709 && (event.getStageY() - offsetY) > 266 && (event.getStageY() - offsetY) < 326) {
                    if (getIsTwoPoint(679, 296, pointListyellow1)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(679, 296, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow1.add(new TwoPoint(679, 296));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else {
                    // Releases in the gap between the two windows, or anywhere else, end here.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 9 mirrors piece 8, with the same windows and the same pointListyellow1.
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
                // For example, a corner at (640,300) has the right y but falls in the x gap, so
                // both branches fail and the drop is rejected.
                if ((event.getStageX() - offsetX) > 549 && (event.getStageX() - offsetX) < 609 && (event.getStageY() - offsetY) > 266 && (event.getStageY() - offsetY) < 326) {
                    if (getIsTwoPoint(579, 296, pointListyellow1)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(579, 296, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow1.add(new TwoPoint(579, 296));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 649 && (event.getStageX() - offsetX) < 709 && (event.getStageY() - offsetY) > 266 && (event.getStageY() - offsetY) < 326) {
                    if (getIsTwoPoint(679, 296, pointListyellow1)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(679, 296, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow1.add(new TwoPoint(679, 296));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Pieces 10 and 11 share (530,340) and (779,340) through pointListyellow2, one slot on
        // each side of the other outlines.
        imagelist.get(10).addListener(new ClickListener() {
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
                // Left window: x 500..560, y 310..370. A corner near (540,340) also lies in the
                // left window of pieces 3 to 7, but each piece consults only its own listener's
                // chain, so its group decides which slot it can take.
                if ((event.getStageX() - offsetX) > 500 && (event.getStageX() - offsetX) < 560 && (event.getStageY() - offsetY) > 310 && (event.getStageY() - offsetY) < 370) {
                    if (getIsTwoPoint(530, 340, pointListyellow2)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(530, 340, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow2.add(new TwoPoint(530, 340));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 749 && (event.getStageX() - offsetX) < 809 && (event.getStageY() - offsetY) > 310 && (event.getStageY() - offsetY) < 370) {
                    if (getIsTwoPoint(779, 340, pointListyellow2)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(779, 340, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow2.add(new TwoPoint(779, 340));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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
        // Piece 11 mirrors piece 10, against the same pointListyellow2.
        imagelist.get(11).addListener(new ClickListener() {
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
                // Same left window as piece 10. If piece 10 already holds (530,340), only the
                // right slot remains for this piece.
                if ((event.getStageX() - offsetX) > 500 && (event.getStageX() - offsetX) < 560 && (event.getStageY() - offsetY) > 310 && (event.getStageY() - offsetY) < 370) {
                    if (getIsTwoPoint(530, 340, pointListyellow2)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(530, 340, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow2.add(new TwoPoint(530, 340));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
                } else if ((event.getStageX() - offsetX) > 749 && (event.getStageX() - offsetX) < 809 && (event.getStageY() - offsetY) > 310 && (event.getStageY() - offsetY) < 370) {
                    if (getIsTwoPoint(779, 340, pointListyellow2)) {
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(779, 340, 1.0f);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        successCount = successCount + 1;
                                        if (successCount >= 12) {
                                            game.wrongRightSound.get(0).play();
                                            game.stage.addActor(dialogImage);
                                        }
                                    }
                                }));
                        event.getTarget().addAction(sequenceAction);
                        pointListyellow2.add(new TwoPoint(779, 340));
                        event.getTarget().clearListeners();
                    } else {
                        game.wrongRightSound.get(1).play();
                    }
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

//        显示图形
        showTangrams();

    }

    /**
     * Returns true when the slot is free. It does a linear scan of pointList for an entry with
     * exactly these coordinates, returning false at the first match and true if there is none,
     * which includes an empty list.
     */
    private boolean getIsTwoPoint(int pointx, int pointy, ArrayList<TwoPoint> pointList) {
        boolean isFree = true;
        for (int i = 0; i < pointList.size(); i++) {
            // Exact equality is enough because entries are added with the same literal coordinates
            // the callers test with. The scan stops at the first match.
            if (pointx == pointList.get(i).getX() && pointy == pointList.get(i).getY()) {

                isFree = false;
                break;
            }
        }
        return isFree;

    }

    int isShake = 0;
    int index = 0;
    /**
     * Number of finished glides on this visit. It is reset in show(), increased only by the
     * Runnables that end each accepted glide, and reaching 12 triggers completion.
     */
    int successCount = 0;

    /**
     * Fills the stage's actor list, and the order sets the drawing order: background first, then
     * backImage and musicImage, the pieces, and the outlines last. So an untouched piece lies under
     * the outlines until toFront() lifts it.
     */
    public void showTangrams() {
        // On the path from show() the stage is brand new, so clear() has nothing to remove there.
        game.stage.clear();
        // The background and the two button images come from the holder and are reused on every
        // visit. Adding them to this new stage detaches them from whatever group held them before.
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        // Both loops follow index order, so within each loop higher indexes draw above lower ones
        // until toFront() reorders a dragged piece.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }

        // Placed at (860,530) near the top-right of the 1024x576 world and drawn with the holder's
        // labelStyle. A piece lifted by toFront() draws above it.
        Label lName = new Label("第6关", game.labelStyle);
        lName.setPosition(860, 530);
        game.stage.addActor(lName);
    }


    @Override
    public void resize(int width, int height) {
        // Passing true recenters the stage camera on the 1024x576 world after each size change.
        // With stretch scaling the world always fills the whole window.
        game.stage.getViewport().update(width, height, true);
    }

    /**
     * There is no state to save. Glides in progress continue when render() resumes calling act().
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Nothing is released on hide. In this class the batch and stage are disposed only at the
     * start of the next show(), which replaces them.
     */
    @Override
    public void hide() {

    }

    /**
     * Empty as well, so disposing this screen frees neither the batch nor the stage it created.
     */
    @Override
    public void dispose() {

    }


}
