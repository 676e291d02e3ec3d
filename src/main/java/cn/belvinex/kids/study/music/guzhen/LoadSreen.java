/*
 * A Screen that shows a "N%Loading..." label following GuzhenStage.program. show builds a new
 * stretched 1024x512 stage, stores it in the GuzhenStage's stage field and adds the label to it.
 * render clears the screen, acts and draws that stage, and refreshes the label text. hide frees
 * the batch and the label font made in show, so show must come before render and hide.
 */
package cn.belvinex.kids.study.music.guzhen;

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

/**
 * //屏幕
 */

public class LoadSreen implements Screen {

    public SpriteBatch batch;
    Label loadLabel;
    Image image;
    Image proloding;
    int progress=0;
    GuzhenStage game;
    public LoadSreen(GuzhenStage game)
    {
        this.game=game;
    }
    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The input processor is set again on every frame, so game.stage keeps input even if
        // something else takes it.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>"+game.program);
         // The cast truncates; for example, program 0.456 gives 45, shown as "45%Loading...".
         progress=(int)(game.program*100);
        // The text is set after the stage has been drawn, so each value first appears on the next
        // frame.
        loadLabel.setText(progress+"%Loading...");
        batch.end();

    }

    @Override
    public void resize(int width, int height) {

        game.stage.getViewport().update(width, height, true);
        System.out.println("LoadScreen  resize()");
    }

    @Override
    public void show() {
        System.out.println("loadSrceen show()");
        Gdx.input.setInputProcessor(game.stage);
        batch = new SpriteBatch();
        ScalingViewport viewport;

        viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        // This replaces the GuzhenStage's stage field, so render, resize and the input processor
        // all use this new 1024x512 stage.
        game.stage = new Stage(viewport);

        BitmapFont lablefnt1 = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle1 = new Label.LabelStyle(lablefnt1, lablefnt1.getColor());
        loadLabel= new Label(progress+"%Loading...", labelStyle1);
        // The position is in the 1024x512 virtual units and stays fixed as the window resizes.
        loadLabel.setPosition(362,206);
        game.stage.addActor(loadLabel);



    }

    @Override
    public void hide() {

        System.out.println("LoadScreen hide()");
        batch.dispose();
        // The font was created in show only for this label, so it is freed here; the next show
        // builds a new one.
        loadLabel.getStyle().font.dispose();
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
    }
}
