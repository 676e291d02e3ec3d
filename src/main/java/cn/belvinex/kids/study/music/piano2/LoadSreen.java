/*
 * Shows a loading screen: on show it replaces game.stage with a new 1024x512 stretched stage
 * holding one label, and each render frame draws that stage and rewrites the label from
 * game.program. The PianoStage2 passed in is shared state, because this screen reads its program
 * value and overwrites its stage field. The batch and font belong to this screen and are freed
 * through releaseGraphics.
 */
package cn.belvinex.kids.study.music.piano2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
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
	PianoStage2 game;
	public SpriteBatch batch;
	BitmapFont labelFont;
	Image proloding,p;
	Label loadLabel;
	int progress=0;
	public LoadSreen(PianoStage2 game){
		this.game=game;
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
			// game.program is treated as a fraction, so 0.5 gives "50%Loading...", and the cast
			// truncates, so 0.999 still shows 99; the text is set after draw, so it appears on the
			// next frame.
			progress=(int)(game.program*100);
			loadLabel.setText(progress+"%Loading...");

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
		// Frees any batch and font left from an earlier show before new ones are made, so showing
		// the screen again does not leak them.
		releaseGraphics();
		batch=new SpriteBatch();
		ScalingViewport stageViewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		game.stage=new Stage(stageViewport);
		FileHandle fileHandle = Gdx.files.internal("data/loadfnt.fnt");
		FileHandle fileHandle2 = Gdx.files.internal("data/loadfnt.png");
		labelFont = new BitmapFont(fileHandle, fileHandle2, false);
		Label.LabelStyle labelStyle = new  Label.LabelStyle(labelFont, labelFont.getColor());
		loadLabel=new Label(progress+"%Loading...",labelStyle);
		loadLabel.setPosition(362f, 206f);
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
		releaseGraphics();
	}

	private void releaseGraphics() {
		// Each field is set to null after disposal, so calls from both show and dispose never
		// dispose the same object twice.
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
		if (labelFont != null) {
			labelFont.dispose();
			labelFont = null;
		}
	}

}
