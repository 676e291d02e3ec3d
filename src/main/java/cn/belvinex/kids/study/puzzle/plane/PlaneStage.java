/*
 * Prepares the shared assets and actors for a two-piece plane jigsaw and then hands control to
 * Screen0. The constructor fits a stretched 1024x576 viewport to the window and calls create,
 * which builds the batch and the Screen0 and queues every asset path on game.am. init must run
 * only after those loads have finished: it fetches the same paths with get, fills the image, sound
 * and strip lists, sets up the quit button and the star pool, then switches to Screen0. Screen0
 * reads these fields directly by index.
 */
package cn.belvinex.kids.study.puzzle.plane;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class PlaneStage extends StageP {

	public SpriteBatch batch;
	Image planebg2;
	Screen detailScreen;
	/**
	 * Draggable pieces, indexed 0 to 27 in the same order as ImageList, so one index picks a piece
	 * and its matching outline.
	 */
	ArrayList<Image> ImageList1 = new ArrayList<Image>();
	/**
	 * Outlines built from the same texture as the piece at the same index; Screen0 darkens them to
	 * mark where that piece belongs.
	 */
	ArrayList<Image> ImageList = new ArrayList<Image>();
	/**
	 * Order matters: Screen0 plays index 0 on a correct drop, index 1 on a wrong drop and index 2
	 * once both pieces are placed.
	 */
	ArrayList<Sound> fwrList = new ArrayList<Sound>();
	ArrayList<Image> bglist = new ArrayList<Image>();
	/**
	 * Six strips that Screen0 slides across the screen between rounds.
	 */
	ArrayList<Image> transition_bgListH = new ArrayList<Image>();
	/**
	 * Replaced with a fresh Stage each time Screen0 is shown, and disposed when it is hidden.
	 */
	public Stage stage;
	Studygame game;
	Image quit;
	Image map_plane_01;
	/**
	 * Star sprites reused by Screen0's bursts; created in init.
	 */
	Pool<Image> poolxingxing;

	public PlaneStage(Studygame game) {
		this.game = game;
		setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera()));
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		create();
	}

	public void create() {
		batch = new SpriteBatch();
		detailScreen = new Screen0(this);
		load();
	}

	/**
	 * Each path and type queued here is fetched with get in init, so a path added or renamed in
	 * one place must change in the other too.
	 */
	private void load() {
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/fruitwater.mp3", Sound.class);

		game.am.load("data/plane/puzzlebg1.jpg", Texture.class);
		game.am.load("data/plane/puzzlebg2.jpg", Texture.class);
		game.am.load("data/plane/puzzlebg3.jpg", Texture.class);
		game.am.load("data/plane/puzzlebg4.jpg", Texture.class);

		for (int i = 1; i <= 7; i++) {
			game.am.load("data/plane/" + i + "a.png", Texture.class);
		}
		for (int i = 1; i <= 7; i++) {
			game.am.load("data/plane/" + i + "b.png", Texture.class);
		}
		for (int i = 1; i <= 7; i++) {
			game.am.load("data/plane/" + i + "c.png", Texture.class);
		}
		for (int i = 1; i <= 7; i++) {
			game.am.load("data/plane/" + i + "d.png", Texture.class);
		}

		// Runs i from 1 to 6, six strip files, matching the six strips init builds.
		for (int i = 1; i < 7; i++) {
			game.am.load("data/plane/strip_" + i + ".png", Texture2.class);
		}

		game.am.load("data/plane/planebg2.png", Texture.class);
		game.am.load("data/xingxing.png", Texture2.class);

		game.am.load("data/puzzle/quit.png", Texture.class);

	}

	public void init() {
		// Everything below fetches assets queued in load, so this method expects those loads to be
		// complete.
		game.setLoadFalse();
		bglist.add(new Image(game.am.get("data/plane/puzzlebg1.jpg",
				Texture.class)));
		bglist.add(new Image(game.am.get("data/plane/puzzlebg2.jpg",
				Texture.class)));
		bglist.add(new Image(game.am.get("data/plane/puzzlebg3.jpg",
				Texture.class)));
		bglist.add(new Image(game.am.get("data/plane/puzzlebg4.jpg",
				Texture.class)));
		planebg2 = new Image(game.am.get("data/plane/planebg2.png",
				Texture.class));

		for (int i = 1; i < 7; i++) {
			Texture2 t = game.am
					.get("data/plane/strip_" + i + ".png", Texture2.class);
			transition_bgListH.add(new Image(MyUtil.setFilter(t)));
		}

		Texture texture_quit = game.am.get("data/puzzle/quit.png",
				Texture.class);
		quit = new Image(MyUtil.setFilter(texture_quit));

		// Top-left corner with a 15 px margin in the 576-high world; Screen0 moves the button to
		// (702, 478) when it lays out a round.
		quit.setX(15);
		quit.setY(576 - quit.getHeight() - 15);
		quit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clears the loaded assets and disposes this stage and its batch before leaving,
				// so nothing built here may be used after the click.
				game.am.clear();
				game.stagePlane.clear();
				game.stagePlane.dispose();
				batch.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome= new BaseMenuGame2Stage(game);
			}
		});

		fwrList.add(game.am.get("data/fruitwater.mp3", Sound.class));
		fwrList.add(game.am.get("data/wrong.mp3", Sound.class));
		fwrList.add(game.am.get("data/duile.wav", Sound.class));

		// Four loops, one per letter a to d, give index (i - 1) + 7 * k with k from 0 to 3; for
		// example 3c.png becomes index 2 + 14 = 16, and both images at that index are named "16".
		for (int i = 1; i <= 7; i++) {
			Texture outlineTexture = game.am
					.get("data/plane/" + i + "a.png", Texture.class);
			Image outline = new Image(MyUtil.setFilter(outlineTexture));
			outline.setName("" + (i - 1));
			Texture pieceTexture = game.am.get("data/plane/" + i + "a.png",
					Texture.class);
			Image piece = new Image(MyUtil.setFilter(pieceTexture));
			piece.setName("" + (i - 1));
			ImageList1.add(piece);
			ImageList.add(outline);
		}

		for (int i = 1; i <= 7; i++) {
			Texture outlineTexture = game.am
					.get("data/plane/" + i + "b.png", Texture.class);
			Image outline = new Image(MyUtil.setFilter(outlineTexture));
			outline.setName("" + (i - 1 + 7));
			Texture pieceTexture = game.am.get("data/plane/" + i + "b.png",
					Texture.class);
			Image piece = new Image(MyUtil.setFilter(pieceTexture));
			piece.setName("" + (i - 1 + 7));
			ImageList1.add(piece);
			ImageList.add(outline);
		}

		for (int i = 1; i <= 7; i++) {
			Texture outlineTexture = game.am
					.get("data/plane/" + i + "c.png", Texture.class);
			Image outline = new Image(MyUtil.setFilter(outlineTexture));
			outline.setName("" + (i - 1 + 14));
			Texture pieceTexture = game.am.get("data/plane/" + i + "c.png",
					Texture.class);
			Image piece = new Image(MyUtil.setFilter(pieceTexture));
			piece.setName("" + (i - 1 + 14));
			ImageList1.add(piece);
			ImageList.add(outline);
		}

		for (int i = 1; i <= 7; i++) {
			Texture outlineTexture = game.am
					.get("data/plane/" + i + "d.png", Texture.class);
			Image outline = new Image(MyUtil.setFilter(outlineTexture));
			outline.setName("" + (i - 1 + 21));
			Texture pieceTexture = game.am
					.get("data/plane/" + i + "d.png", Texture.class);
			Image piece = new Image(MyUtil.setFilter(pieceTexture));
			piece.setName("" + (i - 1 + 21));
			ImageList1.add(piece);
			ImageList.add(outline);
		}

		// Starts with room for 50 stars and keeps at most 100 freed ones for reuse.
		poolxingxing = new Pool<Image>(50, 100) {
			@Override
			protected Image newObject() {
				Texture t = game.am.get("data/xingxing.png", Texture2.class);
				Image star = new Image(t);
				star.setSize(50, 50);
				star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
				// Each channel gets 0.7 plus a random amount below 0.4, chosen once when the star
				// is made, so a reused star keeps its tint.
				float extraRed = (float) (Math.random() * 0.4f);
				float extraGreen = (float) (Math.random() * 0.4f);
				float extraBlue = (float) (Math.random() * 0.4f);
				star.setColor(0.7f + extraRed, 0.7f + extraGreen, 0.7f + extraBlue, 1f);
				return star;
			}
		};
		// Screen0 reads the lists filled above, so the switch must come last.
		game.setScreen(detailScreen);
		if (game.musicsong != null)
			game.musicsong.play();
	}

}
