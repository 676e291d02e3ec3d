/*
 * Builds the stage for a math practice mode whose right-hand menu of four buttons switches the
 * game between Screen0 to Screen3, each constructed with this stage. The constructor fixes a 1024
 * by 576 stretched viewport and calls load(), which creates the screens and the bitmap font and
 * queues texture and sound paths with game.am.load. init() later fetches those same paths with
 * game.am.get, so load() has to have run first. init() turns the assets into Images and Sound
 * lists kept in package-visible fields, wires the menu, music and home buttons, shows Screen0 and
 * starts the background music. The arrow jiantou3 slides beside whichever menu button was clicked
 * last.
 */
package cn.belvinex.kids.study.math.baseoperation;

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
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class BaseOperationGameStage extends StageP {
	Sound dsound;

	/**
	 * Not assigned in this class; LoadSreen.show() replaces it with a fresh Stage, and
	 * LoadSreen.render() acts, draws and routes input to it.
	 */
	public Stage stage;
	public Label.LabelStyle labelStyle;
	public Image bg;// 背景
	public Image musicImage, fruit_a, fruit_b, fruit_c, fruit_d;
	Image homeImage;
	public SpriteBatch batch;
	/**
	 * Fraction read by LoadSreen.render(), which shows (int)(program * 100) as a percent, e.g.
	 * 0.375 displays 37.
	 */
	float program = 0;
	boolean isclose = true;
	// 屏幕
	Screen s0, s1, s2, s3;

	int s0index = 0;
	int index;

	/**
	 * Index i - 1 holds sound i, e.g. index 0 is sound1.mp3 and index 19 is sound20.mp3.
	 */
	ArrayList<Sound> mathsoundList = new ArrayList<Sound>();

	// 大星星
	ArrayList<Image> daxinxinlist = new ArrayList<Image>();
	// 小星星
	ArrayList<Image> xiaoxinxinlist = new ArrayList<Image>();

	/**
	 * Filled in init() as wrong.mp3, bingo.mp3, duile.wav, so those are indices 0, 1 and 2.
	 */
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	/**
	 * The three lists below each get their own Image for every pic2bb cell, top row first and then
	 * bottom row, because a scene2d actor can belong to only one parent at a time.
	 */
	ArrayList<Image> mathimagelsitresult = new ArrayList<Image>();
	ArrayList<Image> mathimagelsit1 = new ArrayList<Image>();
	ArrayList<Image> mathimagelsit2 = new ArrayList<Image>();
	/**
	 * Top-row cells only, at most ten, named from "1" upward, so index 0 carries the name "1".
	 */
	ArrayList<Image> mathimagelsitother = new ArrayList<Image>();

	/**
	 * One f2.png Image per pic2bb column, named by column index from "0"; f2lsit uses the same
	 * names for the bottom row, so names repeat across the two lists.
	 */
	ArrayList<Image> f1lsit = new ArrayList<Image>();
	ArrayList<Image> f2lsit = new ArrayList<Image>();

	boolean xx = true;
	Studygame game;

	/**
	 * load() only queues asset paths; nothing here reads an asset until init() runs.
	 */
	public BaseOperationGameStage(Studygame game) {
		this.game = game;

		setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
		// Sizes the viewport to the current window with the camera centred, so the 1024 by 576
		// world is stretched to fill the screen.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		load();
	}

	// 加载资源
	private void load() {
		s0 = new Screen0(this);
		s1 = new Screen1(this);
		s2 = new Screen2(this);
		s3 = new Screen3(this);
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/math/mathoperationfnt.fnt"),
				Gdx.files.internal("data/math/mathoperationfnt.png"), false);
		labelStyle = new Label.LabelStyle(font, font.getColor());

		game.am.load("data/math/mathbg5.jpg", Texture2.class);
		game.am.load("data/k1.png", Texture2.class);
		game.am.load("data/k2.png", Texture2.class);
		game.am.load("data/k3.png", Texture2.class);
		game.am.load("data/k4.png", Texture2.class);

		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/bingo.mp3", Sound.class);

		game.am.load("data/k14.png", Texture2.class);
		game.am.load("data/k13.png", Texture2.class);
		game.am.load("data/jiantou3.png", Texture2.class);

		// Queues sound1.mp3 to sound20.mp3; init() reads the same range into mathsoundList.
		for (int i = 1; i <= 20; i++)
			game.am.load("data/math/sound" + i + ".mp3", Sound.class);

		game.am.load("data/math/mathyellowsquare.jpg", Texture2.class);
		game.am.load("data/math/mathyellowsquare2.jpg", Texture2.class);

		game.am.load("data/square/xinxin1.png", Texture2.class);
		game.am.load("data/square/xinxin2.png", Texture2.class);
		game.am.load("data/math/mathnonumber.png", Texture2.class);
		game.am.load("data/math/pic2bb.png", Texture2.class);
		game.am.load("data/math/f2.png", Texture2.class);

		game.am.load("data/math/jiantou1.png", Texture2.class);
		game.am.load("data/math/jiantou2.png", Texture2.class);
		game.am.load("data/math/jiantou3.png", Texture2.class);

		game.am.load("data/math/sound_addsign.mp3", Sound.class);
		game.am.load("data/math/sound_equalsign.mp3", Sound.class);
		game.am.load("data/math/sound_subsign.mp3", Sound.class);
		game.am.load("data/math/sound_dengyuji.mp3", Sound.class);

		game.am.load("data/math/mathjia.png", Texture2.class);
		game.am.load("data/math/mathjian.png", Texture2.class);
		game.am.load("data/math/mathdengyi.png", Texture2.class);

		game.am.load("data/math/mathoperationjia1.png", Texture2.class);
		game.am.load("data/math/mathoperationjian1.png", Texture2.class);
		game.am.load("data/math/mathnumber0.png", Texture2.class);
		game.am.load("data/math/sound0.mp3", Sound.class);
		game.am.load("particles/framework.mp3", Sound.class);
		game.am.load("data/math/mathoperationwenhao.png", Texture2.class);
	}

	Image mathoperationjia1, mathoperationjian1, mathoperationwenhao, mathnumber0image;
	ArrayList<Image> mathoperationjiantoulist = new ArrayList<Image>();
	Sound mathnumber0sound;
	ArrayList<Sound> mathoperationSoundlist = new ArrayList<Sound>();
	ArrayList<Image> mathoperationlist = new ArrayList<Image>();

	Image jiantou3;

	Image mathnonumber;
	Sound framework;
	Array<ParticleEmitter> emitters;
	boolean isLoadSuccess = false;

	// 初始化
	public void init() {

		game.setLoadFalse();
		bg = new Image(game.am.get("data/math/mathbg5.jpg", Texture2.class));
		musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
		homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
		jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));
		for (int i = 1; i <= 20; i++)
			mathsoundList.add(game.am.get("data/math/sound" + i + ".mp3", Sound.class));

		Image image = null;
		Texture2 texture;
		int j = 0;
		// Eight separate Images of xinxin1.png so each star can be placed on its own; linear
		// filtering smooths the texture when it is scaled.
		while (j < 8) {
			texture = game.am.get("data/square/xinxin1.png", Texture2.class);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			image = new Image(texture);
			daxinxinlist.add(image);
			j++;
		}

		j = 0;
		while (j < 8) {
			texture = game.am.get("data/square/xinxin2.png", Texture2.class);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			image = new Image(texture);
			xiaoxinxinlist.add(image);
			// Small stars start at 0.2 in every channel, alpha included, so they draw dim and
			// faint.
			xiaoxinxinlist.get(j).setColor(0.2F, 0.2F, 0.2F, 0.2F);
			j++;
		}

		texture = game.am.get("data/math/pic2bb.png", Texture2.class);
		// Cells are one tenth of the width by half the height; a 500 by 200 texture gives 50 by
		// 100 cells in 2 rows of 10. regions[r].length is the column count, and it drives both
		// loops.
		TextureRegion[][] regions = TextureRegion.split(texture, texture.getWidth() / 10,
				texture.getHeight() / 2);
		// 0-9最上面
		j = 0;
		while (j < regions[0].length) {
			image = new Image(regions[0][j]);
			mathimagelsitresult.add(image);
			image = new Image(regions[0][j]);
			mathimagelsit1.add(image);
			image = new Image(regions[0][j]);
			mathimagelsit2.add(image);
			// Caps mathimagelsitother at ten entries, indices 0 to 9, even if the split yields
			// extra columns.
			if (j <= 9) {
				image = new Image(regions[0][j]);
				image.setName((j + 1) + "");
				mathimagelsitother.add(image);
			}
			image = new Image(game.am.get("data/math/f2.png", Texture2.class));
			image.setName(j + "");
			f1lsit.add(image);
			j++;
		}

		// 第二排
		for (j = 0; j < regions[1].length; j++) {

			// Bottom-row cells are appended after the top row, so with 10 columns they sit at
			// indices 10 to 19 in each of the three lists.
			image = new Image(regions[1][j]);

			mathimagelsitresult.add(image);
			image = new Image(regions[1][j]);

			mathimagelsit1.add(image);
			image = new Image(regions[1][j]);
			mathimagelsit2.add(image);

			image = new Image(game.am.get("data/math/f2.png", Texture2.class));
			image.setName(j + "");
			f2lsit.add(image);
		}
		mathoperationjia1 = new Image(game.am.get("data/math/mathoperationjia1.png", Texture2.class));
		mathoperationjian1 = new Image(game.am.get("data/math/mathoperationjian1.png", Texture2.class));
		mathoperationwenhao = new Image(game.am.get("data/math/mathoperationwenhao.png", Texture2.class));
		mathnumber0image = new Image(game.am.get("data/math/mathnumber0.png", Texture2.class));
		mathnumber0sound = game.am.get("data/math/sound0.mp3", Sound.class);

		framework = game.am.get("particles/framework.mp3", Sound.class);

		// Reads jiantou1 to jiantou3 from data/math, so index 0 is jiantou1; these are separate
		// from the data/jiantou3.png menu arrow.
		for (int i = 1; i <= 3; i++) {
			mathoperationjiantoulist.add(new Image(game.am.get("data/math/jiantou" + i + ".png", Texture2.class)));
		}
		// Add order fixes the indices: 0 add, 1 sub, 2 equal, 3 dengyuji, while mathoperationlist
		// below holds 0 jia, 1 jian, 2 dengyi.
		mathoperationSoundlist.add(game.am.get("data/math/sound_addsign.mp3", Sound.class));
		mathoperationSoundlist.add(game.am.get("data/math/sound_subsign.mp3", Sound.class));
		mathoperationSoundlist.add(game.am.get("data/math/sound_equalsign.mp3", Sound.class));
		mathoperationSoundlist.add(game.am.get("data/math/sound_dengyuji.mp3", Sound.class));
		mathoperationlist.add(new Image(game.am.get("data/math/mathjia.png", Texture2.class)));
		mathoperationlist.add(new Image(game.am.get("data/math/mathjian.png", Texture2.class)));
		mathoperationlist.add(new Image(game.am.get("data/math/mathdengyi.png", Texture2.class)));

		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("data/bingo.mp3", Sound.class));
		wrList.add(game.am.get("data/duile.wav", Sound.class));

		fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

		// 按钮
		musicImage.setPosition(919, 96);
		// Right-hand column at x 919: home at y 0, music at 96 and the four menu buttons from 192
		// up to 480 in steps of 96, each scaled to 0.64.
		homeImage.setPosition(919, 0);

		fruit_a.setScale(0.64f);
		fruit_a.setX(919);
		fruit_a.setY(480);

		fruit_b.setScale(0.64f);
		fruit_b.setX(919);
		fruit_b.setY(384);

		fruit_c.setScale(0.64f);
		fruit_c.setX(919);
		fruit_c.setY(288);

		fruit_d.setScale(0.64f);
		fruit_d.setX(919);
		fruit_d.setY(192);

		// 选择第一个
		fruit_a.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Each menu handler follows the same steps: switch screen, put all four buttons
				// back at x 919 so the previous pick loses its offset, move the arrow to 10 above
				// the button's y, then bounce the clicked button out to 875 and back to 910,
				// leaving it 9 left of the others.
				game.setScreen(s0);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				// Clearing before adding stops an unfinished earlier move from running alongside
				// the new one.
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 480, 0.2f);
				MoveToAction action2 = Actions.moveTo(910, 480, 0.2f);
				SequenceAction myaction = new SequenceAction(action1, action2);
				event.getTarget().addAction(myaction);
			}
		});
		// 选择第二个

		fruit_b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s1);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				// Only this handler also brings the arrow to the front of the draw order.
				jiantou3.toFront();
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 384, 0.2f);
				MoveToAction action2 = Actions.moveTo(910, 384, 0.2f);
				SequenceAction myaction = new SequenceAction(action1, action2);
				event.getTarget().addAction(myaction);

			}
		});
		// 选择第三个
		fruit_c.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s2);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 298, 0.2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 288, 0.2f);
				MoveToAction action2 = Actions.moveTo(910, 288, 0.2f);
				SequenceAction myaction = new SequenceAction(action1, action2);
				event.getTarget().addAction(myaction);

			}
		});
		// 选择第四个
		fruit_d.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s3);

				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 202, 0.2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 192, 0.2f);
				MoveToAction action2 = Actions.moveTo(910, 192, 0.2f);
				SequenceAction myaction = new SequenceAction(action1, action2);
				event.getTarget().addAction(myaction);

			}
		});

		// 音乐按钮
		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 96, 0.2f);
				MoveToAction action2 = Actions.moveTo(910, 96, 0.2f);
				SequenceAction myaction = new SequenceAction(action1, action2);
				event.getTarget().addAction(myaction);
				// Toggles on the current playing state only; volume and looping are set once at
				// the end of init().
				if (game.musicsong.isPlaying()) {
					game.musicsong.pause();
				} else {
					game.musicsong.play();
				}

			}
		});
		homeImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Order is assets held by game.am first, then clearing and disposing
				// game.stageOperationGame, then the switch to game.loadscreen, and last a new
				// BaseMenuGame2Stage stored as game.stagehome.
				game.am.clear();
				game.stageOperationGame.clear();
				game.stageOperationGame.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome = new BaseMenuGame2Stage(game);

			}
		});
		// The arrow starts at y 576, the top edge of the viewport, and slides down to 490 beside
		// fruit_a, which matches Screen0 being shown next.
		jiantou3.setPosition(929, 576);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

		game.setScreen(s0);
		// 背景音乐
		if (game.musicsong != null) {
			game.musicsong.setVolume(0.4f);
			game.musicsong.setLooping(true);
			game.musicsong.play();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// The font was built directly in load() rather than fetched from game.am, so this stage
		// has to dispose it itself.
		labelStyle.font.dispose();
	}

}
