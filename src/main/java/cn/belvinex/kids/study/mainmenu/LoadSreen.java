/*
 * Shows a loading screen for the main menu. show builds a fresh SpriteBatch, a 1024x512 stretched
 * Stage stored into the menu game's stage field, and a label in a bitmap font; each render then
 * redraws that stage and rewrites the label from the game's program fraction. render depends on
 * show having run first, since batch and loadLabel are only created there, and dispose frees the
 * batch and font that show made.
 */
package cn.belvinex.kids.study.mainmenu;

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
	BaseMenuGame2Stage game;
	int progress = 0;
	Label loadLabel;
	Image  loadingImage;
	public SpriteBatch batch;
	private BitmapFont font;

	public LoadSreen(BaseMenuGame2Stage game)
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
		
		// The fraction is scaled and truncated, so program 0.456 gives 45 and the label reads
		// 45%Loading...
		progress=((int)(game.program*100));	

		loadLabel.setText(""+progress+"%Loading...");
	
		batch.end();
	}

	@Override
	public void resize(int width, int height)
	{
		System.out.println("LoadScreen  resize()");
	}

	@Override
	public void show()
	{
		System.out.println("loadSrceen show()");

		Gdx.input.setInputProcessor(game.stage);

		// Freeing the previous batch and font before recreating them keeps a repeated show from
		// leaking them.
		if (batch != null) batch.dispose();
		batch=new SpriteBatch();

		
		Viewport mViewport= new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		

		game.stage=new Stage(mViewport);
		if (font != null) font.dispose();
		font = new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),
				Gdx.files.internal("data/loadfnt.png"), false);
		LabelStyle labelStyle=new LabelStyle(font, font.getColor());
		loadLabel=new Label(""+progress+"%Loading...", labelStyle);
		// Position is in the 1024x512 virtual units, so it scales with the window under the
		// stretch viewport.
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
		if (batch != null) batch.dispose();
		if (font != null) font.dispose();
	}


}
