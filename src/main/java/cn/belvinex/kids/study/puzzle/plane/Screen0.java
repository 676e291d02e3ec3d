/*
 * Runs the plane jigsaw rounds: each round picks two of the 28 pieces, shows their darkened
 * outlines on the left and the half-size pieces in the right panel, and lets the player drag each
 * piece onto its outline. show builds a new Stage on the shared PlaneStage and calls create to lay
 * out a round. The drag listeners count correct drops, fire star bursts through playStar, and
 * after the second success start playTransition, whose last strip calls create again to begin the
 * next round. All images, sounds and stars come from what PlaneStage built in init.
 */
package cn.belvinex.kids.study.puzzle.plane;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.freefont.FreeBitmapFont;
import cn.belvinex.kids.study.puzzle.simple3.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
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
import java.util.Collections;
import java.util.Random;

public class Screen0 implements Screen {

	public SpriteBatch batch;
	/**
	 * The PlaneStage whose lists, pool and stage this screen uses.
	 */
	PlaneStage game;
	Label label;
	float scaleX;
	float scaleY;
	/**
	 * Shared by both pieces' listeners, so these and the two fields below hold the grab offset and
	 * start position of whichever piece was touched last.
	 */
	float offsetX = 0, offsetY = 0;
	float touchBeforx;
	float touchBefory;
	/**
	 * Correct drops in the current round; create resets it and two drops end the round.
	 */
	int successCount = 0;
	int baseX = 84;
	int baseY = 130;
	int spacing = 85;
	Group bgGroup = new Group();
	Group tGroup = new Group();
	boolean islook = false;
	ArrayList<Integer> list1 = new ArrayList<Integer>(); // 临时数组
	ArrayList<Integer> list2 = new ArrayList<Integer>(); // 生成图形数组
	ArrayList<Integer> list3 = new ArrayList<Integer>(); // 图形位置数组

	public Screen0(PlaneStage plane) {
		this.game = plane;
	}

	@Override
	public void render(float delta) {
		// Set every frame because show replaces game.stage with a new Stage.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		// A new Stage per show, disposed in hide, so render and resize rely on show having run
		// first.
		game.stage = new Stage(viewport);

		batch = new SpriteBatch();
		islook = false;
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		scaleX = w / (1280);
		scaleY = h / (720);
		FreeBitmapFont font = new FreeBitmapFont(game.game.freeListener).setSize(
				30).setBold(true).setTextColor(Color.BLACK)
				.createText("飞机拼图");
		Label.LabelStyle ls = new Label.LabelStyle(font, Color.BLACK);
		// The label shows the same string that was passed to createText above.
		label = new Label("飞机拼图", ls);
		// tGroup is added after bgGroup so the transition strips draw over the puzzle.
		game.stage.addActor(bgGroup);
		game.stage.addActor(tGroup);
		create();
	}

	private void create() {
		// Runs at the start and again at each round change from playTransition, so bgGroup is
		// rebuilt from scratch with one of the four backgrounds at random.
		successCount = 0;
		Random random = new Random();
		bgGroup.clear();
		bgGroup.addActor(game.bglist.get(random.nextInt(4)));

		ActorLine3 divider = new ActorLine3(800, 0, 800, 576, 0, 8);
		bgGroup.addActor(game.quit);
		game.quit.setPosition(702, 478);
		bgGroup.addActor(divider);
		bgGroup.addActor(game.planebg2);
		game.planebg2.setPosition(800, 0);

		bgGroup.addActor(label);
		label.setPosition(0, 530);

		// Fills list2 with two distinct indices in ascending order; the return value is ignored
		// and list2 is read directly below.
		this.getRankNumberFromArray();
		// A 0.1 tint with 0.4 alpha turns the piece's own texture into a faint dark outline.
		game.ImageList.get(list2.get(0)).setColor(0.1f, 0.1f, 0.1f, 0.4f);
		game.ImageList.get(list2.get(1)).setColor(0.1f, 0.1f, 0.1f, 0.4f);
		bgGroup.addActor(game.ImageList.get(list2.get(0)));
		bgGroup.addActor(game.ImageList.get(list2.get(1)));

		// These two target positions are what the touchUp checks below are built around.
		game.ImageList.get(list2.get(0)).setPosition(50, 150);
		game.ImageList.get(list2.get(1)).setPosition(400, 250);

		bgGroup.addActor(game.ImageList1.get(list2.get(0)));
		bgGroup.addActor(game.ImageList1.get(list2.get(1)));

		// Half scale fits the pieces in the right-hand panel; touchDown restores full size while
		// dragging.
		game.ImageList1.get(list2.get(0)).setScale(0.5f);
		game.ImageList1.get(list2.get(1)).setScale(0.5f);

		game.ImageList1.get(list2.get(0)).setPosition(820, 150);
		game.ImageList1.get(list2.get(1)).setPosition(820, 300);

		// The same images are reused each round, so this removes actions and listeners from
		// earlier rounds before a new listener is added.
		game.ImageList1.get(list2.get(0)).clear();
		game.ImageList1.get(list2.get(1)).clear();

		game.ImageList1.get(list2.get(0)).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Saved so a wrong drop can put the piece back where it started.
				touchBeforx = event.getTarget().getX();
				touchBefory = event.getTarget().getY();

				// The offset from pointer to corner keeps the grab point under the finger while
				// dragging; bgGroup sits at the stage origin, so stage and actor coordinates
				// agree.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				// Scaling is about the corner, so going to full size leaves the corner the offset
				// was measured from in place.
				event.getTarget().setScale(1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Accepts a drop whose corner lands within 40 px of the outline at (50, 150), both
				// bounds exclusive: a corner at (75, 130) passes, one at (95, 150) fails on x.
				if (event.getStageX() - offsetX < 90
						&& event.getStageX() - offsetX > 10
						&& event.getStageY() - offsetY > 110
						&& event.getStageY() - offsetY < 190) {
					game.fwrList.get(0).play();
					// A placed piece stays placed and counts once.
					event.getTarget().clearListeners();
					// moveTo without a duration snaps the piece onto the outline at once, then the
					// runnable counts it and fires the star bursts.
					event.getTarget()
							.addAction(
									Actions.sequence(Actions.moveTo(50, 150),
											Actions.run(new Runnable() {
												@Override
												public void run() {
													successCount++;
													// Four bursts: at offsets (100, 50) and (200, 100)
													// from the outline's corner, at the corner itself
													// and at the opposite corner.
													playStar(
															game.ImageList.get(
																	list2.get(0))
																	.getX() + 100,
															game.ImageList
																	.get(list2
																			.get(0))
																	.getY() + 50);
													playStar(
															game.ImageList.get(
																	list2.get(0))
																	.getX() + 200,
															game.ImageList
																	.get(list2
																			.get(0))
																	.getY() + 100);
													playStar(
															game.ImageList.get(
																	list2.get(0))
																	.getX() + 0,
															game.ImageList
																	.get(list2
																			.get(0))
																	.getY() + 0);
													playStar(
															game.ImageList.get(
																	list2.get(0))
																	.getX()
																	+ game.ImageList
																			.get(list2
																					.get(0))
																			.getWidth(),
															game.ImageList
																	.get(list2
																			.get(0))
																	.getY()
																	+ game.ImageList
																			.get(list2
																					.get(0))
																			.getHeight());
													// The second success plays the finish sound and
													// starts the transition, which rebuilds the round
													// and resets the count.
													if (successCount >= 2) {
														game.fwrList.get(2)
																.play();
														playTransition();
													}
												}
											})));
				} else {
					// Wrong drop: play the error sound and restore the half scale and saved start
					// position.
					game.fwrList.get(1).play();
					event.getTarget().setScale(0.5f);
					event.getTarget().setPosition(touchBeforx, touchBefory);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Subtracting the saved offset makes the piece follow the pointer without jumping
				// to its corner.
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		game.ImageList1.get(list2.get(1)).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				touchBeforx = event.getTarget().getX();
				touchBefory = event.getTarget().getY();

				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				event.getTarget().setScale(1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Same rule as the first piece, around (400, 250): x between 360 and 440, y
				// between 210 and 290.
				if (event.getStageX() - offsetX < 440
						&& event.getStageX() - offsetX > 360
						&& event.getStageY() - offsetY > 210
						&& event.getStageY() - offsetY < 290) {
					game.fwrList.get(0).play();
					// A placed piece stays placed and counts once.
					event.getTarget().clearListeners();
					event.getTarget()
							.addAction(
									Actions.sequence(Actions.moveTo(400, 250),
											Actions.run(new Runnable() {
												@Override
												public void run() {
													successCount++;
													playStar(
															game.ImageList.get(
																	list2.get(1))
																	.getX() + 100,
															game.ImageList
																	.get(list2
																			.get(1))
																	.getY() + 50);
													playStar(
															game.ImageList.get(
																	list2.get(1))
																	.getX() + 200,
															game.ImageList
																	.get(list2
																			.get(1))
																	.getY() + 100);
													playStar(
															game.ImageList.get(
																	list2.get(1))
																	.getX() + 0,
															game.ImageList
																	.get(list2
																			.get(1))
																	.getY() + 0);
													playStar(
															game.ImageList.get(
																	list2.get(1))
																	.getX()
																	+ game.ImageList
																			.get(list2
																					.get(1))
																			.getWidth(),
															game.ImageList
																	.get(list2
																			.get(1))
																	.getY()
																	+ game.ImageList
																			.get(list2
																					.get(1))
																			.getHeight());
													if (successCount >= 2) {
														game.fwrList.get(2)
																.play();
														playTransition();
													}
												}
											})));
				} else {
					game.fwrList.get(1).play();
					event.getTarget().setScale(0.5f);
					event.getTarget().setPosition(touchBeforx, touchBefory);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
	}

	public void playTransition() {
		tGroup.clear();
		// The first five strips start up the right edge at x = i * 100 + 1024, y = i * 96, and
		// slide 2648 px left in 2.58 s; strip 2 goes from x 1224 to -1424 at height 192.
		for (int i = 0; i < game.transition_bgListH.size(); i++) {
			tGroup.addActor(game.transition_bgListH.get(i));
			// Drops any move left from an earlier transition before a new one is added.
			game.transition_bgListH.get(i).clear();
			if (i < game.transition_bgListH.size() - 1) {
				game.transition_bgListH.get(i).setPosition(
						i * 100 + 1024, i * 96);
				game.transition_bgListH.get(i).addAction(
						Actions.moveBy(-2648f, 0, 2.58f));
			}
		}
		// The last strip (index 5, from x 1524, y 480) covers the same 2648 px in 2.58 s but in
		// two legs, 1024 px in 1 s then 1624 px in 1.58 s, keeping nearly the same speed while
		// create rebuilds the round between the legs.
		game.transition_bgListH.get(game.transition_bgListH.size() - 1).clear();
		game.transition_bgListH.get(game.transition_bgListH.size() - 1)
				.setPosition(
						(game.transition_bgListH.size() - 1) * 100
								+ 1024,
						(game.transition_bgListH.size() - 1) * 96);
		game.transition_bgListH.get(game.transition_bgListH.size() - 1)
				.addAction(
						Actions.sequence(
								Actions.moveBy(-1024f, 0, 1f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										create();
									}
								}),
								Actions.moveBy(-1624f, 0,
										1.58f)));

	}

	private void playStar(float x, float y) {
		for (int i = 0; i < 40; i++) {
			// Each call launches 40 stars; scale is reset because a reused star comes back shrunk
			// to 0 by its last run.
			final Image star = game.poolxingxing.obtain();
			star.setScale(1f);
			// Subtracting the origin, 25 for a 50 px star, centres the star on (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1f);
			// The random dx also sets the rotation in degrees, so a star flung further spins
			// further.
			float dx = MyUtil.RandomInt(-200, 200);
			float dy = MyUtil.RandomInt(-200, 200);

			MoveByAction ma = Actions.moveBy(dx, dy, duration);
			ScaleToAction sa = Actions.scaleTo(0, 0, duration);
			RotateByAction ra = Actions.rotateBy(dx, duration);
			// After the parallel spin, move and shrink end, the star leaves its group and returns
			// to the pool for later bursts.
			RunnableAction remove = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(ra, ma, sa), remove));
			bgGroup.addActor(star);
		}

	}

	private ArrayList<Integer> getRankNumberFromArray() {
		list1.clear();
		// One index per piece, 0 to 27; after the shuffle the first two are different pieces and
		// sorting puts the smaller first, so a shuffle starting 19, 4 gives list2 = [4, 19].
		for (int i = 0; i < game.ImageList1.size(); i++) {
			list1.add(i);
		}
		list2.clear();
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		Collections.sort(list2);
		return list2;
	}

	private ArrayList<Integer> getAskSiteFromArray() {
		list3.clear();
		for (int i = 0; i < 3; i++) {
			list3.add(i);
		}
		Collections.shuffle(list3);
		for (int j = 0; j < list3.size(); j++) {
			System.out.println(String.valueOf(list3.get(j)) + " ");
		}
		return list3;
	}

	@Override
	public void hide() {
		// Frees what show created; the next show builds a new stage, batch and label font.
		game.stage.dispose();
		batch.dispose();
		label.getStyle().font.dispose();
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
}
