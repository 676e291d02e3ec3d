/*
 * Runs one tangram level in which five pieces, taken from game's image lists, start in a column at
 * x=200 and must each be dragged onto its matching outline image. A piece released within 30 units
 * of its target on both axes slides there over one second, loses its listeners and raises the
 * shared successCount. A release anywhere else only plays a sound and leaves the piece where it
 * was dropped. When the fifth slide finishes, a dialog is added whose click switches to the second
 * screen in game.levelScreenList. show() rebuilds the batch, stage, positions and listeners each
 * time and ends with showTangrams(), which fills the stage.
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

public class TangramsScreen0 implements Screen {
    public SpriteBatch batch;
    int count;
    Label lName;
    Music music2;
    int k = 1;
    int isShake = 0;
    int index = 0;
    /**
     * Shared by all five piece listeners. It is reset in show() and raised only after a snap
     * animation completes, so it reaches 5 once every piece has landed.
     */
    int successCount=0;
    Image dialogImage;
    BaseTangramsStage game;
    /**
     * Draggable pieces. Index i pairs with imagelistc index i, whose position equals the snap
     * target used in that piece's listener.
     */
    ArrayList<Image> imagelist;
    /**
     * Routes input to the current stage each frame, then advances and draws it.
     */
    public void render(float delta) {

        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();

        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        // Resets the batch projection to window pixels, independent of the stage's 1024x576
        // viewport. The stage draws with its own batch.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();


        batch.end();

    }

    public void resize(int width, int height) {
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount=0;
        // Each show() creates a new batch, so the previous one is freed first.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        imagelist=new ArrayList<>();
        imagelistc=new ArrayList<>();

        // Stretch scaling onto a 1024x576 world. All positions and hit windows below are in these
        // units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // Frees whatever stage game.stage held, which may have been built by another screen,
        // before replacing it.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        dialogImage =new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
        // Actor.clear() strips actions and listeners, so the image starts with only the click
        // listener added next.
        dialogImage.clear();
        dialogImage.setPosition(250,250);
        dialogImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Leaves the level by showing the second entry of game.levelScreenList.
                game.game.setScreen(game.levelScreenList.get(1));
            }
        });
        // Each piece is the first image in one of game's lists, so the same Image objects are
        // reused each time show() runs. Listeners attached below stay on them until
        // clearListeners() runs on a successful drop.
        imagelist.add(game.imageList4.get(0));
        imagelist.add(game.imageList4a.get(0));
        imagelist.add(game.imageList3.get(0));
        imagelist.add(game.imageList7a.get(0));
        imagelist.add(game.imageList1c.get(0));
        imagelistc.add(game.imageListc4.get(0));
        imagelistc.add(game.imageListc4a.get(0));
        imagelistc.add(game.imageListc3.get(0));
        imagelistc.add(game.imageListc7a.get(0));
        imagelistc.add(game.imageListc1c.get(0));
        // Outline targets. These coordinates must match the moveTo destination and hit window in
        // the listener for the same index, so change them together.
        imagelistc.get(1).setPosition(600,400);
        imagelistc.get(2).setPosition(600,331);
        imagelistc.get(0).setPosition(510,266);
        imagelistc.get(3).setPosition(532,223);
        imagelistc.get(4).setPosition(460,331);
        // Start positions form a column at x=200, with one piece every 100 units from y=100 to
        // y=500.
        imagelist.get(1).setPosition(200,400);
        imagelist.get(2).setPosition(200,300);
        imagelist.get(0).setPosition(200,200);
        imagelist.get(3).setPosition(200,100);
        imagelist.get(4).setPosition(200,500);
        imagelist.get(1).addListener(new ClickListener() {
            // Offset between the touch point and the piece's lower-left corner, kept so the piece
            // does not jump to put its corner under the finger.
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX()
                        - event.getTarget().getX();
                offsetY = event.getStageY()
                        - event.getTarget().getY();
                // Targets are added to the stage after the pieces, so without toFront the dragged
                // piece would be drawn beneath them.
                event.getTarget().toFront();
                // Returning the ClickListener result lets this listener keep receiving the drag
                // and release of the same touch.
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                // Stage position minus offset is where the piece's corner lies, the same value
                // touchDragged set. The accepted range is 30 units either side of the target,
                // bounds excluded. A corner at (585,412) snaps to (600,400), while a corner at
                // (630,400) misses because 630 is not below 630.
                if(event.getStageX()-offsetX>570&&event.getStageX()-offsetX<630&&
                        event.getStageY()-offsetY>370&&event.getStageY()-offsetY<430){
                    // wrongRightSound index 2 plays on a hit, index 1 on a miss and index 0 when
                    // all five pieces are placed.
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction= Actions.moveTo(600,400,1);
                    // The count is raised in a run action after the one-second move, so the dialog
                    // appears only when the last slide ends.
                    SequenceAction sequenceAction=new SequenceAction(moveAction
                            ,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=5) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    // Removing the listeners stops further drags of the placed piece and keeps a
                    // second drop from counting again.
                    event.getTarget().clearListeners();
                }else{
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // The cast applies only to the stage coordinate, truncating it to whole units
                // before the float offset is subtracted.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }
        });
        // Same drag-and-snap handler as the previous piece, aimed at (600,331): the corner is
        // accepted between 570 and 630 in x and between 301 and 361 in y.
        imagelist.get(2).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX()
                        - event.getTarget().getX();
                offsetY = event.getStageY()
                        - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                if(event.getStageX()-offsetX>570&&event.getStageX()-offsetX<630&&
                        event.getStageY()-offsetY>301&&event.getStageY()-offsetY<361){
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction= Actions.moveTo(600,331,1);
                    SequenceAction sequenceAction=new SequenceAction(moveAction
                            ,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=5) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                }else{
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }
        });
        // Same handler for piece 0, aimed at (510,266), with an x window of 480..540 and a y
        // window of 236..296.
        imagelist.get(0).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX()
                        - event.getTarget().getX();
                offsetY = event.getStageY()
                        - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                if(event.getStageX()-offsetX>480&&event.getStageX()-offsetX<540&&
                        event.getStageY()-offsetY>236&&event.getStageY()-offsetY<296){
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction= Actions.moveTo(510,266,1);
                    SequenceAction sequenceAction=new SequenceAction(moveAction
                            ,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=5) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                }else{
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }
        });
        // Same handler for piece 3, aimed at (532,223), with an x window of 502..562 and a y
        // window of 193..253.
        imagelist.get(3).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX()
                        - event.getTarget().getX();
                offsetY = event.getStageY()
                        - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                if(event.getStageX()-offsetX>502&&event.getStageX()-offsetX<562&&
                        event.getStageY()-offsetY>193&&event.getStageY()-offsetY<253){
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction= Actions.moveTo(532,223,1);
                    SequenceAction sequenceAction=new SequenceAction(moveAction
                            ,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=5) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                }else{
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }
        });
        // Same handler for piece 4, aimed at (460,331), with an x window of 430..490 and a y
        // window of 301..361.
        imagelist.get(4).addListener(new ClickListener() {
            float offsetX, offsetY;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX()
                        - event.getTarget().getX();
                offsetY = event.getStageY()
                        - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                super.touchUp(event, x, y, pointer, button);

                if(event.getStageX()-offsetX>430&&event.getStageX()-offsetX<490&&
                        event.getStageY()-offsetY>301&&event.getStageY()-offsetY<361){
                    game.wrongRightSound.get(2).play();
                    MoveToAction moveAction= Actions.moveTo(460,331,1);
                    SequenceAction sequenceAction=new SequenceAction(moveAction
                            ,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            successCount++;
                            if(successCount>=5) {
                                game.wrongRightSound.get(0).play();
                                game.stage.addActor(dialogImage);
                            }
                        }
                    }));
                    event.getTarget().addAction(sequenceAction);
                    event.getTarget().clearListeners();
                }else{
                    game.wrongRightSound.get(1).play();
                }
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);

            }
        });


        // Must come after the listeners and positions are set, since it rebuilds the stage
        // contents from these lists.
        showTangrams();
    }
    ArrayList<Image>imagelistc;
    /**
     * Clears the stage and re-adds, in drawing order, the background, back and music images from
     * game, then the pieces, the targets and the level label. The dialog is not included, so it
     * appears only when completion adds it.
     */
    public void showTangrams() {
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
        // Level title drawn near the top right of the 1024x576 world.
        Label lName = new Label("第0关", game.labelStyle);
        lName.setPosition(860, 530);
        game.stage.addActor(lName);
    }

    public void hide() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void dispose() {


    }


    /**
     * Only stores the shared game object; all stage content is built in show().
     */
    public TangramsScreen0(BaseTangramsStage game) {
        this.game = game;

    }

}
