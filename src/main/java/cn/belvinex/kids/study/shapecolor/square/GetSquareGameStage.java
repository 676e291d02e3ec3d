/*
 * Queues this square game's textures, music and sounds in the game's shared asset manager at
 * construction, then init, run once they are loaded, turns them into images and sound lists, wires
 * the quit button, starts looping music and switches to the first screen. The stage uses a
 * stretched 1024 by 576 virtual viewport. Fields such as program and the image lists are package
 * visible so screens holding this stage can read them; LoadSreen shows program as a percentage.
 */
package cn.belvinex.kids.study.shapecolor.square;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class GetSquareGameStage extends StageP {

	/** 退出按钮判断*/
	boolean isclose = true;
	/** 進度比例*/
	float program = 0;
	/** 第一个界面*/
	Screen s0;
	/**背景*/
	public Image bg;
	/**气泡*/
	Image fish_dialog,fish_dialog2;
	/**背景音乐*/
	Music music;
	/** 退出按钮*/
	public Image homeImage;
	/**数字*/
	Label.LabelStyle labelStyle;
	/**
	 * Starts empty at x 0, y 520, near the top of the 576 high view.
	 */
	Label resultLabel;
	/**对错的声音*/
	public ArrayList<Sound> wrongRightSound = new ArrayList<Sound>();
	/**正方形*/
	ArrayList<Image> slist = new ArrayList<Image>();
	/**叉图片*/
	ArrayList<Image> xlist = new ArrayList<Image>();
	/**小星星*/
	ArrayList<Image> xiaoxinxinlist = new ArrayList<Image>();
	/**大星星*/
	ArrayList<Image> daxinxinlist = new ArrayList<Image>();
	/**资源是否加载完毕*/
	boolean isLoadSuccess = false;
	/**
	 * Holds the shared asset manager, the screen switching and the stage references used by the
	 * quit handler.
	 */
	Studygame game;
	int index;
	boolean xx = true;
	/**英文声音列表*/
	ArrayList<Sound> colorSoundList = new ArrayList<Sound>();
	/**问号列表*/
	ArrayList<Image> wenhaoList = new ArrayList<Image>();

	public GetSquareGameStage(Studygame game) {
		super();
		this.game = game;

		// Stretch scaling fills the window without keeping aspect, so all positions here are in
		// 1024 by 576 units.
		ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		setViewport(scalingViewport);
		// Passing true centers the camera so (0,0) is the bottom-left corner.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// load only queues paths; init must not run until the manager has finished them, since get
		// needs loaded assets.
		load();
	}

	private void load() {

		// The first screen is made before any asset is ready and is only shown at the end of init.
		s0 = new Screen1(this);
		isclose = false;
		// The font is owned by this stage and freed in dispose through labelStyle.
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/thinkfnt.fnt"), Gdx.files.internal("data/thinkfnt.png"), false);
		labelStyle = new Label.LabelStyle(bitmapFont, bitmapFont.getColor());
		resultLabel = new Label("", labelStyle);
		resultLabel.setX(0);
		resultLabel.setY(520);

		// Each path is queued as Texture2, and init asks for the same type, since the manager keys
		// assets by path and type.
		game.am.load("data/square/squarebg.jpg", Texture2.class);
		game.am.load("data/bgsong2.mp3", Music.class);
		game.am.load("data/win_4.mp3", Sound.class);
		game.am.load("data/wrong2014.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/bingo.mp3", Sound.class);
		game.am.load("data/square/quit.png", Texture2.class);
		
		// 将1，2，3，4个正方形和叉装入
		for (int i = 1; i <= 4; i++) {
			
			// For i from 1 to 4 this queues square1.jpg to square4.jpg and square11.jpg to
			// square14.jpg; for i = 1 that is square1.jpg and square11.jpg.
			game.am.load("data/square/square" + i + ".jpg", Texture2.class);
			game.am.load("data/square/square1" + i + ".jpg", Texture2.class);
			
		}
		
		//大小星星装入
		game.am.load("data/square/xinxin1.png", Texture2.class);
		game.am.load("data/square/xinxin2.png", Texture2.class);

		//气泡
		game.am.load("data/square/fish_dialog2.png", Texture2.class);
	}

	public void init() {

		
		game.setLoadFalse();
		/**背景图片*/
		bg = new Image(game.am.get("data/square/squarebg.jpg", Texture2.class));
		// 加載背景音樂
		music = game.am.get("data/bgsong2.mp3");
		/**返回主菜单*/
		homeImage = new Image(game.am.get("data/square/quit.png", Texture2.class));
		
		// List order fixes each sound's index: 0 win_4.mp3, 1 wrong2014.wav, 2 wrong.mp3, 3
		// bingo.mp3.
		wrongRightSound.add(game.am.get("data/win_4.mp3", Sound.class));
		wrongRightSound.add(game.am.get("data/wrong2014.wav", Sound.class));
		wrongRightSound.add(game.am.get("data/wrong.mp3", Sound.class));
		wrongRightSound.add(game.am.get("data/bingo.mp3", Sound.class));
		
		// 正方形和叉突破列表
		for (int i = 1; i <= 4; i++) {
			
			// slist and xlist are filled in step, so index 0 holds square1 and square11 for i = 1;
			// linear filtering smooths the stretched scaling.
			Texture2 texture = game.am.get("data/square/square" + i + ".jpg", Texture2.class);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			slist.add(new Image(texture));
			
			Texture2 texture2 = game.am.get("data/square/square1" + i + ".jpg", Texture2.class);
			texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			xlist.add(new Image(texture2));
			
		}
		//大小五角星加载
		for (int i = 0; i < 8; i++) {
			// All eight big star images share the one managed texture, so setting its filter again
			// each pass changes nothing.
			Texture2 texture2 = game.am.get("data/square/xinxin1.png", Texture2.class);
			texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			daxinxinlist.add(new Image(texture2));
		}
		
		for (int i = 0; i < 8; i++) {
			Texture2 texture2 = game.am.get("data/square/xinxin2.png", Texture2.class);
			texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			xiaoxinxinlist.add(new Image(texture2));
			
			// Each small star is tinted dark at 20 percent alpha.
			xiaoxinxinlist.get(i).setColor(0.2f, 0.2f, 0.2f, 0.2f);
			
		}
		
		Texture2 fish2 = game.am.get("data/square/fish_dialog2.png", Texture2.class);
		fish2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fish_dialog2 = new Image(fish2);
		
		
		// 回家按键屏幕占位
		homeImage.setPosition(919,480);
		
		homeImage.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
					// Clearing the manager unloads every asset it holds, so the stage is cleared
					// and disposed and the screen moved to the loading screen before a new menu
					// stage is built.
					game.am.clear();
					game.stageGetSquareGame.clear();
					game.stageGetSquareGame.dispose();
					game.setScreen(game.loadscreen);
					game.stagehome = new BaseMenuGame2Stage(game);
				}
			
		});

		// 加載音樂
		if (music!= null) {
			// Music plays at 40 percent volume and loops until stopped.
			music.setVolume(0.4f);
			music.setLooping(true);
			music.play();
		}

		// The screen changes only after every image, sound and listener is ready.
		game.setScreen(s0);
	}

	@Override
	public void dispose() {
		super.dispose();
		// super.dispose frees the stage's own resources; the font is not among them, so it is
		// freed here.
		labelStyle.font.dispose();
	}

}
