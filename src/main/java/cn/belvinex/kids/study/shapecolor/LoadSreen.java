/*
 * Shows a loading screen: one label on a fresh 1024×512 stretched stage. Each frame it reads the
 * shared game object's program value as a fraction and displays it as a whole percentage. show()
 * builds the batch, stage and font-backed label, render() draws the stage and refreshes the text,
 * and dispose() releases the batch and font.
 */
package cn.belvinex.kids.study.shapecolor;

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

public class LoadSreen  implements Screen {
	public SpriteBatch batch;

	Label loadLabel;

	Image loadImage;
	Image proloding;
	/**
	 * Holds the last percentage shown; it starts at 0, so the label first reads "0%Loading..."
	 * before any frame renders.
	 */
	int progress=0;

	BaseShapeColorGameStage game;
	

	public LoadSreen( BaseShapeColorGameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Set every frame because screens replace game.stage in their show(), so input follows
		// whichever stage is current.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		
		System.out.println("game.program=>"+game.program);
		
		// game.program is treated as a 0–1 fraction and the cast truncates, so 0.678 gives 67.
		progress =(int)(game.program *100);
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

		if (batch != null) batch.dispose();
		batch = new SpriteBatch();

		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		game.stage = new Stage(viewport);
	
		// Frees the font of a label built by an earlier show(); dispose() nulls loadLabel, so the
		// same font is not freed twice.
		if (loadLabel != null) loadLabel.getStyle().font.dispose();
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		
		LabelStyle ls = new LabelStyle(bitmapFont, bitmapFont.getColor());
        loadLabel = new Label(progress + "%Loading...", ls);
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
		if (batch != null) batch.dispose();
		if (loadLabel != null) loadLabel.getStyle().font.dispose();
		batch = null;
		loadLabel = null;
		
	}

}
