/*
 * Shows a loading screen whose only actor is a percentage label. show builds a SpriteBatch, a new
 * stretched 1024 by 512 stage stored in game.stage, and the font and label. render draws that
 * stage and rewrites the label from game.program times 100. hide disposes what show created, so
 * each hide must follow a show.
 */
package cn.belvinex.kids.study.puzzle.simple3;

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

    Image proloding;
    Image pImage;
    Label loadLabel;
    private BitmapFont font;
    private Stage loadStage;

    int progress = 0;
    PuzzleSimple3GameStage game;

    public LoadSreen(PuzzleSimple3GameStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        System.out.println("loadScreen render()");
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Input is pointed at game.stage every frame, which by now is the stage built in show; the
        // matching call in show runs before that stage exists.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        System.out.println("game.program=>" + game.program);
        // For example, a program of 0.456 truncates to 45 and shows "45%Loading...". The label
        // changes after the stage has drawn, so the new text appears on the next frame.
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
        batch = new SpriteBatch();
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        game.stage = new Stage(viewport);
        loadStage = game.stage;
        font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());

        loadLabel = new Label(progress + "%Loading...", labelStyle);
        // 512 / 2 - 50 puts the label at y 206, 50 below the middle of the 512-high viewport.
        loadLabel.setPosition(362, 512 / 2 - 50);
        game.stage.addActor(loadLabel);

    }

    @Override
    public void hide() {
        System.out.println("LoadScreen hide()");
        batch.dispose();
        loadStage.dispose();
        font.dispose();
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
