/*
 * Runs one drag-and-drop puzzle screen in which ten piece images must each be dragged onto an
 * outline slot. show() builds a fresh stage and empty slot lists, takes ten pieces and ten outline
 * images from lists on the shared game object, positions them and gives each piece its own drag
 * listener. On release a listener tests the piece's corner against one or more slot windows. A hit
 * plays a sound, reserves the slot in a shared list, removes the listener and starts a one-second
 * slide. The end of each slide bumps successCount, and the tenth completion adds the dialog.
 * render() must keep calling stage.act() so that slides and the counter can finish.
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
 * Level 11 of the tangram puzzle. Ten pieces are dragged onto outline slots. A piece dropped
 * within 30 units of a free slot's corner slides into it and becomes fixed. After all ten have
 * finished sliding, the dialog appears, and tapping it opens the screen at index 12 of
 * levelScreenList.
 */
public class TangramsScreen11 implements Screen {

    /**
     * Shared holder of the stage, piece images, sounds, label style and level list. show()
     * replaces its stage with one built for this screen.
     */
    BaseTangramsStage game;
    int count;

    /**
     * Recreated on every show(), and the one from the previous show is disposed first.
     */
    public SpriteBatch batch;
    /**
     * Draggable pieces. The index matters, because the listener attached to each index decides
     * which slots that piece may take.
     */
    ArrayList<Image> imagelist;
    /**
     * Outline images, in the same index order as the pieces. Entry n sits exactly where piece n
     * ends after a successful drop.
     */
    ArrayList<Image> imagelistc;
    /**
     * Added to the stage only when successCount reaches ten. Clicking it leaves this level.
     */
    Image dialogImage;
    int k = 1;
    int isShake = 0;
    Music music2;

    /**
     * Slots already claimed by pieces 0 and 1, which share the targets (568,322) and (568,255).
     */
    ArrayList<TwoPoint> pointListsquen;
    /**
     * Slots already claimed by pieces 6 to 9, which share the four targets (568,284), (568,349),
     * (648,284) and (648,349).
     */
    ArrayList<TwoPoint> pointListyellow1;
    ArrayList<TwoPoint> pointListyellow2;
    ArrayList<TwoPoint> pointListredCircle;
    /**
     * Slots already claimed by pieces 4 and 5, which share the targets (558,159) and (625,159).
     */
    ArrayList<TwoPoint> pointListredSquen;
    int index = 0;
    /**
     * Counts finished slides, not drops. It is raised in the Runnable that runs after each
     * MoveToAction, so a piece still sliding is not yet counted.
     */
    int successCount;
    Label lName;
    /**
     * Title text that showTangrams draws at the top right of the stage.
     */
    String guanString;

    /**
     * Only stores the holder. All setup happens in show(), so each entry into this screen rebuilds
     * the level from scratch.
     */
    public TangramsScreen11(BaseTangramsStage game) {
        this.game = game;
    }

    @Override
    public void show() {
        System.out.println("show");
        // Reset here so that a replay of the level needs ten new completions before the dialog
        // appears again.
        successCount = 0;
        // The previous batch is released before a new one replaces it, so repeated visits do not
        // keep older batches alive.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();
        // Stretch scaling maps a fixed 1024x576 world onto any window size without keeping the
        // aspect ratio. Every hard-coded coordinate in this class is therefore in these world
        // units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // The earlier stage is disposed before it is replaced. A Stage built with its own batch
        // releases that batch when disposed.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        // The texture is read from the asset manager, so it must already be loaded there before
        // this screen is shown.
        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear() drops any listeners and actions on the image. The click listener added next
        // becomes its one handler.
        dialogImage.clear();
        // World units measured from the bottom-left corner of the 1024x576 view.
        dialogImage.setPosition(250, 250);
        guanString="第11关";
        // The dialog receives no input until the tenth slide has finished and it has been added to
        // the stage.
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Switches the game to the screen stored at index 12 of the shared level list.
                game.game.setScreen(game.levelScreenList.get(12));

            }
        });

        // New empty lists on every show, so slots reserved during an earlier play do not block the
        // current one.
        pointListsquen = new ArrayList<TwoPoint>();
        pointListyellow1 = new ArrayList<TwoPoint>();
        pointListyellow2 = new ArrayList<TwoPoint>();
        pointListredCircle = new ArrayList<TwoPoint>();
        pointListredSquen = new ArrayList<TwoPoint>();


        // Ten pieces taken from the shared per-shape lists. Their order here fixes which listener
        // below each one gets.
        imagelist.add(game.imageList4a.get(0));
        imagelist.add(game.imageList4a.get(1));
        imagelist.add(game.imageList7a.get(0));
        imagelist.add(game.imageList10a.get(0));
        imagelist.add(game.imageList10.get(0));
        imagelist.add(game.imageList10.get(1));
        imagelist.add(game.imageList9.get(0));
        imagelist.add(game.imageList9.get(1));
        imagelist.add(game.imageList9.get(2));
        imagelist.add(game.imageList9.get(3));


        // Outlines taken from the matching shared lists in the same order as the pieces above.
        imagelistc.add(game.imageListc4a.get(0));
        imagelistc.add(game.imageListc4a.get(1));
        imagelistc.add(game.imageListc7a.get(0));
        imagelistc.add(game.imageListc10a.get(0));
        imagelistc.add(game.imageListc10.get(0));
        imagelistc.add(game.imageListc10.get(1));
        imagelistc.add(game.imageListc9.get(0));
        imagelistc.add(game.imageListc9.get(1));
        imagelistc.add(game.imageListc9.get(2));
        imagelistc.add(game.imageListc9.get(3));


        // These ten coordinates are the same values the listeners use as slide targets and window
        // centres. Moving an outline means changing both this position and the numbers in its
        // listener.
        imagelistc.get(0).setPosition(568, 322);
        imagelistc.get(1).setPosition(568, 255);
        imagelistc.get(2).setPosition(588, 385);
        imagelistc.get(3).setPosition(614, 183);
        imagelistc.get(4).setPosition(558, 159);
        imagelistc.get(5).setPosition(625, 159);
        imagelistc.get(6).setPosition(568, 284);
        imagelistc.get(7).setPosition(568, 349);
        imagelistc.get(8).setPosition(648, 284);
        imagelistc.get(9).setPosition(648, 349);


        // Starting layout on the left of the view, in columns at x 140, 300 and 400. These calls
        // only set positions, so their order has no effect.
        imagelist.get(8).setPosition(140, 500);
        imagelist.get(0).setPosition(140, 400);
        imagelist.get(1).setPosition(140, 300);
        imagelist.get(2).setPosition(140, 200);
        imagelist.get(3).setPosition(300, 100);
        imagelist.get(4).setPosition(300, 500);
        imagelist.get(5).setPosition(300, 400);
        imagelist.get(6).setPosition(300, 300);
        imagelist.get(7).setPosition(300, 200);
        imagelist.get(9).setPosition(400, 200);


        // Piece 2 has one possible slot, so no reservation list is checked or updated for it.
        imagelist.get(2).addListener(new ClickListener() {
            // These offsets belong to this listener instance and carry the grip point from
            // touchDown to the later drag and release callbacks.
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The pointer position minus the piece's corner. Example: a press at (160,215) on
                // a piece at (140,200) gives offsets (20,15), so the corner later follows at the
                // pointer minus (20,15).
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // Raises the piece above everything else, including the outlines, which
                // showTangrams adds after the pieces.
                event.getTarget().toFront();

                // ClickListener.touchDown returns true when it accepts the press. That makes the
                // stage send the following drag and release events for this pointer to this
                // listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Lets ClickListener clear its pressed state before the drop is judged.
                super.touchUp(event, x, y, pointer, button);


                // The pointer minus the offset gives where the corner was dropped. The window runs
                // from 30 below to 30 above the slot, exclusive. Example: a corner at (600,390)
                // passes 558<600<618 and 355<390<415, so the piece slides to (588,385). A corner
                // at (618,390) fails.
                if (event.getStageX() - offsetX > 558 && event.getStageX() - offsetX < (558 + 60) && event.getStageY() - offsetY > 355 && event.getStageY() - offsetY < (355 + 60)) {

                    // As used in this class, sound 2 plays on a correct drop, 1 on a miss and 0
                    // when the level is complete.
                    game.wrongRightSound.get(2).play();
                    // Slides from the release point to the exact slot over one second, which hides
                    // small drop errors.
                    MoveToAction moveToAction = Actions.moveTo(588, 385, 1f);
                    // The Runnable runs only after the move finishes, so the counter and the
                    // dialog follow the animation rather than the release.
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            // Each of the ten pieces can succeed once, so this first holds when
                            // the last slide to finish ends, whichever piece that is.
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                // The dialog is added last, so it draws above all pieces and
                                // outlines.
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    // Stage.act() advances this action each frame. It stops advancing if render
                    // stops calling act.
                    event.getTarget().addAction(sequence);
                    // Removes this drag listener, so a placed piece cannot be picked up again and
                    // counted twice. The slide action added just before is unaffected, because
                    // only listeners are removed.
                    event.getTarget().clearListeners();

                } else {
                    // The piece stays where it was dropped and keeps its listener, so the player
                    // can try again.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // The cast applies only to the stage coordinate, which is truncated before the
                // float offset is subtracted. The result can still carry the fraction of the
                // offset.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });


        // Piece 3 also has a single slot, at (614,183), and does not consult a reservation list.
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


                // The corner must fall strictly between 584 and 644 horizontally and between 153
                // and 213 vertically. Example: a corner at (600,170) passes and slides to
                // (614,183).
                if ((event.getStageX() - offsetX > 584 && event.getStageX() - offsetX < (584 + 60) && event.getStageY() - offsetY > 153
                        && event.getStageY() - offsetY < (153 + 60))) {


                    // A correct drop plays the placement sound before the slide begins.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(614, 183, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    // The slide runs during the following act() calls.
                    event.getTarget().addAction(sequence);
                    // Ends dragging for this piece now, even though it is still moving toward its
                    // slot.
                    event.getTarget().clearListeners();

                } else {
                    // A miss leaves the piece draggable where it landed.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Follows the pointer vertically, keeping the grip offset captured on press.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });

        // Pieces 0 and 1 compete for the same two slots through pointListsquen. Whichever lands in
        // a slot first takes it.
        imagelist.get(0).addListener(new ClickListener() {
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


                // Both the position window and the free-slot check must pass. Example: with
                // (568,322) free, a corner at (580,330) passes 538<580<598 and 292<330<352 and
                // slides there. With the slot taken, the same drop falls through to the next test
                // and fails its y window.
                if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 292 && event.getStageY() - offsetY < (292 + 60)) && getIsTwoPoint(568, 322, pointListsquen)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 322, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // The slot is reserved at release time, not when the slide ends, so the other
                    // piece cannot claim it during the one-second move.
                    pointListsquen.add(new TwoPoint(568, 322));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 225
                        && event.getStageY() - offsetY < (225 + 60)) && getIsTwoPoint(568, 255, pointListsquen)) {

                    // The y windows 292–352 and 225–285 do not overlap, so at most one of the two
                    // position tests can match a drop.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 255, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserves the lower slot for this piece at once.
                    pointListsquen.add(new TwoPoint(568, 255));
                    event.getTarget().clearListeners();

                } else {
                    // Also reached when the corner lies in a window whose slot is already
                    // reserved.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Vertical half of the drag, using the offset from touchDown.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });


        // Mirrors piece 0 and checks the same list, so pieces 0 and 1 can fill the two slots in
        // either order.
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


                // Example: if piece 0 already sits at (568,322), a drop of this piece with its
                // corner at (570,320) matches the window, but the free-slot check returns false.
                // The else-if then tests y against 225–285 and fails, so the miss sound plays.
                if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 292 && event.getStageY()
                        - offsetY < (292 + 60)) && getIsTwoPoint(568, 322, pointListsquen)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 322, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Recording the slot here is what makes the same check in piece 0's listener
                    // fail for this position.
                    pointListsquen.add(new TwoPoint(568, 322));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 225 && event.getStageY()
                        - offsetY < (225 + 60)) && getIsTwoPoint(568, 255, pointListsquen)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 255, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Claims the lower slot before the animation completes.
                    pointListsquen.add(new TwoPoint(568, 255));
                    event.getTarget().clearListeners();

                } else {
                    // Covers drops outside both windows and drops onto an occupied slot.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Keeps the grip point under the pointer vertically.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });

        // Pieces 4 and 5 share two side-by-side slots at (558,159) and (625,159) through
        // pointListredSquen.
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


                // The x windows are 528–588 and 595–655. A corner with x from 588 to 595 inclusive
                // hits neither and counts as a miss.
                if ((event.getStageX() - offsetX > 528 && event.getStageX() - offsetX < (528 + 60) && event.getStageY() - offsetY > 129 && event.getStageY()
                        - offsetY < (129 + 60)) && getIsTwoPoint(558, 159, pointListredSquen)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(558, 159, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserved at release so that piece 5 is refused this slot while this piece is
                    // still sliding.
                    pointListredSquen.add(new TwoPoint(558, 159));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 595 && event.getStageX() - offsetX < (595 + 60) && event.getStageY() - offsetY
                        > 129 && event.getStageY()
                        - offsetY < (129 + 60)) && getIsTwoPoint(625, 159, pointListredSquen)) {

                    // Right-hand slot. It is reached when the left window does not match, or when
                    // it matches but its slot is taken.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(625, 159, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Marks the right slot as taken.
                    pointListredSquen.add(new TwoPoint(625, 159));
                    event.getTarget().clearListeners();

                } else {
                    // The piece stays draggable after any miss.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Same drag rule as every other piece.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });

        // Same logic as piece 4 over the same list, so pieces 4 and 5 are interchangeable.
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


                // Example: with piece 4 already at (558,159), a corner at (560,160) matches the
                // left window, but the slot check fails. The right window needs x above 595, so
                // the drop misses.
                if ((event.getStageX() - offsetX > 528 && event.getStageX() - offsetX < (528 + 60) && event.getStageY() - offsetY > 129 && event.getStageY()
                        - offsetY < (129 + 60)) && getIsTwoPoint(558, 159, pointListredSquen)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(558, 159, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Left slot claimed by this piece.
                    pointListredSquen.add(new TwoPoint(558, 159));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 595 && event.getStageX() - offsetX < (595 + 60) && event.getStageY() - offsetY
                        > 129 && event.getStageY()
                        - offsetY < (129 + 60)) && getIsTwoPoint(625, 159, pointListredSquen)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(625, 159, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    pointListredSquen.add(new TwoPoint(625, 159));
                    // Right slot claimed by this piece.
                    event.getTarget().clearListeners();

                } else {
                    // Reached by misses and by drops onto an occupied slot.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Vertical drag position.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });
        // Pieces 6 to 9 share a 2x2 grid of slots through pointListyellow1, and any of them can
        // fill any free slot.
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


                // Four windows are tested in the order lower-left, upper-left, lower-right,
                // upper-right. The x ranges 538–598 and 618–678 and the y ranges 254–314 and
                // 319–379 are disjoint, so at most one window can match a given corner.
                if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(568, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserving the lower-left slot makes the matching test in the other three
                    // grid listeners fail.
                    pointListyellow1.add(new TwoPoint(568, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(568, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Upper-left slot reserved.
                    pointListyellow1.add(new TwoPoint(568, 349));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(648, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Lower-right slot reserved.
                    pointListyellow1.add(new TwoPoint(648, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(648, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Upper-right slot reserved.
                    pointListyellow1.add(new TwoPoint(648, 349));
                    event.getTarget().clearListeners();

                } else {
                    // A corner in the gaps between windows, for example y from 314 to 319
                    // inclusive, also lands here.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Drag position uses the press offset.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });

        // Piece 7 uses the same four grid windows and the same reservation list as piece 6.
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


                // Example: a corner at (640,330) fails the first two x tests and the third y test
                // (330 is not below 314). It matches 618<640<678 and 319<330<379, so it slides to
                // (648,349) if that slot is free.
                if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(568, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Claims lower-left for this piece.
                    pointListyellow1.add(new TwoPoint(568, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(568, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Claims upper-left for this piece.
                    pointListyellow1.add(new TwoPoint(568, 349));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(648, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Claims lower-right for this piece.
                    pointListyellow1.add(new TwoPoint(648, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 319
                        && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(648, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Claims upper-right for this piece.
                    pointListyellow1.add(new TwoPoint(648, 349));
                    event.getTarget().clearListeners();

                } else {
                    // Miss sound. The piece keeps its listener.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Vertical drag.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });

        // Piece 8, which starts at the top of the left column, also competes for the 2x2 grid.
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


                // Same four windows and free-slot checks as pieces 6 and 7.
                if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(568, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserved immediately so the other three grid pieces are refused this slot.
                    pointListyellow1.add(new TwoPoint(568, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(568, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserved immediately.
                    pointListyellow1.add(new TwoPoint(568, 349));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(648, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserved immediately.
                    pointListyellow1.add(new TwoPoint(648, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(648, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Reserved immediately.
                    pointListyellow1.add(new TwoPoint(648, 349));
                    event.getTarget().clearListeners();

                } else {
                    // The piece stays draggable.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Vertical drag.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });
        // Piece 9, which starts at (400,200), is the last of the four grid pieces. Once all four
        // grid slots are taken, its drops and those of any unplaced grid piece can only miss.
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


                // Same window tests as the other grid pieces, checked against the shared list.
                if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(568, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Lower-left reserved.
                    pointListyellow1.add(new TwoPoint(568, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 538 && event.getStageX() - offsetX < (538 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(568, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(568, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Upper-left reserved.
                    pointListyellow1.add(new TwoPoint(568, 349));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 254 && event.getStageY()
                        - offsetY < (254 + 60)) && getIsTwoPoint(648, 284, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 284, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Lower-right reserved.
                    pointListyellow1.add(new TwoPoint(648, 284));
                    event.getTarget().clearListeners();

                } else if ((event.getStageX() - offsetX > 618 && event.getStageX() - offsetX < (618 + 60) && event.getStageY() - offsetY > 319 && event.getStageY()
                        - offsetY < (319 + 60)) && getIsTwoPoint(648, 349, pointListyellow1)) {

                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(648, 349, 1f);
                    SequenceAction sequence = new SequenceAction(moveToAction, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if (successCount >= 10) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequence);
                    // Upper-right reserved.
                    pointListyellow1.add(new TwoPoint(648, 349));
                    event.getTarget().clearListeners();

                } else {
                    // The piece stays draggable.
                    game.wrongRightSound.get(1).play();
                }


            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                //计算偏移
                event.getTarget().setX((int) event.getStageX() - offsetX);
                // Vertical drag.
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }

        });
        // Must run after both image lists are filled and positioned, because it adds their
        // contents to the stage.
        showTangrams();


    }


    // Returns false when the given slot is already taken by a placed piece
    private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> pointList) {

        // A linear scan that stops at the first exact match. An empty list yields true. Example: a
        // list holding (568,322) gives false for (568,322) and true for (568,255).
        boolean isFree = true;
        for (int i = 0; i < pointList.size(); i++) {

            // Both coordinates must be equal. A point sharing only x or only y does not block the
            // slot.
            if (x == pointList.get(i).getX() && y == pointList.get(i).getY()) {
                isFree = false;
                return isFree;
            } else {
                isFree = true;
            }

        }
        return isFree;
    }

    /**
     * Rebuilds the stage contents in draw order: background and buttons first, then pieces, then
     * outlines, then the title.
     */
    public void showTangrams() {
        // Removes every actor, including the dialog if it was added before.
        game.stage.clear();
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        // Pieces are added before outlines, so outlines draw above them until a press calls
        // toFront on a piece.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        // Outlines added after the pieces.
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }
        // A new Label is built on each call, using the shared style.
        Label label = new Label(guanString, game.labelStyle);
        label.setPosition(840, 530);
        game.stage.addActor(label);
    }

    /**
     * Draws one frame. Advancing the stage here is what moves sliding pieces and fires their
     * completion callbacks.
     */
    @Override
    public void render(float delta) {
        // Set on every frame, so this stage receives input even if another processor was installed
        // since show().
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        // Uses the frame time from Gdx.graphics to advance actions. The one-second slides progress
        // only through these calls.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

        // Resets the batch projection to window pixels. The batch then begins and ends without
        // drawing anything.
        batch.getProjectionMatrix().setToOrtho2D(0.0F, 0.0F, (float) Gdx.graphics.getWidth(), (float) Gdx.graphics.getHeight());
        batch.begin();

        batch.end();

    }

    /**
     * Resizes the viewport.
     */
    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera on the 1024x576 world, so world (0,0) stays at the
        // bottom-left of the view.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Nothing is removed here. Stage contents and listeners stay as they are until the next show()
     * rebuilds them.
     */
    @Override
    public void hide() {
    }

    /**
     * Releases nothing. The batch is disposed only at the start of a later show() on this screen.
     */
    @Override
    public void dispose() {

    }


}
