/*
 * Holds the shared assets and actors of the number puzzle. The constructor fixes a stretch
 * viewport and calls load(), which creates Screen0 and the label font and queues the textures and
 * sounds in game.am. init() must run only after game.am has finished loading, because it fetches
 * each queued asset with get(). It then builds the digit, operator, heart, feedback and quit
 * images, the star pool and the sound list, switches to Screen0 and starts the music.
 */
package cn.belvinex.kids.study.puzzle.number;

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

public class PuzzleNumberStage extends StageP{
	public Image bg;
	public SpriteBatch batch;
	Studygame game;
	float program = 0;
	public Stage stage;
	boolean isclose = true;
	public Label.LabelStyle labelStyle;
	// 游戏画面
	Screen s0;
	Image quit;
	ArrayList<Image> ImageList1 = new ArrayList<Image>();
	ArrayList<Image> ImageList2 = new ArrayList<Image>();

	Sound fruitwater;

	Image error, right, error2, right2;
	Sound dsound;
	Image bigwrong;
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	Image imagejia, imagejian, imagedengyi1, imagedengyi2;
	ArrayList<Image> numlist1 = new ArrayList<Image>();
	ArrayList<Image> numlist2 = new ArrayList<Image>();
	ArrayList<Image> numlist1result = new ArrayList<Image>();
	ArrayList<Image> numlist2result = new ArrayList<Image>();
	ArrayList<Image> bggrouplist = new ArrayList<Image>();

	ArrayList<Image> daxinxinlist = new ArrayList<Image>();
	ArrayList<Image> xiaoxinxinlist = new ArrayList<Image>();

	boolean isLoadSuccess = false;
	boolean xx = true;

	public PuzzleNumberStage(Studygame g) {
		game = g;
		// Actors use a 1024 by 576 virtual space stretched to the window; true centres the camera
		// on it.
		setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera()));
		getViewport().update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), true);
		load();
	}
	private void load() {
		s0 = new Screen0(this);
		isclose = true;
		// The font is created directly, not through game.am, so clearing the asset manager does
		// not release it; the quit handler disposes it separately.
		BitmapFont font = new BitmapFont(
				Gdx.files.internal("data/puzzle/mathpuzzlefnt.fnt"),
				Gdx.files.internal("data/puzzle/mathpuzzlefnt.png"), false);
		labelStyle = new Label.LabelStyle(font, font.getColor());
		game.am.load("data/math/mathbg4.jpg", Texture2.class);
		game.am.load("data/puzzle/puzzlefruitback.jpg", Texture.class);

		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/bingo.mp3", Sound.class);
		game.am.load("data/wrong2014.wav", Sound.class);
		game.am.load("data/fruit2/fruitwater.mp3", Sound.class);

		game.am.load("data/puzzle/quit5.png", Texture.class);
		game.am.load("data/puzzle/quit6.png", Texture.class);

		game.am.load("data/xingxing.png",Texture2.class);
		game.am.load("data/puzzle/pic2bb.jpg", Texture.class);
		game.am.load("data/puzzle/mathjia.jpg", Texture.class);// 加号图
		game.am.load("data/puzzle/mathjian.jpg", Texture.class);// 减号图
		game.am.load("data/puzzle/mathdengyi.jpg", Texture.class);// 等于号图
		game.am.load("data/puzzle/bggroup.png", Texture.class);// 背景图
		game.am.load("data/puzzle/error2.png", Texture.class);
		game.am.load("data/puzzle/right2.png", Texture.class);
		game.am.load("data/square/xinxin1.png",Texture2.class);
		game.am.load("data/square/xinxin2.png",Texture2.class);
	}

	public void init() {
		game.setLoadFalse();

		bg = new Image(game.am.get("data/math/mathbg4.jpg", Texture2.class));
		fruitwater = game.am.get("data/fruit2/fruitwater.mp3", Sound.class);
		right2 = new Image(game.am.get("data/puzzle/right2.png", Texture.class));
		error2 = new Image(game.am.get("data/puzzle/error2.png", Texture.class));
		right = new Image(game.am.get("data/puzzle/right2.png", Texture.class));
		error = new Image(game.am.get("data/puzzle/error2.png", Texture.class));
		// Eight large and eight small hearts. game.am returns the one loaded texture each time, so
		// the filter is set on a shared texture. The small hearts are dimmed to dark grey at 0.2
		// alpha.
		for (int i = 0; i < 8; i++) {
			Texture2 t=game.am.get("data/square/xinxin1.png",Texture2.class);
			t.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			daxinxinlist.add(new Image(t));
		}
		
		for (int i = 0; i < 8; i++) {
			Texture2 t=game.am.get("data/square/xinxin2.png",Texture2.class);
			t.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			xiaoxinxinlist.add(new Image(t));
			xiaoxinxinlist.get(i).setColor(0.2f,0.2f,0.2f, 0.2f);
		}
		Texture numberTexture = game.am.get("data/puzzle/pic2bb.jpg", Texture.class);
		
		for (int i = 0; i < 4; i++) {
			bggrouplist.add(new Image(game.am.get("data/puzzle/bggroup.png",
					Texture.class)));
		}

		// Cuts the sheet into 130-pixel squares; reading tiles[1][9] needs a sheet at least 1300
		// wide and 260 high.
		TextureRegion[][] tiles = TextureRegion.split(numberTexture, 130, 130);
		// The four lists hold separate Image objects for the same tile because a scene2d actor has
		// only one parent, so one digit can appear in several places at once. Index i is tile row
		// 0, column i, named "i".
		for (int i = 0; i < 10; i++) {
			numlist1.add(new Image(tiles[0][i]));
			numlist2.add(new Image(tiles[0][i]));
			numlist1.get(i).setName(i + "");
			numlist2.get(i).setName(i + "");
			numlist1result.add(new Image(tiles[0][i]));
			numlist1result.get(i).setName(i + "");
			numlist2result.add(new Image(tiles[0][i]));
			numlist2result.get(i).setName(i + "");
		}
		// Indices 10 to 19 come from tile row 1. Their names join i, an empty string and 10, so i
		// = 3 gives "310" and i = 0 gives "010".
		for (int i = 0; i < 10; i++) {
			numlist1.add(new Image(tiles[1][i]));
			numlist2.add(new Image(tiles[1][i]));
			numlist1.get(i + 10).setName(i + "" + 10);
			numlist2.get(i + 10).setName(i + "" + 10);
			numlist1result.add(new Image(tiles[1][i]));
			numlist1result.get(i + 10).setName(i + "" + 10);
			numlist2result.add(new Image(tiles[1][i]));
			numlist2result.get(i + 10).setName(i + "" + 10);
		}

		imagejia = new Image(game.am.get("data/puzzle/mathjia.jpg",
				Texture.class));
		imagejian = new Image(game.am.get("data/puzzle/mathjian.jpg",
				Texture.class));
		imagedengyi1 = new Image(game.am.get("data/puzzle/mathdengyi.jpg",
				Texture.class));
		imagedengyi2 = new Image(game.am.get("data/puzzle/mathdengyi.jpg",
				Texture.class));
		Texture crossTexture = game.am.get("data/puzzle/quit6.png", Texture.class);
		crossTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bigwrong = new Image(crossTexture);

		Texture quitTexture = game.am.get("data/puzzle/quit5.png", Texture.class);
		quitTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		quit = new Image(quitTexture);
		quit.clear();
		quit.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// game.am.clear() unloads every managed asset. The stage and the separately made
				// font are then disposed before the game returns to loadscreen and a new menu
				// stage is built.
				game.am.clear();
				game.stagePuzzleNumber.clear();
				game.stagePuzzleNumber.dispose();
				labelStyle.font.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome=new BaseMenuGame2Stage(game);

				super.touchUp(event, x, y, pointer, button);
			}

		});
		// The list order fixes the indices: 0 wrong.mp3, 1 bingo.mp3, 2 duile.wav, 3
		// wrong2014.wav.
		wrList.add(game.am.get("data/wrong.mp3", Sound.class));
		wrList.add(game.am.get("data/bingo.mp3", Sound.class));
		wrList.add(game.am.get("data/duile.wav", Sound.class));
		wrList.add(game.am.get("data/wrong2014.wav", Sound.class));
		// The pool starts with room for 50 free stars and keeps at most 100. Each new star is 50
		// by 50 with its origin at the centre, so it rotates and scales about its middle, and each
		// colour channel is random from 0.7 to just under 1.1.
		poolxingxing=new Pool<Image>(50, 100){
			@Override
			protected Image newObject() {
				Image star=new Image(game.am.get("data/xingxing.png",Texture2.class));
				star.setSize(50, 50);
				star.setOrigin(star.getWidth()/2, star.getHeight()/2);
				star.setColor((float) (Math.random()*0.4f)+0.7f,(float) (Math.random()*0.4f)+0.7f,(float) (Math.random()*0.4f)+0.7f,1f);
				return star;
			}
		};
		
		game.setScreen(s0);

		// Music plays only when game.musicsong is set, looping at 0.4 volume.
		if (game.musicsong != null) {
			game.musicsong.setVolume(0.4f);
			game.musicsong.setLooping(true);
			game.musicsong.play();
		}

	}

	Pool<Image> poolxingxing;
}
