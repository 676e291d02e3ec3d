/*
 * A loading screen that shows a percentage label while BaseAnimalGame loads its assets. show()
 * makes a new batch, font and label, and replaces the game's stage with a 1024x512 stage stretched
 * to the window. Each render() clears the screen, updates and draws that stage, and rewrites the
 * label from game.program; for example, 0.37 becomes "37%Loading...".
 */
package cn.belvinex.kids.study.animal;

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
import com.badlogic.gdx.utils.viewport.Viewport;

public class LoadSreen implements Screen {
	BaseAnimalGame game;
	public LoadSreen(BaseAnimalGame game){
		this.game=game;
	}
	public SpriteBatch batch;

	Label loadLabel;
	Image p;
	int progress=0;
	Image proloding;
	BitmapFont font;
	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		Gdx.input.setInputProcessor(game.stage);
		// show() can run more than once, so the batch and font from an earlier call are released
		// before being replaced.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		// Stretch scaling fills any window with a 1024x512 virtual area, so the label position
		// (362, 206) is given in those units.
		Viewport viewport=new ScalingViewport(Scaling.stretch, 1024, 512, new OrthographicCamera());
		game.stage=new Stage(viewport);
		if (font != null) font.dispose();
		font=new BitmapFont(Gdx.files.internal("data/loadfnt.fnt"),Gdx.files.internal("data/loadfnt.png"),false);
		Label.LabelStyle style=new Label.LabelStyle(font,font.getColor());
		loadLabel=new Label(progress+"%Loading...",style);
		loadLabel.setPosition(362,206);
		game.stage.addActor(loadLabel);
	}

	@Override
	public void render(float delta) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		// The int cast truncates, so 0.999 shows 99% and 100% appears only when program is exactly
		// 1.
		progress= (int) (game.program * 100);
		loadLabel.setText(progress+"%Loading...");
		batch.end();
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
		if (batch != null) {
			batch.dispose();
			// Nulling the fields lets a later show() or a second dispose() skip objects that have
			// already been released.
			batch = null;
		}
		if (font != null) {
			font.dispose();
			font = null;
		}
	}
}
