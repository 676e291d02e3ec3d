/*
 * Runs a xylophone play screen on a stage stretched over a 1024x576 virtual area. show builds a
 * new batch, stage and labels and then calls createSubject. createSubject parses the
 * dash-separated note string into xiaomaoleList, adds the shared actors held by game, lines up the
 * bars and attaches their touch listeners. A bar touched directly or reached by a drag marks
 * itself pressed, bursts pooled star images and plays its sound. beginSong and clickSongHandle
 * keep a row of nine pooled note images in step with songindex. hide disposes the stage and batch
 * that show created.
 */
package cn.belvinex.kids.study.music.xylo;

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

public class Screen0 implements Screen {
	int k = 1;
	XyloStage game;
	int isShake = 0;
	float offsetX = 0, offsetY = 0;
	int successCount = 0;
	int guan = 0;
	public SpriteBatch batch;
	int count;
	Label lName;
	Music music2;
	float whitefirstx = 0;// 木琴背景的第一张的X。
	float playwhitefirstx = 30;
	float playwhitey = 120;
	Stage stage;
	Group group = new Group();
	Group tgroup = new Group();

	/**
	 * Each dash-separated value is a note from 1 to 8; subtracting 1 gives the bar index in
	 * xyloactorlist and the image pool index in pooltlist.
	 */
	String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";

	ArrayList<Integer> xiaomaoleList = new ArrayList<Integer>();
	/**
	 * Index into xiaomaoleList of the next note to be matched; songindex % 9 is its slot in the
	 * row on screen.
	 */
	int songindex = 0;
	Label label;
	Label label2;
	String[] xiaomaoleArray;
	ArrayList<Image> rowList = new ArrayList<Image>();

	public Screen0(XyloStage xyloStage) {
		this.game = xyloStage;
	}

	@Override
	public void render(float delta) {
		// The stage is reinstalled as input processor on every frame, so touches reach it even if
		// another screen changed the processor.
		Gdx.input.setInputProcessor(stage);
		// 清空屏幕(RGBA).
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		// The stage draws through its own viewport camera; only this screen's batch is switched to
		// window pixel units here.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();

		// Every fixed position in this class, such as the label at (700, 540), is in these
		// 1024x576 units and gets stretched to the window whatever its aspect ratio.
		ScalingViewport vp = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		stage = new Stage(vp);
		label = new Label("", game.labelStyle);
		label2 = new Label("自由模式", game.labelStyle);
		label.setPosition(700, 540);
		label2.setPosition(420, 420);

		createSubject();
	}

	public void createSubject() {
		stage.clear();
		// 写入到arraylist中去。
		xiaomaoleArray = xiaomaole.split("-");
		System.out.println("xiaomaolelist.size=>" + xiaomaoleArray.length);
		for (int i = 0; i < xiaomaoleArray.length; i++) {
			System.out.print(xiaomaoleArray[i] + " ");
			xiaomaoleList.add(Integer.valueOf(xiaomaoleArray[i]));
		}

		// 游戏的背景图片，就是整个游戏最底端的背景图片。
		stage.addActor(group);
		// Actors draw in the order they are added, so the background goes first inside group and
		// the bars added later sit on top of it.
		group.addActor(game.bg);

		stage.addActor(tgroup);
		stage.addActor(label);

		// These are shared actors owned by game; adding them to this stage takes them off any
		// stage they were on before.
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);

		stage.addActor(game.jiantou3);

		stage.addActor(label2);

		group.setPosition(0, 0);

		// 所有的木琴背景条。
		for (int i = 0; i < game.xyloactorlist.size(); i++) {
			group.addActor(game.xyloactorlist.get(i));
			// On a scene2d Actor, clear() removes actions and listeners, so each bar's first
			// listener is the one added below; the drag and release code fetches it with
			// getListeners().first().
			game.xyloactorlist.get(i).clear();
			// Bar i sits at x = whitefirstx + 100 + i * 90, for example bar 3 at 370; touchDragged
			// uses the same formula to find the bar under the finger.
			game.xyloactorlist.get(i).setPosition(whitefirstx + 100 + i * 90, 150);
			game.xyloactorlist.get(i).setDefault();

		}
		// These eight listeners differ only in their index, so xyloactorlist and soundlist each
		// need at least eight entries.
		game.xyloactorlist.get(0).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 0);
				game.xyloactorlist.get(0).setPress();
				// A named target puts the star burst on the bar, 40 units in and at half the
				// target's height; otherwise it goes at the event's own x and y.
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(0).getX() + 40, game.xyloactorlist.get(0).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(0).play();
				// Returning ClickListener's result keeps its press tracking, which decides whether
				// the later touchUp reaches this bar.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 0);
				game.xyloactorlist.get(0).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(1).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 1);
				game.xyloactorlist.get(1).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(1).getX() + 40, game.xyloactorlist.get(1).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(1).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 1);
				game.xyloactorlist.get(1).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(2).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 2);
				game.xyloactorlist.get(2).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(2).getX() + 40, game.xyloactorlist.get(2).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(2).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 2);
				game.xyloactorlist.get(2).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(3).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 3);
				game.xyloactorlist.get(3).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(3).getX() + 40, game.xyloactorlist.get(3).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(3).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 3);
				game.xyloactorlist.get(3).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(4).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 4);
				game.xyloactorlist.get(4).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(4).getX() + 40, game.xyloactorlist.get(4).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(4).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 4);
				game.xyloactorlist.get(4).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(5).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 5);
				game.xyloactorlist.get(5).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(5).getX() + 40, game.xyloactorlist.get(5).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(5).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 5);
				game.xyloactorlist.get(5).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(6).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 6);
				game.xyloactorlist.get(6).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(6).getX() + 40, game.xyloactorlist.get(6).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(6).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 6);
				game.xyloactorlist.get(6).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.xyloactorlist.get(7).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 7);
				game.xyloactorlist.get(7).setPress();
				if (event.getTarget().getName() != null) {
					playStar(game.xyloactorlist.get(7).getX() + 40, game.xyloactorlist.get(7).getY() + event.getTarget().getHeight() / 2);
				} else {
					playStar(x, y);
				}
				game.soundlist.get(7).play();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 7);
				game.xyloactorlist.get(7).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Removing any earlier listener stops a second call of createSubject from handling each
		// drag twice.
		group.clearListeners();
		group.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A bar pressed by a drag has no touch focus of its own, so every bar is released
				// when the finger lifts.
				for (int i = 0; i < game.xyloactorlist.size(); i++) {
					ClickListener touchUpListener = (ClickListener) game.xyloactorlist.get(i).getListeners().first();
					touchUpListener.touchUp(event, x, y, pointer, pointer);
				}
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {

				for (int i = 0; i < game.xyloactorlist.size(); i++) {
					// A bar responds to a drag only from 30 units into its 90-unit span: x = 400
					// is 30 past bar 3's start at 370 and presses it, while x = 390 is only 20
					// past and does nothing.
					if (x > whitefirstx + 100 + i * 90 && x < whitefirstx + 100 + (i + 1) * 90) {
						if (Math.abs(x - (whitefirstx + 100 + i * 90)) >= 30) {
							// A bar that is already pressed returns at once, so holding the finger
							// on it does not replay the sound on every drag event.
							if (game.xyloactorlist.get(i).ispress) {
								return;
							}

							ClickListener touchDownListener = (ClickListener) game.xyloactorlist.get(i).getListeners().first();
							// Calling the bar's listener directly gives the same sound and stars
							// as a direct touch.
							touchDownListener.touchDown(event, x, y, pointer, pointer);

							// The upper bound 7 is fixed, so this release pass covers bars up to
							// index 7 only.
							for (int j = i + 1; j <= 7; j++) {
								ClickListener touchUpListener = (ClickListener) game.xyloactorlist.get(j).getListeners().first();
								touchUpListener.touchUp(event, x, y, pointer, pointer);
							}
							// Releases every bar left of i by walking down and releasing j - 1;
							// for i = 3 it releases bars 2, 1 and 0.
							for (int j = i; j - 1 >= 0; j = j - 1) {
								ClickListener touchUpListener = (ClickListener) (game.xyloactorlist.get(j - 1).getListeners().first());
								touchUpListener.touchUp(event, x, y, pointer, pointer);
							}
						}

					}
				}

			}
		});
	}

	/**
	 * Builds the row for nine notes starting at songindex, taking each image from the pool for
	 * that note minus 1 and placing slot i at x = i * 96, y = 480.
	 */
	private void beginSong() {
		rowList.clear();
		if (songindex > xiaomaoleList.size()) {
			songindex = 0;
		}
		for (int i = songindex; i < songindex + 9; i++) {
			rowList.add(game.pooltlist.get(xiaomaoleList.get(i) - 1).obtain());
		}
		for (int i = 0; i < rowList.size(); i++) {
			tgroup.addActor(rowList.get(i));
			rowList.get(i).setPosition(i * 96, 480);
		}
	}

	/**
	 * pressindex is the 0-based bar index. A matching touch removes the note's image from its slot
	 * in the current row. For example, songindex 10 removes slot 1 of the second row.
	 */
	private void clickSongHandle(int pressindex) {
		// Note values start at 1 and bar indexes at 0, so note 5 is matched by pressing bar 4.
		if (pressindex == xiaomaoleList.get(songindex) - 1) {
			tgroup.removeActor(rowList.get(songindex % 9));
			songindex++;
			System.out.println("songindex" + songindex + " size=" + xiaomaoleList.size());
			// Finishing the last note plays wrList entry 2 and bursts stars over the centres of
			// the nine slots, 48 + j * 96 across at y = 528, halfway up the row at 480.
			if (songindex >= xiaomaoleList.size()) {
				game.wrList.get(2).play();
				for (int j = 0; j < 9; j++) {
					playStar(48 + j * 96, 528);
				}
				songindex = 0;
			}
			// After every ninth match, and after the wrap to 0, the next nine notes are fetched
			// from the pools and laid out as a new row.
			if (songindex % 9 == 0) {
				rowList.clear();
				for (int j = songindex; j < songindex + 9; j++) {
					rowList.add(game.pooltlist.get(xiaomaoleList.get(j) - 1).obtain());
				}
				for (int j = 0; j < rowList.size(); j++) {
					tgroup.addActor(rowList.get(j));
					rowList.get(j).setPosition(j * 96, 480);
				}
			}
		}
	}

	/**
	 * Sends 40 pooled stars out from (x, y); each is placed so its origin falls on that point,
	 * then moves, shrinks and spins until a final step removes it and frees it back to the pool.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			float starx = 0;
			float stary = 0;
			Image star = game.poolxingxing.obtain();
			// Pooled stars come back at scale 0 from their previous burst, so the scale is reset
			// before reuse.
			star.setScale(1);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			final Image star1 = star;
			// Each star gets its own duration from MyUtil.RandomFloat with bounds 0.3 and 0.6, so
			// the stars in one burst finish at different times.
			float duration = MyUtil.RandomFloat(0.3F, 0.6f);
			starx = MyUtil.RandomInt(-200, 200);
			stary = MyUtil.RandomInt(-200, 200);
			MoveByAction moveByAction = Actions.moveBy(starx, stary, duration);// 移动.
			ScaleToAction scaleToAction = Actions.scaleTo(0, 0, duration);// 缩小.
			// The spin in degrees equals the sideways offset, so a star flying left by 150 turns
			// by -150 degrees.
			RotateByAction rotateByAction = Actions.rotateBy(starx, duration);// 旋转.
			RunnableAction runnableAction = Actions.run(new Runnable() {
				public void run() {
					star1.remove();
					game.poolxingxing.free(star1);
				}
			});
			// Running the three actions in parallel before the removal step means a star is freed
			// only after all of them finish.
			star.addAction(Actions.sequence(Actions.parallel(rotateByAction, moveByAction, scaleToAction), runnableAction));
			stage.addActor(star);
		}

	}

	/**
	 * Works like playStar but with durations between 0.5 and 1, so the burst spreads more slowly.
	 */
	private void playSlowStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			float starx = 0;
			float stary = 0;
			Image star = game.poolxingxing.obtain();
			star.setScale(1);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			final Image star1 = star;
			float duration = MyUtil.RandomFloat(0.5F, 1f);
			starx = MyUtil.RandomInt(-200, 200);
			stary = MyUtil.RandomInt(-200, 200);
			MoveByAction moveByAction = Actions.moveBy(starx, stary, duration);// 移动.
			ScaleToAction scaleToAction = Actions.scaleTo(0, 0, duration);// 缩小.
			RotateByAction rotateByAction = Actions.rotateBy(starx, duration);// 旋转.
			RunnableAction runnableAction = Actions.run(new Runnable() {
				public void run() {
					star1.remove();
					game.poolxingxing.free(star1);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rotateByAction, moveByAction, scaleToAction), runnableAction));
			stage.addActor(star);
		}

	}

	/**
	 * The batch and stage are released in hide; nothing else is freed here.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the 1024x576 virtual area after the window changes
		// size.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
		// show creates a new batch and stage each time, so both are released here.
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}
}
