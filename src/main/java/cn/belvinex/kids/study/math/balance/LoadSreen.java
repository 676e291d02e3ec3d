/*
 * Loading screen for the balance game: show replaces game.stage with a 1024x512 stretched Stage
 * holding a progress label, render acts and draws that stage and rewrites the label from
 * game.program, and resize keeps that stage's viewport matched to the window. Both show and
 * dispose go through releaseResources, so a batch or font left from an earlier show is freed
 * before new ones are made. render and resize need show to have run, because batch, loadLabel and
 * game.stage are set there.
 */
package cn.belvinex.kids.study.math.balance;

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
import com.badlogic.gdx.utils.viewport.Viewport;

public class LoadSreen implements Screen
{
	
	MathBalanceGameStage game;
	int progress = 0;
	Label loadLabel;
	Image  loadingImage,proloding;
	public SpriteBatch batch;

	public LoadSreen(MathBalanceGameStage game)
	{
		this.game = game;
	}
	

	@Override
	public void render(float delta)
	{

		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);// 将屏幕输入交给舞台
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		
		System.out.println("game.program=>"+game.program);
		// Truncating cast: program 0.999 gives 99, and only a value of 1.0 or more shows 100.
		progress=((int)(game.program*100));	

		loadLabel.setText(""+progress+"%Loading...");
		batch.end();
	}

	@Override
	public void resize(int width, int height)
	{
		System.out.println("LoadScreen  resize()");
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show()
	{
		System.out.println("loadSrceen show()");

		Gdx.input.setInputProcessor(game.stage);

		releaseResources();
		batch=new SpriteBatch();

		
		Viewport mViewport= new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		

		game.stage=new Stage(mViewport);
		// The font is kept only through loadLabel's style, which is how releaseResources later
		// finds it to dispose.
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		LabelStyle labelStyle=new LabelStyle(font, font.getColor());
		loadLabel=new Label(""+progress+"%Loading...", labelStyle);
		loadLabel.setPosition(362, 206);
		
		
		game.stage.addActor(loadLabel);
	}

	@Override
	public void hide()
	{
		System.out.println("LoadScreen hide()");
	}

	@Override
	public void pause()
	{
		System.out.println("LoadScreen pause()");
	}

	@Override
	public void resume()
	{
		System.out.println("LoadScreen resume()");
	}

	@Override
	public void dispose()
	{
		System.out.println("LoadScreen dispose()");
		releaseResources();
	}

	private void releaseResources()
	{
		// Fields are nulled after disposal so a second call, such as dispose after show already
		// released them, skips them instead of disposing again.
		if (batch != null)
		{
			batch.dispose();
			batch = null;
		}
		if (loadLabel != null)
		{
			loadLabel.getStyle().font.dispose();
			loadLabel = null;
		}
	}


}
