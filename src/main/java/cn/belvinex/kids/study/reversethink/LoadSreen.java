/*
 * Shows a loading percentage on a fresh 1024x576 stretch-scaled stage stored in game.stage. show
 * builds the stage, batch, font and label. render then clears the screen, runs and draws the
 * stage, and rewrites the label from game.program on every frame. The batch and font made in show
 * are released both when show runs again and in dispose.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class LoadSreen implements Screen {
    int progress = 0;
    Label loadLabel;
    Image progressImage;
    reversethinkGameStage game;
    public SpriteBatch batch;
    private BitmapFont loadFont;

    public LoadSreen(reversethinkGameStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // This is reassigned every frame, so input keeps going to the current game.stage.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        // The label is updated after stage.draw, so each new percentage appears on the following
        // frame; a program of 0.456 shows "45%Loading..." because the cast truncates.
        progress = (int) (game.program * 100f);
        loadLabel.setText(progress + "%" + "Loading...");
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        System.out.println("LoadScreen  resize()");
    }

    @Override
    public void show() {
        System.out.println("loadSrceen show()");
        Gdx.input.setInputProcessor(game.stage);
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // This replaces whatever game.stage held, so other code that reads game.stage sees this
        // stage until something replaces it.
        game.stage = new Stage(viewport);
        if (loadFont != null) loadFont.dispose();
        BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        loadFont = bitmapFont;
        Label.LabelStyle style=new Label.LabelStyle(bitmapFont,bitmapFont.getColor());
        loadLabel = new Label(progress + "%" + "Loading...", style);
        // The position is in the viewport's 1024x576 stage units, not in pixels.
        loadLabel.setPosition(362,206);
        game.stage.addActor(loadLabel);
    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
    }

    @Override
    public void pause() {
        System.out.println("LoadScreen pause()");
    }

    @Override
    public void resume() {
        System.out.println("LoadScreen resume()");
    }

    @Override
    public void dispose() {
        System.out.println("LoadScreen dispose()");
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (loadFont != null) {
            loadFont.dispose();
            loadFont = null;
        }
    }
}
