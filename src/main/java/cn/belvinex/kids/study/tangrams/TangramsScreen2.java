/*
 * Runs a drag-and-drop placement puzzle on a stage with a stretched 1024×576 viewport, in which
 * thirteen image pieces start in columns on the left and each must be dropped within 30 units of a
 * target point on the right, where a matching outline image sits. show builds a new batch, stage
 * and pair of image lists, attaches one touch listener to each piece, and then calls showTangrams
 * to fill the stage; render then routes input to that stage and advances its actions every frame.
 * Pieces 0 to 4 each test one fixed target, while pieces 5 to 12 test the same eight target points
 * in a fixed order, with pointList recording the points already taken. A hit plays a sound, slides
 * the piece onto the exact point over one second, strips its listeners, and raises successCount
 * when the slide ends. When the count reaches 13 the completion sound plays and a dialog appears,
 * and clicking the dialog switches the game to another screen.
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
 * Everything the player sees is built in show, not in the constructor, and render only drives the
 * stage that show left in game.stage. hide, pause, resume and dispose have empty bodies, so
 * leaving the screen leaves the stage, its actors and the batch in place until the next show
 * replaces them.
 */
public class TangramsScreen2 implements Screen {

    /**
     * Shared holder that this screen reads from and writes to. It supplies the piece and outline
     * image lists, the sounds in wrongRightSound, the background and button images, the label
     * style and levelScreenList. Its stage field is replaced by show, so any other screen reading
     * game.stage afterwards sees this screen's stage.
     */
    BaseTangramsStage game;

    int k = 1;

    int isShake = 0;


    /**
     * Created anew on every show, after the previous instance is disposed. It is null until the
     * first show, so render must not run before show.
     */
    public SpriteBatch batch;

    Music music2;
    int count;

    /**
     * Holds the thirteen draggable pieces in a fixed index order. Each listener below is attached
     * by index, so the index decides which target or group of targets a piece tests. Changing the
     * order of the add calls in show changes which piece goes where.
     */
    ArrayList<Image> imagelist;//选择项
    /**
     * Holds the thirteen outline images that mark the targets. Entry i is placed at the point that
     * piece i snaps to for indexes 0 to 4, and entries 5 to 12 sit on the eight points shared by
     * pieces 5 to 12. These images get no listeners and are only drawn.
     */
    ArrayList<Image> imagelistc;

    int index = 0;
    Label lName;

    /**
     * Completion dialog. show creates it and gives it a position and a click listener, but it
     * joins the stage only inside a slide callback when successCount reaches 13.
     */
    Image dialogImage;

    /**
     * Counts pieces that have finished their one-second slide, not releases. A piece counts at
     * most once because its listeners are removed on the same release that starts its slide. With
     * thirteen pieces, the value can reach 13 only after every piece has landed.
     */
    int successCount = 0;

    /**
     * Only pieces 5 to 12 add to this list, and each adds one point at most before losing its
     * listeners, so it holds at most eight entries during one showing. show assigns a new empty
     * list, so points taken in an earlier showing are free again.
     */
    ArrayList<TwoPoint> pointList;//已被占用的目标位置，方便判断

    /**
     * Only keeps the holder. The batch, stage, lists and listeners are all created later in show.
     */
    public TangramsScreen2(BaseTangramsStage g) {
        game = g;
    }

    @Override
    public void render(float delta) {
        // Sets the input processor on every frame so that touches always go to whatever stage
        // game.stage currently holds, including the new one that show creates on each showing.
        Gdx.input.setInputProcessor(game.stage);
        // Clears only the colour buffer before the stage draws the background and pieces over it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Advances every actor's actions by the frame time. The one-second slides move forward
        // here, and their trailing run steps run here as well, so successCount changes and the
        // dialog is added on the render thread during act.
        game.stage.act(Gdx.graphics.getDeltaTime());
        // Draws the stage in the order in which showTangrams added its actors, with any piece
        // moved to the front by touchDown drawn last.
        game.stage.draw();
        batch.end();
        // Sets the batch's projection to the window size in pixels. This is separate from the
        // stage's own 1024×576 viewport, which positions every actor in this class.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so stage x 0 to 1024 and y 0 to 576 always span the
        // window. Under the stretch scaling a wider window spreads the same coordinates wider,
        // with no bars at the sides.
        game.stage.getViewport().update(width, height, true);
    }
    @Override
    public void show() {
        System.out.println("show");
        // Starts the count from zero so that pieces placed during an earlier showing do not bring
        // the dialog forward.
        successCount = 0;
        // Releases the batch of an earlier showing before making a new one, so repeated showings
        // do not pile up batches.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();

        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();

        // A fresh list frees all eight shared target points, which the checks through
        // getIsTwoPoint rely on.
        pointList = new ArrayList<TwoPoint>();

        // Fixes the world size at 1024×576. Every position, target and tolerance in this class is
        // measured in these units, whatever the window size.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // Disposes the stage of an earlier showing before replacing it. Every addActor call after
        // this line, including those in showTangrams, goes to the new stage.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);

        // A new dialog Image is made on each showing from the fish dialog texture. Its position
        // and listener are set here, but it is left off the stage.
        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear() runs before addListener, so it removes nothing that this method adds. The click
        // listener below is then the only one on the dialog.
        dialogImage.clear();

        // Places the dialog's lower-left corner at (250, 250) in world units, which keeps it
        // inside the 1024×576 area.
        dialogImage.setPosition(250, 250);
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicking the dialog leaves this screen for entry 3 of levelScreenList. The
                // dialog exists on the stage only after the completion check has passed.
                game.game.setScreen(game.levelScreenList.get(3));
            }
        });

        // Fills the piece list in a fixed index order: index 0 from imageList2, 1 and 2 from
        // imageList10a, 3 from imageList11, 4 from imageList11a, and 5 to 12 from the first eight
        // entries of imageList9. These are shared images taken from the holder, so their positions
        // and listeners persist between showings.
        imagelist.add(game.imageList2.get(0));
        //10
        imagelist.add(game.imageList10a.get(0));
        imagelist.add(game.imageList10a.get(1));
        imagelist.add(game.imageList11.get(0));
        imagelist.add(game.imageList11a.get(0));
        //9
        imagelist.add(game.imageList9.get(0));
        imagelist.add(game.imageList9.get(1));
        imagelist.add(game.imageList9.get(2));
        imagelist.add(game.imageList9.get(3));
        imagelist.add(game.imageList9.get(4));
        imagelist.add(game.imageList9.get(5));
        imagelist.add(game.imageList9.get(6));
        imagelist.add(game.imageList9.get(7));

        // Fills the outline list in the same index order from the matching c lists, so index i in
        // both lists draws on sources of the same name and position.
        imagelistc.add(game.imageListc2.get(0));
        //10c
        imagelistc.add(game.imageListc10a.get(0));
        imagelistc.add(game.imageListc10a.get(1));
        imagelistc.add(game.imageListc11.get(0));
        imagelistc.add(game.imageListc11a.get(0));
        //9c
        imagelistc.add(game.imageListc9.get(0));
        imagelistc.add(game.imageListc9.get(1));
        imagelistc.add(game.imageListc9.get(2));
        imagelistc.add(game.imageListc9.get(3));
        imagelistc.add(game.imageListc9.get(4));
        imagelistc.add(game.imageListc9.get(5));
        imagelistc.add(game.imageListc9.get(6));
        imagelistc.add(game.imageListc9.get(7));

        // (600, 400) is also the point that piece 0 tests and slides to, so the piece covers this
        // outline exactly when it lands.
        imagelistc.get(0).setPosition(600, 400);

        // Indexes 1 to 4 sit at (620, 331), (620, 264), (644, 289) and (578, 289), the same points
        // pieces 1 to 4 test in their listeners.
        imagelistc.get(1).setPosition(620, 331);
        imagelistc.get(2).setPosition(620, 264);
        imagelistc.get(3).setPosition(644, 289);
        imagelistc.get(4).setPosition(578, 289);
        // Indexes 5 to 12 use the eight points shared by pieces 5 to 12. Any of those pieces may
        // land on any of these outlines.
        imagelistc.get(5).setPosition(651, 375);
        imagelistc.get(6).setPosition(579, 378);
        imagelistc.get(7).setPosition(566, 410);
        imagelistc.get(8).setPosition(573, 443);
        imagelistc.get(9).setPosition(605, 466);
        imagelistc.get(10).setPosition(640, 462);
        imagelistc.get(11).setPosition(668, 439);
        imagelistc.get(12).setPosition(668, 405);

        // Start positions form columns at x 200, 300 and 400 with rows from y 100 to 500, well
        // left of the targets near x 566 to 668. They are reset on each showing, so pieces dragged
        // away earlier come back here.
        imagelist.get(0).setPosition(200, 400);
        imagelist.get(1).setPosition(200, 300);
        imagelist.get(2).setPosition(200, 200);
        imagelist.get(3).setPosition(200, 100);
        imagelist.get(4).setPosition(300, 500);
        imagelist.get(5).setPosition(300, 400);
        imagelist.get(6).setPosition(300, 300);
        imagelist.get(7).setPosition(300, 200);
        imagelist.get(8).setPosition(300, 100);
        // Piece 9 starts at (200, 500), at the top of the left column, rather than in the middle
        // column with pieces 5 to 8.
        imagelist.get(9).setPosition(200, 500);
        imagelist.get(10).setPosition(400, 400);
        imagelist.get(11).setPosition(400, 300);
        imagelist.get(12).setPosition(400, 200);

        // Piece 0 starts at (200, 400) and has one target at (600, 400). The anonymous listener
        // keeps the grab offset in its own fields between touchDown, touchDragged and touchUp.
        imagelist.get(0).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The grab offset is the distance from the piece's lower-left origin to the touch
                // point. Subtracting it later keeps the piece from jumping so that its corner sits
                // under the finger. Touching piece 0 at stage (215, 410) while it rests at (200,
                // 400) gives an offset of (15, 10). Each listener keeps its own two fields, so a
                // touch on a second piece does not overwrite them.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // Moves the piece to the end of its parent's child list, so it draws above the
                // other pieces and above the outline images that showTangrams added after them.
                event.getTarget().toFront();
                // The superclass result decides whether this listener keeps receiving the drag and
                // release of this touch. Without a true result here, touchDragged and touchUp
                // would not be called.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The superclass goes first so that its press state is updated before the drop is
                // judged. Removing the listeners later on does not interrupt it.
                super.touchUp(event, x, y, pointer, button);
                // The piece's origin at release is the stage point minus the grab offset, and it
                // must lie strictly within 30 units of (600, 400) on both axes. For example, an
                // origin of (625, 410) hits, since 570 < 625 < 630 and 370 < 410 < 430, while
                // (630, 400) misses because 630 is not below 630.
                if (event.getStageX() - offsetX > 600 - 30 && event.getStageX() - offsetX < 600 + 30
                        && event.getStageY() - offsetY > 400 - 30 && event.getStageY() - offsetY < 400 + 30) {
                    // The placement sound plays at release, one second before the slide ends and
                    // before the count goes up.
                    game.wrongRightSound.get(2).play();
                    // Slides the piece from where it was dropped to the exact target over one
                    // second. From (625, 410) it travels 25 units left and 10 units down.
                    MoveToAction moveAction = Actions.moveTo(600, 400, 1);
                    // The run step follows the slide, so the count rises only once the piece is
                    // resting on its target.
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            // Thirteen pieces each add one, so only the last piece to land brings
                            // the count to 13 and shows the dialog.
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                // Added after every other actor, so the dialog draws above the
                                // pieces and outlines and takes touches that land on it.
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    // The action is attached before the listeners are cleared. clearListeners
                    // removes listeners only, so the slide still runs.
                    event.getTarget().addAction(sequenceAction);
                    // With its listeners gone, the placed piece can no longer be dragged, dropped
                    // again or counted twice.
                    event.getTarget().clearListeners();
                } else {
                    // On a miss only a sound plays. The piece stays where it was released and can
                    // be picked up again, since its listener remains.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // The cast applies to the stage coordinate alone, which is truncated before the
                // float offset is subtracted. A touch at x 215.7 with an offset of 15 gives 215 −
                // 15 = 200.0, so the piece follows the finger in whole units.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }

        });
        // Piece 1 starts at (200, 300) and tests only (620, 331). Its grab offset works as for
        // piece 0.
        imagelist.get(1).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // The window is 590 to 650 on x and 301 to 361 on y, with both ends excluded. An
                // origin of (600, 350) hits, and the slide moves the piece 20 right and 19 down.
                if (event.getStageX() - offsetX > 620 - 30 && event.getStageX() - offsetX < 620 + 30
                        && event.getStageY() - offsetY > 331 - 30 && event.getStageY() - offsetY < 331 + 30) {
                    game.wrongRightSound.get(2).play();
                    // The slide ends at the point where outline 1 was placed in show.
                    MoveToAction moveAction = Actions.moveTo(620, 331, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Clearing the listeners right after a hit keeps this piece from being dragged
                    // off its outline during or after the slide.
                    event.getTarget().clearListeners();
                } else {
                    // Plays when the origin lies outside the 60-by-60 window, including a plain
                    // tap on the piece where it started.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Keeps the grab offset of touchDown, so the point of the piece under the finger
                // stays under it while dragging.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }

        });
        // Piece 2 starts at (200, 200) and tests only (620, 264), where outline 2 sits.
        imagelist.get(2).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // The window is 590 to 650 on x and 234 to 294 on y. An origin of (620, 295)
                // misses, because 295 is not below 294, even though x matches exactly.
                if (event.getStageX() - offsetX > 620 - 30 && event.getStageX() - offsetX < 620 + 30
                        && event.getStageY() - offsetY > 264 - 30 && event.getStageY() - offsetY < 264 + 30) {
                    game.wrongRightSound.get(2).play();
                    // One-second slide onto (620, 264). The count for this piece is added only
                    // when it ends.
                    MoveToAction moveAction = Actions.moveTo(620, 264, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                } else {
                    // A miss leaves the piece where it was released, possibly over another
                    // outline. Pieces 0 to 4 test only their own target, so the window of a
                    // neighbouring target does not count.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 3 starts at (200, 100), the lowest of the left column, and tests only (644, 289).
        imagelist.get(3).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // The window is 614 to 674 on x and 259 to 319 on y. An origin of (660, 270) hits,
                // and the piece then slides 16 left and 19 up onto the target.
                if (event.getStageX() - offsetX > 644 - 30 && event.getStageX() - offsetX < 644 + 30
                        && event.getStageY() - offsetY > 289 - 30 && event.getStageY() - offsetY < 289 + 30) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(644, 289, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Listeners are removed on the release that hits, so the count this piece adds
                    // later is its only one.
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

        // Piece 4 starts at (300, 500) and tests only (578, 289).
        imagelist.get(4).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // The window is 548 to 608 on x and 259 to 319 on y. An origin of (550, 289) hits
                // with two units to spare on the left edge.
                if (event.getStageX() - offsetX > 578 - 30 && event.getStageX() - offsetX < 578 + 30
                        && event.getStageY() - offsetY > 289 - 30 && event.getStageY() - offsetY < 289 + 30) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(578, 289, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                } else {
                    // Plays for any release outside that window. Nothing else changes, so the
                    // piece can be dragged again from where it lies.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 5 is the first of eight pieces, 5 to 12, that share eight target points. Its
        // release tests the points in a fixed order, and the first one whose window holds the
        // origin and that is still free takes the piece.
        imagelist.get(5).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // First test (651, 375), with a window of 621 to 681 on x and 345 to 405 on y.
                // getIsTwoPoint comes last in the condition, so the list is searched only when the
                // origin lies in the window.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    // Same sound as for the single-target pieces, played at release.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // The point is recorded at release, not at the end of the slide. Another piece
                    // released onto it during the one-second slide is already refused.
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // Reached when the origin lies in no window, and also when every window that
                    // holds it belongs to a point already taken. Either way the piece stays where
                    // it was dropped and keeps its listener.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Uses the same truncate-then-offset movement as the other pieces.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 6 starts at (300, 300) and tests the same eight points in the same order as piece
        // 5, sharing pointList with it.
        imagelist.get(6).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // The checks run from top to bottom. For an origin of (600, 470), the first three
                // points fail, (573, 443) holds it since 543 < 600 < 603 and 413 < 470 < 473, and
                // (605, 466) would take it only if (573, 443) were already taken.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Marks (651, 375) as taken for every piece from 5 to 12, since all of them
                    // search the same list.
                    pointList.add(new TwoPoint(651, 375));
                    // With its listeners gone, piece 6 no longer reacts to touches, so its point
                    // stays recorded and its count is added once.
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    // For the (600, 470) origin, this branch takes the piece while (573, 443) is
                    // free, and the slide moves it 27 left and 27 down.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // From here on, a release at (600, 470) by any later piece among 5 to 12 skips
                    // this point and falls to (605, 466).
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // Plays when no free point's window holds the origin. The piece is not
                    // returned to its start.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // While held, the piece follows the drag from wherever it was last left, including
                // a spot left by a miss.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 7 starts at (300, 200) and runs the same eight ordered tests as pieces 5 and 6.
        imagelist.get(7).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // Trace for an origin of (650, 440): the first six points fail, because y 440 is
                // outside 345 to 405 for the first point and x 650 is outside the next five x
                // ranges. (640, 462) then holds it, since 610 < 650 < 670 and 432 < 440 < 492.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Entries are added but never removed during a showing, so a taken point stays
                    // taken until show creates a new list.
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // For the (650, 440) origin, this records (640, 462). A later piece at the
                    // same spot then falls to (668, 439), whose window also holds it.
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // An origin that fits both this window and the last one lands here first,
                    // because this test comes earlier.
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // If every point whose window holds the origin is taken, this miss plays even
                    // though the drop was on an outline.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // The target of the event is the piece under the finger, so the same code works
                // for whichever piece this listener is attached to.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 8 starts at (300, 100) and uses the shared tests.
        imagelist.get(8).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // Trace for an origin of (660, 400): it fits this first window, since 621 < 660 <
                // 681 and 345 < 400 < 405, so it lands here while the point is free. It also fits
                // the window of (668, 405) and goes there once this point is taken. It does not
                // fit (668, 439), because 400 is below 409.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Recording happens before clearListeners, so the point is marked even though
                    // this listener will never run again.
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    // Once the piece lands on (668, 405), all eight shared windows have a chance
                    // to be taken by the remaining pieces, and only free ones can accept them.
                    event.getTarget().clearListeners();
                } else {
                    // A miss leaves pointList unchanged, so no point is reserved by a failed drop.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Horizontal and vertical positions are set separately, each keeping its own
                // offset from touchDown.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 9 starts at (200, 500) and runs the same eight tests.
        imagelist.get(9).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // Trace for an origin of (590, 420): the first point fails on x, the second fails
                // because 420 is above 408, and the third, (566, 410), holds it with 536 < 590 <
                // 596 and 380 < 420 < 440.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    // For the (590, 420) origin, this is where the piece goes while (566, 410) is
                    // free. The next window to hold that origin is (573, 443), since 543 < 590 <
                    // 603 and 413 < 420 < 473.
                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    // The slide toward (566, 410) keeps running after this removal, because only
                    // listeners are cleared.
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // Nothing is recorded and nothing is counted on this path, so the piece can
                    // still be placed later.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Follows the same movement rule as every other piece.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 10 starts at (400, 400) and runs the same eight tests.
        imagelist.get(10).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // Trace for an origin of (700, 420): every window fails on x. The first ends at
                // 681 and the two points at x 668 end at 698, so 700 falls through to the miss
                // branch below.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Adding the point before clearing the listeners means the slot is marked even
                    // if the same release event reaches other listeners afterwards.
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // For the (700, 420) origin, the miss sound plays and the piece stays at x
                    // 700, just right of the outlines.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Dragging works only until a hit, because the hit path removes this listener
                // along with the rest.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 11 starts at (400, 300) and runs the same eight tests.
        imagelist.get(11).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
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
                // A release exactly on a point can still hit only that point. For an origin of
                // (605, 466), only the (605, 466) window holds it, since 605 is not below 603 for
                // (573, 443) and not above 610 for (640, 462). If that point is taken, the release
                // misses.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    // Taking (605, 466) here leaves that exact-point release with no other window,
                    // so any later piece released there hears the miss sound.
                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // Covers both a release far from the outlines and one on a point that another
                    // piece has already taken.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // The float result is stored as is. Only the stage coordinate was truncated.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
        // Piece 12, the last image of imageList9, starts at (400, 200). It uses the same eight
        // slots and order, and a hit plays the placement sound.
        imagelist.get(12).addListener(new ClickListener() {
            float offsetX = 0, offsetY = 0;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Recorded when the touch starts and kept until the next touch on this piece, so
                // touchUp measures the drop with the same offset that dragging used.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Boundary trace: an origin of (622, 380) hits this first point, since 621 < 622 <
                // 681 and 345 < 380 < 405. At (621, 380) x equals the lower bound, so this test
                // fails, and the later windows do not reach 621 with y 380, so the release misses.
                if (event.getStageX() - offsetX > 651 - 30 && event.getStageX() - offsetX < 651 + 30
                        && event.getStageY() - offsetY > 375 - 30 && event.getStageY() - offsetY < 375 + 30
                        && getIsTwoPoint(651, 375)) {
                    // As for the other twelve pieces, a successful drop of this piece plays the
                    // placement sound. The completion sound follows only if this is the
                    // thirteenth piece to arrive.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(651, 375, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    // Recorded right away, so a piece released on this point during the one-second
                    // slide gets the miss sound.
                    pointList.add(new TwoPoint(651, 375));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 566 - 30 && event.getStageX() - offsetX < 566 + 30
                        && event.getStageY() - offsetY > 410 - 30 && event.getStageY() - offsetY < 410 + 30
                        && getIsTwoPoint(566, 410)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(566, 410, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(566, 410));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 579 - 30 && event.getStageX() - offsetX < 579 + 30
                        && event.getStageY() - offsetY > 378 - 30 && event.getStageY() - offsetY < 378 + 30
                        && getIsTwoPoint(579, 378)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(579, 378, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(579, 378));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 573 - 30 && event.getStageX() - offsetX < 573 + 30
                        && event.getStageY() - offsetY > 443 - 30 && event.getStageY() - offsetY < 443 + 30
                        && getIsTwoPoint(573, 443)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(573, 443, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(573, 443));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 605 - 30 && event.getStageX() - offsetX < 605 + 30
                        && event.getStageY() - offsetY > 466 - 30 && event.getStageY() - offsetY < 466 + 30
                        && getIsTwoPoint(605, 466)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(605, 466, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(605, 466));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 640 - 30 && event.getStageX() - offsetX < 640 + 30
                        && event.getStageY() - offsetY > 462 - 30 && event.getStageY() - offsetY < 462 + 30
                        && getIsTwoPoint(640, 462)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(640, 462, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(640, 462));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 439 - 30 && event.getStageY() - offsetY < 439 + 30
                        && getIsTwoPoint(668, 439)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 439, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 439));
                    event.getTarget().clearListeners();
                } else if (event.getStageX() - offsetX > 668 - 30 && event.getStageX() - offsetX < 668 + 30
                        && event.getStageY() - offsetY > 405 - 30 && event.getStageY() - offsetY < 405 + 30
                        && getIsTwoPoint(668, 405)) {
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction = Actions.moveTo(668, 405, 1);
                    SequenceAction sequenceAction = new SequenceAction(moveAction, Actions.run(new Runnable() {
                        public void run() {
                            successCount++;
                            if (successCount >= 13) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));

                    event.getTarget().addAction(sequenceAction);
                    pointList.add(new TwoPoint(668, 405));
                    event.getTarget().clearListeners();
                } else {
                    // Without a free point under the origin, this piece stays where it lands and
                    // can be tried again.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Same movement rule as the other twelve pieces.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Runs after every listener is attached. It changes only which actors the stage holds, so
        // the listeners stay on the pieces.
        showTangrams();
    }

    // true when no piece has been placed at (x, y) yet
    private boolean getIsTwoPoint(int x,int y) {
        // Starting from true means an empty list, as at the start of every showing, reports the
        // point as free.
        boolean flag = true;
        for (int i = 0; i < pointList.size(); i++) {
            // Matching uses exact integer equality with the values each stored entry reports. All
            // callers pass the same literal pairs they store, so a point matches only an entry
            // added for that same point.
            if(x == pointList.get(i).getX() && y == pointList.get(i).getY()){
                flag = false;
                // Stops at the first match, so one occupied entry is enough to report the point as
                // taken.
                break;
            }else{
                // A non-matching entry leaves the result true, so the method returns true only
                // when no entry matched.
                flag = true;
            }
        }
        return flag;
    }

    public void showTangrams() {
        // Clearing first removes every actor of the stage, including an earlier dialog. The adding
        // order that follows sets the drawing order: the background is at the bottom, then
        // backImage and musicImage, then the draggable pieces, and the target images last.
        game.stage.clear();
        // The background goes in first so that everything added after it draws over it.
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        // Pieces go in before the outlines, so an outline draws over a piece that rests beneath it
        // until that piece is moved to the front by a touch.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        // The outline images have no listeners. They are drawn and can be hit by touches, but they
        // react to nothing.
        for (int j = 0; j < imagelistc.size(); j++) {
            game.stage.addActor(imagelistc.get(j));
        }
        // A new Label is made on each call and assigned to a local variable. It uses the shared
        // label style from the holder.
        Label lName = new Label("第2关", game.labelStyle);
        // (860, 530) is near the top right of the 1024×576 world.
        lName.setPosition(860, 530);
        game.stage.addActor(lName);
    }

    /**
     * Nothing is stopped or released when the screen is hidden. The stage, batch and pieces stay
     * as they are until show runs again and disposes the old batch and stage.
     */
    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * The batch and stage are left in place here. Only the next call to show disposes them, before
     * creating new ones.
     */
    @Override
    public void dispose() {

    }

}
