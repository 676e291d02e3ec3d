/*
 * Shows loading progress. show() replaces game.stage with a fresh stage on a 1024x512 stretched
 * viewport, loads a bitmap font from data/loadfnt and adds a progress label. Each render() acts
 * and draws that shared stage and rewrites the label from game.program, a fraction turned into a
 * whole percent. Because the stage lives on the game object, the next screen's show() disposes and
 * replaces it.
 */
package cn.belvinex.kids.study.puzzle.swap;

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
    SwapPuzzleStage game;
    public SpriteBatch batch;
    Image p;
    Label loadLabel;
    int progress = 0;
    private BitmapFont font;


    public LoadSreen(SwapPuzzleStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Input goes to game.stage, which this screen's show() created.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>" + game.program);
        // The cast truncates; e.g. program 0.375 gives 37, shown as "37%Loading...".
        progress = (int) (game.program * 100);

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
        Gdx.input.setInputProcessor(game.stage);
        // show() can run more than once, so the old batch and font are released before new ones
        // are made.
        if (batch != null) batch.dispose();
        if (font != null) font.dispose();
        batch = new SpriteBatch();
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
                Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle ls = new Label.LabelStyle(font, font.getColor());
        loadLabel = new Label(progress + "%Loading...", ls);
        // Placed in the 1024x512 virtual coordinates of the stretched viewport, not in screen
        // pixels.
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
        // Nulling after disposal makes a second dispose() call a no-op instead of disposing the
        // batch twice.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }

}
