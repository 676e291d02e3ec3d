/*
 * Shows a percentage loading bar on game.stageLoading. show() resets game.program to 0, builds a
 * 1024x512 stretched stage and adds game.load_bg, a red label and 100 pieces from
 * game.loadblacklist. It then adds game.load_logo. Each render() reads game.program as a fraction,
 * turns it into a percent, updates the label, and brings that many bar pieces in front of the
 * background. The logo moves along with the filled part of the bar.
 */
package cn.belvinex.studygameios;

import cn.belvinex.kids.study.freefont.FreeBitmapFont;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen2 implements Screen {

	Studygame game;
	public SpriteBatch batch;

	Image proloding;

	int progress=0;
	Image p;
	Label loadLabel;
	private Stage stage;
	private FreeBitmapFont font;
	public LoadSreen2(Studygame game) {
		this.game=game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();

		//★★★★计算出来的百分比★★★★★
		progress=(int)(game.program * 100);
		// The text may only use characters in the string passed to createText in show(), since the
		// font builds only those glyphs.
		loadLabel.setText(progress+"%Loading...");

		// At 0 nothing is revealed; the upper bound keeps the index inside the 100 pieces.
		if(progress>0&progress<=100){
			for(int i=0 ;i<progress;i++){
				game.loadblacklist.get(i).toFront();
				// The logo ends over the last revealed piece, 20 units left of it. At 0.25, pieces
				// 0 to 24 are shown and the logo x is 24*6+184 = 328.
				game.load_logo.setPosition(i*6+184,345);
			}
		}

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");

		if(batch!=null) batch.dispose();
		batch=new SpriteBatch();

//此处修改游戏分辨率
		OrthographicCamera camera=new OrthographicCamera();

		ScalingViewport scalingViewport=new ScalingViewport(Scaling.stretch,1024,512,camera);
		game.program=0;
		// This screen keeps its own stage reference, so it disposes only a stage it built earlier.
		if(stage!=null) stage.dispose();
		game.stageLoading=new Stage(scalingViewport);
		stage=game.stageLoading;
		Gdx.input.setInputProcessor(game.stageLoading);

		if(font!=null) font.dispose();
		// The glyph set is limited to the digits, '%' and "Loading...".
		font=new FreeBitmapFont(game.freeListener).setTextColor(Color.RED).setSize(50).createText("0123456789%Loading...");

		Label.LabelStyle style=new Label.LabelStyle(font,font.getColor());
		loadLabel=new Label(progress+"%Loading...",style);
		loadLabel.setPosition(362,206);
		//Loading界面
		game.stageLoading.addActor(game.load_bg);

		game.stageLoading.addActor(loadLabel);

		//★★★★★★★★★★★★★★★★矩形红色条★★★★★★★★★★★★★★★★★★★★★★★★★★★★★
		for(int i=0;i<100;i++)
		{
			game.stageLoading.addActor(game.loadblacklist.get(i));
			game.loadblacklist.get(i).setPosition(204+i*6,288);
			// Each piece goes behind load_bg, so the bar stays hidden until render() calls toFront
			// on it.
			game.loadblacklist.get(i).toBack();
		}
		game.stageLoading.addActor(game.load_logo);
		game.load_logo.setPosition(184,345);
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
		// Each resource is nulled after disposal, so a later show() or dispose() won't dispose it
		// again.
		if(batch!=null){batch.dispose();batch=null;}
		if(stage!=null){stage.dispose();stage=null;}
		if(font!=null){font.dispose();font=null;}
	}

}
