/*
 * Shows a loading percentage taken from game.program on a stretched 1024x512 stage that this
 * screen creates and installs as game.stage. show() first releases anything left from an earlier
 * show, then builds the batch, stage, font and label; dispose() releases them through the same
 * helper, while hide() keeps them.
 */
package cn.belvinex.kids.study.music.abc;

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
	Image proloding;
	AbcStage game;
	int progress=0;
	Label loadLabel;
	Image p;
	private BitmapFont font;
	private Stage ownStage;
	public LoadSreen(AbcStage game){this.game=game;}
	
	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		System.out.println("game.program=>"+game.program);
		// The cast truncates: a program of 0.376 gives 37 and 0.999 gives 99, so 100 appears only
		// at exactly 1.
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
		releaseResources();
		batch = new SpriteBatch();
		ScalingViewport vp=new ScalingViewport(Scaling.stretch, 1024, 512,new OrthographicCamera());
		ownStage=new Stage(vp);
		// Redirects game.stage so that render() draws this stage; ownStage keeps the reference
		// needed to dispose it later.
		game.stage=ownStage;
		
		font=new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"), false);
		Label.LabelStyle style=new Label.LabelStyle(font,font.getColor());
		loadLabel=new Label(progress+"%Loading...",style);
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
		releaseResources();
	}

	/**
	 * Each field is nulled after disposal, so a second call, from show() after dispose() or twice
	 * in a row, disposes nothing twice.
	 */
	private void releaseResources(){
		if(batch!=null){batch.dispose();batch=null;}
		if(font!=null){font.dispose();font=null;}
		if(ownStage!=null){ownStage.dispose();ownStage=null;}
	}

}
