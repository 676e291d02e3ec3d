/*
 * Sets up the balance math game: the constructor fixes a 1024x576 stretched viewport and calls
 * load, which creates four screens and a label style and passes every texture and sound path to
 * game.am.load. init then fetches the same paths with get, builds the images and sound lists kept
 * in this object's fields, and lays out a right-hand column of four screen buttons plus music and
 * home buttons before starting on Screen0. The column buttons switch screens and slide a marker
 * arrow to the selected row, while the home button tears this game down and hands control back to
 * the main menu.
 */
package cn.belvinex.kids.study.math.balance;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class MathBalanceGameStage extends StageP
{
	/**
	 * Filled by the balance LoadSreen.show with its own Stage for the progress label, which
	 * LoadSreen.render then acts and draws.
	 */
	public Stage stage;
	public Image bg, musicImage;
	public Image fruit_a, fruit_b, fruit_c, fruit_d;
	Image homeImage, jiantou3, mathdengyi,mathjia1, mathjia2, mathjian1,
			mathjian2;
	public LabelStyle labelStyle;
	Studygame game;
	public SpriteBatch batch;
	
	Sound dsound;
	Screen s0, s1, s2, s3;
	/**
	 * Load fraction read by LoadSreen.render and shown as int(program*100), so the initial 0 reads
	 * 0%Loading...
	 */
	float program = 0;
	boolean isclose = true;
	/**
	 * Index i-1 holds the sound for number i, e.g. index 2 is sound3.mp3; filled in init.
	 */
	ArrayList<Sound> mathsoundList = new ArrayList<Sound>();
	ArrayList<Image> mathImageList = new ArrayList<Image>();// 数字图片
	ArrayList<Image> math2ImageList = new ArrayList<Image>();// 数字图片
	ArrayList<Image> math4ImageList = new ArrayList<Image>();// 数字图片
	ArrayList<Image> math5ImageList = new ArrayList<Image>();// 数字图片
	ArrayList<Image> math3ImageList = new ArrayList<Image>();// 数字图片
	ArrayList<Image> daxinxinlist = new ArrayList<Image>();// 心图片
	ArrayList<Image> xiaoxinxinlist = new ArrayList<Image>();// 小心图片
	/**
	 * Filled by init in the order wrong.mp3, bingo.mp3, duile.wav, so index 0 is the wrong sound
	 * and index 2 is duile.wav.
	 */
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	ArrayList<Image> balance_math_squarelist =new ArrayList<Image>();
	boolean isLoadSuccess = false;
	boolean xx = true;

	public MathBalanceGameStage(Studygame game)
	{

		this.game = game;
		// 进行适配尺寸
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		// The 1024x576 virtual size is stretched to fill the window, so the positions set in init
		// are in these units on any screen.
		setViewport(viewport);

		// 更新视口位置
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		
		// load only passes paths to game.am; the images and sound lists are built later in init
		// from the same paths.
		load();
	}

	private void load()
	{

		// Each of the four screens is built with a reference to this object; the column buttons in
		// init switch between them.
		s0 = new Screen0(this);
		s1 = new Screen1(this);
		s2 = new Screen2(this);
		s3 = new Screen3(this);

		isclose = false;

		// Created directly rather than through game.am, so the home button has to dispose it
		// itself through labelStyle.font.
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/math/balancemathfnt.fnt"),
				Gdx.files.internal("data/math/balancemathfnt.png"), false);
		labelStyle = new Label.LabelStyle(font, font.getColor());

		//背景
		game.am.load("data/math/mathbg4.jpg", Texture2.class);
		game.am.load("data/k1.png", Texture2.class);
		game.am.load("data/k2.png", Texture2.class);
		game.am.load("data/k3.png", Texture2.class);
		game.am.load("data/k4.png", Texture2.class);
		// 正确
		game.am.load("data/duile.wav", Sound.class);
		// 错误
		game.am.load("data/wrong.mp3", Sound.class);

		game.am.load("data/bingo.mp3", Sound.class);

		// 音乐块
		game.am.load("data/k14.png", Texture2.class);
		// 回主菜单
		game.am.load("data/k13.png", Texture2.class);
		// 箭头
		game.am.load("data/jiantou3.png", Texture2.class);

		// math 数字 mp3 与图片
		for (int i = 1; i <= 10; i++)
		{
			game.am.load("data/math/sound" + i + ".mp3", Sound.class);
			game.am.load("data/math/m" + i + ".png", Texture2.class);
		}
		game.am.load("data/square/xinxin1.png", Texture2.class);
		game.am.load("data/square/xinxin2.png", Texture2.class);

		game.am.load("data/math/mathdengyi.png", Texture2.class);
		game.am.load("data/math/mathjia.png", Texture2.class);
		game.am.load("data/math/mathjian.png", Texture2.class);
		
		// Requested as plain Texture, unlike the other images, so init must fetch it with
		// Texture.class to match.
		game.am.load("data/math/balance_math_square.png", Texture.class);	
		
	
	}

	public void init()
	{
		game.setLoadFalse();

		bg = new Image(game.am.get("data/math/mathbg4.jpg", Texture2.class));
		musicImage =new Image(game.am.get("data/k14.png", Texture2.class));
		homeImage = new Image(game.am.get("data/k13.png", Texture2.class));		
		jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));
		
		// Four separate Image actors share one texture, since a scene2d actor can have only one
		// parent at a time.
		for (int i = 0; i < 4; i++)
		{
			balance_math_squarelist.add(new Image(game.am.get("data/math/balance_math_square.png", Texture.class)));
		}
		
		// 加载图片和声音（数学）
		for (int i = 1; i <= 10; i++)
		{
			// 声音
			mathsoundList.add(game.am.get("data/math/sound" + i + ".mp3", Sound.class));

			// The same m<i>.png texture is fetched four times and wrapped in four Image actors,
			// one per list, so one number can appear in several places at once; each is named with
			// its digit string, e.g. the image for 7 is named 7, and scaled to 0.73.
			Texture2 texture2 = game.am.get("data/math/m" + i + ".png", Texture2.class);
			texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Image image2 = new Image(texture2);
			image2.setName("" + i);
			image2.setScale(0.73f);
			math2ImageList.add(image2);

			Texture2 texture = game.am.get("data/math/m" + i + ".png", Texture2.class);
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Image image = new Image(texture);
			image.setName("" + i);
			image.setScale(0.73f);
			mathImageList.add(image);

			Texture2 texture4 = game.am.get("data/math/m" + i + ".png", Texture2.class);
			texture4.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Image image4 = new Image(texture4);
			image4.setName("" + i);
			image4.setScale(0.73f);
			math4ImageList.add(image4);

			Texture2 texture5 = game.am.get("data/math/m" + i + ".png", Texture2.class);
			texture5.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Image image5 = new Image(texture5);
			image5.setName("" + i);
			image5.setScale(0.73f);
			math5ImageList.add(image5);

		}
		mathdengyi = new Image(game.am.get("data/math/mathdengyi.png", Texture2.class));
		mathjia1 = new Image(game.am.get("data/math/mathjia.png", Texture2.class));

		mathjia2 = new Image(game.am.get("data/math/mathjia.png", Texture2.class));

		mathjian1 = new Image(game.am.get("data/math/mathjian.png", Texture2.class));

		mathjian2 = new Image(game.am.get("data/math/mathjian.png", Texture2.class));

		// Eight big hearts, all drawn from one shared texture.
		for (int i = 0; i < 8; i++)
		{
			Texture2 heartTexture = game.am.get("data/square/xinxin1.png", Texture2.class);
			heartTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			daxinxinlist.add(new Image(heartTexture));
		}

		for (int i = 0; i < 8; i++)
		{
			Texture2 heartTexture = game.am.get("data/square/xinxin2.png", Texture2.class);
			heartTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			xiaoxinxinlist.add(new Image(heartTexture));
			// The small hearts are tinted to 20% brightness and 20% alpha, so they appear dim and
			// mostly transparent.
			xiaoxinxinlist.get(i).setColor(0.2f, 0.2f, 0.2f, 0.2f);
		}

		
		// 声音 错误
		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		// 声音 正确
		wrList.add(game.am.get("data/bingo.mp3", Sound.class));

		wrList.add(game.am.get("data/duile.wav", Sound.class));

		fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

		//音乐快
		musicImage.setPosition(919, 96);

		//回主菜单快
		homeImage.setPosition(919, 0);

		// The four screen buttons sit in a column at x=919, 96 units apart from y=480 down to
		// y=192, above the music button at 96 and the home button at 0.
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

		fruit_a.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				game.setScreen(s0);

				// Every column click resets all four buttons to x=919 first, then slides the
				// clicked one out to 875 and back to 910 over 0.4s in total, so the selected
				// button ends 9 units left of the others.
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				jiantou3.clearActions();
				// The arrow sits at x=929, 10 units above its button's row, e.g. 490 for the
				// button at y=480.
				jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

				// Clearing first stops a slide that is still running from an earlier click from
				// competing with the new one.
				event.getTarget().clearActions();
				MoveToAction outAction = Actions.moveTo(875, 480, 0.2f);
				MoveToAction backAction = Actions.moveTo(910, 480, 0.2f);
				SequenceAction sequenceAction = new SequenceAction(outAction, backAction);
				event.getTarget().addAction(sequenceAction);
			}

		});

		fruit_b.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				game.setScreen(s1);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				
				// Brings the arrow above the other actors so it stays visible over this row.
				jiantou3.toFront();
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));

				event.getTarget().clearActions();
				MoveToAction outAction = Actions.moveTo(875, 384, 0.2f);
				MoveToAction backAction = Actions.moveTo(910, 384, 0.2f);
				SequenceAction sequenceAction = new SequenceAction(outAction, backAction);
				event.getTarget().addAction(sequenceAction);
			}

		});

		fruit_c.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				game.setScreen(s2);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

		
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 298, 0.2f));

				event.getTarget().clearActions();
				MoveToAction outAction = Actions.moveTo(875, 288, 0.2f);
				MoveToAction backAction = Actions.moveTo(910, 288, 0.2f);
				SequenceAction sequenceAction = new SequenceAction(outAction, backAction);
				event.getTarget().addAction(sequenceAction);
			}

		});

		fruit_d.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				game.setScreen(s3);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 202, 0.2f));

				event.getTarget().clearActions();
				MoveToAction outAction = Actions.moveTo(875, 192, 0.2f);
				MoveToAction backAction = Actions.moveTo(910, 192, 0.2f);
				SequenceAction sequenceAction = new SequenceAction(outAction, backAction);
				event.getTarget().addAction(sequenceAction);
			}

		});

		//音乐开关
		musicImage.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{

				event.getTarget().clearActions();
				MoveToAction outAction = Actions.moveTo(875, 96, 0.2f);
				MoveToAction backAction = Actions.moveTo(910, 96, 0.2f);
				SequenceAction sequenceAction = new SequenceAction(outAction, backAction);
				event.getTarget().addAction(sequenceAction);
				// Toggles background music: a playing track is paused, otherwise play resumes it.
				if (game.musicsong.isPlaying())
				{
					game.musicsong.pause();
				} else
				{
					game.musicsong.play();
				}
			}

		});

		//回主菜单
		homeImage.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{

				// Teardown order: game.am is cleared, this game's stage is cleared and disposed,
				// and the font made in load is freed before switching to the load screen and
				// building a new main menu stage.
				game.am.clear();

				game.stageMathBalanceGame.clear();
				game.stageMathBalanceGame.dispose();
				labelStyle.font.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome = new BaseMenuGame2Stage(game);
			}

		});

		// The arrow starts at y=576, the top edge of the virtual view, and drops in 0.2s to 490,
		// the row of the first button, matching the starting screen chosen below.
		jiantou3.setPosition(929, 576);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

		game.setScreen(s0);

		//背景音乐
		if (game.musicsong != null)
		{
			// Music starts only when game.musicsong exists; it then loops at 40% volume.
			game.musicsong.setVolume(0.4f);
			game.musicsong.setLooping(true);
			game.musicsong.play();

		}

	}

}
