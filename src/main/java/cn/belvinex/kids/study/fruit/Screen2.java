/*
 * Runs a drag-and-match round: three fruit pictures sit in a row at y 310, and the child drags
 * each one onto its dimmed twin in a row at y 110. show creates the batch and a Stage on a
 * stretched 1024x576 viewport and picks a start index. createSubject clears and refills the stage
 * and attaches drag listeners to the three pictures. Those listeners share offsetX, offsetY and
 * successCount, and after the third correct drop a one-second delay calls createSubject again with
 * a new index. hide disposes the batch and stage, which show builds again.
 */
package cn.belvinex.kids.study.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

public class Screen2 implements Screen {
	public SpriteBatch batch;
	BaseFruitGame game;

	public Screen2(BaseFruitGame mgame) {
		game = mgame;
	}

	@Override
	public void render(float delta) {
		// Reset every frame so input reaches the Stage that show created most recently.
		Gdx.input.setInputProcessor(game.stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

	}

	/**
	 * List positions of the two neighbours of index; they are fields so the drop callbacks read
	 * the current round's values when they run.
	 */
	int indexa, indexb, count;

	@Override
	public void show() {
		System.out.println("show");

		successCount = 0;

		batch = new SpriteBatch();// 初始化画笔
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		game.stage = new Stage(viewport);

		label = new Label("", game.labelStyle);
		label2 = new Label("拖拉水果", game.labelStyle);
		label.setPosition(0, 300);
		label2.setPosition(0, 500);

		index = 0;

		// nextInt(size - 1) yields 0 to size - 2, so index + 1 never runs past the end of the list
		// and only indexb needs wrapping; for example, with five fruits index 0 gets neighbours 1
		// and 4. The list needs at least two entries or nextInt throws IllegalArgumentException.
		index = random.nextInt(game.fruitImageList.size() - 1);

		createSubject(index);

	}

	/**
	 * Actors are added in drawing order: the background and labels first, then the three dimmed
	 * targets, then the draggable pictures so they draw above their targets.
	 */
	public void createSubject(int newIndex) {

		game.stage.clear();
		game.stage.addActor(game.bg);

		game.stage.addActor(label);

		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(label2);

		index = newIndex;
		indexa = index + 1;
		indexb = index - 1;
		// Resetting this per round means a round ends only after three new drops; every drop
		// callback compares it with 3.
		successCount = 0;

		if (indexb < 0) {
			indexb = game.fruitImageList.size() - 1;
		}

		game.fruitImageList.get(index).setScale(0.9f);
		game.fruitImageList.get(indexa).setScale(0.9f);
		game.fruitImageList.get(indexb).setScale(0.9f);

		game.fruitImageList2.get(index).setScale(0.9f);
		game.fruitImageList2.get(indexa).setScale(0.9f);
		game.fruitImageList2.get(indexb).setScale(0.9f);

		// The copies from fruitImageList2 are tinted to 40% grey with 0.4 alpha and fixed in the
		// order index, indexa, indexb at x 0, 260 and 520; each drag listener below checks against
		// its own one of these slots.
		game.fruitImageList2.get(index).setColor(0.4f, 0.4f, 0.4f, 0.4f);
		game.fruitImageList2.get(indexa).setColor(0.4f, 0.4f, 0.4f, 0.4f);
		game.fruitImageList2.get(indexb).setColor(0.4f, 0.4f, 0.4f, 0.4f);
		game.stage.addActor(game.fruitImageList2.get(index));
		game.stage.addActor(game.fruitImageList2.get(indexa));
		game.stage.addActor(game.fruitImageList2.get(indexb));

		game.stage.addActor(game.fruitImageList.get(index));
		game.stage.addActor(game.fruitImageList.get(indexa));
		game.stage.addActor(game.fruitImageList.get(indexb));

		game.fruitImageList2.get(index).setPosition(0, 110);
		game.fruitImageList2.get(indexa).setPosition(260, 110);
		game.fruitImageList2.get(indexb).setPosition(520, 110);

		// With layout == 1 the answer fruit goes in the middle, and with layout == 2 it goes on the
		// right. In both cases neighbourOrder decides the order of the two neighbours.
		int layout = random.nextInt(3);
		// Layout 0 places every picture directly above its own target.
		if (layout == 0) {
			game.fruitImageList.get(index).setPosition(0, 310);
			game.fruitImageList.get(indexa).setPosition(260, 310);
			game.fruitImageList.get(indexb).setPosition(520, 310);
		} else if (layout == 1) {
			int neighbourOrder = random.nextInt(2);
			if (neighbourOrder == 1) {
				game.fruitImageList.get(indexa).setPosition(0, 310);
				game.fruitImageList.get(index).setPosition(260, 310);
				game.fruitImageList.get(indexb).setPosition(520, 310);
			} else {
				game.fruitImageList.get(indexb).setPosition(0, 310);
				game.fruitImageList.get(index).setPosition(260, 310);
				game.fruitImageList.get(indexa).setPosition(520, 310);
			}
		} else if (layout == 2) {
			int neighbourOrder = random.nextInt(2);
			if (neighbourOrder == 1) {
				game.fruitImageList.get(indexa).setPosition(0, 310);
				game.fruitImageList.get(indexb).setPosition(260, 310);
				game.fruitImageList.get(index).setPosition(520, 310);
			} else {
				game.fruitImageList.get(indexb).setPosition(0, 310);
				game.fruitImageList.get(indexa).setPosition(260, 310);
				game.fruitImageList.get(index).setPosition(520, 310);
			}
		} else {
			game.fruitImageList.get(index).setPosition(0, 310);
			game.fruitImageList.get(indexa).setPosition(260, 310);
			game.fruitImageList.get(indexb).setPosition(520, 310);
		}

		// The pictures and their dimmed copies are reused across rounds, and clear removes the
		// earlier round's actions and listeners before new ones are attached.
		game.fruitImageList.get(indexb).clear();
		game.fruitImageList.get(indexa).clear();
		game.fruitImageList.get(index).clear();

		game.fruitImageList2.get(indexb).clear();
		game.fruitImageList2.get(indexa).clear();
		game.fruitImageList2.get(index).clear();

		game.fruitImageList.get(index).addListener(new ClickListener() {

			// Stores the pointer's distance from the picture's origin in the shared offset fields,
			// so a drag keeps the same grip, and raises the picture above the others.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// stageX - offsetX is the picture's x at release. The drop counts when that x is
				// within 40 of target x 0 and the picture's y lies strictly between 70 and 150,
				// that is within 40 of 110. For example, a release at x 25, y 100 matches; at x 45
				// it plays wrList index 0 and the picture stays where it was dropped.
				if (event.getStageX() - offsetX > -40 && event.getStageX() - offsetX < 40 && event.getStageY() - offsetY > 70 && event.getStageY() - offsetY < 150) {
					game.wrList.get(2).play();
					// The picture slides to the exact slot over one second, and only when that
					// move ends do the counter, the fruit's name sound and the round check run.
					MoveToAction moveTo = Actions.moveTo(0, 110, 1);
					SequenceAction sequenceAction = new SequenceAction(moveTo, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							game.fruitSoundZhList.get(index).play();
							// The third match in a round plays wrList index 1 and then, after a
							// one-second delay on this picture, starts a new round with a fresh
							// index.
							if (successCount >= 3) {
								game.wrList.get(1).play();

								DelayAction delayAction = Actions.delay(1, Actions.run(new Runnable() {
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								}));
								game.fruitImageList.get(index).addAction(delayAction);
							}
						}
					}));
					event.getTarget().addAction(sequenceAction);
					// With its listeners removed, a matched picture can no longer be dragged or
					// counted a second time.
					event.getTarget().clearListeners();
				} else {
					game.wrList.get(0).play();
				}
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Only the stage x is cast to int before the float offset is subtracted, so the
				// picture moves in whole-unit pointer steps while keeping the grip offset.
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		game.fruitImageList.get(indexa).addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// The same drop test as for the answer picture, against target x 260, so x must
				// lie between 220 and 300.
				if (event.getStageX() - offsetX > 220 && event.getStageX() - offsetX < 300 && event.getStageY() - offsetY > 70 && event.getStageY() - offsetY < 150) {
					game.wrList.get(2).play();
					MoveToAction moveTo = Actions.moveTo(260, 110, 1);
					SequenceAction sequenceAction = new SequenceAction(moveTo, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							game.fruitSoundZhList.get(indexa).play();
							if (successCount >= 3) {
								game.wrList.get(1).play();
								DelayAction delayAction = Actions.delay(1, Actions.run(new Runnable() {
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								}));
								game.fruitImageList.get(indexa).addAction(delayAction);
							}
						}
					}));
					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();

				} else {
					game.wrList.get(0).play();
				}
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		game.fruitImageList.get(indexb).addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// The same drop test, against target x 520, so x must lie between 480 and 560.
				if (event.getStageX() - offsetX > 480 && event.getStageX() - offsetX < 560 && event.getStageY() - offsetY > 70 && event.getStageY() - offsetY < 150) {
					game.wrList.get(2).play();
					MoveToAction moveTo = Actions.moveTo(520, 110, 1);
					SequenceAction sequenceAction = new SequenceAction(moveTo, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							game.fruitSoundZhList.get(indexb).play();
							if (successCount >= 3) {
								game.wrList.get(1).play();
								DelayAction delayAction = Actions.delay(1, Actions.run(new Runnable() {
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								}));
								game.fruitImageList.get(indexb).addAction(delayAction);
							}
						}
					}));
					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();
				} else {
					game.wrList.get(0).play();
				}
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

	}

	float offsetX = 0;
	float offsetY = 0;
	Label label;
	Label label2;
	int k = 1;
	Music music2;

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	Label lName;
	int index = 0;
	int isShake = 0;
	int successCount = 0;

	@Override
	public void hide() {
		batch.dispose();
		game.stage.dispose();
	}

	@Override
	public void dispose() {
	}

	Random random = new Random();

}
