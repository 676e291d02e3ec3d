/*
 * Runs one drag-to-match fruit round after another on a libGDX stage. Each round picks 5 of 18
 * fruit indices at random, pops the fruit images up in shuffled order on the middle row, and
 * places dimmed copies in fixed slots on the bottom row; the player drags each fruit onto its
 * copy. show builds the stage and batch and then calls createSubject, which rebuilds the stage for
 * a round. When all five are matched, congrution animates a daxinxinlist actor to the top row and
 * then calls createSubject again. hide disposes the stage and batch, so show must run again before
 * render.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen2 implements Screen {
	/**
	 * Recreated in every show and disposed in hide; createSubject empties it at the start of each
	 * round.
	 */
	Stage stage;
	Fruit2GameStage game;
	public SpriteBatch batch;
	int k = 1, isShake = 0;
	int count;

	/**
	 * Where inside the dragged actor the finger landed, in stage units, set on touch-down. All
	 * five listeners of a round share these fields.
	 */
	float offsetX = 0, offsetY = 0;
	Label label, label2, lName;
	/**
	 * success counts fruits matched in the current round (0 to 5). successCount counts rounds won
	 * and picks the next daxinxinlist actor; it wraps to 0 after 8.
	 */
	int successCount = 0, guan = 0, success = 0;
	/**
	 * Scratch list: the 18 indices 0..17 in shuffled order.
	 */
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	/**
	 * The round's five distinct fruit indices, taken from the shuffled list1. Entry j is both the
	 * fruit dragged and the dimmed copy sitting in bottom slot j.
	 */
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	/**
	 * A shuffled permutation of 0..4. Entry j is the middle-row column where fruit j starts and
	 * returns to after a miss.
	 */
	ArrayList<Integer> list3 = new ArrayList<Integer>();

	Random random = new Random();

	Music music2;

	public Screen2(Fruit2GameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Re-set every frame so the stage receives touch input even after another screen took it
		// over.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();

		batch.end();
	}

	float blx, bly;

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		// Stretch scaling keeps world coordinates at 1024x576 whatever the window size, so every
		// hard-coded position below is in that space.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		stage = new Stage(viewport);

		// Window pixels per world unit; for example, a 2048x1152 window gives 2 on both axes.
		blx = Gdx.graphics.getWidth() / stage.getWidth();
		bly = Gdx.graphics.getHeight() / stage.getHeight();

		label = new Label("", game.labelStyle);
		label2 = new Label("拖拉水果", game.labelStyle);
		label.setPosition(370, 400);
		label2.setPosition(220, 540);

		createSubject();
	}

	/**
	 * Builds a fresh round. The fruit actors are shared and reused every round, so each one is
	 * cleared first, which drops the actions and listeners left from the previous round. Then new
	 * random lists are drawn, the fruits are animated in, one listener is attached per fruit, and
	 * the grid is drawn. fruitImageList and fruitImageList2 need at least 18 entries, because
	 * indices run up to 17.
	 */
	public void createSubject() {

		// Removes every actor, so everything added below is re-added in this order; the order sets
		// draw order, with bg2 drawn first and therefore behind the rest.
		stage.clear();

		success = 0;// 累计拖拉成功的个数

		stage.addActor(game.bg2);
		stage.addActor(label);
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);

		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);

		// Each xiaoxinxinlist actor sits in a 40-unit top-row slot at y=540. The daxinxinlist
		// actor with the same index is sent to the back, behind bg2, so it stays covered until it
		// is earned.
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();

			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(5 + i * 40, 540);
			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();

		}

		// Brings back the daxinxinlist actors already earned, shrunk to 0.2 and placed over their
		// slots. For example, successCount 3 shows actors 0..2 at x=5, 45 and 85.
		for (int i = 0; i < successCount; i++) {
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(5 + i * 40, 540);
			game.daxinxinlist.get(i).toFront();

		}
		if (successCount >= 8) {// 累计完成8轮后,所有大星星集合隐藏
			successCount = 0;
			for (int i = 0; i < game.daxinxinlist.size(); i++) {
				game.daxinxinlist.get(i).toBack();
			}
		}

		// Both lists must be filled before the loop below. The listeners also read list2 and list3
		// when an event fires, not when they are created.
		getRankNumberFromArray();
		getAskSiteFromArray();
		/**
		 * 出题部分
		 */

		for (int j = 0; j < list2.size(); j++) {

			game.fruitImageList.get(list2.get(j)).clear();
			stage.addActor(game.fruitImageList.get(list2.get(j)));
			game.fruitImageList.get(list2.get(j)).setScale(0);
			// The first scaleTo keeps scale 0 for j*0.3 seconds, acting as a delay. Then the sound
			// plays and the fruit snaps to full size, so the fruits pop in at 0, 0.3, 0.6, 0.9 and
			// 1.2 seconds.
			game.fruitImageList.get(list2.get(j)).addAction(
					Actions.sequence(
							Actions.scaleTo(0, 0, j * 0.3f),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									game.fruitwater.play(0.2f);
								}
							}), Actions.scaleTo(1.0f, 1.0f)));
			// The middle row starts at y=245. The column comes from list3; for example,
			// list3.get(j)=2 gives x=365.
			game.fruitImageList.get(list2.get(j)).setPosition(
					list3.get(j) * 180 + 5, 245f);

			game.fruitImageList2.get(list2.get(j)).clear();
			// A half-transparent dark tint marks this as the target outline rather than a
			// draggable fruit.
			game.fruitImageList2.get(list2.get(j)).setColor(0.2f, 0.0f, 0.0f,
					.5f);
			stage.addActor(game.fruitImageList2.get(list2.get(j)));
			game.fruitImageList2.get(list2.get(j)).setScale(0);
			game.fruitImageList2.get(list2.get(j)).addAction(
					Actions.sequence(Actions.scaleTo(0, 0, j * 0.3f),
							Actions.scaleTo(1.0f, 1.0f)));
			// Target j always goes to bottom-row column j, at x=5+180*j and y=5, regardless of the
			// shuffle.
			game.fruitImageList2.get(list2.get(j)).setPosition(
					(j % 5) * 180 + 5, 5);
		}

		// Listener for fruit 0. The next four listeners differ only in the index they use and the
		// snap x they set.
		game.fruitImageList.get(list2.get(0)).addListener(
				new ClickListener() {// ( 再此添加对图形的监听)
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Storing the grab offset keeps the touched point under the finger while
						// dragging. For example, an actor at (185,245) touched at (230,300) gives
						// an offset of (45,55).
						offsetX = event.getStageX() - event.getTarget().getX();
						offsetY = event.getStageY() - event.getTarget().getY();
						event.getTarget().toFront();
						// ClickListener's touchDown result decides whether this listener goes on
						// to receive the drag and touch-up events.
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						super.touchUp(event, x, y, pointer, button);
						Integer.valueOf(event.getTarget().getName());

						float x2 = game.fruitImageList2.get(list2.get(0))
								.getX();
						float y2 = game.fruitImageList2.get(list2.get(0))
								.getY();
						// A match needs the actor's lower-left corner strictly within 40 units of
						// the target's on both axes. For example, with the target at (5,5),
						// dropping the actor at (30,-20) matches, but dropping it at (45,5) does
						// not.
						if (event.getStageX() - offsetX > x2 - 40
								&& event.getStageX() - offsetX < x2 + 40
								&& event.getStageY() - offsetY > y2 - 40
								&& event.getStageY() - offsetY < y2 + 40) {
							game.fruitwater.play();
							// Snaps onto target 0's exact spot. Clearing the actor then removes
							// this listener, so a placed fruit can't be dragged again or counted
							// twice.
							event.getTarget().setPosition(5, 5);
							event.getTarget().clear();

							success++;

							// Reaching 5 means all five listeners have fired once, so the round is
							// won.
							if (success >= 5) {
								game.wrList.get(2).play();
								congrution();

							}
						} else {
							// On a miss, a sound plays and the fruit goes back to its shuffled
							// start column.
							game.wrList.get(0).play();
							event.getTarget().setPosition(
									list3.get(0) * 180 + 5, 245f);
						}

					}

					@Override
					public void touchDragged(InputEvent event, float x, float y,
							int pointer) {
						// The stage coordinate is truncated to an int before the float offset is
						// subtracted. For example, stageX 400.7 with offsetX 45 gives x=355.
						event.getTarget().setX(
								(int) event.getStageX() - offsetX);
						event.getTarget().setY(
								(int) event.getStageY() - offsetY);

					}

				});

		game.fruitImageList.get(list2.get(1)).addListener(
				new ClickListener() {// ( 再此添加对图形的监听)
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX() - event.getTarget().getX();
						offsetY = event.getStageY() - event.getTarget().getY();
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						super.touchUp(event, x, y, pointer, button);
						Integer.valueOf(event.getTarget().getName());

						float x2 = game.fruitImageList2.get(list2.get(1))
								.getX();
						float y2 = game.fruitImageList2.get(list2.get(1))
								.getY();
						if (event.getStageX() - offsetX > x2 - 40
								&& event.getStageX() - offsetX < x2 + 40
								&& event.getStageY() - offsetY > y2 - 40
								&& event.getStageY() - offsetY < y2 + 40) {
							game.fruitwater.play();
							// 5 + 180*1 = 185 is target 1's x, matching the bottom-row formula
							// used for placement.
							event.getTarget().setPosition(5 + 180 * 1, 5);
							event.getTarget().clear();

							success++;

							if (success >= 5) {
								game.wrList.get(2).play();
								congrution();

							}
						} else {
							game.wrList.get(0).play();
							event.getTarget().setPosition(
									list3.get(1) * 180 + 5, 245f);
						}

					}

					@Override
					public void touchDragged(InputEvent event, float x, float y,
							int pointer) {
						event.getTarget().setX(
								(int) event.getStageX() - offsetX);
						event.getTarget().setY(
								(int) event.getStageY() - offsetY);

					}

				});

		// Same as above, for fruit 2 and target x=365.
		game.fruitImageList.get(list2.get(2)).addListener(
				new ClickListener() {// ( 再此添加对图形的监听)
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX() - event.getTarget().getX();
						offsetY = event.getStageY() - event.getTarget().getY();
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						super.touchUp(event, x, y, pointer, button);
						Integer.valueOf(event.getTarget().getName());

						float x2 = game.fruitImageList2.get(list2.get(2))
								.getX();
						float y2 = game.fruitImageList2.get(list2.get(2))
								.getY();
						if (event.getStageX() - offsetX > x2 - 40
								&& event.getStageX() - offsetX < x2 + 40
								&& event.getStageY() - offsetY > y2 - 40
								&& event.getStageY() - offsetY < y2 + 40) {
							game.fruitwater.play();
							event.getTarget().setPosition(5 + 180 * 2, 5);
							event.getTarget().clear();

							success++;

							if (success >= 5) {
								game.wrList.get(2).play();
								congrution();

							}
						} else {
							game.wrList.get(0).play();
							event.getTarget().setPosition(
									list3.get(2) * 180 + 5, 245f);
						}

					}

					@Override
					public void touchDragged(InputEvent event, float x, float y,
							int pointer) {
						event.getTarget().setX(
								(int) event.getStageX() - offsetX);
						event.getTarget().setY(
								(int) event.getStageY() - offsetY);

					}

				});

		// Same as above, for fruit 3 and target x=545.
		game.fruitImageList.get(list2.get(3)).addListener(
				new ClickListener() {// ( 再此添加对图形的监听)
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX() - event.getTarget().getX();
						offsetY = event.getStageY() - event.getTarget().getY();
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						super.touchUp(event, x, y, pointer, button);
						Integer.valueOf(event.getTarget().getName());

						float x2 = game.fruitImageList2.get(list2.get(3))
								.getX();
						float y2 = game.fruitImageList2.get(list2.get(3))
								.getY();
						if (event.getStageX() - offsetX > x2 - 40
								&& event.getStageX() - offsetX < x2 + 40
								&& event.getStageY() - offsetY > y2 - 40
								&& event.getStageY() - offsetY < y2 + 40) {
							game.fruitwater.play();
							event.getTarget().setPosition(5 + 180 * 3, 5);
							event.getTarget().clear();

							success++;

							if (success >= 5) {
								game.wrList.get(2).play();
								congrution();

							}
						} else {
							game.wrList.get(0).play();
							event.getTarget().setPosition(
									list3.get(3) * 180 + 5, 245f);
						}

					}

					@Override
					public void touchDragged(InputEvent event, float x, float y,
							int pointer) {
						event.getTarget().setX(
								(int) event.getStageX() - offsetX);
						event.getTarget().setY(
								(int) event.getStageY() - offsetY);

					}

				});

		// Same as above, for fruit 4 and target x=725.
		game.fruitImageList.get(list2.get(4)).addListener(
				new ClickListener() {// ( 再此添加对图形的监听)
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX() - event.getTarget().getX();
						offsetY = event.getStageY() - event.getTarget().getY();
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						super.touchUp(event, x, y, pointer, button);
						Integer.valueOf(event.getTarget().getName());
						float x2 = game.fruitImageList2.get(list2.get(4))
								.getX();
						float y2 = game.fruitImageList2.get(list2.get(4))
								.getY();
						if (event.getStageX() - offsetX > x2 - 40
								&& event.getStageX() - offsetX < x2 + 40
								&& event.getStageY() - offsetY > y2 - 40
								&& event.getStageY() - offsetY < y2 + 40) {
							game.fruitwater.play();
							event.getTarget().setPosition(5 + 180 * 4, 5);
							event.getTarget().clear();

							success++;

							if (success >= 5) {
								game.wrList.get(2).play();
								congrution();

							}

						} else {
							game.wrList.get(0).play();
							event.getTarget().setPosition(
									list3.get(4) * 180 + 5, 245f);

						}

					}

					@Override
					public void touchDragged(InputEvent event, float x, float y,
							int pointer) {
						event.getTarget().setX(
								(int) event.getStageX() - offsetX);
						event.getTarget().setY(
								(int) event.getStageY() - offsetY);

					}

				});
		label.setText("拖拉水果");
		line();
	}

	// 一刀切的线
	private void line() {
		// Horizontal lines at y=5, 125, 245 and 365 frame two rows of cells 120 units high: the
		// bottom target row and the middle start row.
		ActorLine3 line3 = new ActorLine3(0, 5, 900, 5, 0, 5);
		stage.addActor(line3);
		ActorLine3 line4 = new ActorLine3(0, 125, 900, 125, 0, 5);
		stage.addActor(line4);
		ActorLine3 line5 = new ActorLine3(0, 245, 900, 245, 0, 5);
		stage.addActor(line5);
		ActorLine3 line6 = new ActorLine3(0, 365, 900, 365, 0, 5);
		stage.addActor(line6);
		// Six vertical lines at x=3, 183, ..., 903 split each row into five 180-unit columns,
		// matching the 5 + 180*column positions.
		for (int i = 0; i < 6; i++) {
			ActorLine3 line7 = new ActorLine3(i * 180 + 3, 5, i * 180 + 3,
					125, 0, 5);
			stage.addActor(line7);
			ActorLine3 line8 = new ActorLine3(i * 180 + 3, 245, i * 180 + 3,
					365, 0, 5);
			stage.addActor(line8);
		}
	}

	/**
	 * Plays the reward and queues the next round. When the animation ends, after 1.5 seconds, its
	 * run action calls createSubject.
	 */
	private void congrution() {
		// Starts below the visible area at scale 0.2. In parallel, it grows to full size over 0.5
		// s then shrinks over 1 s, while it moves to (300,200) and then to its top-row slot.
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		game.daxinxinlist.get(successCount).addAction(
				Actions.parallel(
						Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f),
								Actions.scaleTo(0.2f, 0.2f, 1.0f)),
						Actions.sequence(Actions.moveTo(300, 200, 0.5f),
								Actions.moveTo(5 + successCount * 40, 540, 1),
								Actions.run(new Runnable() {

									@Override
									public void run() {
										getAskSiteFromArray();
										createSubject();
									}
								}))

				));

		// After the eighth round this reaches 8, and createSubject then resets it and hides every
		// daxinxinlist actor.
		successCount += 1;
	}

	private ArrayList<Integer> getRankNumberFromArray() {// 获取一个数字数组，根据这个数组设置水果播散的顺序
		list1.clear();
		// Shuffling all 18 indices and taking the first five gives five distinct fruits, so no
		// fruit appears twice in one round.
		for (int i = 0; i < 18; i++) {
			list1.add(i);
		}
		list2.clear();
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		list2.add(list1.get(2));
		list2.add(list1.get(3));
		list2.add(list1.get(4));
		return list2;
	}

	private ArrayList<Integer> getAskSiteFromArray() {// 获取一个数字数组，根据这个数组设置水果所在的位置
		list3.clear();
		for (int i = 0; i < 5; i++) {
			list3.add(i);
		}
		// The shuffle only reorders the start columns. The target columns stay 0..4 in list2
		// order.
		Collections.shuffle(list3);
		return list3;
	}

	@Override
	public void dispose()

	{

	}

	@Override
	public void hide() {
		// Releases the resources created in show. Render must not run again before the next show.
		stage.dispose();
		batch.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centers the camera on the 1024x576 world, so world (0,0) stays at the
		// lower-left corner after a resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume() {

	}

}
