/*
 * Sets up the shape-and-color learning section. The constructor fixes a 1024x576 world and queues
 * every picture, sound and button texture through game.am. init, which expects each of those paths
 * to be readable with game.am.get, builds the actors, and four side buttons switch between screens
 * s0 to s3 while an arrow slides to mark the chosen one. Shapes and colors live in parallel lists
 * by index: picture pN, sound mN and the Nth name describe shape N (0 to 13), while pictures p0 to
 * p9 with sounds pN.mp3 and the Nth color name describe color N.
 */
package cn.belvinex.kids.study.shapecolor;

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

public class BaseShapeColorGameStage extends StageP {
	public  Image cicle, cicle2, bg, musicImage, fruit_a, fruit_b,
			fruit_c, fruit_d, up1, up2;
	Image jiantou3, homeImage;
	float program = 0;
	public Stage stage;
	public SpriteBatch batch;
	public  Label.LabelStyle labelStyle;
	Studygame game;
	Screen s0, s1, s2, s3;
	boolean isclose = true;
	int s0index = 0;
	public ArrayList<String> shapeStringList = new ArrayList<String>();
	public ArrayList<String> colorStringList = new ArrayList<String>();
	ArrayList<Image> shapeImageList = new ArrayList<Image>();
	ArrayList<Image> shapeImageList2 = new ArrayList<Image>();
	ArrayList<Image> colorImageList = new ArrayList<Image>();
	ArrayList<Sound> shapeSoundZhList = new ArrayList<Sound>();
	ArrayList<Sound> colorSoundZhList = new ArrayList<Sound>();
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	ArrayList<Image> gglist;
	Array<ParticleEmitter> emitters;

	boolean isLoadSuccess = false;
	int index;
	boolean xx = true;
	Sound dsound;

	/**
	 * Stretch scaling fills the window with the 1024x576 world whatever its aspect ratio, and
	 * centering the camera puts world (0,0) at the bottom-left corner.
	 */
	public BaseShapeColorGameStage(Studygame game) {
		this.game = game;
		this.setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera()));
		this.getViewport().update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), true);

		load();
	}

	/**
	 * This method only queues assets; none are read until init. The font is loaded directly rather
	 * than queued, which is why dispose frees it separately.
	 */
	private void load() {
		s0 = new Screen0(this);
		s1 = new Screen1(this);
		s2 = new Screen2(this);
		s3 = new Screen3(this);

		isclose = false;
		BitmapFont font = new BitmapFont(
				Gdx.files.internal("data/sh/shapecolorfnt.fnt"),
				Gdx.files.internal("data/sh/shapecolorfnt.png"), false);
		labelStyle = new Label.LabelStyle(font, font.getColor());
		game.am.load("data/bg.png",Texture2.class);
		// There are fourteen shape entries, i = 0 to 13, each with picture pN and sound mN; only
		// the first ten also get the color sound pN.mp3.
		for (int i = 0; i <= 13; i++) {
			game.am.load("data/sh/p" + i + ".png",Texture2.class);
			game.am.load("data/sh/m" + i + ".mp3", Sound.class);
			if (i <= 9) {
				game.am.load("data/sh/p" + i + ".mp3", Sound.class);
			}
		}
		game.am.load("data/up2.png", Texture2.class);
		game.am.load("data/k1.png", Texture2.class);
		game.am.load("data/k2.png", Texture2.class);
		game.am.load("data/k3.png", Texture2.class);
		game.am.load("data/k4.png", Texture2.class);
		game.am.load("data/an/sound_logo_1.png", Texture2.class);
		game.am.load("data/an/sound_logo_2.png", Texture2.class);
		game.am.load("data/an/sound_logo_3.png", Texture2.class);
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/bingo.mp3", Sound.class);
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/right.png",Texture2.class);
		game.am.load("data/k14.png",Texture2.class);
		game.am.load("data/k13.png",Texture2.class);
		game.am.load("data/jiantou3.png",Texture2.class);
		
	}

	public void init() {
		game.setLoadFalse();
		bg = new Image(game.am.get("data/bg.png",Texture2.class));
		musicImage = new Image(game.am.get("data/k14.png",Texture2.class));
		homeImage = new Image(game.am.get("data/k13.png",Texture2.class));
		jiantou3 = new Image(game.am.get("data/jiantou3.png",Texture2.class));
		// Shape N gets two separate Image actors over one texture, since a scene2d actor can have
		// only one parent. For N up to 9, a third Image of that texture goes into the color list.
		// Linear filtering smooths the pictures when the viewport stretches them.
		for (int i = 0; i <= 13; i++) {
			if (i <= 9) {
				Texture2 texture= game.am.get("data/sh/p" + i + ".png",Texture2.class);
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				colorImageList.add(new Image(texture));
				colorSoundZhList.add(game.am.get("data/sh/p" + i
						+ ".mp3", Sound.class));
			}
			Texture2 texture= game.am.get("data/sh/p" + i + ".png",Texture2.class);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			shapeImageList.add(new Image(texture));
			Texture2 texture2= game.am.get("data/sh/p" + i + ".png",Texture2.class);
			texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			shapeImageList2.add(new Image(texture2));
			shapeSoundZhList.add(game.am.get("data/sh/m" + i + ".mp3",
					Sound.class));
		}
		// Each image is named after its list index as text, so shape 12 is named "12"; color
		// images exist only for 0 to 9.
		for (int i = 0; i < shapeImageList.size(); i++) {
			if (i <= 9) {
				colorImageList.get(i).setName("" + i);
			}
			shapeImageList.get(i).setName("" + i);
			shapeImageList2.get(i).setName("" + i);
		}

		// The positions are fixed: 0 is wrong.mp3, 1 is bingo.mp3 and 2 is duile.wav.
		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("data/bingo.mp3", Sound.class));
		wrList.add(game.am.get("data/duile.wav", Sound.class));

		up2=new Image(game.am.get("data/up2.png", Texture2.class));
		Texture2 texture2=game.am.get("data/up2.png", Texture2.class);
		// up1 is the up2 arrow flipped vertically
		TextureRegion flippedRegion = TextureRegion.split(
				texture2,
				texture2.getWidth(), texture2.getHeight())[0][0];
		// Splitting at the texture's full size gives a single region that covers all of it, so
		// flipping that region leaves up2 drawn unflipped.
		flippedRegion.flip(false, true);
        up1 = new Image( flippedRegion);
		cicle = new Image(game.am.get("data/right.png",Texture2.class));
		cicle2 = new Image(game.am.get("data/right.png",Texture2.class));
		fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

		// The right-hand button column sits at x 919, spaced 96 units apart: home at y 0, music at
		// 96, fruit_d at 192, fruit_c at 288, fruit_b at 384 and fruit_a at 480. The fruit buttons
		// are drawn at 0.64 scale.
		musicImage.setPosition(919, 96);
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

		// Each fruit button does the same thing. It shows its screen, returns all four buttons to
		// x 919 and slides the arrow to x 929, 10 units above the button. Then the clicked button
		// moves left to 875 and back to 910 over 0.4 seconds, so the current one rests 9 units
		// left of the others.
		fruit_a.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s0);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				// Clearing first stops an unfinished arrow slide from competing with the new one.
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 490, .2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 480, .2f);
				MoveToAction action2 = Actions.moveTo(910, 480, .2f);
				SequenceAction action = new SequenceAction(action1, action2);

				event.getTarget().addAction(action);
			}
		});
		fruit_b.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s1);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				jiantou3.toFront();
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 394, .2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 384, .2f);
				MoveToAction action2 = Actions.moveTo(910, 384, .2f);
				SequenceAction action = new SequenceAction(action1, action2);
				event.getTarget().addAction(action);
			}
		});
		fruit_c.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s2);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 298, .2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 288, .2f);
				MoveToAction action2 = Actions.moveTo(910, 288, .2f);
				SequenceAction action = new SequenceAction(action1, action2);
				event.getTarget().addAction(action);
			}
		});
		fruit_d.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s3);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929, 202, .2f));
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 192, .2f);
				MoveToAction action2 = Actions.moveTo(910, 192, .2f);
				SequenceAction action = new SequenceAction(action1, action2);
				event.getTarget().addAction(action);
			}
		});
		// This uses the same bounce as the fruit buttons but keeps the current screen. It pauses
		// the music if it is playing and resumes it otherwise.
		musicImage.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				event.getTarget().clearActions();
				MoveToAction action1 = Actions.moveTo(875, 96, .2f);
				MoveToAction action2 = Actions.moveTo(910, 96, .2f);
				SequenceAction action = new SequenceAction(action1, action2);
				event.getTarget().addAction(action);
				if (game.musicsong.isPlaying()) {
					game.musicsong.pause();
				} else {
					game.musicsong.play();
				}
			}
		});
		// Clears game.am, then clears and disposes the section's stage before showing the load
		// screen and building a fresh menu stage.
		homeImage.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.am.clear();
				game.stageShapeColorGame.clear();
				game.stageShapeColorGame.dispose();	
				game.setScreen(game.loadscreen);
				game.stagehome = new BaseMenuGame2Stage(game);
			}
		});
		initString();
		// The arrow starts at the top edge of the 576-unit world and slides down to y 490,
		// pointing at fruit_a to match s0, which is shown next.
		jiantou3.setPosition(929, 576);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929, 490, .2f));
		game.setScreen(s0);
		// Background music, when present, loops at 40% volume from the moment the section opens.
		if (game.musicsong != null) {
			game.musicsong.setVolume(0.4f);
			game.musicsong.setLooping(true);
			game.musicsong.play();
			}
		}

	/**
	 * The names must stay in picture order. shapeStringList has 14 entries for p0 to p13, starting
	 * with the circle, and colorStringList has 10 for p0 to p9, starting with orange.
	 */
	private void initString() {
		shapeStringList.add("圆形");
		shapeStringList.add("正方形");
		shapeStringList.add("长方形");
		shapeStringList.add("三角形");
		shapeStringList.add("菱形");
		shapeStringList.add("梯形");
		shapeStringList.add("扇形");
		shapeStringList.add("椭圆形");
		shapeStringList.add("五边形");
		shapeStringList.add("正六边形");
		shapeStringList.add("半圆形");
		shapeStringList.add("心形");
		shapeStringList.add("五角星形");
		shapeStringList.add("十字形");

		colorStringList.add("橙色");
		colorStringList.add("紫色");
		colorStringList.add("银色");
		colorStringList.add("棕色");
		colorStringList.add("白色");
		colorStringList.add("黑色");
		colorStringList.add("红色");
		colorStringList.add("绿色");
		colorStringList.add("黄色");
		colorStringList.add("蓝色");
	}

	public void ddd() {

	}

	/**
	 * The font was built directly in load rather than through game.am, so it is disposed here
	 * along with the stage.
	 */
	@Override
	public void dispose() {
		super.dispose();
		labelStyle.font.dispose();
	}

}
