/*
 * Shows a loading percentage while the game's asset manager works. show() builds a fresh 1024x512
 * stretched stage on the shared game object and places one label on it, and each render() draws
 * that stage and rewrites the label from game.program. The stage, batch and label font are created
 * here, so dispose() frees them, reaching the stage through the label.
 */
package cn.belvinex.kids.study.math.write;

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
	Image progressBar;
	Image proloding;
	Label loadLabel;
	/**
	 * Whole-number percentage derived from game.program each frame; it is still 0 when show()
	 * builds the label, so the label starts at 0%.
	 */
	int progress = 0;
	MathWriteGame game;

	public LoadSreen(MathWriteGame game) {
		this.game = game;
	}

	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>" + game.program);
		// Truncates the 0..1 fraction, e.g. 0.456 * 100 = 45.6 becomes 45 and the label reads
		// 45%Loading....
		progress = (int) (game.program * 100);
		loadLabel.setText(progress + "%Loading...");
		batch.end();
	}

	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	public void show() {
		System.out.println("loadSrceen show()");
		Gdx.input.setInputProcessor(game.stage);
		batch = new SpriteBatch();
		// Stretch scaling maps the fixed 1024x512 world onto any window size, so the label
		// position below is in world units whatever the screen size.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024F, 512F,
						new OrthographicCamera());
		// Replaces the game's stage, so render() draws this loading stage until other code assigns
		// game.stage again.
		game.stage = new Stage(viewport);

		BitmapFont font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
						Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());

		loadLabel = new Label((progress + "%Loading..."), labelStyle);
		loadLabel.setPosition(362, 206);
		game.stage.addActor(loadLabel);
	}

	public void hide() {
		System.out.println("LoadScreen hide()");
	}

	public void pause() {
		System.out.println("LoadScreen pause()");
	}

	public void resume() {
		System.out.println("LoadScreen resume()");
	}

	public void dispose() {
		System.out.println("LoadScreen dispose()");
		if (batch != null) {
			batch.dispose();
		}
		if (loadLabel != null) {
			// The stage is looked up before the font is freed; if the label was never added to a
			// stage this is null and only the font is disposed.
			Stage loadStage = loadLabel.getStage();
			loadLabel.getStyle().font.dispose();
			if (loadStage != null) {
				loadStage.dispose();
			}
		}
	}

}
