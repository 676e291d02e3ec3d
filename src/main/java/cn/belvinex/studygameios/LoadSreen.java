/*
 * Shows a loading animation on the game's shared stageLoading stage. show() rebuilds the batch and
 * stage with a stretched 1024x576 viewport, then adds a background, a bottom image and a TzActor
 * that cycles eight frames, all fetched from game.loadAm2. render() clears the screen and acts and
 * draws that stage each frame, and resize() updates its viewport, so show() must run before
 * either.
 */
package cn.belvinex.studygameios;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class LoadSreen implements Screen {

	Studygame game;
	public SpriteBatch batch;

	int progress=0;
	Image p;
	Image bg2;
	public LoadSreen(Studygame game) {
		this.game=game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		game.stageLoading.act(Gdx.graphics.getDeltaTime());
		game.stageLoading.draw();

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
		// Passing true recentres the camera, so world point (512,288) stays in the middle of the
		// window.
		game.stageLoading.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("loadSrceen show()");

		// Repeated show() calls replace the batch, so the old one is disposed first.
		if (batch != null) batch.dispose();
		batch=new SpriteBatch();

//此处修改游戏分辨率
		OrthographicCamera camera=new OrthographicCamera();

		// Stretch fills the whole window and ignores aspect ratio; the world is always 1024x576
		// units.
		ScalingViewport scalingViewport=new ScalingViewport(Scaling.stretch,1024,576,camera);
		// The stage is shared through game, so any stage already there is disposed before it is
		// replaced.
		if (game.stageLoading != null) game.stageLoading.dispose();
		game.stageLoading=new Stage(scalingViewport);
		// The new stage takes all input while this screen is shown.
		Gdx.input.setInputProcessor(game.stageLoading);

		/**
		 * LOADING 界面
		 */
		Image bg=new Image(game.loadAm2.get("data/load_bg2.jpg", Texture.class));

		game.stageLoading.addActor(bg);

		Image loadingbottom=new Image(game.loadAm2.get("data/loading/loading_bottom.png", Texture2.class));
		//2 动画
		Array<TextureRegion> texturesList=new Array<TextureRegion>();
		// Builds frames loading_1.png through loading_8.png in order, which sets the animation's
		// frame order.
		for(int i=1;i<=8;i++)
		{
			texturesList.add(new TextureRegion(game.loadAm2.get("data/loading/loading_"+i+".png",Texture2.class)));
		}
		TzActor tzactor=new TzActor(texturesList);

		//3 加入舞台显示
		game.stageLoading.addActor(loadingbottom);
		game.stageLoading.addActor(tzactor);

		//4 设定起始坐标
		loadingbottom.setPosition(512- loadingbottom.getWidth()/2,288- loadingbottom.getHeight()/2);
		// Subtracting half the size centres the actor on (512,288); a 200-wide actor gets x = 412.
		tzactor.setPosition(512- tzactor.getWidth()/2,288- tzactor.getHeight()/2);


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
	}

}
