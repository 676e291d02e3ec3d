/*
 * Runs a drag-and-drop addition puzzle, one round after another. Four number pieces start in a
 * tray row at y 135 and are dragged into four slots at y 335, laid out as slot + slot = slot +
 * slot. show() builds the batch, stage and labels and calls createSubject, which picks two
 * distinct values a < b from 0..9, adds a+1 and b-1 so both pairs have the same sum, shuffles
 * which tray slot each piece starts in, and gives every piece its own drag listener. Each drop
 * snaps the piece to a slot and then checks, in order, ishaveNumber for occupancy, isAllPlace for
 * a full board and isRight for the sums. A correct board calls congrution, which flies a heart
 * into the progress row and, when the animation ends, calls createSubject again; all listeners
 * share offsetX/offsetY and the per-round lists list2 and list3.
 */
package cn.belvinex.kids.study.math.balance;

import cn.belvinex.kids.study.math.countonebyone.ActorLine3;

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
import java.util.HashMap;

/**
 * All backgrounds, pieces, hearts, sounds and styles come from the game object and are reused
 * across rounds, so their old listeners and actions have to be cleared before each round adds new
 * ones.
 */
public class Screen0 implements Screen {

	/**
	 * Recreated on every show(); the Stage built in show() draws with its own batch.
	 */
	public SpriteBatch batch;
	Stage stage;
	Music music2;
	/**
	 * label holds the error text and is kept behind the background until wrong() brings it
	 * forward; label2 is the title shown at the top.
	 */
	Label label, lName, label2;
	int k = 1;
	int isShake = 0;
	int count;
	/**
	 * Offset from a piece's origin to the touch point, written on touchDown and read on drag and
	 * up; all four piece listeners share it, so it only describes the drag started most recently.
	 */
	float offsetX = 0, offsetY = 0;
	/**
	 * Rounds solved since the last wrap; it picks the next big heart to animate and is reset once
	 * it reaches 8.
	 */
	int successCount = 0;
	/**
	 * Set by a correct answer and cleared by the next createSubject, so congrution runs at most
	 * once per round.
	 */
	boolean celebrating = false;
	/**
	 * Scratch set for isAllPlace: the keys are each piece's x, so two pieces in the same slot
	 * collapse to one key.
	 */
	HashMap<Float, Float> map = new HashMap<Float, Float>();
	/**
	 * Pool of 0..9, shuffled every round to draw two distinct values.
	 */
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	/**
	 * Holds [a, b, a+1, b-1]; each entry is an index into one of the four number image lists.
	 */
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	/**
	 * A shuffled permutation of 0..3; list3.get(k) is the math3ImageList index of the piece whose
	 * tray slot is k, and every listener and check reaches its piece through it.
	 */
	ArrayList<Integer> list3 = new ArrayList<Integer>();
	MathBalanceGameStage game;

	/**
	 * Only stores the game; batch and stage stay null until show() creates them.
	 */
	public Screen0(MathBalanceGameStage g) {
		this.game = g;
	}

	public void render(float delta) {
		// Set on every frame so input goes to this screen's stage whenever it is rendered.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advancing the stage runs queued actions, including the snapping moveTo, the Actions.run
		// checks in the listeners and the heart animation in congrution.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	public void show() {
		System.out.println("show");
		// Progress restarts each time the screen is shown.
		successCount = 0;
		// show() can run more than once, so the previous batch and stage are disposed before new
		// ones replace them.
		if (batch != null) {
			batch.dispose();
		}
		batch = new SpriteBatch();
		ScalingViewport sv = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		if (stage != null) {
			stage.dispose();
		}
		stage = new Stage(sv);

		// Starts empty and then gets the error text; createSubject places it behind the background
		// so it stays hidden until wrong().
		label = new Label("", game.labelStyle);
		label2 = new Label("平衡式（加法+加法）", game.labelStyle);
		label.setPosition(300, 510);
		label.setText("错误！两边等式不相等");
		label2.setPosition(550, 540);
		listdaxiao.add(1f);
		listdaxiao.add(1.3f);
		listdaxiao.add(1.5f);
		listdaxiao.add(1.7f);
		listdaxiao.add(1.9f);
		listdaxiao.add(2.1f);
		listdaxiao.add(2.3f);
		listdaxiao.add(2.5f);
		listdaxiao.add(2.7f);

		// Actor.clear() removes actions and listeners from both heart lists, so no heart animation
		// from an earlier showing keeps running; daxinxinlist is read with xiaoxinxinlist's
		// indices, so it must be at least as long.
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		createSubject();
	}

	/**
	 * Rebuilds the whole stage for a new round; it is called from show() and at the end of the
	 * congrution animation.
	 */
	public void createSubject() {
		celebrating = false;
		// Removes every actor and stage-level action, so the shared actors below can be added
		// again without duplicates.
		stage.clear();
		game.math3ImageList.clear();

		stage.addActor(game.bg);
		stage.addActor(label);
		// Behind the background the error text is covered until wrong() raises it.
		label.toBack();
		ActorLine3 line = new ActorLine3(0, 530, 1024, 530, 0, 5);
		stage.addActor(line);
		ActorLine3 line1 = new ActorLine3(1024 - 104, 300, 0, 300, 0, 5);
		stage.addActor(line1);

		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);

		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);

		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);
		stage.addActor(label2);

		// Small hearts form the progress row at x = i*40+5, y 540; the big hearts sit behind the
		// background until they are earned.
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(i * 40 + 5, 540);
			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();
		}
		// The first successCount big hearts, shrunk to 0.2, are placed on top of the small hearts
		// at the same spots; for example successCount 3 covers x 5, 45 and 85.
		for (int i = 0; i < successCount; i++) {
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(i * 40 + 5, 540);
			game.daxinxinlist.get(i).toFront();
		}
		// Runs after the loop above, so on the eighth success all eight hearts are placed and then
		// sent behind again while the count restarts at 0.
		if (successCount >= 8) {
			successCount = 0;
			for (int i = 0; i < game.daxinxinlist.size(); i++) {
				game.daxinxinlist.get(i).toBack();
			}
		}

		// 获取素材图片列表
		getRankNumberFromArray();
		// Both generators must run before the lines below, which read list2 and list3.
		getAskSiteFromArray();

		// Piece j comes from the j-th of four separate image lists at index list2.get(j), so the
		// four pieces are distinct actors even when values repeat, e.g. a=0, b=1 gives [0, 1, 1,
		// 0].
		game.math3ImageList.add(game.mathImageList.get(list2.get(0)));
		game.math3ImageList.add(game.math2ImageList.get(list2.get(1)));
		game.math3ImageList.add(game.math4ImageList.get(list2.get(2)));
		game.math3ImageList.add(game.math5ImageList.get(list2.get(3)));

		// The pieces are reused across rounds; clear() drops last round's listener and any
		// leftover action before the new listeners are attached.
		for (int i = 0; i < 4; i++) {
			stage.addActor(game.math3ImageList.get(i));
			stage.addActor(game.balance_math_squarelist.get(i));
			game.math3ImageList.get(i).clear();
		}

		// The slot coordinates x 5, 265, 515, 765 at y 335 are the exact values that ishaveNumber,
		// isRight and isAllPlace compare against.
		game.balance_math_squarelist.get(0).setPosition(5, 335);
		game.balance_math_squarelist.get(1).setPosition(265, 335);
		game.balance_math_squarelist.get(2).setPosition(515, 335);
		game.balance_math_squarelist.get(3).setPosition(765, 335);
		stage.addActor(game.mathdengyi);
		stage.addActor(game.mathjia1);
		stage.addActor(game.mathjia2);
		// Plus, equals and plus sit between the slots, so the board reads slot0 + slot1 = slot2 +
		// slot3.
		game.mathdengyi.setPosition(350 + 65, 335 + 25);
		game.mathjia1.setPosition(120 + 40, 335 + 25);
		game.mathjia2.setPosition(620 + 45, 335 + 25);
		// 处理位置
		game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
		game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
		game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
		game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

		// Listener for the piece starting in tray slot 0; the three listeners after it repeat this
		// logic with their own index and tray position.
		game.math3ImageList.get(list3.get(0)).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Keeps the grabbed point under the finger while dragging instead of jumping the
				// piece's corner to the touch.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				// ClickListener's touchDown returns true for an accepted press, which makes this
				// piece receive the drag and up events.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The tested x and y are where the piece's origin lands; each window is the slot
				// position ±40, exclusive, e.g. an origin dropped at (250, 320) lies within
				// 225..305 and 295..375 and snaps to the second slot (265, 335).
				if ((event.getStageX() - offsetX) < 45
						&& (event.getStageX() - offsetX) > -35
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {

					// moveTo without a duration sets the slot position on the next act, and the
					// following run() therefore checks the snapped, exact coordinates.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第一个位置处是否有数字
							if (ishaveNumber(5, 335, 0)) {
								// Another piece already sits exactly on this slot, so this piece
								// goes back to its own tray slot and the occupant stays.
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
							} else if (isAllPlace()) {
								// All four pieces fill distinct slots, so the sums decide the
								// result.
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									// A wrong sum sends every piece back to its tray slot and
									// raises the error label.
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}

						}
					})));
				}

				else if ((event.getStageX() - offsetX) < 305
						&& (event.getStageX() - offsetX) > 225
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {

					// Same checks as above for the second slot at x 265.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第二个位置处是否有数字
							if (ishaveNumber(265, 335, 0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 555
						&& (event.getStageX() - offsetX) > 475
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					// Same checks for the third slot at x 515.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第三个位置处是否有数字
							if (ishaveNumber(515, 335, 0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));
				} else if ((event.getStageX() - offsetX) < 805
						&& (event.getStageX() - offsetX) > 725
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					// Same checks for the fourth slot at x 765.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {

						public void run() {
							// 第四个位置处是否有数字
							if (ishaveNumber(765, 335, 0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));
				} else {
					// Dropped outside all four windows: the piece returns to tray slot 0 and needs
					// no further check.
					game.wrList.get(0).play();
					game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
				}
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The int cast truncates the touch coordinate before the float offset is
				// subtracted, so the piece follows the touch in whole-pixel steps.
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece starting in tray slot 1: passes index 1 so ishaveNumber skips this piece, and any
		// rejection returns it to (265, 135).
		game.math3ImageList.get(list3.get(1)).addListener(new ClickListener() {
			// 第二个式子监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) < 45
						&& (event.getStageX() - offsetX) > -35
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {

					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第一个位置是否有数字
							if (ishaveNumber(5, 335, 1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				}

				else if ((event.getStageX() - offsetX) < 305
						&& (event.getStageX() - offsetX) > 225
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第二个位置处是否有数字
							if (ishaveNumber(265, 335, 1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 555
						&& (event.getStageX() - offsetX) > 475
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第三个位置处是否有数字
							if (ishaveNumber(515, 335, 1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 805
						&& (event.getStageX() - offsetX) > 725
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第四个位置处是否有数字
							if (ishaveNumber(765, 335, 1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else {
					game.wrList.get(0).play();
					// Dropped outside every window: back to tray slot 1.
					game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece starting in tray slot 2: passes index 2, and any rejection returns it to (515,
		// 135).
		game.math3ImageList.get(list3.get(2)).addListener(new ClickListener() {
			// 第三个式子监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) < 45
						&& (event.getStageX() - offsetX) > -35
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {

					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第一个位置是否有数字
							if (ishaveNumber(5, 335, 2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				}

				else if ((event.getStageX() - offsetX) < 305
						&& (event.getStageX() - offsetX) > 225
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第二个位置处是否有数字
							if (ishaveNumber(265, 335, 2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 555
						&& (event.getStageX() - offsetX) > 475
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第三个位置处是否有数字
							if (ishaveNumber(515, 335, 2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 805
						&& (event.getStageX() - offsetX) > 725
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第四个位置处是否有数字
							if (ishaveNumber(765, 335, 2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else {
					game.wrList.get(0).play();
					// Dropped outside every window: back to tray slot 2.
					game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		// Piece starting in tray slot 3: passes index 3, and any rejection returns it to (765,
		// 135).
		game.math3ImageList.get(list3.get(3)).addListener(new ClickListener() {// 第四个式子监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) < 45
						&& (event.getStageX() - offsetX) > -35
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {

					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第一个位置是否有数字
							if (ishaveNumber(5, 335, 3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				}

				else if ((event.getStageX() - offsetX) < 305
						&& (event.getStageX() - offsetX) > 225
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第二个位置处是否有数字
							if (ishaveNumber(265, 335, 3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 555
						&& (event.getStageX() - offsetX) > 475
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第三个位置处是否有数字
							if (ishaveNumber(515, 335, 3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else if ((event.getStageX() - offsetX) < 805
						&& (event.getStageX() - offsetX) > 725
						&& (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {

						@Override
						public void run() {
							// 第四个位置处是否有数字
							if (ishaveNumber(765, 335, 3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
							} else if (isAllPlace()) {
								if (isRight()) {
									game.wrList.get(2).play();
									congrution();
								} else {
									game.wrList.get(0).play();
									game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
									game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
									game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
									game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
									wrong();
								}
							} else {
								// 播放相对应的声音
								int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
								game.mathsoundList.get(soundIndex).play();
							}
						}
					})));

				} else {
					game.wrList.get(0).play();
					// Dropped outside every window: back to tray slot 3.
					game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
				}
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

	}

	/**
	 * Returns true when any piece other than the one in tray slot index sits exactly at (x, y);
	 * index is a list3 position, not a math3ImageList index, and exact float equality matches the
	 * integer coordinates that snapping and tray resets assign.
	 */
	private boolean ishaveNumber(float x, float y, int index) {
		boolean b = false;
		for (int i = 0; i < 4; i++) {
			if (i != index) {
				if (game.math3ImageList.get(list3.get(i)).getX() == x
						&& game.math3ImageList.get(list3.get(i)).getY() == y) {
					b = true;
					break;
				}
			}
		}
		return b;
	}

	/**
	 * Reads each piece's value from its name and files it by x: the first two slots give l1 and
	 * l2, the last two give r1 and r2. It is only called after isAllPlace, so all four are filled;
	 * e.g. 3, 7 | 4, 6 gives 10 == 10 and returns true, while 3, 4 | 7, 6 gives 7 vs 13 and
	 * returns false.
	 */
	private boolean isRight() {
		boolean b = false;
		int l1 = 0;
		int l2 = 0;
		int r1 = 0;
		int r2 = 0;
		for (int i = 0; i < 4; i++) {
			if ((game.math3ImageList.get(list3.get(i)).getX() == 5)) {
				l1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			} else if ((game.math3ImageList.get(list3.get(i)).getX() == 265)) {
				l2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			} else if ((game.math3ImageList.get(list3.get(i)).getX() == 515)) {
				r1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			} else if ((game.math3ImageList.get(list3.get(i)).getX() == 765)) {
				r2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			}
		}
		System.out.println("l1=" + l1 + " l2=" + l2 + " r1=" + r1 + " r2=" + r2);
		if ((l1 + l2) == (r1 + r2)) {
			b = true;
		}

		return b;
	}

	/**
	 * True only when all four pieces are at y 335 and their x values are four different numbers;
	 * e.g. two pieces at x 265 leave the keys {5, 265, 515}, size 3, so the result is false.
	 */
	private boolean isAllPlace() {
		boolean b = false;
		if (game.math3ImageList.get(list3.get(0)).getY() == 335
				&& game.math3ImageList.get(list3.get(1)).getY() == 335
				&& game.math3ImageList.get(list3.get(2)).getY() == 335
				&& game.math3ImageList.get(list3.get(3)).getY() == 335) {
			map.clear();
			map.put(game.math3ImageList.get(list3.get(0)).getX(), game.math3ImageList.get(list3.get(0)).getX());
			map.put(game.math3ImageList.get(list3.get(1)).getX(), game.math3ImageList.get(list3.get(1)).getX());
			map.put(game.math3ImageList.get(list3.get(2)).getX(), game.math3ImageList.get(list3.get(2)).getX());
			map.put(game.math3ImageList.get(list3.get(3)).getX(), game.math3ImageList.get(list3.get(3)).getX());
			// There are only four puts, so the size is at most 4, and 4 means no two pieces share
			// a slot.
			if (map.size() >= 4) {
				b = true;
			}
		}
		System.out.println("isflag=" + b);
		return b;
	}

	/**
	 * Guarded by celebrating so a second correct drop during the animation cannot start another
	 * heart or a second createSubject.
	 */
	private void congrution() {
		if (celebrating) {
			return;
		}
		celebrating = true;
		// Keeps the heart index within 0..7 before it is used on daxinxinlist.
		if (successCount >= 8) {
			successCount = 0;
		}
		// The heart starts below the visible area at y -100 and at small scale.
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		// In parallel it grows to full size over 0.5 s while flying to (300, 200), then shrinks
		// back to 0.2 over 1 s while flying to its row spot; successCount is read when the action
		// is built, before the increment below, so the third success (count 2) lands at x 85.
		game.daxinxinlist.get(successCount).addAction(Actions.parallel(
				Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1.0f)),
				Actions.sequence(Actions.moveTo(300, 200, 0.5f), Actions.moveTo(successCount * 40 + 5, 540, 1.0f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								// Starts the next round after 1.5 s; createSubject also clears
								// celebrating and attaches fresh listeners.
								createSubject();
							}
						}))));
		// Incremented at once, so the next createSubject pins this heart in the row as earned.
		successCount++;

	}

	/**
	 * Raising the label over the background shows the error text; it stays visible until the next
	 * createSubject sends it back.
	 */
	private void wrong() {
		label.toFront();
	}

	/**
	 * Shuffling 0..9 and taking the first two entries yields two distinct values a and b.
	 */
	private ArrayList<Integer> getRankNumberFromArray() {
		list1.clear();

		// 获得0～9之间的两个不同的随机数.
		for (int j = 0; j < 10; j++) {
			list1.add(j);
		}
		this.list2.clear();
		Collections.shuffle(list1);
		this.list2.add(list1.get(0));
		this.list2.add(list1.get(1));
		// After sorting with distinct values list2[0] < list2[1], so the else branch appends a+1
		// and b-1; the sum stays equal, (a+1)+(b-1) = a+b, and a+1 ≤ b and b-1 ≥ a keep all four
		// in 0..9, e.g. 2 and 8 give [2, 8, 3, 7] and 10 on each side.
		Collections.sort(this.list2);
		int result1 = this.list2.get(0) + this.list2.get(1);
		System.out.println("result=>" + result1);
		if (this.list2.get(0) > this.list2.get(1)) {
			this.list2.add(this.list2.get(0) - 1);
			this.list2.add(this.list2.get(1) + 1);
		} else {
			this.list2.add(this.list2.get(0) + 1);
			this.list2.add(this.list2.get(1) - 1);
		}
		for (int k = 0; k < this.list2.size(); k++) {
			System.out.print("list2=>" + this.list2.get(k) + " ");
		}
		return list2;
	}

	/**
	 * Builds a fresh random permutation of 0..3 each round, deciding which piece starts in which
	 * tray slot.
	 */
	private ArrayList<Integer> getAskSiteFromArray() {
		list3.clear();// 重置旧数据

		for (int j = 0; j < 4; j++) {
			list3.add(j);
		}
		Collections.shuffle(list3);
		for (int j = 0; j < list3.size(); j++) {
			System.out.println(list3.get(j) + " ");
		}
		return list3;
	}

	public void resize(int width, int height) {
		// The stage keeps a fixed 1024x576 world stretched to the window; true re-centres the
		// camera on that world.
		stage.getViewport().update(width, height, true);
	}

	public void pause() {

	}

	public void resume() {

	}

	public void hide() {

	}

	public void dispose() {

	}
}
