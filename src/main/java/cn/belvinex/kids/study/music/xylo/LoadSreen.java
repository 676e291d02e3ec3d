/*
 * Displays a loading percentage while other work advances game.program. show builds a stage
 * stretched over a 1024x512 virtual area with one label and installs it as the shared game.stage.
 * render then draws that stage each frame and rewrites the label from game.program. hide and
 * dispose both release the batch, font and stage.
 */
package cn.belvinex.kids.study.music.xylo;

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
	int progress = 0;
	Label loadLabel;
	public SpriteBatch batch;
	Image proloding;
	Image p;
	XyloStage game;
	BitmapFont bitmapFont;
	Stage loadStage;

	public LoadSreen(XyloStage xyloStage) {
		this.game = xyloStage;
	}

	@Override
	public void render(float delta) {

		System.out.println("loadScreen render()");

		// 清空屏幕(RGB).
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);

		// 开始.
		batch.begin();

		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>" + game.program);
		// The cast truncates rather than rounds, so a program value of 0.456 shows as 45%, not
		// 46%.
		progress = (int) (game.program * 100);
		loadLabel.setText(progress + "%Loading...");

		// 结束.
		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		Gdx.input.setInputProcessor(game.stage);
		batch = new SpriteBatch();
		ScalingViewport vp = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		loadStage = new Stage(vp);
		// Replacing game.stage is what makes render and resize, which only go through game.stage,
		// act on this screen's stage and label.
		game.stage = loadStage;
		bitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle ls = new Label.LabelStyle(bitmapFont, bitmapFont.getColor());
		loadLabel = new Label(progress + "%Loading...", ls);
		loadLabel.setPosition(362, 206);
		game.stage.addActor(loadLabel);
	}

	@Override
	public void hide() {
		System.out.println("LoadScreen hide()");
		releaseResources();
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
		releaseResources();
	}

	/**
	 * Each field is nulled after its dispose, so when hide runs before dispose the second call
	 * finds nulls and releases nothing twice.
	 */
	private void releaseResources() {
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
		if (bitmapFont != null) {
			bitmapFont.dispose();
			bitmapFont = null;
		}
		if (loadStage != null) {
			loadStage.dispose();
			loadStage = null;
		}

	}

}
