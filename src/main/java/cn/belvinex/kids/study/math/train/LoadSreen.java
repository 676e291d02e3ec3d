/*
 * Shows a loading percentage on screen. show() rebuilds the shared stage, sprite batch and font
 * around one label. Each render frame then routes input to that stage, draws it and rewrites the
 * label from the owning game's program fraction. Because show() replaces game.stage, this screen
 * owns that stage while it is visible.
 */
package cn.belvinex.kids.study.math.train;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class LoadSreen implements Screen {

	/**
	 * The last value shown, as a whole percent; it also seeds the label text when show() builds
	 * the label.
	 */
	int progress=0;
	Label loadLabel;
	MathTrainGameStage  game;
	public SpriteBatch  batch;
	Image proloding;
	Image pImage;
	private BitmapFont loadFont;

	public LoadSreen(MathTrainGameStage  game) {
		this.game = game;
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
		// Truncates the fraction to a percent, e.g. program 0.375 gives 37 and the text
		// "37%Loading...".
		progress  = (int) (game.program*100);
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
		// Disposing the old batch, stage and font before replacing them keeps repeated show()
		// calls from leaving the earlier ones allocated.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		// Stretches a 1024x512 world over the window, so the label position below is in those
		// units, not in pixels.
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        if (loadFont != null) loadFont.dispose();
        BitmapFont  bf = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
        loadFont = bf;
		LabelStyle  ls = new LabelStyle(bf, bf.getColor());
		loadLabel  = new Label(progress+"%Loading...", ls);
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
		// Fields are nulled so a later show() or dispose() does not dispose the same object twice.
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
