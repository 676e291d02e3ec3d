/*
 * A stage for the math writing game hosted inside Studygame, sharing that object's AssetManager
 * and background music. The constructor sets a 1024x576 stretched viewport and queues this game's
 * assets on game.am. Once they are loaded, init() turns them into actors: the background, 20
 * numbered images with matching sounds, ten leaves, a flipped arrow and a column of buttons on the
 * right edge with text labels beside them. init() then wires the music toggle and home buttons,
 * switches to screen0 and starts the looping music. The home button tears this stage and its
 * assets down and returns to the menu.
 */
package cn.belvinex.kids.study.math.write;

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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class MathWriteGame2Stage extends StageP {

	Screen screen0, screen1, screen2, screen3;
	public SpriteBatch batch;

	public Label label0, label1, label2, label3;
	public Image fruit_a;
	public Image fruit_b;
	public Image fruit_c;
	public Image fruit_d;
	public Image bg;
	Image test;
	Image test2;

	public Image up1, up2;
	float program = 0;
	public Stage stage;
	boolean isclose = true;
	Sound dsound;
	public Label.LabelStyle labelStyle;
	int index;
	/**
	 * Index i in soundList and image2List both come from file number i+1, so the two lists stay
	 * paired.
	 */
	ArrayList<Sound> soundList = new ArrayList<Sound>();
	ArrayList<Image> image2List = new ArrayList<Image>();
	ArrayList<Image> leaflist = new ArrayList<Image>();
	public Image musicImage;
	Image homeImage;
	boolean isLoadSuccess = false;
	boolean active = true;
	Studygame game;

	public MathWriteGame2Stage(Studygame game) {
		this.game = game;
		setViewport(new ScalingViewport(Scaling.stretch, 1024F, 576F, new OrthographicCamera()));
		// Centers the camera on the 1024x576 world so the actor coordinates set in init() start at
		// the bottom-left corner.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		load();
	}

	private void load() {
		isclose = false;
		// Screen02 receives this stage and is shown from init() once assets are ready.
		screen0 = new Screen02(this);
		BitmapFont mFont = new BitmapFont(Gdx.files.internal("data/math/writemathfnt.fnt"),
				Gdx.files.internal("data/math/writemathfnt.png"), false);
		labelStyle = new Label.LabelStyle(mFont, mFont.getColor());
		label0 = new Label("上一张", labelStyle);
		label1 = new Label("下一张", labelStyle);
		label2 = new Label("擦掉重写", labelStyle);

		label3 = new Label("去掉边框", labelStyle);

		game.am.load("data/math/mathbg4.jpg", Texture2.class);// background
		// Math images are loaded as plain Texture, unlike the Texture2 background and buttons, so
		// init() must fetch them with the same Texture class.
		for (int i = 1; i <= 20; i++) {
			game.am.load("data/math/sound" + i + ".mp3", Sound.class);
			game.am.load("data/math/math" + i + ".png", Texture.class);
		}
		game.am.load("data/up2.png", Texture2.class);

		game.am.load("data/k1.png", Texture2.class);
		game.am.load("data/k2.png", Texture2.class);
		game.am.load("data/k3.png", Texture2.class);
		game.am.load("data/k4.png", Texture2.class);
		game.am.load("data/k14.png", Texture2.class);
		game.am.load("data/k13.png", Texture2.class);

		game.am.load("test.png", Texture.class);

		game.am.load("test2.png", Texture.class);

		// One leaf texture is queued; init() builds ten Image actors that all draw it.
		game.am.load("leaf.png", Texture.class);
	}

	public void init() {
		game.setLoadFalse();
		bg = new Image(game.am.get("data/math/mathbg4.jpg", Texture2.class));
		test = new Image(game.am.get("test.png", Texture.class));
		test2 = new Image(game.am.get("test2.png", Texture.class));

		for (int i = 0; i < 10; i++) {
			leaflist.add(new Image(game.am.get("leaf.png", Texture.class)));
		}

		// Fills soundList and image2List in the same order, e.g. index 0 holds sound1.mp3 and
		// math1.png.
		for (int i = 1; i <= 20; i++) {

			soundList.add(game.am.get("data/math/sound" + i + ".mp3", Sound.class));
			image2List.add(new Image(game.am.get("data/math/math" + i + ".png", Texture.class)));
		}
		musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
		homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
		up2 = new Image(game.am.get("data/up2.png", Texture2.class));

		Texture2 texture = game.am.get("data/up2.png", Texture2.class);

		// Splitting with the texture's full width and height yields a 1x1 grid holding one region
		// that covers the whole image.
		TextureRegion[][] up2Regions = TextureRegion.split(texture, texture.getWidth(), texture.getHeight());

		// Flips only the region vertically, so up1 shows the image upside down while up2, built
		// from the texture directly, keeps its orientation.
		up2Regions[0][0].flip(false, true);

		up1 = new Image(up2Regions[0][0]);

		fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

		// The right-hand column at x=919 steps down by 96: fruit_a 480, fruit_b 384, fruit_c 288,
		// fruit_d 192, music 96, home 0.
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

		// Each label sits 28 units above its button's y, e.g. 480 + 28 = 508 for label0, to the
		// left of the column.
		label0.setPosition(800, 508);
		label1.setPosition(800, 412);
		label2.setPosition(750, 316);
		label3.setPosition(750, 220);

		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clearing first stops an earlier move sequence so clicks do not stack animations
				// on the button.
				event.getTarget().clearActions();

				// Nudges the button left to x=875 and then to x=910, each move over 0.2 seconds.
				MoveToAction action1 = Actions.moveTo(875, 96, 0.2f);

				MoveToAction action2 = Actions.moveTo(910, 96, 0.2f);

				SequenceAction sequence = new SequenceAction(action1, action2);

				event.getTarget().addAction(sequence);

				// Toggles the shared music between playing and paused.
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
				// Unloads every asset in the shared manager, not only this stage's, before the
				// stage is cleared and disposed.
				game.am.clear();
				game.stageMathWriteGame2.clear();
				game.stageMathWriteGame2.dispose();
				// The label font is created outside the asset manager, so it has to be freed by
				// hand.
				labelStyle.font.dispose();
				game.setScreen(game.loadscreen);

				// A new menu stage is created each time home is pressed and stored as the home
				// stage.
				game.stagehome = new BaseMenuGame2Stage(game);
			}
		});

		game.setScreen(screen0);

		// Music starts only if there is a music object; it loops at 30% volume.
		if (game.musicsong != null) {
			game.musicsong.setLooping(true);
			game.musicsong.setVolume(0.3F);
			game.musicsong.play();

		}
	}
}
