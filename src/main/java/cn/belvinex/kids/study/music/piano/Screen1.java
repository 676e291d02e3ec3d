/*
 * Runs a one-screen piano lesson with libGDX. show builds a stretched 1024x576 stage, and
 * createSubject places the shared actors owned by game on it, wires touch listeners to the twelve
 * keys in whileactorlist, and calls beginSong. Pressing a key shows it pressed, plays its sound,
 * bursts pooled stars and passes its index to clickSongHandle, which moves songindex along the
 * parsed note list only when the right key is hit and raises the hint for the next note. A
 * listener on group turns a finger sliding across the keys into press and release calls on each
 * key's own listener. hide disposes the stage and batch, so show must run before render or resize
 * can be used again.
 */
package cn.belvinex.kids.study.music.piano;

import cn.belvinex.kids.study.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen1 implements Screen {
	public SpriteBatch batch;
	/**
	 * Rebuilt in show and disposed and nulled in hide, so render and resize rely on show having
	 * run first.
	 */
	Stage stage;

	int k = 1;
	int count;
	int isShake = 0;

	float offsetX = 0F;
	float offsetY = 0F;
	int successCount = 0;

	int guan = 0;
	/**
	 * Left edge of key 0 in group coordinates; key i spans whitefirstx + i*77 to whitefirstx +
	 * (i+1)*77, and both the key layout and the drag hit test use that span.
	 */
	float whitefirstx = 0;
	/**
	 * Offsets from a key's left edge to where playStar centres the burst, so with whitefirstx 0
	 * key 3 bursts at (30 + 231, 120) = (261, 120).
	 */
	float playwhitefirstx = 30;
	float playwhitey = 120;

	/**
	 * Holds the backgrounds and every key at (0,0), so the touch x its listener receives lines up
	 * directly with the key layout.
	 */
	Group group = new Group();

	Label label;
	Label label2;
	Label lName;
	Music music2;
	/**
	 * Each number n is shown by hint zlist[n-1] and is answered by key n+1, as clickSongHandle
	 * checks.
	 */
	String zhaopengyou = "5-6-5-6-5-6-5-5-8-7-6-5-3-5-5-3-4-5-5-3-5-5-3-4-5-5-3-1-4-3-2-1-2-1";
	String zhaopengyouArray[];
	ArrayList<Integer> zhaopengyouList = new ArrayList<Integer>();
	/**
	 * Index of the note the player must hit next; show does not reset it, so coming back to this
	 * screen resumes the song where it stopped.
	 */
	int songindex= 0;

	PianoStage game;

	public Screen1(PianoStage game) {

		this.game = game;

	}

	@Override
	public void render(float delta) {
		// Set every frame, so the stage built in show receives touches from its first frame on.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		
		// Stretch scaling fills any window with the fixed 1024x576 world, so every hard-coded
		// position below is in that space and the aspect ratio is not kept.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		
		stage = new Stage(viewport);
		label = new Label("", game.labelStyle);
		label2 = new Label("找朋友", game.labelStyle);

		label.setPosition(700, 540);
		label2.setPosition(760, 410);
		createSubject();

	}

	// 生成题目
	public void createSubject() {
		// Removes everything from an earlier build, including stars still animating, before the
		// same shared actors are added again.
		stage.clear();
		
		zhaopengyouArray = zhaopengyou.split("-");
		// Cleared first so a second call rebuilds the list instead of appending the song a second
		// time.
		zhaopengyouList.clear();
		System.out.println("zhaopengyouArray.size=>"+zhaopengyouArray.length);
		for (int i = 0; i < zhaopengyouArray.length; i++) {
			System.out.print(zhaopengyouArray[i]+" ");
			zhaopengyouList.add(Integer.valueOf(zhaopengyouArray[i]));
		}

		
		// 添加移动组
		stage.addActor(group);

		
		group.addActor( game.bg);
		
		group.addActor(game.blackbg);

		stage.addActor(label);
		

		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);

		
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);

		stage.addActor(label2);

		
		
		group.setPosition(0, 0);

		for (int i = 0; i < game.clist.size(); i++) {
			group.addActor(game.clist.get(i));
			// Block i sits 3 units right of key i+2's left edge; for example i = 0 lands at x = 0
			// + 3 + 154 = 157.
			game.clist.get(i).setPosition(whitefirstx + 3 + 77 * 2 + i * 77, 400);// 色块

		}
		for (int i = 0; i < game.zlist.size(); i++) {
			group.addActor(game.zlist.get(i));
			// Hint j lines up with key j+2, for example j = 4 at 154 + 308 = 462, which is key 6's
			// left edge; toBack moves it to the back of group's draw order until beginSong raises
			// it.
			game.zlist
					.get(i)
					.setPosition(whitefirstx + 77 * 2 + i * 77, 170);// 色块
			game.zlist.get(i).toBack();
		}
		
		// The nine actors sit at 77k - 32 for k = 0, 1, 3, 4, 6, 7, 8, 10 and 11, all at y 99.
		game.while3List.get(0).setPosition(-32, 99);
		game.while3List.get(1).setPosition(whitefirstx+-32+77*1, 99);// 色块
		game.while3List.get(2).setPosition(whitefirstx+-32+77 * 3, 99);// 色块
		game.while3List.get(3).setPosition(whitefirstx+ -32 +  77*4, 99);// 色块
		game.while3List.get(4).setPosition(whitefirstx+ -32 +  77*6, 99);// 色块
		game.while3List.get(5).setPosition(whitefirstx+ -32 +  77*7, 99);// 色块
		game.while3List.get(6).setPosition(whitefirstx+ -32 +  77*8, 99);// 色块
		game.while3List.get(7).setPosition(whitefirstx+ -32 +  77*10, 99);// 色块
		game.while3List.get(8).setPosition(whitefirstx+ -32 +  77*11, 99);// 色块
		

		for (int i = 0; i < game.whileactorlist.size(); i++) {
			group.addActor(game.whileactorlist.get(i));
			game.whileactorlist.get(i).setPosition(whitefirstx + i * 77, 0);// 色块
			// Actor.clear removes old actions and listeners, so after each rebuild a key holds
			// only the ClickListener added below, which the drag handler fetches with
			// getListeners().first().
			game.whileactorlist.get(i).clear();

		}

		for (int i = 0; i < game.while3List.size(); i++) {
			group.addActor(game.while3List.get(i));
			
			// Clearing here also leaves these actors with no listeners from any earlier build.
			game.while3List.get(i).clear();

		}

		// 白键
		game.whileactorlist.get(0).addListener(new ClickListener() {
			int b;

			// Each key listener shows its key pressed, bursts stars over it, plays its own sound
			// and passes its index to clickSongHandle; keys 1 to 11 below repeat this with their
			// own index and an offset of 77 times that index.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 0);
				game.whileactorlist.get(0).setPress();
				playStar(playwhitefirstx + whitefirstx + 0, playwhitey);
				game.soundlist.get(0).play();
				clickSongHandle(0);
				// The result of super decides whether the stage routes the matching touchUp back
				// to this listener.
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 0);

				game.whileactorlist.get(0).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(1).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 1);
				game.whileactorlist.get(1).setPress();
				playStar(playwhitefirstx + whitefirstx + 77, playwhitey);
				game.soundlist.get(1).play();
				clickSongHandle(1);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 1);

				game.whileactorlist.get(1).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(2).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 2);
				game.whileactorlist.get(2).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 2, playwhitey);
				game.soundlist.get(2).play();
				clickSongHandle(2);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 2);

				game.whileactorlist.get(2).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(3).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 3);

				game.whileactorlist.get(3).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 3, playwhitey);
				game.soundlist.get(3).play();
				clickSongHandle(3);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 3);

				game.whileactorlist.get(3).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(4).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 4);

				game.whileactorlist.get(4).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 4, playwhitey);
				game.soundlist.get(4).play();
				clickSongHandle(4);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 4);

				game.whileactorlist.get(4).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(5).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 5);

				game.whileactorlist.get(5).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 5, playwhitey);
				game.soundlist.get(5).play();
				clickSongHandle(5);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd" + 5);

				game.whileactorlist.get(5).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(6).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 6);

				game.whileactorlist.get(6).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 6, playwhitey);
				game.soundlist.get(6).play();
				clickSongHandle(6);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(6).setDefault();
				System.out.println("dddd" + 6);

				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(7).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 7);

				game.whileactorlist.get(7).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 7, playwhitey);
				game.soundlist.get(7).play();
				clickSongHandle(7);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(7).setDefault();
				System.out.println("dddd" + 7);

				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(8).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 8);

				game.whileactorlist.get(8).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 8, playwhitey);
				game.soundlist.get(8).play();
				clickSongHandle(8);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(8).setDefault();
				System.out.println("dddd" + 8);

				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(9).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 9);

				game.whileactorlist.get(9).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 9, playwhitey);
				game.soundlist.get(9).play();
				clickSongHandle(9);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(9).setDefault();
				System.out.println("dddd" + 9);

				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(10).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 10);

				game.whileactorlist.get(10).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 10, playwhitey);
				game.soundlist.get(10).play();
				clickSongHandle(10);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(10).setDefault();
				System.out.println("dddd" + 10);

				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(11).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("sssss" + 11);

				game.whileactorlist.get(11).setPress();
				playStar(playwhitefirstx + whitefirstx + 77 * 11, playwhitey);
				game.soundlist.get(11).play();
				clickSongHandle(11);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(11).setDefault();
				System.out.println("dddd" + 11);

				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// group survives between builds, so its old listener is dropped before adding this one;
		// otherwise every drag would be handled twice.
		group.clearListeners();
		group.addListener(new ClickListener() {

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				System.out.println("group");
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					// Strict bounds mean an x lying exactly on a shared edge matches no key; for
					// example x = 200 gives i = 2 because 154 < 200 < 231.
					if (x > (whitefirstx + i * 77)
							&& x < (whitefirstx + (i + 1) * 77)) {
						// ignore drags too close to the left edge of a key
						if(Math.abs(x-(whitefirstx + i * 77))<10){
							// For example x = 160 is only 6 from key 2's edge at 154, so the key
							// that was already down stays down.
							return;
						}
						// A pressed key was already triggered by this slide, so its sound, stars
						// and song step are not repeated on every drag event.
						if(game.whileactorlist.get(i).ispress){
							return;
						}
						((ClickListener) game.whileactorlist.get(i)
								.getListeners().first())
								.touchDown(event, x, y, pointer, pointer);

						// Releases every other key, so only the key under the finger stays pressed
						// while sliding; the bound 11 matches the twelve listeners set above.
						for (int i2 = i + 1; i2 <= 11; i2++) {
							((ClickListener) game.whileactorlist.get(i2)
									.getListeners().first())
									.touchUp(event, x, y, pointer, pointer);
						}
						for (int i2 = i - 1; i2 >= 0; i2--) {
							
							((ClickListener) game.whileactorlist.get(i2)
									.getListeners().first())
									.touchUp(event, x, y, pointer, pointer);
						}

					}
				}

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Releases only the key under the finger; when x lies on no key, no key listener
				// is released here.
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					if (x > (whitefirstx + i * 77)
							&& x < (whitefirstx + (i + 1) * 77)) {
						((ClickListener) game.whileactorlist.get(i)
								.getListeners().first())
								.touchUp(event, x, y, pointer, pointer);

						break;
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// 开始一首歌
		beginSong();
	}

	

	// 开始一首歌
	private void beginSong() {
		// Wraps songindex back to the first note once it runs past the list.
		if (songindex>zhaopengyouList.size()) {
			songindex =0;
		}
		// Hides every hint, then raises only the current note's; with the first note 5, zlist[4]
		// above key 6 comes forward.
		for (int i = 0; i < game.zlist.size(); i++) {
			game.zlist.get(i).toBack();
		}
		game.zlist.get(zhaopengyouList.get(songindex)-1).toFront();

	}

	// 点击歌曲逻辑处理
	private void clickSongHandle(int index) {
		// The key index must equal note + 1, which fits the layout where zlist[j] sits over key
		// j+2; for example note 5 needs key 6. Any other key is ignored, so a wrong press neither
		// advances nor resets the song.
		if (index ==zhaopengyouList.get(songindex)+1) {
			game.zlist.get(zhaopengyouList.get(songindex)-1).toBack();
			songindex++;
			System.out.println("songindex"+songindex+" size="+zhaopengyouList.size());
			// After the last note, wrList[2] plays and the song starts over at its first note, so
			// it loops without end.
			if (songindex >= zhaopengyouList.size()) {
				game.wrList.get(2).play();
				songindex=0;
			}
			// Raises the hint for the note now expected, which is the first note again after a
			// wrap.
			game.zlist.get(zhaopengyouList.get(songindex)-1).toFront();
			
		}
	}

	// 爆炸星星特效
	private void playStar(float x, float y) {
		// Each call takes 40 images from poolxingxing, and each goes back to the pool when its
		// animation ends, so bursts from quick presses reuse images.
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			star.setScale(1f);
			// Subtracting the origin puts the star's origin on (x, y), so scaling and rotation
			// happen about the burst point.
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1f);
			// dx drives both the horizontal travel and the rotation in degrees, so stars flung
			// farther sideways spin more.
			float dx = MyUtil.RandomInt(-200, 200);
			MoveByAction move = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200),
					duration);
			ScaleToAction scale = Actions.scaleTo(0, 0, duration);
			RotateByAction rotate = Actions.rotateBy(dx, duration);
			RunnableAction run1 = Actions.run(new Runnable() {

				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}

			});
			// Removal and freeing run only after move, scale and rotate have all finished within
			// duration seconds.
			star.addAction(Actions.sequence(Actions.parallel(rotate, move, scale),
					run1));
			// Added to the stage after everything else, so bursts draw over the keys and
			// backgrounds.
			stage.addActor(star);

		}
	}

	

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the 1024x576 world after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// show creates a new batch and stage each time, so the current ones are released here.
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}

	/**
	 * Nothing is released here; the stage and batch are disposed in hide.
	 */
	@Override
	public void dispose() {

	}

}
