/*
 * Shows a loading percentage while assets load elsewhere. show() disposes earlier resources,
 * builds a 1024x512 stage holding one label and installs it as game.stage. render() draws
 * game.stage and rewrites the label from game.program, a fraction scaled to a percent.
 * disposeResources() is shared by show() and dispose() and sets each released field to null, so a
 * second call does not dispose anything twice.
 */
package cn.belvinex.kids.study.puzzle.number;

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
	public SpriteBatch batch;
	PuzzleNumberStage game;
	Label loadLabel;
	BitmapFont font;
	Stage loadStage;

	Image p;
	Image proloding;

	public LoadSreen(PuzzleNumberStage g) {
		game = g;
	}

	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>" + game.program);
		// The cast truncates: a program of 0.375 shows "37%Loading...", and 0.999 shows 99, not
		// 100.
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
		disposeResources();
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512,
				new OrthographicCamera());
		// The same stage goes into both fields: loadStage so this screen can dispose it, and
		// game.stage so render() draws it.
		game.stage = loadStage = new Stage(viewport);

		font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle labelSury = new Label.LabelStyle(font, font.getColor());
		loadLabel = new Label(progress + "%Loading...", labelSury);
		loadLabel.setPosition(362, 210 - 4);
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
		disposeResources();
	}

	private void disposeResources() {
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
		if (font != null) {
			font.dispose();
			font = null;
		}
		if (loadStage != null) {
			loadStage.dispose();
			loadStage = null;
		}
	}

}
