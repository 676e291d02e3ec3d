/*
 * Sets up one math-train game. The constructor fixes a stretched 1024x576 viewport and queues the
 * background, tile sheet, button images, sounds and star image with game.am. init() later reads
 * those files back to build images, sounds, a star pool and the music and home buttons, then
 * switches to screen0. init() depends on the files queued by load(), so it must run after they are
 * available.
 */
package cn.belvinex.kids.study.math.train;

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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class MathTrainGameStage extends StageP {
	Studygame game;
	Screen screen0, screen1, screen2, screen3;
	public Stage stage;
	int index;
	public Image bg;
	public SpriteBatch batch;
	public Label  label0;
	public LabelStyle labelStyle;
	public Image musicImage;
	Image homeImage;
    Pool<Image> poolxingxing;
	boolean isclose = true;
	Sound dsound;
	/**
	 * Loading fraction read by LoadSreen, which shows it times 100 as a whole percent.
	 */
	float program = 0;

	ArrayList<Sound> soundList = new ArrayList<Sound>();
	ArrayList<Image> image2List = new ArrayList<Image>();
	/**
	 * Sounds kept in fixed order: index 0 is wrong.mp3, 1 is fruitwater.mp3, 2 is duile.wav.
	 */
	ArrayList<Sound> wrList = new ArrayList<>();
	boolean isLoadSuccess = false, xx = true;

	public MathTrainGameStage(Studygame game) {
		this.game = game;
		final Viewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		setViewport(viewport);
		// Applies the window size at once and centres the camera, so the stage is usable before
		// any resize.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		load();
	}

	private void load() {
		screen0 = new Screen0(this);
		isclose = false;
		game.am.load("data/math/mathbg42.jpg", Texture.class);
		// The font is built directly rather than queued, so the home button frees it separately
		// through labelStyle.font.
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/math/mathtrainfnt.fnt"),Gdx.files.internal("data/math/mathtrainfnt.png"), false);		
		labelStyle = new LabelStyle(bitmapFont, bitmapFont.getColor());
		label0 = new  Label("拖拉火车的车号到正确的位置", labelStyle);
		game.am.load("data/k14.png", Texture2.class);
		game.am.load("data/k13.png", Texture2.class);
		game.am.load("data/math/pic2b.jpg", Texture.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/fruit2/fruitwater.mp3", Sound.class);
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/xingxing.png", Texture2.class);
	}

	public void init() {
		game.setLoadFalse();

		bg = new Image(game.am.get("data/math/mathbg42.jpg", Texture.class));

		// Cuts the sheet into 130x130 tiles indexed [row][column]. The loops take ten from each of
		// the first two rows, so the sheet needs at least 1300x260 pixels or the indexing throws.
		// List entries 0-9 are row 0 and 10-19 are row 1.
		TextureRegion[][]  tileRegions = TextureRegion.split(game.am.get("data/math/pic2b.jpg", Texture.class), 130, 130 );
		for (int i = 0; i < 10; i++) {
			image2List.add(new Image(tileRegions[0][i]));
		}
		for (int i = 0; i < 10; i++) {
			image2List.add(new Image(tileRegions[1][i]));
		}
		for (int i = 0; i < 20; i++) {
			// Each tile then displays at 130 x 0.45 = 58.5 units.
			image2List.get(i).setScale(0.45f);
		}
		musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
		homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
		musicImage.setPosition(919, 96);
		homeImage.setPosition(919, 0);

		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("data/fruit2/fruitwater.mp3", Sound.class));
		wrList.add(game.am.get("data/duile.wav", Sound.class));
		
		// The pool starts with room for 50 stars and keeps at most 100 freed ones for reuse.
		poolxingxing  = new Pool<Image>(50, 100) {
			@Override
			protected Image newObject() {
				Image  xing = new Image(game.am.get("data/xingxing.png", Texture2.class));
				xing.setSize(50, 50);
				// Centring the origin makes later rotation or scaling turn around the star's
				// middle.
				xing.setOrigin(xing.getWidth()/2, xing.getHeight()/2);
				// Each channel gets a random value from 0.7 up to 1.1, so the stars differ
				// slightly in tint.
				xing.setColor((float) (Math.random()*0.4f)+0.7f,(float) (Math.random()*0.4f)+0.7f, (float) (Math.random()*0.4f)+0.7f, 1);
				return xing;
			}
		};
		
		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clearing first stops rapid taps from stacking bounces; the button then moves to
				// x 875 and on to x 910, 0.2 seconds each.
				event.getTarget().clearActions();
				MoveToAction moveTo = Actions.moveTo(875, 96, 0.2f);
				MoveToAction moveTo2 = Actions.moveTo(910, 96, 0.2f);
				SequenceAction bounce = new SequenceAction(moveTo, moveTo2);
				event.getTarget().addAction(bounce);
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
				// Clears the loaded files and this stage before showing the load screen and
				// building a new menu stage.
				game.am.clear();
				game.stageMathTrainGame.clear();
				game.stageMathTrainGame.dispose();
				labelStyle.font.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome  = new BaseMenuGame2Stage(game);
			}
		});
		game.setScreen(screen0);
		// Music is started, looping at 30% volume, only when it exists.
		if (game.musicsong != null) {
			game.musicsong.setLooping(true);
			game.musicsong.setVolume(0.3f);
			game.musicsong.play();
		}
	}
}
