/*
 * Builds the fruit-learning section. load() queues every texture, sound and font path with the
 * shared asset manager. Once loading has finished, init() turns those assets into Image actors,
 * Sound lists and a label style held in fields. The four Screen objects made in load() get this
 * instance and place those shared actors on their own stages. A column of buttons on the right
 * switches between the screens, and a home button tears the section down; init() must come only
 * after the queued assets are available, since it calls get() on each of them.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Fruit2GameStage extends StageP {
	Screen s0, s1, s2, s3;
	/**
	 * Loading fraction from 0 to 1; LoadSreen multiplies it by 100 for its percent label.
	 */
	float program = 0;
	public Image bg;
	public Image fruit_a, fruit_b, fruit_c, fruit_d;

	public Image musicImage;
	Image bg2;
	Image homeImage;
	public Label.LabelStyle labelStyle;
	Studygame game;
	boolean isclose = true;
	/**
	 * Set by LoadSreen.show() to its loading stage, which that screen then acts, draws and takes
	 * input from.
	 */
	public Stage stage;
	ArrayList<Image> gglist;
	int s0index = 0;
	int index;
	/**
	 * Indexed 0..18 in parallel with fruitImageList and fruitStringList, so one index picks a
	 * fruit's sound, picture and name.
	 */
	ArrayList<Sound> fruitsoundList = new ArrayList<Sound>();
	ArrayList<Image> fruitImageList = new ArrayList<Image>();
	ArrayList<Image> fruitImageList2 = new ArrayList<Image>();
	ArrayList<Image> daxinxinlist = new ArrayList<Image>();
	ArrayList<Image> xiaoxinxinlist = new ArrayList<Image>();
	ArrayList<String> fruitStringList = new ArrayList<String>();
	/**
	 * Filled in init() in a fixed order: index 0 is wrong.mp3, 1 is bingo.mp3, 2 is duile.wav.
	 */
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	boolean isLoadSuccess = false;
	public Image up1, up2;
	boolean xx = true;
	Sound dsound;
	Image jiantou3;
	Sound fruitwater, fruiteat;
	Image fruitbear, fruitbear2, fruitbear3;

	public Fruit2GameStage(final Studygame game) {
		this.game = game;
		// Stretch scaling maps the fixed 1024x576 world onto any window, so all positions in this
		// class and its screens are in those world units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		this.setViewport(viewport);
		this.getViewport().update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), true);
		load();

	}

	private void load() {
		// The screens are created before any asset is loaded; Screen0's constructor only stores
		// this reference, and its actors are built later in show().
		s0 = new Screen0(this);
		s1 = new Screen1(this);
		s2 = new Screen2(this);
		s3 = new Screen3(this);
		isclose = false;

		// The label font is built straight from files rather than through the asset manager, so
		// game.am.clear() does not free it; the home button disposes it separately.
		BitmapFont bitmap = new BitmapFont(
				Gdx.files.internal("data/fruit2/fruitfnt.fnt"),
				Gdx.files.internal("data/fruit2/fruitfnt.png"), false);
		labelStyle = new Label.LabelStyle(bitmap, bitmap.getColor());

		game.am.load("data/fruit2/fruitbg1.jpg", Texture2.class);
		game.am.load("data/fruit2/fruitbg2.jpg", Texture2.class);
		game.am.load("data/fruit2/jiantou2.png", Texture2.class);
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

		// Inclusive bound: 19 sound/picture pairs, m0..m18 and p0..p18, matching the 19 names
		// added in initString().
		for (int i = 0; i <= 18; i++) {
			game.am.load("data/fruit2/m" + i + ".mp3", Sound.class);
			game.am.load("data/fruit2/p" + i + ".png", Texture2.class);
		}
		game.am.load("data/square/xinxin1.png", Texture2.class);
		game.am.load("data/square/xinxin2.png", Texture2.class);
		game.am.load("data/fruit2/fruitwater.mp3", Sound.class);
		game.am.load("data/fruit2/fruitbear.png", Texture2.class);
		game.am.load("data/fruit2/fruitbear2.png", Texture2.class);
		game.am.load("data/fruit2/fruitbear3.png", Texture2.class);
		game.am.load("data/fruit2/fruiteat.mp3", Sound.class);
	}

	/**
	 * Each get() below expects its asset to be fully loaded already, so this must run only after
	 * the loads queued in load() have completed.
	 */
	public void init() {
		game.setLoadFalse();
		bg = new Image(
				game.am.get("data/fruit2/fruitbg1.jpg", Texture2.class));
		bg2 = new Image(
				game.am.get("data/fruit2/fruitbg2.jpg", Texture2.class));
		musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
		homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
		jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));
		fruitwater = game.am.get("data/fruit2/fruitwater.mp3", Sound.class);
		fruiteat = game.am.get("data/fruit2/fruiteat.mp3", Sound.class);
		fruitbear = new Image(game.am.get("data/fruit2/fruitbear.png",
				Texture2.class));
		fruitbear2 = new Image(game.am.get("data/fruit2/fruitbear2.png",
				Texture2.class));
		fruitbear3 = new Image(game.am.get("data/fruit2/fruitbear3.png",
				Texture2.class));

		for (int i = 0; i <= 18; i++) {
			fruitsoundList.add(game.am.get("data/fruit2/m" + i + ".mp3",
					Sound.class));

			// Two separate Image actors share each texture; a scene2d actor has only one parent,
			// so the second list lets the same fruit sit in another stage or group at the same
			// time. Each is named by its index, e.g. "7" for p7.png.
			Image fruitImage = new Image(game.am.get("data/fruit2/p" + i + ".png",
					Texture2.class));
			fruitImage.setName("" + i);
			fruitImageList.add(fruitImage);

			Image fruitImage2 = new Image(game.am.get("data/fruit2/p" + i + ".png",
					Texture2.class));
			fruitImage2.setName("" + i);
			fruitImageList2.add(fruitImage2);
		}
		// Eight copies each of two heart images; the asset manager returns the same texture
		// instance each time, so setting the filter again in each pass changes nothing further.
		for (int i = 0; i < 8; i++) {
			Texture2 heartTexture=game.am.get("data/square/xinxin1.png", Texture2.class);
			heartTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			daxinxinlist.add(new Image(heartTexture));
		}
		for (int i = 0; i < 8; i++) {
			Texture2 heartTexture=game.am.get("data/square/xinxin2.png", Texture2.class);
			heartTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			xiaoxinxinlist.add(new Image(heartTexture));
			// All channels are 0.2, alpha included, so these hearts draw dark and nearly
			// transparent.
			xiaoxinxinlist.get(i).setColor(0.2f, 0.2f, 0.2f, 0.2f);
		}
		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("data/bingo.mp3", Sound.class));
		wrList.add(game.am.get("data/duile.wav", Sound.class));
		
		Texture2 jiantou2=game.am.get("data/fruit2/jiantou2.png",
				Texture2.class);
		jiantou2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		up2 = new Image(jiantou2);
		Texture2 flipx=game.am.get("data/fruit2/jiantou2.png",
				Texture2.class);
		flipx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Splitting with the texture's own width and height yields one region covering the whole
		// image; flipping that region rather than the texture leaves up2 unmirrored.
		TextureRegion[][] regions = TextureRegion.split(flipx, flipx
					.getWidth(), flipx.getHeight());
		TextureRegion mirroredArrow=regions[0][0];
		// mirrored copy of the arrow
		mirroredArrow.flip(true, false);
		up1 = new Image(mirroredArrow);
		
		fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

		// Right-hand column of buttons, 96 units apart: home at y 0, music at 96, then fruit_d up
		// to fruit_a at 192, 288, 384 and 480.
		musicImage.setPosition(919, 96);
		homeImage.setPosition(919, 0);
		initString();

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

		// Each of the four section buttons follows one pattern. It switches to its screen and
		// snaps all four buttons back to x 919, so a previously selected one does not stay offset.
		// It then slides jiantou3 to 10 units above the chosen button's y and nudges the chosen
		// button left to 875 and back to 910 over 0.2 s each, so it rests 9 units left of the
		// rest.
		fruit_a.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s0);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));
				// Clearing first stops a half-run nudge from an earlier click from fighting the
				// new sequence.
				event.getTarget().clearActions();
				MoveToAction to_down = Actions.moveTo(875, 480, 0.2f);
				MoveToAction to_up = Actions.moveTo(910, 480, 0.2f);
				SequenceAction seq = new SequenceAction(to_down, to_up);
				event.getTarget().addAction(seq);

			}
		});
		fruit_b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s1);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				// Of the four section buttons, only this one brings jiantou3 to the front of its
				// parent's drawing order before moving it.
				jiantou3.toFront();
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));
				event.getTarget().clearActions();
				MoveToAction to_down = Actions.moveTo(875, 384, 0.2f);
				MoveToAction to_up = Actions.moveTo(910, 384, 0.2f);
				SequenceAction seq = new SequenceAction(to_down, to_up);
				event.getTarget().addAction(seq);
			}
		});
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
				MoveToAction to_down = Actions.moveTo(875, 288, 0.2f);
				MoveToAction to_up = Actions.moveTo(910, 288, 0.2f);
				SequenceAction seq = new SequenceAction(to_down, to_up);
				event.getTarget().addAction(seq);
			}
		});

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
				MoveToAction to_down = Actions.moveTo(875, 192, 0.2f);
				MoveToAction to_up = Actions.moveTo(910, 192, 0.2f);
				SequenceAction seq = new SequenceAction(to_down, to_up);
				event.getTarget().addAction(seq);
			}
		});
		// Toggles the shared background music between paused and playing; the button gets the same
		// left nudge as the section buttons.
		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.getTarget().clearActions();
				MoveToAction to_down = Actions.moveTo(875, 96, 0.2f);
				MoveToAction to_up = Actions.moveTo(910, 96, 0.2f);
				SequenceAction seq = new SequenceAction(to_down, to_up);
				event.getTarget().addAction(seq);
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

				// Tear-down order: unload every asset held by the manager, then clear and dispose
				// this stage and show the loading screen. After that it frees the font loaded
				// outside the manager and builds the menu stage that takes over.
				game.am.clear();
				game.stageFruit2Game.clear();
				game.stageFruit2Game.dispose();

				game.setScreen(game.loadscreen);
				labelStyle.font.dispose();
				game.stagehome=new BaseMenuGame2Stage(game);

			}
		});

		// jiantou3 starts at y 576, the top edge of the world, and slides down to 490 beside
		// fruit_a, matching screen s0, which opens next.
		jiantou3.setPosition(929, 576);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

		game.setScreen(s0);
		// Volume 0.4 on a 0..1 scale, looped; skipped when no music object exists.
		if (null != game.musicsong) {
			game.musicsong.setVolume(0.4f);
			// 播放音乐
			game.musicsong.setLooping(true);
			game.musicsong.play();
		}
	}

	/**
	 * Names in index order 0..18, matching p0..p18 and m0..m18; Screen0 shows the entry at its
	 * current index as the caption.
	 */
	private void initString() {
		fruitStringList.add("香蕉");
		fruitStringList.add("苹果");
		fruitStringList.add("菠萝");
		fruitStringList.add("草莓");
		fruitStringList.add("番茄");
		fruitStringList.add("梨");
		fruitStringList.add("猕猴桃");
		fruitStringList.add("柠檬");
		fruitStringList.add("葡萄");
		fruitStringList.add("水蜜桃");
		fruitStringList.add("西瓜");
		fruitStringList.add("石榴");
		fruitStringList.add("樱桃");
		fruitStringList.add("番石榴");
		fruitStringList.add("火龙果");
		fruitStringList.add("杨桃");
		fruitStringList.add("芒果");
		fruitStringList.add("哈密瓜");
		fruitStringList.add("龙眼");
	}


}
