/*
 * Loading screen that shows the shared Fruit2GameStage's loading fraction as a percentage. show()
 * swaps in a fresh batch, stage and font and stores that stage in game.stage, so render() acts and
 * draws the stage just built.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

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
	Image proloding, p;
	Label loadLabel;
	int progress = 0;
	Fruit2GameStage game;
	private BitmapFont loadfont;
	private Stage loadStage;

	public LoadSreen(final Fruit2GameStage game) {
		this.game = game;
		
	}

	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Input is handed to game.stage on every frame, so whichever stage is stored there at that
		// moment receives it.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>"+game.program);
		// Truncating cast: a fraction of 0.537 becomes 53, and the label reads "53%Loading...".
		progress = (int) (game.program * 100);
		loadLabel.setText(progress+ "%Loading...");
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
		
		// Anything left from an earlier show() is disposed before its replacement is created, so
		// showing this screen again does not hold on to old resources.
		if (batch != null) batch.dispose();
		if (loadStage != null) loadStage.dispose();
		if (loadfont != null) loadfont.dispose();
		batch = new SpriteBatch();
		// This stage uses a 1024x512 world, unlike the 1024x576 of the fruit screens; the label
		// position 362,206 is in these units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				512, new OrthographicCamera());
		game.stage = loadStage = new Stage(viewport);
		loadfont = new BitmapFont(
				Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle bitmapFontStyle = new Label.LabelStyle(loadfont,
				loadfont.getColor());
		loadLabel = new Label(progress + "%Loading...", bitmapFontStyle);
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
	}
}
