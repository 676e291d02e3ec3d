/*
 * Shows a loading percentage while assets load. Each call to show() builds a fresh sprite batch, a
 * 1024x512 stretch stage, a font and a label, and publishes that stage as game.stage. render()
 * then acts and draws game.stage and rewrites the label from game.program. dispose() releases the
 * batch, stage and font this screen owns.
 */
package cn.belvinex.kids.study.animal2;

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

public class LoadSreen  implements Screen {
	
	
	BaseAnimalGameStage game ;
	
	
	Image proloding;
	int progress=0;
	Label loadLabel;
	Image loadingImage;
	
	public SpriteBatch batch;
	private Stage loadStage;
	private BitmapFont font;
	

	public LoadSreen (BaseAnimalGameStage game){
		
   this.game=game;
   
 
   
   
   
	}
	
	@Override
	public void render (float delta) {
		
		
		System.out.println("loadScreen render()");

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Set every frame because other screens replace game.stage, and input must go to whichever
		// stage is current.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();

		
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>"+game.program);

		// game.program is a 0 to 1 fraction that is truncated, not rounded: 0.374 gives 37 and the
		// text "37%Loading...".
		progress=(int)(game.program*100);
		loadLabel.setText( progress+"%Loading...");

		
		

		
		
		
		
		

		

		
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
		 
		 
		// show() can run more than once, so resources from the previous showing are disposed
		// before being replaced.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
			ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());

		 if (loadStage != null) loadStage.dispose();
		 // Kept in loadStage, which this screen owns and disposes, and also published as
		 // game.stage so that render() draws it.
		 game.stage = loadStage = new Stage(viewport);
		   
		
		  if (font != null) font.dispose();
		  font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
					Gdx.files.internal("data/loadfnt.png"), false);

			Label.LabelStyle labelStyle = new Label.LabelStyle(font, font.getColor());
		 loadLabel = new Label(progress+"%Loading...",labelStyle);
		 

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
		if (loadStage != null) loadStage.dispose();
		if (font != null) font.dispose();
	}

}
