/*
 * Shows the loading percentage while BaseFruitGame loads assets. show builds a new stage on a
 * 1024×512 stretched viewport, stores it in game.stage and adds a label using this screen's own
 * font. render redraws that stage each frame and rewrites the label from game.program.
 */
package cn.belvinex.kids.study.fruit;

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
import com.badlogic.gdx.utils.viewport.Viewport;

//第一个加载场景

public class LoadSreen implements Screen {
	//加载进度百分比
	int progress=0;
	public SpriteBatch batch;
	Label  loadLabel;
	//进度条
	Image p;
	private BitmapFont loadFont;
	
	BaseFruitGame game;
	
	public LoadSreen(BaseFruitGame game){
		this.game=game;
	}

	
		@Override
	public void render(float delta) {

		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	
		// Set every frame because screens replace game.stage with a new Stage.
		Gdx.input.setInputProcessor(game.stage);

		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>" + game.program);
		// The value is truncated: 0.437 gives 43, shown as "43%Loading...". game.program is
		// updated in BaseFruitGame.render after this screen draws, so the text lags one frame.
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
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		game.stage = new Stage(viewport);

		// 读取字体
		if (loadFont != null) {
			loadFont.dispose();
		}
		BitmapFont bf = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"),
				false);
		loadFont = bf;
		Label.LabelStyle labelStyle = new Label.LabelStyle(bf, bf.getColor());

		loadLabel = new Label(progress + "%Loading...", labelStyle);
		loadLabel.setPosition(362, 206);
		game.stage.addActor(loadLabel);

	}

	@Override
	public void hide() {

		System.out.println("LoadScreen hide()");
		if (batch != null) {
			batch.dispose();
			// Nulled so a later hide does not dispose the same batch twice.
			batch = null;
		}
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
		if (loadFont != null) {
			loadFont.dispose();
			loadFont = null;
		}
	}

}
