/*
 * Shows a loading screen whose label reports the game's load fraction as a percentage. show builds
 * a fresh batch, font and a stretched 1024x512 stage, and stores that stage on the game object.
 * Each render frame acts and draws that shared stage and rewrites the label from game.program. The
 * batch and font made here are released through disposeAssets, both before show rebuilds them and
 * in dispose.
 */
package cn.belvinex.kids.study.math.bigsmallorder;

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

/**
 * 这是游戏加载界面
 */
public class LoadSreen implements Screen {
	public SpriteBatch batch;
	Label loadLabel;
	Image progressImage;
	Image proloding;
	int progress = 0;
	BitmapFont fnt;
	BigSmallOrderGameStage game;
   
	public LoadSreen(BigSmallOrderGameStage game){
		this.game = game;
	}
	/**
	 * The null checks and resets let this run again at each show and in dispose without disposing
	 * the same object twice.
	 */
	private void disposeAssets() {
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
		if (fnt != null) {
			fnt.dispose();
			fnt = null;
		}
	}
	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		
        // Input is pointed at the stage every frame, so it follows whatever stage game.stage
        // currently holds, including the one show created after its own earlier call.
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        
    	System.out.println("game.program=>"+game.program);
    	// game.program is read as a 0–1 fraction; e.g. 0.456 becomes (int)45.6 = 45, shown as
    	// "45%Loading...".
    	progress = (int) (game.program*100);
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
			disposeAssets();
			batch = new SpriteBatch();
			
			ScalingViewport viewport = new ScalingViewport(Scaling.stretch,	1024, 512,new OrthographicCamera());
			// Replaces the game's shared stage, so any code reading game.stage afterwards gets
			// this one.
			game.stage =new Stage(viewport);
	        
	        fnt = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
					Gdx.files.internal("data/loadfnt.png"), false);
			Label.LabelStyle loadLabelStyle = new Label.LabelStyle(fnt, fnt.getColor());
			loadLabel = new Label(progress+"%Loading...", loadLabelStyle);
			// Coordinates are in the 1024x512 virtual world, which is stretched to fill the
			// window.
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
		disposeAssets();
		
	}

}
