/*
 * Shows a loading screen with a percentage label. show first releases any earlier batch, font and
 * stage, then builds a new stretched 1024x512 stage holding the label and stores it in the puzzle
 * object's stage field. render then acts on and draws that stage every frame and rewrites the
 * label from the puzzle object's program fraction. dispose frees the same three resources through
 * releaseResources.
 */
package cn.belvinex.kids.study.music.whileblackBlock;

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
    public SpriteBatch batch;
    Label loadLabel;
    Image progressImage;
    /**
     * Keeps the last percentage between calls; show builds the label from it, so a screen that is
     * shown again starts at the previous value instead of 0.
     */
    int progress = 0;
    BaseWbBlockPuzzleStage baseWbBlockPuzzleStage;
    BitmapFont font;
    Stage loadStage;
    public LoadSreen(BaseWbBlockPuzzleStage baseWbBlockPuzzleStage){
        this.baseWbBlockPuzzleStage = baseWbBlockPuzzleStage;
    }



    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Runs every frame and picks up whatever Stage the shared field holds now, which after
        // show is loadStage.
        Gdx.input.setInputProcessor(baseWbBlockPuzzleStage.stage);
        batch.begin();
        baseWbBlockPuzzleStage.stage.act(Gdx.graphics.getDeltaTime());
        baseWbBlockPuzzleStage.stage.draw();
        System.out.println("game.program=>" + baseWbBlockPuzzleStage.program);
        // The int cast truncates the value: 0.999 gives 99, and only a full 1.0 gives 100.
        progress = (int) (baseWbBlockPuzzleStage.program * 100);
        loadLabel.setText(progress + "%Loading...");
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        System.out.println("LoadScreen  resize()");
    }

    @Override
    public void show() {
        System.out.println("loadSrceen show()");
        Gdx.input.setInputProcessor(baseWbBlockPuzzleStage.stage);
        releaseResources();
        batch = new SpriteBatch();
        // This 1024x512 space differs from the puzzle's 576-unit height, and the label position
        // (362, 206) is in these units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        loadStage = new Stage(viewport);
        baseWbBlockPuzzleStage.stage = loadStage;
        font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
                Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());
        loadLabel = new Label(progress + "%Loading...", labelStyle);
        loadLabel.setPosition(362, 206);
        baseWbBlockPuzzleStage.stage.addActor(loadLabel);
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
        releaseResources();
    }

    /**
     * The null checks let this run before anything has been created. Setting each field to null
     * afterwards stops a second call from disposing the same object twice.
     */
    private void releaseResources() {
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (font != null) {
            font.dispose();
            font = null;
        }
        if (loadStage != null) {
            loadStage.dispose();
            loadStage = null;
        }
    }
}
