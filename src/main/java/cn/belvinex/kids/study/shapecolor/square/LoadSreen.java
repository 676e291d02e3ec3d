/*
 * Shows a loading screen whose label reports the stage's program fraction as a percentage. show
 * builds a SpriteBatch, a stretched 1024 by 576 stage and the label; render clears, acts and draws
 * that stage, then refreshes the label text; dispose frees the stage, the batch and the label
 * font. render, resize and dispose all use objects made in show, so show has to run first.
 */
package cn.belvinex.kids.study.shapecolor.square;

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

	GetSquareGameStage game;
	int progress  = 0;
	public SpriteBatch batch;
	Stage stage;
	Image image;
	Label loadLabel;
	
	public LoadSreen(GetSquareGameStage game){
	
		this.game = game;
	}
	
	
	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Input goes to this stage again every frame.
		Gdx.input.setInputProcessor(stage);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
		
		//加载进度显示
		progress = (int) (game.program*100);
		// The text is set after draw, so each change first appears on the next frame.
		loadLabel.setText(progress+"%Loading...");;
		
		batch.end();
		
	}

	@Override
	public void resize(int width, int height) {

		System.out.println("LoadScreen  resize()");
		stage.getViewport().update(width, height, true);
		
	}

	@Override
	public void show() {
		
		System.out.println("loadSrceen show()");
		
		Gdx.input.setInputProcessor(stage);
		batch = new SpriteBatch();
		ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(scalingViewport);
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, bitmapFont.getColor());
		loadLabel = new Label(progress+"%Loading...", labelStyle);
		// Position is in the 1024 by 576 virtual units of the stage viewport.
		loadLabel.setPosition(362, 206);
		stage.addActor(loadLabel);
		
		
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
		stage.dispose();
		batch.dispose();
		// The stage does not own the label font, so it is freed separately.
		loadLabel.getStyle().font.dispose();
		
	}

}
