/*
 * Sets up the shared state for a tangram puzzle game. A stage over a stretched 1024 by 576 world
 * queues its assets when built, and creates twenty level screens and a home screen, each handed
 * this stage. Later, init() fetches those assets and turns them into level-button images and piece
 * images. Each piece shape gets two lists: plain copies, and faded copies tinted by changeColor.
 * init() also builds the music, quit and back controls and switches the game to the home screen.
 * Construction must happen before init(), and dispose() frees the font made in load().
 */
package cn.belvinex.kids.study.tangrams;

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
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Most members are public or package-private and have no accessors, so the screens created in
 * load() in this package can read and change them directly.
 */
public class BaseTangramsStage extends StageP {
	public float program = 0;
	public Image bg;
	private Texture texture;
	public Stage stage;
	private SpriteBatch batch;
	private TextureAtlas atlas;
	Studygame game;
	Label.LabelStyle labelStyle, labelStyle2;
	/**
	 * Plain piece images, one list per atlas region and filled by init(). Each list holds several
	 * distinct Image objects of the same region, because a scene2d actor has only one parent and
	 * one position. One shape can therefore appear on screen several times at once, up to the
	 * list's length.
	 */
	public ArrayList<Image> imageList1, imageList2, imageList3, imageList4,imageList5,imageList6,imageList7,imageList8,
			imageList9,imageList1a,imageList1b,imageList1c,imageList4a,imageList5a,imageList6a,imageList7a;
	public ArrayList<Image> imageList11a,imageList10a,
			imageList11b,imageList11c;
	public ArrayList<Image> imageList10,imageList11;
	/**
	 * The lists whose names carry a c are paired by suffix with the plain lists: they hold the
	 * same regions, tinted dark and translucent by changeColor.
	 */
	public ArrayList<Image> imageListc10a,imageListc11a,
			imageListc11b,imageListc11c;
	public ArrayList<Image> imageListc10,imageListc11;
	public ArrayList<Image> imageListc1,imageListc2,
	      imageListc3, imageListc4,imageListc5,imageListc6,imageListc7,
	      imageListc8,
	      imageListc9,imageListc1a,imageListc1b,imageListc1c,imageListc4a,imageListc5a,imageListc6a,imageListc7a;
	public ArrayList<TextureRegion[][]> textureRegionList;
	public ArrayList<String> stringList;
	/**
	 * wrongRightSound is created at declaration rather than in load(), and init() fills it in a
	 * fixed order: index 0 is duile.wav, 1 is wrong.mp3, 2 is bingo.mp3. soundList starts empty in
	 * load().
	 */
	public ArrayList<Sound> soundList, wrongRightSound = new ArrayList<Sound>();
	TextureRegionDrawable trd, trd2;
	Image musicImage, soundimage, backImage;
	/**
	 * Filled by init() with the regions t0 through t17 in order, so index i holds the image of
	 * region "t" followed by i: eighteen entries.
	 */
	ArrayList<Image> levelButtonList;
	/**
	 * Filled by load() with s0 to s19 in that order, so index i holds the screen stored in field
	 * si.
	 */
	ArrayList<Screen> levelScreenList;
	Screen s0, s1, s2, s3, s4, s5, s6,
			s7,s8, s9, s10, s11, s12, s13,
			s14, s15,s16, s17,s18, s19;
	/**
	 * Home screen, shown at the end of init() and again when backImage is clicked.
	 */
	Screen sHome;
	public Screen knowLetter;
	Image quit;
	public ParticleEffect dustParticles = new ParticleEffect();
	Array<ParticleEmitter> emitters;

	public BaseTangramsStage(Studygame game) {
		this.game = game;
		// Stretch scaling keeps the world at 1024 by 576 units whatever the window size, without
		// keeping the aspect ratio. All positions in this class, such as the quit and back
		// corners, are in these units.
		this.setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
		// Passing true centres the camera on the world, so world point (0, 0) maps to the
		// bottom-left of the window.
		this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// load() only queues assets and creates screens and empty lists; nothing is fetched until
		// init() is called.
		this.load();
	}
	boolean isclose = false;
	boolean isLoadSuccess = false;
	private void load() {
		// The font is built straight from its files, not queued with the other assets. It exists
		// at once for labelStyle, and it must be freed separately, which dispose() does.
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/puzzle/tangramsfnt.fnt"), Gdx.files.internal("data/puzzle/tangramsfnt.png"), false);
		labelStyle = new Label.LabelStyle(font, font.getColor());
		// Each path and class queued here must match the get call in init() exactly, since init()
		// fetches by the same path and class; k14.png, for instance, is queued and fetched as
		// Texture2.
		game.am.load("data/puzzle/tangrams.pack", TextureAtlas.class);
		game.am.load("data/puzzle/puzzlebg.jpg", Texture.class);
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/bingo.mp3", Sound.class);
		game.am.load("data/fish_dialog.png", Texture2.class);
		game.am.load("data/puzzle/puzzlefruitback.jpg", Texture.class);
		game.am.load("data/puzzle/quit.png", Texture.class);
		game.am.load("data/puzzle/thome.atlas", TextureAtlas.class);
		game.am.load("data/k14.png", Texture2.class);
		levelScreenList = new ArrayList<Screen>();
		isclose = false;
		// The screens are created before any queued asset can be fetched, and each receives this
		// stage.
		s0 = new TangramsScreen0(this);
		s1 = new TangramsScreen1(this);
		s2 = new TangramsScreen2(this);
		s3 = new TangramsScreen3(this);
		s4 = new TangramsScreen4(this);
		s5 = new TangramsScreen5(this);
		s6 = new TangramsScreen6(this);
		s7 = new TangramsScreen7(this);
		s8= new TangramsScreen8(this);
		s9 = new TangramsScreen9(this);
		s10= new TangramsScreen10(this);
		s11 = new TangramsScreen11(this);
		s12= new TangramsScreen12(this);
		s13= new TangramsScreen13(this);
		s14= new TangramsScreen14(this);
		s15= new TangramsScreen15(this);
		s16= new TangramsScreen16(this);
		s17= new TangramsScreen17(this);
		s18= new TangramsScreen8(this);
		s19= new TangramsScreen9(this);
		sHome = new TangramsScreenHome(this);
		levelScreenList.add(s0);
		levelScreenList.add(s1);
		levelScreenList.add(s2);
		levelScreenList.add(s3);
		levelScreenList.add(s4);
		levelScreenList.add(s5);
		levelScreenList.add(s6);
		levelScreenList.add(s7);
		levelScreenList.add(s8);
		levelScreenList.add(s9);
		
		levelScreenList.add(s10);
		levelScreenList.add(s11);
		levelScreenList.add(s12);
		levelScreenList.add(s13);
		levelScreenList.add(s14);
		levelScreenList.add(s15);
		levelScreenList.add(s16);
		levelScreenList.add(s17);
		levelScreenList.add(s18);
		levelScreenList.add(s19);
		// The lists are created here, not at declaration, and init() only appends to them. Because
		// the constructor calls load(), they exist before any init() call.
		soundList = new ArrayList<Sound>();
		imageList1 = new ArrayList<Image>();
		this.imageListc1= new ArrayList<Image>();
		imageList1a = new ArrayList<Image>();
		this.imageListc1a= new ArrayList<Image>();
		imageList1b = new ArrayList<Image>();
		this.imageListc1b= new ArrayList<Image>();
		imageList1c = new ArrayList<Image>();
		this.imageListc1c= new ArrayList<Image>();
		imageList2 = new ArrayList<Image>();
		this.imageListc2= new ArrayList<Image>();
		imageList3 = new ArrayList<Image>();
		this.imageListc3= new ArrayList<Image>();
		imageList4 = new ArrayList<Image>();
		this.imageListc4= new ArrayList<Image>();
		imageList4a = new ArrayList<Image>();
		this.imageListc4a= new ArrayList<Image>();
		imageList5 = new ArrayList<Image>();
		this.imageListc5= new ArrayList<Image>();
		imageList5a = new ArrayList<Image>();
		this.imageListc5a= new ArrayList<Image>();
		
		imageList6 = new ArrayList<Image>();
		this.imageListc6= new ArrayList<Image>();
		imageList6a = new ArrayList<Image>();
		this.imageListc6a= new ArrayList<Image>();
		imageList7 = new ArrayList<Image>();
		this.imageListc7= new ArrayList<Image>();
		imageList7a = new ArrayList<Image>();
		this.imageListc7a= new ArrayList<Image>();
		imageList8 = new ArrayList<Image>();
		this.imageListc8= new ArrayList<Image>();
		imageList9 = new ArrayList<Image>();
		this.imageListc9= new ArrayList<Image>();
		imageList10 = new ArrayList<Image>();
		this.imageListc10= new ArrayList<Image>();
		imageList10a = new ArrayList<Image>();
		this.imageListc10a= new ArrayList<Image>();
		imageList11 = new ArrayList<Image>();
		this.imageListc11= new ArrayList<Image>();
		imageList11a = new ArrayList<Image>();
		this.imageListc11a= new ArrayList<Image>();
		imageList11b = new ArrayList<Image>();
		this.imageListc11b= new ArrayList<Image>();
		imageList11c = new ArrayList<Image>();
		this.imageListc11c= new ArrayList<Image>();
		stringList = new ArrayList<String>();
		levelButtonList = new ArrayList<Image>();
		textureRegionList = new ArrayList<TextureRegion[][]>();
	}

	int index;

	/**
	 * Must run only after every asset queued in load() can be fetched with game.am.get. Each call
	 * appends to levelButtonList, all image lists and wrongRightSound without clearing them, so a
	 * second call on the same stage doubles every list.
	 */
	public void init() {
		game.setLoadFalse();
		TextureAtlas homeAtlas = game.am.get("data/puzzle/thome.atlas",
				TextureAtlas.class);
		// The bound is inclusive, so i runs 0 to 17. findRegion with index -1 matches a region by
		// name alone.
		for (int i = 0; i <= 17; i++) {
			TextureRegion textureReion1 = homeAtlas.findRegion("t"+String.valueOf(i), -1);
			Image image1 = new Image(textureReion1);
			levelButtonList.add(image1);
		}
		atlas = game.am.get("data/puzzle/tangrams.pack", TextureAtlas.class);
		// Every loop below builds separate Image objects for a single region; its bound is how
		// many copies of that shape exist. Most shapes get three.
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01_b", -1);
			Image image = new Image(textureReion);
			imageList1.add(image);
		}
		// Same region and count as the loop above, but each copy goes through changeColor, so the
		// c list is a faded twin of the plain one.
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc1.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01a_b", -1);
			Image image = new Image(textureReion);
			imageList1a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc1a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01b_b", -1);
			Image image = new Image(textureReion);
			imageList1b.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01b_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc1b.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01c_b", -1);
			Image image = new Image(textureReion);
			imageList1c.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_01c_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc1c.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_02_b", -1);
			Image image = new Image(textureReion);
			imageList2.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_02_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc2.add(image);
		}
		// piece_03 gets five copies in each list instead of three.
		for (int i = 0; i < 5; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_03_b", -1);
			Image image = new Image(textureReion);
			imageList3.add(image);
		}
		for (int i = 0; i < 5; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_03_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc3.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_04_b", -1);
			Image image = new Image(textureReion);
			imageList4.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_04_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc4.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_04a_b", -1);
			Image image = new Image(textureReion);
			imageList4a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_04a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc4a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_05_b", -1);
			Image image = new Image(textureReion);
			imageList5.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_05_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc5.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_05a_b", -1);
			Image image = new Image(textureReion);
			imageList5a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_05a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc5a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_06_b", -1);
			Image image = new Image(textureReion);
			imageList6.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_06_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc6.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_06a_b", -1);
			Image image = new Image(textureReion);
			imageList6a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_06a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc6a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_07_b", -1);
			Image image = new Image(textureReion);
			imageList7.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_07_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc7.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_07a_b", -1);
			Image image = new Image(textureReion);
			imageList7a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_07a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc7a.add(image);
		}
		// piece_08 gets only two copies in each list.
		for (int i = 0; i < 2; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_08_b", -1);
			Image image = new Image(textureReion);
			imageList8.add(image);
		}
		for (int i = 0; i < 2; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_08_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc8.add(image);
		}
		for(int i=0;i<9;i++) {
			TextureRegion textureReion = atlas.findRegion("piece_09_b", -1);
			Image image = new Image(textureReion);
			imageList9.add(image);
		}
		for (int i = 0; i < 8; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_09_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc9.add(image);
		}
		// piece_10 gets four copies per list; piece_10a below gets eight.
		for (int i = 0; i < 4; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_10_b", -1);
			Image image = new Image(textureReion);
			imageList10.add(image);
		}
		for (int i = 0; i < 4; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_10_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc10.add(image);
		}
		for (int i = 0; i < 8; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_10a_b", -1);
			Image image = new Image(textureReion);
			imageList10a.add(image);
		}
		for (int i = 0; i < 8; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_10a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc10a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11_b", -1);
			Image image = new Image(textureReion);
			imageList11.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc11.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11a_b", -1);
			Image image = new Image(textureReion);
			imageList11a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11a_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc11a.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11b_b", -1);
			Image image = new Image(textureReion);
			imageList11b.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11b_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc11b.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11c_b", -1);
			Image image = new Image(textureReion);
			imageList11c.add(image);
		}
		for (int i = 0; i < 3; i++) {
			TextureRegion textureReion = atlas.findRegion("piece_11c_b", -1);
			Image image = new Image(textureReion);
			this.changeColor(image);
			imageListc11c.add(image);
		}
		// The add order fixes the indices listed at the field, so inserting a sound here would
		// shift them.
		wrongRightSound.add(game.am.get("data/duile.wav", Sound.class));
		wrongRightSound.add(game.am.get("data/wrong.mp3", Sound.class));
		wrongRightSound.add(game.am.get("data/bingo.mp3", Sound.class));
		bg = new Image(game.am.get("data/puzzle/puzzlebg.jpg", Texture.class));
		Texture texture = game.am.get("data/puzzle/puzzlefruitback.jpg",
				Texture.class);
		// Linear filtering smooths the 0.7 downscale, where the library's default Nearest filter
		// gives jagged edges.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backImage = new Image(texture);
		// setScale leaves getWidth and getHeight at the texture size, which is why the position
		// maths below multiplies by 0.7.
		backImage.setScale(0.7f);
		// The music button is placed at (0, 470) at 0.3 scale; its listener is the music toggle below.
		musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
		Texture quitTexture = game.am.get("data/puzzle/quit.png", Texture.class);
		quitTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		quit = new Image(quitTexture);
		quit.setScale(0.7f);
		musicImage.setX(0);
		musicImage.setY(470);
		musicImage.setScale(0.3f);
		// Scaling happens about the default origin (0, 0), so the bottom-left corner stays put and
		// the drawn size is width times 0.7. For a 100 by 60 texture, the drawn size is 70 by 42,
		// the position is (954, 534), and the top-right corner meets (1024, 576).
		quit.setPosition(1024-quit.getWidth()*0.7f, 576-quit.getHeight()*0.7f);
		backImage.setX(0);
		// Same scaled-height offset as quit, pinning backImage to the top-left corner.
		backImage.setY(576-backImage.getHeight()*0.7f);
		// Music starts when init() runs, if the game has a song. When musicsong is null, the
		// toggle below also does nothing.
		if(game.musicsong!=null) {
			game.musicsong.play();
		}
	
		// The home screen is shown only after every image list and control above exists.
		game.setScreen(sHome);
		musicImage.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent evt, float x, float y) {
				if (game.musicsong!=null) {
					// Pressing the button toggles from the current state: a playing song is
					// paused, and any other state resumes it with play().
					if (game.musicsong.isPlaying()) {
						game.musicsong.pause();
					} else {
						game.musicsong.play();
					}
				}
			}
		});

		quit.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent evt, float x, float y) {
				// Teardown runs in a fixed order. game.am is cleared and the game's
				// stageBaseTangrams is cleared and disposed first; then the load screen is set and
				// a new BaseMenuGame2Stage is stored in game.stagehome. So the menu stage is built
				// only after the old tangram state is gone.
				game.am.clear();
				game.stageBaseTangrams.clear();
				game.stageBaseTangrams.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome = new BaseMenuGame2Stage(game);
			}
		});
		backImage.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent evt, float x, float y) {
				// Returns to the tangram home screen without rebuilding anything, so the pieces
				// built in init() are reused; a level's show() gives them listeners anew, so the
				// level left drops its own.
				for (Actor a : stage.getActors()) if (a != backImage && a != musicImage) a.clear();
				game.setScreen(sHome);
			}
		});

	}

	/**
	 * An actor's colour multiplies the colours of its texture. With all four channels at 0.2, a
	 * white texel (1, 1, 1, 1) draws as (0.2, 0.2, 0.2, 0.2): a dim, mostly transparent silhouette
	 * of the piece.
	 */
	private void changeColor(Image image) {
		image.setColor(0.2f, 0.2f, 0.2f, 0.2f);
	}

	@Override
	public void dispose() {
		super.dispose();
		labelStyle.font.dispose();
	}

}
