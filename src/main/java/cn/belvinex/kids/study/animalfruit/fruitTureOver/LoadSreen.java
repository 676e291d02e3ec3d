/*
 * Shows a loading screen whose only actor is a label with the game's load progress as a
 * percentage. show builds a fresh stretched 1024×512 stage and stores it in game.stage, so the
 * shared game object holds whichever stage this screen last made. render then reads game.program
 * each frame and rewrites the label. show must run before render, because render needs the batch
 * and label that show creates.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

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

public class LoadSreen implements Screen {

    FruitTureoverGameStage game;
    Label loadLabel;
    public SpriteBatch batch;
    Image image;
    Image proloding;
    int progress = 0;
    private BitmapFont labelFont;

    public LoadSreen(FruitTureoverGameStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Set again every frame so input keeps reaching the stage even if something else changed
        // the processor.
        Gdx.input.setInputProcessor(game.stage);

        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();

        System.out.println("game.program=>" + game.program);

        // game.program is treated as a 0–1 fraction: 0.456 becomes 45.6, the cast truncates it to
        // 45, and the label shows 45%Loading....
        progress = (int) (game.program * 100);
        loadLabel.setText(progress + "%Loading...");

        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        System.out.println("LoadScreen  resize()");
        // Passing true recenters the camera on the 1024×512 virtual area, and stretch scaling
        // fills the window whatever its aspect ratio.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("loadSrceen show()");

        Gdx.input.setInputProcessor(game.stage);
        disposeResources();
        batch = new SpriteBatch();

        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        // This replaces the game's stage; render and resize work on game.stage, so after show they
        // act on this new one.
        game.stage = new Stage(viewport);
        labelFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
                Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(labelFont, labelFont.getColor());
        // progress is not reset here, so a screen shown again starts with its last percentage
        // until the next render.
        loadLabel = new Label(progress + "%Loading...", labelStyle);
        loadLabel.setPosition(362, 206);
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
        disposeResources();
    }

    /**
     * The null checks and nulling make a second call do nothing, so show and dispose can both call
     * this without disposing an object twice.
     */
    private void disposeResources() {
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (labelFont != null) {
            labelFont.dispose();
            labelFont = null;
        }
    }

}
