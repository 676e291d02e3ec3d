/*
 * Queues this game's textures and sounds on the shared asset manager game.am, and in the
 * constructor builds a font label and the first screen, Screen0. init() runs after loading, since
 * it fetches every asset with get(). It builds the images, sound list, star pool and home button,
 * switches to Screen0 and starts the looping background music. The home button clears the asset
 * manager and disposes this stage, then hands control back to the loading screen and a new menu
 * stage.
 */
package cn.belvinex.kids.study.math.car;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class MathCarGameStage extends StageP {
	public SpriteBatch batch;
	public Image bg;
	Image che5;
	Image homeImage, mathdengyi, mathjia, mathjian;
	Sound dsound;
	int index;
	public Stage stage;
	public Label.LabelStyle labelStyle;
	public Label label0;
	Pool<Image> poolxingxing;
	Screen s0;
	// -------加载用到的资源插值
	float program = 0;
	boolean isclose = true;
	// -------加载用到的资源
	ArrayList<Image> mathsignredlist = new ArrayList<Image>();
	ArrayList<Image> mathsignbluelist = new ArrayList<Image>();
	ArrayList<Sound> soundList = new ArrayList<Sound>();
	ArrayList<Image> image2List = new ArrayList<Image>();
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	// -----几个重要的标志
	boolean isLoadSuccess = false;

	boolean xx = true;

	Studygame game;

	public MathCarGameStage(Studygame game) {
		this.game = game;
		// The stage uses a 1024x576 stretched viewport, updated right away to the current window
		// size with the camera centred.
		this.setViewport(new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera()));
		this.getViewport().update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
		load();
	}

	private void load() {
		// 图片
		game.am.load("data/math/mathcarbg.jpg", Texture.class);
		game.am.load("data/math/quit.png", Texture.class);
		game.am.load("data/math/mathsignred.png", Texture.class);
		game.am.load("data/math/mathsignblue.png", Texture.class);
		game.am.load("data/k14.png", Texture2.class);
		game.am.load("data/k13.png", Texture2.class);
		game.am.load("data/math/pic2.png", Texture.class);
		// 声音
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/fruit2/fruitwater.mp3", Sound.class);
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/xingxing.png", Texture2.class);
		game.am.load("data/math/che5.png", Texture.class);
		game.am.load("data/math/mathdengyi.png", Texture2.class);
		game.am.load("data/math/mathjia.png", Texture2.class);
		game.am.load("data/math/mathjian.png", Texture2.class);

		// 字体
		BitmapFont font = new BitmapFont(
				Gdx.files.internal("data/math/mathcarfnt.fnt"),
				Gdx.files.internal("data/math/mathcarfnt.png"), false);
		labelStyle = new Label.LabelStyle(font, font.getColor());
		label0 = new Label("数学运算-汽车回家", labelStyle);

		// Screen0 is created here, before loading finishes, but only shown at the end of init().
		s0 = new Screen0(this);
	}

	public void init() {
		game.setLoadFalse();
		bg = new Image(game.am.get("data/math/mathcarbg.jpg", Texture.class));
		// pic2.png is cut into 130x130 tiles; the loops below take the first 10 tiles of rows 0
		// and 1, giving image2List 20 images.
		TextureRegion[][] p2Region = TextureRegion.split(
				game.am.get("data/math/pic2.png", Texture.class), 130, 130);
		for (int i = 0; i < 5; i++) {
			mathsignredlist.add(new Image(game.am.get(
					"data/math/mathsignred.png", Texture.class)));
			mathsignbluelist.add(new Image(game.am.get(
					"data/math/mathsignblue.png", Texture.class)));
		}
		// 汽车
		Texture che5Texture = this.game.am.get("data/math/che5.png", Texture.class);
		che5Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		che5 = new Image(che5Texture);
		che5.setOrigin(che5.getWidth() / 2, che5.getHeight() / 2);

		mathdengyi = new Image(
				game.am.get("data/math/mathdengyi.png", Texture2.class));
		mathjia = new Image(game.am.get("data/math/mathjia.png", Texture2.class));
		mathjian = new Image(game.am.get("data/math/mathjian.png",
				Texture2.class));

		for (int i = 0; i < 10; i++) {
			image2List.add(new Image(p2Region[0][i]));
		}
		for (int i = 0; i < 10; i++) {
			image2List.add(new Image(p2Region[1][i]));
		}
		for (int i = 0; i < 20; i++) {

		}
		homeImage = new Image(game.am.get("data/math/quit.png", Texture.class));
		homeImage.setPosition(919, 480);
		// Callers take these sounds by index, so the order matters: 0 is wrong.mp3, 1 the water
		// sound, 2 duile.wav.
		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("data/fruit2/fruitwater.mp3", Sound.class));// 掉落水声音
		wrList.add(game.am.get("data/duile.wav", Sound.class));

		// The pool starts with room for 50 star images and keeps at most 100 freed ones. It
		// creates them on demand from xingxing.png.
		poolxingxing = new Pool<Image>(50, 100) {
			@Override
			protected Image newObject() {
				Image image = new Image(
						game.am.get("data/xingxing.png", Texture2.class));
				image.setSize(50, 50);
				image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
				// Each channel gets a random tint in [0.7, 1.1), so stars come out in slightly
				// different light colours.
				image.setColor((float) (Math.random() * 0.4f) + 0.7f,
						(float) (Math.random() * 0.4f) + 0.7f,
						(float) (Math.random() * 0.4f) + 0.7f, 1);
				return image;
			}
		};

		// ---------------------------------事件---------------------------------

		// 回家
		homeImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Assets are cleared and this stage and its font disposed before switching
				// screens. Then a new menu stage is built on the same game.
				game.am.clear();
				game.stageMathCarGame.clear();
				game.stageMathCarGame.dispose();
				labelStyle.font.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome = new BaseMenuGame2Stage(game);
			}
		});
		game.setScreen(s0);
		
		// Background music plays in a loop at 30% volume, but only if the game has one.
		if (game.musicsong != null) {
			game.musicsong.setLooping(true);
			game.musicsong.setVolume(0.3f);
			game.musicsong.play();
		}
	}
}
