/*
 * Queues the scene's assets in the shared asset manager game.am and, once they are loaded, turns
 * them into the images, sounds and music that Screen0 reads through this object. The constructor
 * sets the viewport and calls create(), which registers the Texture2 loader, builds Screen0 and
 * the label font, and queues every file. init() fetches everything with get(), so it expects
 * loading to be finished; it fills the fields, builds the star pool and only then shows Screen0.
 */
package cn.belvinex.kids.study.music.abc;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureLoader2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class AbcStage extends StageP {

	public SpriteBatch batch;
	public Label.LabelStyle labelStyle;
	public Image bg;
	/**
	 * LoadSreen reads this as a fraction from 0 to 1 and shows it as a whole percentage.
	 */
	float program = 0;
	boolean isclose = false;
	ArrayList<Image> cornerImages = new ArrayList<Image> ();
	Image play,stop,exit;
	/**
	 * Parallel to abcList: the sound at index i belongs to the image at index i, both loaded from
	 * file number i+1.
	 */
	ArrayList<Sound> soundlist=new ArrayList<Sound>();
	Pool<Image> poolxingxing;
	Sound dsound;
	ArrayList<Image> abcList=new ArrayList<Image>();
	public Stage stage;
	/**
	 * Looping track whose playback position Screen0 checks each frame to restart the letter
	 * animation.
	 */
	Music abc;
	Screen screen0, screen1, screen2, screen3;
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	boolean isLoadSuccess = false, isActive = true;
		Studygame game;
	public AbcStage(Studygame game) {
		this.game = game;
		// Stretch scaling maps the 1024x576 world onto the whole window without keeping its aspect
		// ratio; centring the camera puts world (0,0) at the bottom-left corner.
		this.setViewport(new ScalingViewport(Scaling.stretch,
				1024, 576,
				new OrthographicCamera()));
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		create();
	}

	public void create() {
		Gdx.graphics.getWidth();
		Gdx.graphics.getHeight();
		batch = new SpriteBatch();
		// Must run before load(), which queues a Texture2 file that the manager can load only once
		// this loader is registered.
		game.am.setLoader(Texture2.class, new TextureLoader2(
				new InternalFileHandleResolver()));
		screen0 = new Screen0(this);
		isclose = false;
		load();
		// The font is loaded directly rather than through the asset manager, so the exit handler
		// disposes it itself.
		BitmapFont font=new BitmapFont(Gdx.files.internal("data/music/studypianofnt.fnt"), Gdx.files.internal("data/music/studypianofnt.png"), false);
		labelStyle = new Label.LabelStyle(font,font.getColor());
	}

	private void load() {
		game.am.load("data/music/pianobg2.jpg", Texture.class);
		game.am.load("data/music/white1.png", Texture.class);
		game.am.load("data/music/white2.png", Texture.class);
		game.am.load("data/xingxing.png", Texture2.class);
		game.am.load("data/music/abc.mp3", Music.class);
		game.am.load("data/music/play.png", Texture.class);
		game.am.load("data/music/stop.png", Texture.class);
		game.am.load("data/music/exit.png", Texture.class);
		for (int i = 1; i<=4; i++) {
			game.am.load("data/music/g" + i + ".png", Texture.class);
		}
		for (int i = 1; i<=26; i++) {
			game.am.load("data/music/a" + i + ".png", Texture.class);
			game.am.load("data/music/a" + i + ".mp3", Sound.class);
		}
		game.am.load("data/music/quit2.png", Texture.class);
	}

	public void init() {
		game.setLoadFalse();
		abc=game.am.get("data/music/abc.mp3",Music.class);
		for(int i=1;i<=26;i++){
			abcList.add(new Image(MyUtil.setFilter(game.am.get("data/music/a"+i+".png",Texture.class))));
			soundlist.add(game.am.get("data/music/a"+i+".mp3",Sound.class));
		}
		play = new Image(game.am.get("data/music/play.png", Texture.class));
		stop = new Image(game.am.get("data/music/stop.png", Texture.class));
		exit=new Image(game.am.get("data/music/exit.png",Texture.class));
		// Tears the scene down: clearing the asset manager unloads everything it loaded, then the
		// stage's actors, the directly loaded font and the batch are released before the load
		// screen is shown and a new menu stage is built.
		exit.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.am.clear();
				game.stageAbc.clear();
				AbcStage.this.labelStyle.font.dispose();
				AbcStage.this.batch.dispose();
				game.stageAbc.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome = new BaseMenuGame2Stage(game);
			}
			
		});
		bg = new Image(game.am.get("data/music/pianobg2.jpg", Texture.class));
		for (int i = 1; i<=4; i++) {
			cornerImages.add(new Image(game.am.get("data/music/g" + i + ".png",
					Texture.class)));
		}
		// Keeps at most 100 freed stars; 50 is only the starting capacity. New stars are 50x50
		// with a centred origin so that they rotate and scale about their middle, and each colour
		// channel ranges from 0.7 to just under 1.1.
		poolxingxing = new Pool<Image>(50, 100) {
			@Override
			protected Image newObject() {
				Image image = new Image(game.am.get("data/xingxing.png",
						Texture2.class));
				image.setSize(50, 50);
				image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
				float r = (float) (Math.random() * 0.4f) + 0.7f;
				float g = (float) (Math.random() * 0.4f) + 0.7f;
				float b = (float) (Math.random() * 0.4f) + 0.7f;
				image.setColor(r, g, b, 1);
				return image;
			}
		};
		// Comes last because Screen0.show() reads bg, cornerImages, abcList and the buttons set
		// above.
		game.setScreen(screen0);
	}
	
}
