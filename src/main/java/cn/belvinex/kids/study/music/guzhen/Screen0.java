/*
 * Runs an interactive zither screen on a scene2d stage. show() builds a sprite batch and a stage
 * stretched over an 800x480 world, then createSubject() places the actors shared through game:
 * background, quit button, rabbit, instrument body and ten string images. Strings 0 to 4 each get
 * a click listener. It plays that string's sound, bursts 40 pooled star images at the touch point,
 * and shakes the string together with its partner five indices higher, which lies at the same
 * place. A drag listener on the group turns a finger crossing a string's row into a call to that
 * string's click listener. hide() disposes the batch and stage, so show() must run again before
 * the next render().
 */
package cn.belvinex.kids.study.music.guzhen;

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
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen {

	public SpriteBatch batch;
	Stage stage;
	int k = 1;
	Label lName;

	int isShake = 0;

	// 震动参数
	float offsetX = 0;
	float offsetY = 0;

	Label label;
	Label label2;
	Music music2;

	int successCount = 0;

	int guan = 0;

	int count;
	float whitefirstx = 0;
	float playwhitefirstx = 30;
	float playwhitey = 120;
	GuzhenStage game;
	/**
	 * Created once with the screen and kept across show() calls; createSubject() attaches it to
	 * each new stage, after stage.clear() has removed it from the previous one.
	 */
	Group group = new Group();
	Group tgroup = new Group();
	String xiaomaole = "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";
	String[] xiaomaoleArray;
	ArrayList<Integer> xiaomaoleList = new ArrayList<Integer>();
	/**
	 * Vertical drag rows, one for each string with a listener, at the same index. createSubject()
	 * refills it and touchDragged reads it.
	 */
	ArrayList<XY> xylist = new ArrayList<XY>();
	GuzhenActor rabbit = new GuzhenActor();
	/**
	 * Subtracted from every x in the layout, which moves the whole instrument 100 units left. For
	 * example, the body lands at 150 - 100 = 50.
	 */
	float OffsetX = 100;
	/**
	 * Added to every string's y, both when it is placed and when its shake returns home. The
	 * listeners read this field at click time, not the local copy in createSubject().
	 */
	float stringOffsetY = -17;

	public Screen0(GuzhenStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Set on every frame, so input keeps going to the stage that show() most recently created.
		Gdx.input.setInputProcessor(stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// The stage clock runs on Gdx.graphics.getDeltaTime() rather than the delta argument. It
		// advances the shake and star actions.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.end();

		// Resets this batch's projection to the window's pixel size. The stage draws with its own
		// viewport camera, so this does not affect it.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();

		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera, so with the stretch viewport the 800x480 world always
		// fills the window.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;

		// A new batch is made on each show() because hide() disposes the previous one.
		batch = new SpriteBatch();

		// Stretch scaling fills the window whatever its aspect ratio. Every position in
		// createSubject() is in these 800x480 units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 800, 480, new OrthographicCamera());
		stage = new Stage(viewport);

		createSubject();
	}

	public void createSubject() {
		// Removes every actor from the stage, including stars still in flight, before the group is
		// re-added.
		stage.clear();
		stage.addActor(group);

		// The order of adding sets the draw order: background first, then quit button, rabbit and
		// body, and the strings last so they draw on top of the body.
		group.addActor(game.bg);
		group.addActor(game.quit);
		game.quit.setPosition(0, 384);
		group.addActor(rabbit);
		rabbit.setPosition(320, 280);
		group.addActor(game.guzheng);
		game.guzheng.setPosition(150 - OffsetX, 120);

		// Walks from 9 down to 0, so string 0 is added last and draws on top. clearListeners()
		// drops the listeners from an earlier createSubject(). After that, each of strings 0 to 4
		// holds exactly one listener, which the drag handler depends on. Centring the origin makes
		// scaleY 0.3 thin each string about its middle line rather than its bottom edge.
		for (int i = 9; i >= 0; i--) {
			group.addActor(game.guzhen_xian.get(i));
			game.guzhen_xian.get(i).clearListeners();
			game.guzhen_xian.get(i).setOrigin(game.guzhen_xian.get(i).getWidth() / 2, game.guzhen_xian.get(i).getHeight() / 2);
			game.guzhen_xian.get(i).setScaleY(0.3f);

		}
		// Widths 5 to 9 repeat widths 0 to 4 because each partner string is laid exactly over its
		// twin.
		game.guzhen_xian.get(0).setWidth(450);
		game.guzhen_xian.get(1).setWidth(461);
		game.guzhen_xian.get(2).setWidth(495);
		game.guzhen_xian.get(3).setWidth(501);
		game.guzhen_xian.get(4).setWidth(497);
		game.guzhen_xian.get(5).setWidth(450);
		game.guzhen_xian.get(6).setWidth(461);
		game.guzhen_xian.get(7).setWidth(495);
		game.guzhen_xian.get(8).setWidth(501);
		game.guzhen_xian.get(9).setWidth(497);
		// Cleared first so that repeated show() calls do not add duplicate rows.
		xylist.clear();
		// This local shadows the field; the listeners read Screen0.this.stringOffsetY, which holds
		// the same value.
		float stringOffsetY = this.stringOffsetY;
		// Drag rows for strings 0 to 4, by index. Each y is 14 above the string's unshifted y, so
		// with stringOffsetY = -17 string 0 sits at 245 while its row is at 276.
		xylist.add(new XY(220 - OffsetX, 276));
		xylist.add(new XY(230 - OffsetX, 247));
		xylist.add(new XY(248 - OffsetX, 221));
		xylist.add(new XY(277 - OffsetX, 191));
		xylist.add(new XY(292 - OffsetX, 164));
		// Home positions: strings 5 to 9 take the same coordinates as 0 to 4. With OffsetX 100 and
		// stringOffsetY -17, string 0 rests at (120, 245).
		game.guzhen_xian.get(0).setPosition(220 - OffsetX, stringOffsetY + 262);
		game.guzhen_xian.get(1).setPosition(230 - OffsetX, stringOffsetY + 233);
		game.guzhen_xian.get(2).setPosition(248 - OffsetX, stringOffsetY + 207);
		game.guzhen_xian.get(3).setPosition(277 - OffsetX, stringOffsetY + 177);
		game.guzhen_xian.get(4).setPosition(292 - OffsetX, stringOffsetY + 150);
		game.guzhen_xian.get(5).setPosition(220 - OffsetX, stringOffsetY + 262);
		game.guzhen_xian.get(6).setPosition(230 - OffsetX, stringOffsetY + 233);
		game.guzhen_xian.get(7).setPosition(248 - OffsetX, stringOffsetY + 207);
		game.guzhen_xian.get(8).setPosition(277 - OffsetX, stringOffsetY + 177);
		game.guzhen_xian.get(9).setPosition(292 - OffsetX, stringOffsetY + 150);

		// Handles direct taps and drag-forwarded calls on string 0. If the event target is named
		// "0", x and y are local to that actor, so the target's position is added to bring them
		// into group space. Otherwise x and y are used unchanged, as in touchDragged, where they
		// are already in group space. The group is never moved, so group space matches the stage
		// space that playStar uses.
		game.guzhen_xian.get(0).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundlist.get(0).play();
				System.out.println("x=" + x + " y=" + y + " event=" + event.getTarget().getName());
				if (event.getTarget().getName() != null) {
					if ("0".equals(event.getTarget().getName())) {
						playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
					} else {
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}

				// One random step length, drawn through MyUtil.RandomFloat with bounds 0.04 and
				// 0.08, serves all ten steps of the shake. At 0.05 s the shake lasts 0.5 s.
				float stepTime = MyUtil.RandomFloat(0.04f, 0.08f);
				// Each round nudges the string up by 3 and then moves it to its fixed home, not
				// back by -3. Overlapping shakes from quick repeated taps still end at rest, at
				// (120, 245) here.
				MoveByAction moveby1 = Actions.moveBy(0, 3, stepTime);
				MoveByAction moveby2 = Actions.moveBy(0, -3, stepTime);

				MoveToAction moveto1 = Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime);
				SequenceAction sequene1 = Actions.sequence(moveby1, moveto1);
				// Every round is built from new action objects, because a scene2d action can drive
				// only one actor and sequence at a time.
				SequenceAction sequene2 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction sequene3 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction sequene4 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction sequene5 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction shake = Actions.sequence(sequene1, sequene2, sequene3, sequene4, sequene5);

				game.guzhen_xian.get(0).addAction(shake);

				MoveToAction moveto2 = Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime);
				SequenceAction sequene6 = Actions.sequence(moveby2, moveto2);
				SequenceAction sequene7 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction sequene8 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction sequene9 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction sequene10 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(220 - OffsetX, Screen0.this.stringOffsetY + 262, stepTime));
				SequenceAction partnerShake = Actions.sequence(sequene6, sequene7, sequene8, sequene9, sequene10);

				// The partner string runs the same shake downward at the same moment. The two
				// overlaid images therefore spread up to 6 units apart and rejoin.
				game.guzhen_xian.get(5).addAction(partnerShake);
			}
		});
		// Same pattern for string 1 and its partner 6, with home at (130, 216).
		game.guzhen_xian.get(1).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundlist.get(1).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName() != null) {
					if ("1".equals(event.getTarget().getName())) {
						playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
					} else {
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}

				float stepTime = MyUtil.RandomFloat(0.04f, 0.08f);
				MoveByAction moveby1 = Actions.moveBy(0, 3, stepTime);
				MoveByAction moveby2 = Actions.moveBy(0, -3, stepTime);

				MoveToAction moveto1 = Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime);
				SequenceAction sequene1 = Actions.sequence(moveby1, moveto1);
				SequenceAction sequene2 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction sequene3 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction sequene4 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction sequene5 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction shake = Actions.sequence(sequene1, sequene2, sequene3, sequene4, sequene5);

				game.guzhen_xian.get(1).addAction(shake);

				MoveToAction moveto2 = Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime);
				SequenceAction sequene6 = Actions.sequence(moveby2, moveto2);
				SequenceAction sequene7 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction sequene8 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction sequene9 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction sequene10 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(230 - OffsetX, Screen0.this.stringOffsetY + 233, stepTime));
				SequenceAction partnerShake = Actions.sequence(sequene6, sequene7, sequene8, sequene9, sequene10);

				game.guzhen_xian.get(6).addAction(partnerShake);

			}
		});
		// Same pattern for string 2 and its partner 7, with home at (148, 190).
		game.guzhen_xian.get(2).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundlist.get(2).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName() != null) {
					if ("2".equals(event.getTarget().getName())) {
						playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
					} else {
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}

				float stepTime = MyUtil.RandomFloat(0.04f, 0.08f);
				MoveByAction moveby1 = Actions.moveBy(0, 3, stepTime);
				MoveByAction moveby2 = Actions.moveBy(0, -3, stepTime);

				MoveToAction moveto1 = Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime);
				SequenceAction sequene1 = Actions.sequence(moveby1, moveto1);
				SequenceAction sequene2 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction sequene3 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction sequene4 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction sequene5 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction shake = Actions.sequence(sequene1, sequene2, sequene3, sequene4, sequene5);

				game.guzhen_xian.get(2).addAction(shake);

				MoveToAction moveto2 = Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime);
				SequenceAction sequene6 = Actions.sequence(moveby2, moveto2);
				SequenceAction sequene7 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction sequene8 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction sequene9 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction sequene10 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(248 - OffsetX, Screen0.this.stringOffsetY + 207, stepTime));
				SequenceAction partnerShake = Actions.sequence(sequene6, sequene7, sequene8, sequene9, sequene10);

				game.guzhen_xian.get(7).addAction(partnerShake);
			}
		});
		// Same pattern for string 3 and its partner 8, with home at (177, 160).
		game.guzhen_xian.get(3).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundlist.get(3).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName() != null) {
					if ("3".equals(event.getTarget().getName())) {
						playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
					} else {
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}

				float stepTime = MyUtil.RandomFloat(0.04f, 0.08f);
				MoveByAction moveby1 = Actions.moveBy(0, 3, stepTime);
				MoveByAction moveby2 = Actions.moveBy(0, -3, stepTime);

				MoveToAction moveto1 = Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime);
				SequenceAction sequene1 = Actions.sequence(moveby1, moveto1);
				SequenceAction sequene2 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction sequene3 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction sequene4 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction sequene5 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction shake = Actions.sequence(sequene1, sequene2, sequene3, sequene4, sequene5);

				game.guzhen_xian.get(3).addAction(shake);

				MoveToAction moveto2 = Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime);
				SequenceAction sequene6 = Actions.sequence(moveby2, moveto2);
				SequenceAction sequene7 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction sequene8 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction sequene9 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction sequene10 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(277 - OffsetX, Screen0.this.stringOffsetY + 177, stepTime));
				SequenceAction partnerShake = Actions.sequence(sequene6, sequene7, sequene8, sequene9, sequene10);

				game.guzhen_xian.get(8).addAction(partnerShake);
			}
		});
		// Same pattern for string 4 and its partner 9, with home at (192, 133).
		game.guzhen_xian.get(4).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.soundlist.get(4).play();
				System.out.println("x=" + x + " y=" + y);
				if (event.getTarget().getName() != null) {
					if ("4".equals(event.getTarget().getName())) {
						playStar(event.getTarget().getX() + x, event.getTarget().getY() + y);
					} else {
						playStar(x, y);
					}
				} else {
					playStar(x, y);
				}

				float stepTime = MyUtil.RandomFloat(0.04f, 0.08f);
				MoveByAction moveby1 = Actions.moveBy(0, 3, stepTime);
				MoveByAction moveby2 = Actions.moveBy(0, -3, stepTime);

				MoveToAction moveto1 = Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime);
				SequenceAction sequene1 = Actions.sequence(moveby1, moveto1);
				SequenceAction sequene2 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction sequene3 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction sequene4 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction sequene5 = Actions.sequence(Actions.moveBy(0, 3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction shake = Actions.sequence(sequene1, sequene2, sequene3, sequene4, sequene5);

				game.guzhen_xian.get(4).addAction(shake);

				MoveToAction moveto2 = Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime);
				SequenceAction sequene6 = Actions.sequence(moveby2, moveto2);
				SequenceAction sequene7 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction sequene8 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction sequene9 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction sequene10 = Actions.sequence(Actions.moveBy(0, -3, stepTime), Actions.moveTo(292 - OffsetX, Screen0.this.stringOffsetY + 150, stepTime));
				SequenceAction partnerShake = Actions.sequence(sequene6, sequene7, sequene8, sequene9, sequene10);

				game.guzhen_xian.get(9).addAction(partnerShake);
			}
		});

		// Removes the drag listener left by an earlier createSubject(), so the listeners do not
		// stack and pluck more than once per drag event.
		group.clearListeners();
		group.addListener(new ClickListener() {
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				System.out.println("xxx" + x + " yyyy=" + y);

				// dragging across a string plucks it
				for (int i = 0; i < xylist.size(); i++) {
					// Plucks when 1 <= |y - rowY| < 4. For row 0 at 276, y = 278.5 plucks and y =
					// 276.4 does not. Rows are at least 26 apart, so one y can never match two
					// rows. Every drag event inside a band plucks again, so a slow stroke can
					// sound a string several times. The forwarded call casts the string's first
					// listener to ClickListener, which holds only while the listener added above
					// is its only one.
					if (y > xylist.get(i).getY() - 4 && y < xylist.get(i).getY() + 4) {
						if (Math.abs(y - xylist.get(i).getY()) >= 1) {
							System.out.println("i=>" + i);
							((ClickListener) (game.guzhen_xian.get(i).getListeners().first())).clicked(event, x, y);
						}
					}
				}
			}
		});
	}

	/**
	 * Disposes the batch and stage that show() created. The group, rabbit and game's actors are
	 * fields and survive for the next show().
	 */
	@Override
	public void hide() {
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Spawns 40 stars centred on the point (x, y) in stage space. Each star takes its own random
	 * duration between 0.3 and 0.6 and a random offset of up to 200 on each axis. It moves,
	 * shrinks to zero and spins all at once, then removes itself and goes back to the pool.
	 */
	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			// Stars come back from the pool at scale 0, where their last animation left them, so
			// the scale is reset before reuse.
			star.setScale(1);
			// Subtracting the origin puts the star's pivot, not its corner, on the touch point.
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.3f, 0.6f);
			float dx = MyUtil.RandomInt(-200, 200);
			MoveByAction moveby = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction scaleto = Actions.scaleTo(0, 0, duration);
			// The spin in degrees reuses the horizontal offset. A star flung 150 to the right
			// turns 150 degrees.
			RotateByAction rotateby = Actions.rotateBy(dx, duration);
			RunnableAction action = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			ParallelAction parallel = Actions.parallel(rotateby, moveby, scaleto);
			// The run action comes after the parallel block, so a star is freed only once its
			// move, shrink and spin have all finished.
			star.addAction(Actions.sequence(parallel, action));
			stage.addActor(star);
		}
	}
}
