/*
 * Shows loading progress while BaseMenuGame fills its AssetManager. show builds a stretched 1024
 * by 576 stage with a progress bar actor and a label, and stores the stage in game.stage. Each
 * render reads game.program, written by the game's render, and turns it into a percentage for the
 * label and a 0 to 360 value for the bar. hide runs when the game switches to screen0 and disposes
 * the batch, stage and font built in show, so show must run again before any further render.
 */
package cn.belvinex.kids.study.menu;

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

public class LoadSreen implements Screen{
	
	public SpriteBatch batch;
	BaseMenuGame game;
	ActorProgressBar apb;
	Label loadLabel;
	int progress =0;
    Image image;
	Image proloding;
	private Stage loadStage;
	private BitmapFont font;
	
    public LoadSreen(BaseMenuGame game){
    this.game = game;
    }
    
    @Override
   public void render(float delta) {
 System.out.println( "loadScreen render()");
       Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);   
       // The input processor is set every frame because game.stage is replaced whenever a screen
       // is shown.
       Gdx.input.setInputProcessor(game.stage);  
      batch.begin();
      game.stage.act(Gdx.graphics.getDeltaTime());
      game.stage.draw();
        System.out.println("game.program=>"+game.program);
     // For example, a program of 0.456 gives progress 45 and the text "45%Loading...", and the bar
     // gets 0.456*360, about 164.
     progress =(int)(game.program *100);
     loadLabel.setText(progress+"%Loading...");
    if(apb !=null)		
    	   apb.setProgress((game.program*360));   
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
	 ScalingViewport vp = new ScalingViewport(Scaling.stretch,1024f, 576f, new OrthographicCamera());
	 game.stage = loadStage = new Stage(vp);
	  font =new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),Gdx.files.internal("data/loadfnt.png"),false);
	 Label.LabelStyle labelStyle = new Label.LabelStyle(font,font.getColor());
    apb = new ActorProgressBar(0,0,0,0);
     game.stage.addActor(apb);
    loadLabel = new Label(progress+"%Loading...",labelStyle );
    loadLabel.setPosition(362, 206);    
    game.stage.addActor(loadLabel);
}
@Override
public void hide() {
System.out.println("LoadScreen hide()");
	batch.dispose();
	loadStage.dispose();
	font.dispose();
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
