/*
 * Runs one level of a drag-and-drop tangram puzzle on a libGDX Stage that uses a stretched
 * 1024x576 virtual space. show builds a fresh batch and stage, then fills imagelist with the
 * draggable pieces and imagelistc with their outlines, both taken from lists held by game. It
 * places them, gives each piece its own drag listener, and finally calls showTangrams to put
 * everything on the stage. Each listener tests where the piece's origin was released against a
 * 60-by-60 window around its target; a hit slides the piece there and strips its listeners, and a
 * finished slide raises the shared successCount. Pieces 0–1 and 2–3 can each fill either of two
 * slots, and pointListGreen1 and pointListGreen2 record which slots are already claimed. render
 * must keep calling stage.act, because the slides and the completion check run as stage actions.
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
 * Level 14 of the tangram puzzle. Nine pieces are dragged onto outlined slots. Each correct drop
 * snaps the piece into place and locks it, and the ninth opens a dialog that leads to screen 15 of
 * levelScreenList.
 */
public class TangramsScreen14 implements Screen {


    /**
     * Level title text, shown by the label that showTangrams places at (840, 530).
     */
    String guanString;
    Label lName;

    /**
     * Completion dialog. It joins the stage only when successCount reaches 9, so until then it
     * cannot be clicked.
     */
    Image dialogImage;

    /**
     * Shared holder that supplies the stage, the piece and outline image lists, the sounds, the
     * background actors and the label style this screen uses.
     */
    BaseTangramsStage game;
    /**
     * Recreated on every show call; render wraps stage.draw in begin and end calls on it.
     */
    public SpriteBatch batch;
    /**
     * Draggable pieces. Piece i ends on outline imagelistc i, except that pieces 0 and 1 each
     * accept outline 0 or 1, and pieces 2 and 3 each accept outline 2 or 3.
     */
    ArrayList<Image> imagelist;
    /**
     * Outline slots. showTangrams adds them after the pieces, so they draw on top, and the
     * positions set in show are the exact snap targets used by the listeners.
     */
    ArrayList<Image> imagelistc;
    //绿色图块已占用的坐标点的集合
    ArrayList<TwoPoint> pointListGreen1;
    /**
     * pointListGreen1 above holds the slots already claimed by pieces 0 and 1; this list does the
     * same for pieces 2 and 3. Both start empty in show, and a slot is added the moment a drop on
     * it is accepted.
     */
    ArrayList<TwoPoint> pointListGreen2;
    ArrayList<TwoPoint> pointListGreen3;
    ArrayList<TwoPoint> pointListGreen4;
    ArrayList<TwoPoint> pointListyellow1;
    ArrayList<TwoPoint> pointListyellow2;
    ArrayList<TwoPoint> pointListsquen;
    ArrayList<TwoPoint> pointListredCircle;
    ArrayList<TwoPoint> pointListredSquen;
    int k = 1;
    Music music2;
    int count;
    int isShake = 0;
    int index = 0;
    /**
     * Number of snap slides that have finished. show resets it, and the run action queued after
     * each accepted piece's one-second move increments it, so with nine pieces the ninth completed
     * slide plays sound 0 and shows the dialog.
     */
    int successCount = 0;

    /**
     * Only stores game. Everything that touches the stage is built in show, so the shared objects
     * in game must be ready before this screen is shown.
     */
    public TangramsScreen14(BaseTangramsStage game) {
        this.game = game;

    }


    /**
     * Rebuilds the whole level each time the screen is shown. Pieces and outlines must be
     * positioned, and listeners attached, before showTangrams adds them to the stage.
     */
    @Override
    public void show() {
        System.out.println("show");
        // Reset here so that a replayed level again needs all nine snaps before the dialog
        // appears.
        successCount=0;
        // The batch from an earlier show is disposed before it is replaced, which frees its native
        // resources.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist = new ArrayList<Image>();
        imagelistc = new ArrayList<Image>();

        // Stretch scaling maps the fixed 1024x576 space onto any window. Every coordinate in this
        // screen, including start spots, outlines and drop windows, is in these virtual units, and
        // the picture stretches when the window's aspect ratio differs.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

        // The stage lives in game and is shared with it; the old one is disposed before a new
        // stage takes its place.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        // The texture comes from game.game.am as a Texture2, so that asset must already be loaded
        // there.
        dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear removes any actions and listeners from the image before the single click listener
        // below is attached.
        dialogImage.clear();
        dialogImage.setPosition(250, 250);


        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.game.setScreen(game.levelScreenList.get(15));
            }
        });
        guanString = "第14关";
        // Every claim list is created empty on each show, so no slot stays taken from an earlier
        // play.
        pointListsquen = new ArrayList<TwoPoint>();

        pointListyellow1 = new ArrayList<TwoPoint>();
        pointListyellow2 = new ArrayList<TwoPoint>();

        pointListGreen1 = new ArrayList<TwoPoint>();
        pointListGreen2 = new ArrayList<TwoPoint>();
        pointListGreen3 = new ArrayList<TwoPoint>();
        pointListGreen4 = new ArrayList<TwoPoint>();

        pointListredCircle = new ArrayList<TwoPoint>();
        pointListredSquen = new ArrayList<TwoPoint>();
        // Two pieces each come from imageList7a and imageList4; these are the pairs that get two
        // possible slots in their listeners.
        imagelist.add(game.imageList7a.get(0));
        imagelist.add(game.imageList7a.get(1));
        imagelist.add(game.imageList4.get(0));
        imagelist.add(game.imageList4.get(1));
        imagelist.add(game.imageList9.get(0));
        imagelist.add(game.imageList6a.get(0));
        imagelist.add(game.imageList1.get(0));
        imagelist.add(game.imageList1b.get(0));
        imagelist.add(game.imageList4a.get(0));

        // Outlines are taken in the same list order as the pieces, which keeps outline i lined up
        // with piece i.
        imagelistc.add(game.imageListc7a.get(0));
        imagelistc.add(game.imageListc7a.get(1));
        imagelistc.add(game.imageListc4.get(0));
        imagelistc.add(game.imageListc4.get(1));
        imagelistc.add(game.imageListc9.get(0));
        imagelistc.add(game.imageListc6a.get(0));
        imagelistc.add(game.imageListc1.get(0));
        imagelistc.add(game.imageListc1b.get(0));
        imagelistc.add(game.imageListc4a.get(0));
        // These coordinates are repeated as the moveTo targets and drop windows in the listeners.
        // Moving an outline means changing its matching target and window as well.
        imagelistc.get(4).setPosition(582, 405);
        imagelistc.get(5).setPosition(635, 405);
        imagelistc.get(6).setPosition(542, 298);
        imagelistc.get(7).setPosition(748, 338);
        imagelistc.get(8).setPosition(633, 340);
        imagelistc.get(0).setPosition(655, 230);
        imagelistc.get(1).setPosition(540, 365);
        imagelistc.get(2).setPosition(577, 340);
        imagelistc.get(3).setPosition(635, 272);


        // Starting spots form two columns at x 140 and x 300, left of the outline area, which
        // begins near x 540.
        imagelist.get(8).setPosition(140, 500);
        imagelist.get(0).setPosition(140, 400);
        imagelist.get(1).setPosition(140, 300);
        imagelist.get(2).setPosition(140, 200);
        imagelist.get(3).setPosition(300, 100);
        imagelist.get(4).setPosition(300, 500);
        imagelist.get(5).setPosition(300, 400);
        imagelist.get(6).setPosition(300, 300);
        imagelist.get(7).setPosition(300, 200);

        // Every piece listener follows one pattern: touchDown records the grab offset,
        // touchDragged moves the piece with the finger, and touchUp judges the drop. For piece 4
        // the drop counts when the piece's origin lands strictly inside x 552..612 and y 375..435,
        // a 60-unit square centred on its outline at (582, 405).
        imagelist.get(4).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Grab offset from the piece's origin to the finger, in stage units. Each piece
                // listener keeps its own, so pieces dragged at the same time keep separate
                // offsets. touchDragged and touchUp read it back.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // toFront lifts the dragged piece above the outlines and the other pieces. Without
                // it the piece would pass under the outlines, which showTangrams adds later.
                event.getTarget().toFront();
                // super returns true for an accepted press. That makes the stage send this
                // pointer's later drag and up events to this listener.
                return super.touchDown(event, x, y, pointer, button);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Example: released with its origin at (600, 390), 600 lies between 552 and 612
                // and 390 between 375 and 435, so the piece snaps. At (612, 390) it misses,
                // because both bounds are exclusive.
                if (event.getStageX()-offsetX > 552 && event.getStageX()-offsetX < 552 + 60 && event.getStageY()-offsetY > 405 - 30 && event.getStageY()-offsetY < 405 + 30) {
                    game.wrongRightSound.get(2).play();

                    // The piece slides to the exact outline position over one second instead of
                    // jumping there, so the success sound plays before the count changes.
                    MoveToAction action = Actions.moveTo(582, 405, 1);
                     // The run action fires only after the move ends, during stage.act in render.
                     // The completion check therefore counts finished slides, not just accepted
                     // drops.
                     SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                         @Override
                         public void run() {
                             successCount++;
                            // Because show resets successCount to 0 and each locked piece is
                            // counted once, this first becomes true on the ninth finished slide.
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }

                         }
                     }));
                    event.getTarget().addAction(action1);
                    // Removing the listeners locks the piece in place, since later touches no
                    // longer move it. The queued action still runs, because actions are kept apart
                    // from listeners.
                    event.getTarget().clearListeners();
                } else {
                    // On a miss the piece stays where it was released and only sound 1 plays. Its
                    // listener is kept, so the player can drag it again.
                    game.wrongRightSound.get(1).play();
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The new origin is the stage point minus the grab offset, so the spot under the
                // finger stays fixed. The stage x and y are cut to whole units before the offset
                // is subtracted.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }
        });

        // Piece 5 follows the same pattern, with a window of x 605..665 and y 375..435 around its
        // outline at (635, 405).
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
                if (event.getStageX()-offsetX > 605 && event.getStageX()-offsetX < 605 + 60 && event.getStageY()-offsetY > 405 - 30 && event.getStageY()-offsetY < 405 + 30) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(635, 405, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                           if(successCount>=9){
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


        // Piece 6 uses a window of x 512..572 and y 268..328 around its outline at (542, 298).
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
                if (event.getStageX()-offsetX > 512 && event.getStageX()-offsetX < 512 + 60 && event.getStageY()-offsetY > 298 - 30 && event.getStageY()-offsetY < 298 + 30) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(542, 298, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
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
        // Piece 7 uses a window of x 718..778 and y 308..368 around (748, 338), the outline
        // farthest to the right.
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
                if (event.getStageX()-offsetX > 718 && event.getStageX()-offsetX < 718 + 60 && event.getStageY()-offsetY > 338 - 30 && event.getStageY()-offsetY < 338 + 30) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(748, 338, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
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
        // Piece 8 uses a window of x 603..663 and y 310..370 around (633, 340). Windows of
        // different pieces may overlap, because each listener only tests its own piece.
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
                if (event.getStageX()-offsetX > 603 && event.getStageX()-offsetX < 603 + 60 && event.getStageY()-offsetY > 340 - 30 && event.getStageY()-offsetY < 340 + 30) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(633, 340, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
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

        // Pieces 0 and 1 can fill outline 0 at (655, 230) or outline 1 at (540, 365). The first
        // window is tested first, and each branch also requires its slot to be absent from
        // pointListGreen1.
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
                // Example: if piece 1 already holds (655, 230), a drop of piece 0 inside x
                // 625..685 and y 200..260 fails the free-slot test. It then falls through to the
                // second window, and from there to the miss branch.
                if (event.getStageX()-offsetX > 625 && event.getStageX()-offsetX < 625 + 60 && event.getStageY()-offsetY > 230 - 30 && event.getStageY()-offsetY < 230 + 30 && getIsTwoPoint(655, 230, pointListGreen1)) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(655, 230, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                                          successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }

                        }
                    }));
                    event.getTarget().addAction(action1);
                    // The slot is claimed at drop time, not when the slide ends. The other piece
                    // of the pair is therefore refused this slot even while this one is still
                    // moving.
                    pointListGreen1.add(new TwoPoint(655, 230));
                    event.getTarget().clearListeners();
                } else if (event.getStageX()-offsetX > 510 && event.getStageX()-offsetX < 510 + 60 && event.getStageY()-offsetY > 365 - 30 && event.getStageY()-offsetY < 365 + 30 && getIsTwoPoint(540, 365, pointListGreen1)) {
                    MoveToAction action = Actions.moveTo(540, 365, 1);

                    game.wrongRightSound.get(2).play();
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    // Claims the second slot in the same way; once both pieces have landed,
                    // pointListGreen1 holds both points.
                    pointListGreen1.add(new TwoPoint(540, 365));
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
        // This listener is identical to piece 0's and shares pointListGreen1. Whichever of the two
        // pieces lands first decides which slot the other one must take.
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
                if (event.getStageX()-offsetX > 625 && event.getStageX()-offsetX < 625 + 60 && event.getStageY()-offsetY > 230 - 30 && event.getStageY()-offsetY < 230 + 30 && getIsTwoPoint(655, 230, pointListGreen1)) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(655, 230, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }

                        }
                    }));
                    event.getTarget().addAction(action1);
                    pointListGreen1.add(new TwoPoint(655, 230));
                    event.getTarget().clearListeners();
                } else if (event.getStageX()-offsetX > 510 && event.getStageX()-offsetX < 510 + 60 && event.getStageY()-offsetY > 365 - 30 && event.getStageY()-offsetY < 365 + 30 && getIsTwoPoint(540, 365, pointListGreen1)) {
                    MoveToAction action = Actions.moveTo(540, 365, 1);

                    game.wrongRightSound.get(2).play();
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    pointListGreen1.add(new TwoPoint(540, 365));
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
        // Pieces 2 and 3 pair on two outlines, with claims kept in pointListGreen2. Outline 2 is
        // at (577, 340) with window x 547..607 and y 310..370, and outline 3 is at (635, 272) with
        // window x 605..665 and y 242..302.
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
                if (event.getStageX()-offsetX > 547 && event.getStageX()-offsetX < 547 + 60 && event.getStageY()-offsetY > 340 - 30 && event.getStageY()-offsetY < 340 + 30 && getIsTwoPoint(577, 340, pointListGreen2)) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(577, 340, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }

                        }
                    }));
                    event.getTarget().addAction(action1);
                    // Recording the point here makes piece 3's first branch reject this slot from
                    // now on.
                    pointListGreen2.add(new TwoPoint(577, 340));
                    event.getTarget().clearListeners();
                } else if (event.getStageX()-offsetX > 605 && event.getStageX()-offsetX < 605 + 60 && event.getStageY()-offsetY > 272 - 30 && event.getStageY()-offsetY < 272 + 30 && getIsTwoPoint(635, 272, pointListGreen2)) {
                    MoveToAction action = Actions.moveTo(635, 272, 1);
                    game.wrongRightSound.get(2).play();
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    pointListGreen2.add(new TwoPoint(635, 272));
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
        // Piece 3 mirrors piece 2, with the same two windows and the same claim list.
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
                if (event.getStageX()-offsetX > 547 && event.getStageX()-offsetX < 547 + 60 && event.getStageY()-offsetY > 340 - 30 && event.getStageY()-offsetY < 340 + 30 && getIsTwoPoint(577, 340, pointListGreen2)) {
                    game.wrongRightSound.get(2).play();

                    MoveToAction action = Actions.moveTo(577, 340, 1);
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }

                        }
                    }));
                    event.getTarget().addAction(action1);
                    pointListGreen2.add(new TwoPoint(577, 340));
                    event.getTarget().clearListeners();
                } else if (event.getStageX()-offsetX > 605 && event.getStageX()-offsetX < 605 + 60 && event.getStageY()-offsetY > 272 - 30 && event.getStageY()-offsetY < 272 + 30 && getIsTwoPoint(635, 272, pointListGreen2)) {
                    MoveToAction action = Actions.moveTo(635, 272, 1);
                    game.wrongRightSound.get(2).play();
                    SequenceAction action1= new SequenceAction(action,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=9){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(action1);
                    // After both pieces of this pair have landed, pointListGreen2 holds both
                    // points and neither branch can match again.
                    pointListGreen2.add(new TwoPoint(635, 272));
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
        // Called last, so the stage is filled with pieces that are already positioned and already
        // carry their listeners.
        showTangrams();
    }

    // true when the given point is not yet taken in the list
    private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> pointList) {
        // Starting at true makes an empty list, the state right after show, report every slot as
        // free. The scan compares exact integer coordinates and stops at the first match.
        boolean isFree = true;
        for (int i = 0; i < pointList.size(); i++) {
            if (x == pointList.get(i).getX() && y == pointList.get(i).getY()) {
                isFree = false;
                break;
            } else {
                isFree = true;
            }
        }
        return isFree;
    }

    /**
     * Needs show to have built the stage, imagelist and imagelistc first. A new title Label is
     * created on each call.
     */
    public void showTangrams() {
        // Clearing first lets showTangrams rebuild the scene without duplicate actors. Actors are
        // added in draw order: background, backImage and musicImage, then the pieces, then the
        // outlines. The outlines cover the pieces until a dragged piece is brought to the front.
        game.stage.clear();
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));

        }
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }
        // Styled with game.labelStyle and placed at (840, 530), near the top right of the 1024x576
        // space.
        Label label = new Label(guanString, game.labelStyle);
        label.setPosition(840, 530);
        game.stage.addActor(label);

    }

    /**
     * Each frame the stage receives input, the color buffer is cleared, actions advance by the
     * frame time, and the stage is drawn.
     */
    @Override
    public void render(float delta) {
        // Setting this every frame keeps touch input routed to this screen's stage.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();

        // act runs the snap slides and their queued run actions, so successCount and the dialog
        // only advance while render keeps calling it.
        game.stage.act(Gdx.graphics.getDeltaTime());
        // The stage draws through its own viewport and camera, so the 1024x576 coordinates apply
        // to everything on it.
        game.stage.draw();
        batch.end();
        // This batch's projection is set to window pixel size, unlike the stage's virtual 1024x576
        // space.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();
        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera on the 1024x576 space, so (0, 0) stays at the
        // bottom-left corner after any resize.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Left empty: the stage and its pieces stay as they are when the screen changes, and the next
     * show rebuilds them.
     */
    @Override
    public void hide() {

    }

    /**
     * Left empty: the batch and the stage are only disposed by the next call to show.
     */
    @Override
    public void dispose() {

    }
}
