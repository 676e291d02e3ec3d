/*
 * Level-selection screen of a tangram game, which shares its stage, actors, level buttons and
 * level screens through a BaseTangramsStage object. Each show builds a new SpriteBatch and a new
 * 1024x576 stretched Stage on that shared object. showTangrams then fills the stage with the
 * background, quit and music actors, a title label and a grid of level buttons. Each button gets a
 * click listener that plays a short shrink and switches to the level screen with the same index.
 * render routes input to the current shared stage every frame, then acts and draws it.
 */
package cn.belvinex.kids.study.tangrams;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class TangramsScreenHome implements Screen {
    /**
     * Shared holder: show replaces its stage, showTangrams reads its actors and lists, and its
     * game field is where setScreen is called.
     */
    BaseTangramsStage game;
    public SpriteBatch batch;
    Label label, lName;
    int k = 1;
    int isShake = 0;
    float offsetX = 0, offsetY = 0;
    int index = 0;
    int successCount = 0;
    int count;
    Music music2;
    public TangramsScreenHome(BaseTangramsStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        // Set every frame rather than once, so input goes to whichever Stage show last stored in
        // game.stage, even if another screen set a different processor meanwhile.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Acting before drawing lets running actions, such as a button's scale sequence, advance
        // before the frame is drawn.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();

        batch.end();
        // Puts this batch in window pixel coordinates with the origin at bottom left, apart from
        // the stage's 1024x576 world, which the stage draws through its own camera.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 1024x576 world; with stretch scaling the world
        // fills the whole window, so a different aspect ratio distorts it.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");

        successCount = 0;
        // The old batch is disposed before a new one replaces it, because show runs again each
        // time this screen is set, and a batch holds native resources.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();

        // All positions on this screen are in this 1024x576 world; for example, the label at (360,
        // 530) sits near the top edge.
        Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // Disposing the previous stage frees it, while the actors kept on game outlive it and are
        // added to the new stage again by showTangrams.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        label = new Label("请选择关卡", game.labelStyle);
        label.setPosition(360, 530);
        // Must come after the stage is created above, since showTangrams adds actors to
        // game.stage.
        showTangrams();
    }

    // 绘制关卡选择按钮
    public void showTangrams() {
        // Removes every actor from the stage first, so calling this twice does not add the same
        // actors twice.
        game.stage.clear();
        // Actors draw in the order added, so the background goes first and stays behind the rest.
        game.stage.addActor(game.bg);
        game.stage.addActor(game.quit);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(label);
        for (int i = 0; i < game.levelButtonList.size(); i++) {
            game.stage.addActor(game.levelButtonList.get(i));
            // Actor.clear removes the button's earlier listeners and actions; without it each show
            // would add one more click listener per button, and one click would call setScreen
            // several times.
            game.levelButtonList.get(i).clear();
            // Eight buttons per row, 120 apart from x = 60, with each row 130 lower from y = 400:
            // button 9 lands at (180, 270) and button 17 at (180, 140).
            game.levelButtonList.get(i).setPosition(60 + i % 8 * 120, (400 - i / 8 * 130));
        }


        // Listeners are wired by fixed index 0..17. Both levelButtonList and levelScreenList must
        // hold at least 18 entries, and button j opens screen j.
        game.levelButtonList.get(0).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                // Scales the clicked actor to 0.9 and then to 0.8, 0.1 seconds per step; the
                // actions advance only while this screen's stage is acted in render.
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                // getTarget is the actor that was hit, which is the button itself only when none
                // of its children takes the hit.
                event.getTarget().addAction(sequenceAction);
                // Game.setScreen calls hide on this screen, then show on the level screen taken
                // from the list at the same index as the button.
                game.game.setScreen(game.levelScreenList.get(0));
            }
        });
        // Same pattern as button 0: each listener below differs only in the button index and
        // screen index it uses.
        game.levelButtonList.get(1).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(1));
            }
        });
        game.levelButtonList.get(2).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(2));
            }
        });
        game.levelButtonList.get(3).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(3));
            }
        });
        game.levelButtonList.get(4).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(4));
            }
        });
        game.levelButtonList.get(5).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(5));
            }
        });
        game.levelButtonList.get(6).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(6));
            }
        });
        game.levelButtonList.get(7).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(7));
            }
        });
        game.levelButtonList.get(8).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(8));
            }
        });
        game.levelButtonList.get(9).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(9));
            }
        });
        game.levelButtonList.get(10).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(10));
            }
        });
        game.levelButtonList.get(11).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(11));
            }
        });
        game.levelButtonList.get(12).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(12));
            }
        });
        game.levelButtonList.get(13).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(13));
            }
        });
        game.levelButtonList.get(14).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(14));
            }
        });
        game.levelButtonList.get(15).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(15));
            }
        });
        game.levelButtonList.get(16).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(16));
            }
        });
        // The last listener wired; any button after index 17 is still placed and drawn but gets no
        // listener.
        game.levelButtonList.get(17).addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) { // 按下
                SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f), Actions.scaleTo(0.8f, 0.8f, 0.1f));
                event.getTarget().addAction(sequenceAction);
                game.game.setScreen(game.levelScreenList.get(17));
            }
        });
    }

    /**
     * Nothing is released on leaving; the batch and stage stay until the next show disposes and
     * replaces them.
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
     * The batch and the shared stage are disposed only when show replaces them, not here.
     */
    @Override
    public void dispose() {

    }
}
