/*
 * Runs one tangram level as a libGDX Screen: eight piece images must be dragged onto eight outline
 * images, and the level ends when all of them are in place. show() rebuilds the batch and the
 * stage held by game, positions the pieces and outlines, attaches one drag listener per piece and
 * then calls showTangrams() to put everything on the stage. Each listener tracks where the piece
 * was grabbed during the drag. On release it compares the piece's bottom-left corner with that
 * piece's allowed targets, then either snaps the piece there with a one-second move or plays a
 * miss sound. Interchangeable pieces share a list of claimed targets, checked through
 * getIsTwoPoint, so an outline already taken is refused to the others. Each finished snap raises
 * successCount, and the eighth one shows a dialog whose click moves on to another screen.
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
 * Implements Screen; render, resize and show do the work, while pause, resume, hide and dispose
 * have empty bodies.
 */
public class TangramsScreen15 implements Screen {
    /**
     * Owner of the shared stage, the piece and outline lists, the sounds and the screen list; this
     * screen reads all of them through it and replaces its stage in show().
     */
    BaseTangramsStage game;
    /**
     * Recreated on each show(), where the previous one is disposed first.
     */
    public SpriteBatch batch;
    /**
     * The eight draggable pieces, in the order their listeners are attached by index in show().
     */
    ArrayList<Image> imagelist;
    /**
     * The eight outline images; entry i sits exactly on the position that piece i snaps to, so a
     * placed piece covers its outline.
     */
    ArrayList<Image> imagelistc;
    int k=1;
    int count;
    int isShake = 0;//是否发生抖动
    ArrayList<TwoPoint> pointListsquen;
    ArrayList<TwoPoint> pointListyellow1;
    ArrayList<TwoPoint> pointListyellow2;
    /**
     * Targets already claimed by pieces 0 to 2, which share the three outlines at (612, 353),
     * (480, 285) and (547, 285).
     */
    ArrayList<TwoPoint> pointListGreen1;
    /**
     * Targets already claimed by pieces 3 and 4, which share the outlines at (480, 218) and (590,
     * 218).
     */
    ArrayList<TwoPoint> pointListGreen2;
    ArrayList<TwoPoint> pointListGreen3;
    ArrayList<TwoPoint> pointListGreen4;
    ArrayList<TwoPoint> pointListredCircle;
    ArrayList<TwoPoint> pointListredSquen;
    Label lName;
    /**
     * Text for the level label that showTangrams() places at the top right.
     */
    String guanString;

    int index = 0;
    /**
     * Number of pieces whose snap animation has finished; reset in show() and compared with 8, the
     * piece count, to end the level.
     */
    int successCount = 0;
    /**
     * Added on top of the stage when the level is complete; clicking it changes screen.
     */
    Image dialogImage;
    Music music2;
    public TangramsScreen15(BaseTangramsStage game) {
        // Only stores the owner; all setup waits for show(), which can run more than once.
        this.game = game;
    }
    @Override
    public void render(float delta) {
        // Points input at game.stage on every frame, so touches reach the stage that show() most
        // recently created.
        Gdx.input.setInputProcessor(game.stage);
        // Clears the colour buffer before the stage redraws every actor.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Advancing the stage runs the snap actions, whose last step raises successCount; without
        // act() no placed piece would ever be counted.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        // After the stage is drawn, the batch's projection is set to the window's pixel size.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Stretches the 1024 by 576 virtual area over the new window size and recentres the
        // camera, so the fixed coordinates below keep their meaning at any resolution.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        // Reset so that a replayed level again needs all eight snaps.
        successCount=0;
        // Disposes the batch from a previous show() before replacing it.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist=new ArrayList<Image>();
        imagelistc=new ArrayList<Image>();

        // Every position and drop window in this file is in this 1024 by 576 space;
        // Scaling.stretch fills the screen without keeping the aspect ratio.
        final ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // The stage lives on game and may be left from an earlier visit, so it is disposed before
        // the replacement is made.
        if (game.stage != null) game.stage.dispose();
        // The new stage uses the viewport above; render() directs input to it.
        game.stage = new Stage(viewport);

        // The texture is fetched by path from game.game.am; the image is only added to the stage
        // once successCount reaches 8.
        dialogImage=new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // clear() strips any actions and listeners from the Image before its single click listener
        // is attached.
        dialogImage.clear();
        // Placed at (250, 250) in virtual coordinates.
        dialogImage.setPosition(250, 250);
        dialogImage.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicking the dialog switches to the screen stored at index 16 of
                // levelScreenList.
                game.game.setScreen(game.levelScreenList.get(16));
            }
        });

        guanString="第14关";
        // The point lists are recreated each time, so targets claimed on an earlier visit are free
        // again.
        pointListsquen=new ArrayList<TwoPoint>();
        pointListyellow1=new ArrayList<TwoPoint>();
        pointListyellow2=new ArrayList<TwoPoint>();
        pointListGreen1=new ArrayList<TwoPoint>();
        pointListGreen2=new ArrayList<TwoPoint>();
        pointListGreen3=new ArrayList<TwoPoint>();
        pointListGreen4=new ArrayList<TwoPoint>();
        pointListredCircle=new ArrayList<TwoPoint>();
        pointListredSquen=new ArrayList<TwoPoint>();


        //设置被移动图形
        imagelist.add(game.imageList3.get(0));
        imagelist.add(game.imageList3.get(1));
        imagelist.add(game.imageList3.get(2));
        // Indices 3 and 4 come from one source list and indices 0 to 2 from another, matching the
        // groups that share targets in the listeners below.
        imagelist.add(game.imageList10a.get(0));
        imagelist.add(game.imageList10a.get(1));
        imagelist.add(game.imageList7a.get(0));
        imagelist.add(game.imageList8.get(0));
        imagelist.add(game.imageList6a.get(0));
        //设置要盖住的图片
        imagelistc.add(game.imageListc3.get(0));
        imagelistc.add(game.imageListc3.get(1));
        imagelistc.add(game.imageListc3.get(2));
        imagelistc.add(game.imageListc10a.get(0));
        imagelistc.add(game.imageListc10a.get(1));
        imagelistc.add(game.imageListc7a.get(0));
        imagelistc.add(game.imageListc8.get(0));
        imagelistc.add(game.imageListc6a.get(0));

        // Outline positions; the listeners below test drops against these same coordinates.
        // Several y values are written as 420-67 or 419-67, which are 353 and 352.
        imagelistc.get(0).setPosition(612, 420-67);
        imagelistc.get(1).setPosition(480, 285);
        imagelistc.get(2).setPosition(547, 285);
        imagelistc.get(3).setPosition(480, 218);
        imagelistc.get(4).setPosition(590, 218);
        imagelistc.get(5).setPosition(445, 420-67);
        imagelistc.get(6).setPosition(678, 419-67);
        imagelistc.get(7).setPosition(612, 420);

        // Starting spots for the pieces, in two columns at x 140 and x 300, away from the
        // outlines; they are set on every show(), so a replay starts from the same layout.
        imagelist.get(0).setPosition(140, 400);
        imagelist.get(1).setPosition(140, 300);
        imagelist.get(2).setPosition(140, 200);
        imagelist.get(3).setPosition(300, 100);
        imagelist.get(4).setPosition(300, 500);
        imagelist.get(5).setPosition(300, 400);
        imagelist.get(6).setPosition(300, 300);
        imagelist.get(7).setPosition(300, 200);
        // pieces with a single target: dropped within 30 of it, they snap into place
        imagelist.get(5).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // The offset is the touch point relative to the piece's bottom-left corner.
                // Dragging subtracts it so the piece keeps the point where it was grabbed. Each
                // piece listener keeps its own pair, so pieces dragged at the same time keep
                // separate offsets.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // Raises the piece above every other actor, including the outline images that
                // showTangrams() adds after the pieces, so the piece is not hidden while it is
                // dragged.
                event.getTarget().toFront();
                // ClickListener.touchDown returns true when it accepts the press, and only then
                // does this listener receive touchDragged and touchUp for that pointer.
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Lets ClickListener clear its pressed state; while pressed it refuses a new
                // touchDown, so without this call the next grab would be ignored.
                super.touchUp(event, x, y, pointer, button);
                // Tests the piece's bottom-left corner, which is the touch point minus the grab
                // offset, against a window reaching 30 either side of (445, 353), with the bounds
                // excluded. A corner at (460, 340) passes and snaps; a corner at (475, 353) fails
                // because 475 is not below 475.
                if((event.getStageX()-offsetX)>445-30
                        &&(event.getStageX()-offsetX)<445+30
                        &&(event.getStageY()-offsetY)>420-67-30
                        &&(event.getStageY()-offsetY)<420-67+30){
                    // Index 2 of wrongRightSound plays for a correct drop, index 1 for a miss and
                    // index 0 when the level is complete.
                    game.wrongRightSound.get(2).play();
                    // Glides the piece from where it was dropped to the exact outline position
                    // over one second.
                    MoveToAction moveToAction = Actions.moveTo(445,420-67,1);
                    // The Runnable runs only after the move finishes, so the counter and the final
                    // dialog wait for the piece to land.
                    SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                        @Override
                        public void run() {
                            successCount++;
                            // With eight pieces each counted once, this first holds when the last
                            // one lands.
                            if(successCount>=8){
                                game.wrongRightSound.get(0).play();
                                // Added after all other actors, so the dialog is drawn above the
                                // board.
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    // The action is attached before the listeners are removed; clearing listeners
                    // leaves actions running, so the move still plays.
                    event.getTarget().addAction(sequenceAction);
                    // Once its listeners are gone, the placed piece can no longer be grabbed, so
                    // no piece can reach the counter a second time.
                    event.getTarget().clearListeners();
                }else
                {
                    // On a miss the piece stays where it was dropped and keeps its listener, so
                    // the child can try again.
                    game.wrongRightSound.get(1).play();
                }
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                // Only the stage coordinate is cast to int, before the float offset is subtracted.
                // For example, grabbing a piece at (300, 400) at (320, 410) gives an offset of
                // (20, 10); a touch at (500.7, 300.2) then moves the piece to (480, 290).
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // Same drag-and-snap logic as the piece above, with its single target at (678, 352).
        imagelist.get(6).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);
                // Window for (678, 352): the corner's x must be strictly between 648 and 708 and
                // its y strictly between 322 and 382.
                if((event.getStageX()-offsetX)>678-30
                        &&(event.getStageX()-offsetX)<678+30
                        &&(event.getStageY()-offsetY)>419-67-30
                        &&(event.getStageY()-offsetY)<419-67+30){
                    game.wrongRightSound.get(2).play();
                    // Snaps to (678, 352), the same spot as outline 6.
                    MoveToAction moveToAction = Actions.moveTo(678,419-67,1);
                    SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=8){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                }else
                {
                    game.wrongRightSound.get(1).play();
                }
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // Piece 7 uses the single target (612, 420), which matches outline 7.
        imagelist.get(7).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);
                // Window from x 582 to 642 and y 390 to 450, exclusive. It lies just above the
                // (612, 353) window used by pieces 0 to 2, whose y range ends at 383, so the two
                // never overlap.
                if((event.getStageX()-offsetX)>612-30
                        &&(event.getStageX()-offsetX)<612+30
                        &&(event.getStageY()-offsetY)>420-30
                        &&(event.getStageY()-offsetY)<420+30){
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveToAction = Actions.moveTo(612,420,1);
                    SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=8){
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                }else
                {
                    // A miss against (612, 420) leaves piece 7 where it fell.
                    game.wrongRightSound.get(1).play();
                }
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // two interchangeable pieces sharing two targets; pointListGreen2 records taken targets
        imagelist.get(3).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                // First candidate is (480, 218), with a window from x 450 to 510 and y 188 to 248.
                // It does not overlap the second candidate's x range of 560 to 620, so a drop can
                // match at most one of them.
                if((event.getStageX()-offsetX)>480-30
                        &&(event.getStageX()-offsetX)<480+30
                        &&(event.getStageY()-offsetY)>218-30
                        &&(event.getStageY()-offsetY)<218+30){
                    // Even inside the window, a target already in pointListGreen2 is refused, and
                    // control falls through to the next test.
                    if(getIsTwoPoint(480, 218,pointListGreen2)){
                        game.wrongRightSound.get(2).play();
                        // Moves to the target just claimed over one second.
                        MoveToAction moveToAction = Actions.moveTo(480,218,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                // Counts only when the move completes, as for the single-target
                                // pieces.
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        // The claim is recorded at drop time, before the one-second move ends, so
                        // the other piece is refused this target even while the animation is
                        // running.
                        pointListGreen2.add(new TwoPoint(480, 218));
                        event.getTarget().clearListeners();
                        // Returning skips the remaining test and the miss sound below.
                        return;
                    }
                }
                // Reached when the first window did not match or its target was already taken.
                if((event.getStageX()-offsetX)>590-30
                        &&(event.getStageX()-offsetX)<590+30
                        &&(event.getStageY()-offsetY)>218-30
                        &&(event.getStageY()-offsetY)<218+30){
                    if(getIsTwoPoint(590, 218,pointListGreen2)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(590,218,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        // Records the second target as claimed for pieces 3 and 4.
                        pointListGreen2.add(new TwoPoint(590, 218));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Reached only when neither target accepted the drop; the piece stays put and can
                // still be dragged.
                game.wrongRightSound.get(1).play();
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // Piece 4 repeats piece 3's logic over the same shared list, so whichever piece lands on a
        // target first owns it.
        imagelist.get(4).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                if((event.getStageX()-offsetX)>480-30
                        &&(event.getStageX()-offsetX)<480+30
                        &&(event.getStageY()-offsetY)>218-30
                        &&(event.getStageY()-offsetY)<218+30){
                    // For example, once piece 3 has claimed (480, 218), dropping this piece there
                    // returns false here, the next window fails on x, and the miss sound plays.
                    if(getIsTwoPoint(480, 218,pointListGreen2)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(480,218,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen2.add(new TwoPoint(480, 218));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                if((event.getStageX()-offsetX)>590-30
                        &&(event.getStageX()-offsetX)<590+30
                        &&(event.getStageY()-offsetY)>218-30
                        &&(event.getStageY()-offsetY)<218+30){
                    // Same claim check, for (590, 218).
                    if(getIsTwoPoint(590, 218,pointListGreen2)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(590,218,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen2.add(new TwoPoint(590, 218));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                game.wrongRightSound.get(1).play();
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });

        // three interchangeable pieces sharing three targets; pointListGreen1 records taken targets
        imagelist.get(0).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);
                // Targets are tried in the order (612, 353), (480, 285), (547, 285). Their windows
                // do not overlap: 480+30 is below 547-30, and the y range 323 to 383 lies above
                // 255 to 315.
                if((event.getStageX()-offsetX)>612-30
                        &&(event.getStageX()-offsetX)<612+30
                        &&(event.getStageY()-offsetY)>420-67-30
                        &&(event.getStageY()-offsetY)<420-67+30){
                    // Checks pointListGreen1, which pieces 0, 1 and 2 share.
                    if(getIsTwoPoint(612, 420-67,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(612,420-67,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        // Claimed at once, so pieces 1 and 2 are refused this outline.
                        pointListGreen1.add(new TwoPoint(612, 420-67));
                        event.getTarget().clearListeners();
                        return;
                    }

                }
                // Second target, with a window from x 450 to 510 and y 255 to 315.
                if((event.getStageX()-offsetX)>480-30
                        &&(event.getStageX()-offsetX)<480+30
                        &&(event.getStageY()-offsetY)>285-30
                        &&(event.getStageY()-offsetY)<285+30){
                    if(getIsTwoPoint(480, 285,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(480,285,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(480, 285));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Third target, with a window from x 517 to 577 and y 255 to 315.
                if((event.getStageX()-offsetX)>547-30
                        &&(event.getStageX()-offsetX)<547+30
                        &&(event.getStageY()-offsetY)>285-30
                        &&(event.getStageY()-offsetY)<285+30){
                    if(getIsTwoPoint(547, 285,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(547,285,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(547, 285));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // Any drop outside all three windows, or onto one already claimed, ends here.
                game.wrongRightSound.get(1).play();
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // Piece 1 repeats piece 0's three-target logic over the same list. For example, after
        // pieces 0 and 2 have taken (612, 353) and (547, 285), only a drop near (480, 285) is
        // accepted.
        imagelist.get(1).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);
                if((event.getStageX()-offsetX)>612-30
                        &&(event.getStageX()-offsetX)<612+30
                        &&(event.getStageY()-offsetY)>420-67-30
                        &&(event.getStageY()-offsetY)<420-67+30){
                    if(getIsTwoPoint(612, 420-67,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(612,420-67,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(612, 420-67));
                        event.getTarget().clearListeners();
                        return;
                    }

                }
                if((event.getStageX()-offsetX)>480-30
                        &&(event.getStageX()-offsetX)<480+30
                        &&(event.getStageY()-offsetY)>285-30
                        &&(event.getStageY()-offsetY)<285+30){
                    if(getIsTwoPoint(480, 285,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(480,285,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(480, 285));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                if((event.getStageX()-offsetX)>547-30
                        &&(event.getStageX()-offsetX)<547+30
                        &&(event.getStageY()-offsetY)>285-30
                        &&(event.getStageY()-offsetY)<285+30){
                    if(getIsTwoPoint(547, 285,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(547,285,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(547, 285));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                game.wrongRightSound.get(1).play();
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // Piece 2 is the last of the three that share pointListGreen1; once the other two are
        // placed, only one free target remains for it.
        imagelist.get(2).addListener(new ClickListener(){
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);
                if((event.getStageX()-offsetX)>612-30
                        &&(event.getStageX()-offsetX)<612+30
                        &&(event.getStageY()-offsetY)>420-67-30
                        &&(event.getStageY()-offsetY)<420-67+30){
                    if(getIsTwoPoint(612, 420-67,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(612,420-67,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(612, 420-67));
                        event.getTarget().clearListeners();
                        return;
                    }

                }
                if((event.getStageX()-offsetX)>480-30
                        &&(event.getStageX()-offsetX)<480+30
                        &&(event.getStageY()-offsetY)>285-30
                        &&(event.getStageY()-offsetY)<285+30){
                    if(getIsTwoPoint(480, 285,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(480,285,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(480, 285));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                if((event.getStageX()-offsetX)>547-30
                        &&(event.getStageX()-offsetX)<547+30
                        &&(event.getStageY()-offsetY)>285-30
                        &&(event.getStageY()-offsetY)<285+30){
                    if(getIsTwoPoint(547, 285,pointListGreen1)){
                        game.wrongRightSound.get(2).play();
                        MoveToAction moveToAction = Actions.moveTo(547,285,1);
                        SequenceAction sequenceAction = new SequenceAction(moveToAction, Actions.run(new Runnable(){
                            @Override
                            public void run() {
                                successCount++;
                                if(successCount>=8){
                                    game.wrongRightSound.get(0).play();
                                    game.stage.addActor(dialogImage);
                                }
                            }
                        }));
                        event.getTarget().addAction(sequenceAction);
                        pointListGreen1.add(new TwoPoint(547, 285));
                        event.getTarget().clearListeners();
                        return;
                    }
                }
                // A miss leaves piece 2 where it was dropped.
                game.wrongRightSound.get(1).play();
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }

        });
        // Called last, after every piece has its position and listener, so the stage is filled
        // with the finished board.
        showTangrams();
    }

    // true if the point (x, y) is not yet in the list, i.e. that target is still free
    private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> list){
        // Starts out as free, so an empty list returns true.
        boolean flag = true;
        // Linear scan; each list here holds at most three points, since each target is added only
        // while still free.
        for(int i = 0; i < list.size(); i ++){
            // Matches only identical coordinates. For example, with (480, 218) in the list, (480,
            // 218) returns false and (590, 218) returns true.
            if(x == list.get(i).getX() && y == list.get(i).getY()){
                flag = false;
                break;
            }
        }
        return flag;
    }


    /**
     * Rebuilds the stage contents for this level: background, the backImage and musicImage actors,
     * the pieces, the target images and the level label.
     */
    public void showTangrams(){
        // Removes every actor first, so calling this again does not duplicate the board.
        game.stage.clear();
        // The order of adding is the order of drawing: background, backImage and musicImage first,
        // then the pieces, then the outlines, then the label.
        game.stage.addActor(game.bg);
        game.stage.addActor(game.backImage);
        game.stage.addActor(game.musicImage);
        // Pieces are added before the outlines; toFront on touch lifts a piece above them.
        for (int i = 0; i < imagelist.size(); i++) {
            game.stage.addActor(imagelist.get(i));
        }
        // The outlines are added here, above the pieces, until a piece is touched.
        for (int i = 0; i < imagelistc.size(); i++) {
            game.stage.addActor(imagelistc.get(i));
        }
        // Built fresh on each call with game.labelStyle.
        Label lName=new Label(guanString, game.labelStyle);
        // Top right of the 1024 by 576 area.
        lName.setPosition(840, 530);
        game.stage.addActor(lName);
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

    /**
     * Nothing is released here; show() disposes the previous batch and stage when the screen is
     * shown again.
     */
    @Override
    public void dispose() {
    }


}
