/*
 * Loading screen that shows a percent-and-"Loading..." label, reading the value from the
 * PuzzleFruitStage it was built with. show first releases anything an earlier show created, then
 * swaps game.stage for a fresh 1024×512 stretched stage that holds the label. render steps and
 * draws that stage and refreshes the label from game.program every frame. show must run before
 * render, because render uses the batch and the label that show creates; dispose frees the same
 * three resources.
 */
package cn.belvinex.kids.study.puzzle.fruit;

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

public class LoadSreen  implements Screen {
    public  SpriteBatch batch;
    Label loadLabel;
    Image proloding,p;
    int progress=0;
    PuzzleFruitStage game;
    private BitmapFont bitmapFont;
    private Stage loadStage;
    public LoadSreen(PuzzleFruitStage gm){
        game=gm;
    }
    @Override
    public void show() {
        System.out.println("loadSrceen show()");
        // This runs before game.stage is replaced below, so it still points at the previous stage;
        // render sets the processor again every frame.
        Gdx.input.setInputProcessor(game.stage);
        releaseResources();
        batch=new SpriteBatch();
        ScalingViewport viewport=new ScalingViewport(Scaling.stretch,1024,512,new OrthographicCamera());
        game.stage=loadStage=new Stage(viewport);

        bitmapFont=new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),Gdx.files.internal("data/loadfnt.png"),false);

      Label.LabelStyle style= new Label.LabelStyle(bitmapFont,bitmapFont.getColor());
        loadLabel=new Label(progress+"%Loading...",style);
        loadLabel.setPosition(362,206);
        game.stage.addActor(loadLabel);


    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.input.setInputProcessor(game.stage);

        batch.begin();

        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>"+game.program);
        // program is treated as a fraction: 0.374 times 100 truncates to 37, shown as
        // "37%Loading...".
        progress=(int)(game.program*100);
        loadLabel.setText(progress + "%Loading...");

        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        System.out.println("LoadScreen  resize()");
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
    public void hide() {
        System.out.println("LoadScreen hide()");
    }

    @Override
    public void dispose() {
        System.out.println("LoadScreen dispose()");
        releaseResources();
    }

    private void releaseResources() {
        // Each resource is nulled after disposal, so a later call from show or dispose skips it.
        if (batch != null) { batch.dispose(); batch = null; }
        if (bitmapFont != null) { bitmapFont.dispose(); bitmapFont = null; }
        if (loadStage != null) { loadStage.dispose(); loadStage = null; }
    }
}
