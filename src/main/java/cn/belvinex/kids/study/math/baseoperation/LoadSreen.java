/*
 * Shows a loading percentage, taken from BaseOperationGameStage.program, on its own 1024 by 512
 * stage. show() builds the batch, stage, font and label and stores the stage in that object's
 * stage field; render() then acts and draws it and rewrites the label on every frame. The other
 * lifecycle methods only log.
 */
package cn.belvinex.kids.study.math.baseoperation;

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
	BaseOperationGameStage game;
	Image proloding;
	Image progressImage;
	int progress = 0;
	Label loadLabel;
	private Stage loadStage;
	private BitmapFont loadFont;
 
	public LoadSreen(BaseOperationGameStage game) {
		this.game = game;
	}
 
	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(this.game.stage);
		this.batch.begin();
		this.game.stage.act(Gdx.graphics.getDeltaTime());
		this.game.stage.draw();
		System.out.println("game.program=>"+game.program);
		// Truncates toward zero, e.g. 0.375 gives 37; the text changes after draw(), so the new
		// value shows on the next frame.
		progress =(int) (game.program*100);

		loadLabel.setText(progress + "%Loading...");
		this.batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		Gdx.input.setInputProcessor(this.game.stage);
    batch = new SpriteBatch();
    
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512,
				new OrthographicCamera());
		// Replaces game.stage, so render() draws and routes input to this new stage; loadStage
		// keeps a reference for dispose().
		game.stage = new Stage(viewport);
		loadStage = game.stage;

		BitmapFont font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		loadFont = font;
		Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());

        loadLabel = new Label(progress + "%Loading...", labelStyle);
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
		// batch, loadStage and loadFont are all created in show(), so this check skips disposal
		// when show() never ran.
		if (batch != null) {
			batch.dispose();
			loadStage.dispose();
			loadFont.dispose();
		}
	}
}
