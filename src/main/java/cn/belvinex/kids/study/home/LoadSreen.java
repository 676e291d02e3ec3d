/*
 * Shows a loading percentage while other work fills in game.program. show() replaces the shared
 * game.stage with a new 1024×512 stretched stage that holds one label drawn with the bitmap font
 * from data/loadfnt. render() then advances and draws that stage each frame and rewrites the label
 * text from game.program. The batch and font made in show() are freed by the next show() or by
 * dispose(), which nulls the fields so neither frees them twice.
 */
package cn.belvinex.kids.study.home;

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
    /**
     * Recreated on each show(), so render() depends on show() having run first.
     */
    public SpriteBatch batch;
    Image proloding;
    /**
     * Whole percent last written to the label; show() uses its current value for the label's first
     * text.
     */
    int progress = 0;

    Image progressImage;
    Label loadLabel;
    BaseHomeGameStage game;
    public LoadSreen(BaseHomeGameStage game) {
        this.game = game;

    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Set every frame so input goes to whichever Stage game.stage currently holds.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();

        //下面的进度值需要在加载资源的时候进行统计
        progress = (int) (game.program * 100);

// progress is game.program times 100, cut to an int: 0.456 gives 45 and the label reads
// "45%Loading...", while 1.0 gives 100.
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
        // A repeated show() frees the previous batch before replacing it.
        if (batch != null) {
            batch.dispose();
        }
        batch = new SpriteBatch();
        // Stretch scaling maps the 1024×512 virtual area onto the whole window, ignoring aspect
        // ratio, and the label position below is in these units.
        ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(scalingViewport);

        // The old label's font is freed because a new font and label replace them.
        if (loadLabel != null) {
            loadLabel.getStyle().font.dispose();
        }
        BitmapFont loadfntBitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(loadfntBitmapFont, loadfntBitmapFont.getColor());
        //需要转字符串类型
        loadLabel = new Label(progress + "%" + "Loading...", labelStyle);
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
        // Each field is nulled after disposal so show() or a second dispose() skips it.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (loadLabel != null) {
            loadLabel.getStyle().font.dispose();
            loadLabel = null;
        }
    }


}
