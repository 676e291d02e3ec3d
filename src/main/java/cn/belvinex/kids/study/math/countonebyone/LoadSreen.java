/*
 * A loading screen that draws a percentage label while CountonebyoneGameStage loads. show() builds
 * a fresh 1024x512 stretch Stage, stores it in game.stage, and adds the label. render() turns
 * game.program into a whole percent each frame. hide() disposes the batch, the label's font and
 * that stage, so show() must run before render() and again after any hide().
 */
package cn.belvinex.kids.study.math.countonebyone;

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

	Label loadLabel;

	Image progressImage;

	Image proloding;

	int progress = 0;


	CountonebyoneGameStage game;
	
	public LoadSreen(CountonebyoneGameStage g)
	{

		game = g;
		
	}

	@Override
	public void render(float delta) {
		
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		 // Input is pointed at game.stage on every frame as well as in show().
		 Gdx.input.setInputProcessor(game.stage);  
		 batch.begin();   
	    game.stage.act(Gdx.graphics.getDeltaTime()); 
	    game.stage.draw();  
	    System.out.println("game.program=>"+game.program);
	    // game.program is treated as a fraction and the cast truncates: 0.376 becomes 37 and shows
	    // "37%Loading...", while 0.999 still shows 99.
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
		
		
		// This stage uses a 512-unit height, unlike the 576 of the game stage, and the label
		// position (362, 206) is in these units.
		ScalingViewport viewport =new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		game.stage = new Stage(viewport);
		
		
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
	    Label.LabelStyle ls = new Label.LabelStyle(font, font.getColor());
	    loadLabel = new Label(progress + "%Loading...", ls);
	    loadLabel.setPosition(362f, 206f);
	    game.stage.addActor(loadLabel);
		
		
	}

	@Override
	public void hide() {
		
		System.out.println("LoadScreen hide()");
		batch.dispose();
		loadLabel.getStyle().font.dispose();
		// This disposes the stage created in show(), so game.stage is unusable until show() runs
		// again.
		game.stage.dispose();
		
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
