/*
 * Loading screen that shows a label with the game's program value as a whole percentage. show()
 * disposes any batch, stage and font left from an earlier showing, builds a new stretching
 * 1024x512 stage, installs it as game.stage and adds the label. render() then acts and draws that
 * stage each frame and refreshes the label text. show() must run before render(), which uses the
 * batch and label it creates, and dispose() releases what show() built.
 */
package cn.belvinex.kids.study.music.piano;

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

public class LoadSreen   implements Screen{
    public SpriteBatch batch;
    PianoStage game;
    int progress=0;
    Label loadLabel;
    Image progressImage;
    Image proloding;
    /**
     * Kept apart from game.stage so dispose() releases only the stage this screen created, even if
     * game.stage has been replaced since.
     */
    private Stage loadStage;
    private BitmapFont loadFont;
    public LoadSreen(PianoStage game) {
        this.game=game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Set every frame, so input goes to whatever stage game.stage holds at that moment.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>"+game.program);
       // The cast truncates: a program of 0.456 gives 45.
       progress=(int)(game.program*100);
       // Updated after the stage is drawn, so the new percentage appears on the next frame.
       loadLabel.setText(progress+"%Loading...");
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
        if (loadStage != null) loadStage.dispose();
        if (loadFont != null) loadFont.dispose();
        batch = new SpriteBatch();
        // Create a stretching viewport with its camera
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(viewport);
        loadStage = game.stage;

        BitmapFont font = new BitmapFont( Gdx.files.internal("data/loadfnt.fnt"),Gdx.files.internal("data/loadfnt.png"),false);
        loadFont = font;
        Label.LabelStyle style=new Label.LabelStyle(font,font.getColor());
        loadLabel=new Label( progress+"%Loading..." ,style);



        // Position in the 1024x512 virtual units, which the stretch viewport maps onto the whole
        // window.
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
        if (batch != null) batch.dispose();
        if (loadStage != null) loadStage.dispose();
        if (loadFont != null) loadFont.dispose();
        // Nulling the fields lets a repeated dispose() or the checks in show() skip objects
        // already released.
        batch = null;
        loadStage = null;
        loadFont = null;
    }
}
