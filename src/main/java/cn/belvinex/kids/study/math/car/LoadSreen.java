/*
 * Shows a loading percentage on its own 1024x512 stretched stage while MathCarGameStage loads
 * assets. show() builds the stage and label and stores the stage in game.stage. Each render()
 * draws that stage and turns game.program into a percentage label. release() frees the batch, font
 * and stage, and is called both before rebuilding and on dispose.
 */
package cn.belvinex.kids.study.math.car;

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
	Image p;
	Label loadLabel;
	int progress=0;
	Image proloding;
	MathCarGameStage game;
	BitmapFont font;
	Stage stage;

	public LoadSreen(MathCarGameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Input and drawing go through game.stage, the same stage that show() assigned.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>" + game.program);
		// game.program is read as a fraction; 0.456 becomes 45 and the label shows
		// "45%Loading...".
		progress=(int)(game.program*100);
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
		// Freeing old resources first lets show() run more than once without leaking the earlier
		// batch, font or stage.
		release();
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				512, new OrthographicCamera());
		game.stage = stage = new Stage(viewport);
		// 字体
		font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());
		loadLabel = new Label(progress+"%Loading...", labelStyle);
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
		release();
	}

	/**
	 * Fields are set to null after disposal, so a later release() or dispose() skips them instead
	 * of disposing them twice.
	 */
	private void release() {
		if (batch != null) batch.dispose();
		if (font != null) font.dispose();
		if (stage != null) stage.dispose();
		batch = null;
		font = null;
		stage = null;
	}
}
