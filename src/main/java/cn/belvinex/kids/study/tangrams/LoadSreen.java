/*
 * Shows a loading screen: a percentage label drawn on its own stage, with game.program read each
 * frame to update the text. show() builds a fresh 1024x512 stage and the label, and creates the
 * batch and font only if they are absent. dispose() frees and nulls them so a later show()
 * recreates them.
 */
package cn.belvinex.kids.study.tangrams;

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
    BaseTangramsStage game;

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();

        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>" + game.program);

        // Multiplies by 100 and truncates toward zero, so 0.456 gives 45 and 0.999 gives 99. The
        // stage has already drawn this frame, so the text set below first appears on the next
        // frame.
        progress = (int) (game.program * 100);

        loadLabel.setText(progress + "%Loading...");

        batch.end();

    }

    Image p;
    Image proloding;

    @Override
    public void resize(int width, int height) {
        System.out.println("LoadScreen  resize()");
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("loadSrceen show()");
        Gdx.input.setInputProcessor(game.stage);
        if (batch == null) {
            batch = new SpriteBatch();
        }
        // Stretch scaling maps the 1024x512 world onto the whole window and distorts the aspect
        // ratio when the window shape differs.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        // Replaces the stage shared through game, so other screens that read game.stage see this
        // one until they replace it.
        game.stage = new Stage(viewport);

        if (loadFont == null) {
            loadFont = new BitmapFont(
                    Gdx.files.internal("data/loadfnt.fnt"),
                    Gdx.files.internal("data/loadfnt.png"),
                    false);
        }
//使用BitmapFont来构建Label的样式
        Label.LabelStyle style= new Label.LabelStyle(
                loadFont, loadFont.getColor());

        loadLabel = new Label(progress + "%Loading...", style);

        // Stage coordinates in the 1024x512 world, with the origin at the bottom left.
        loadLabel.setPosition(362, 206);

        game.stage.addActor(loadLabel);
    }

    int progress = 0;
    public SpriteBatch batch;
    Label loadLabel;
    BitmapFont loadFont;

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
        // Setting the fields to null lets the null checks in show() build a new batch and font if
        // the screen is shown again.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (loadFont != null) {
            loadFont.dispose();
            loadFont = null;
        }
    }


    public LoadSreen(BaseTangramsStage game) {
        this.game = game;

    }
}
