/*
 * Runs one tangram puzzle level as a libGDX screen. show() rebuilds a stretched 1024x576 stage,
 * takes eight draggable pieces and eight outline images from the shared BaseTangramsStage lists,
 * places them, and attaches a drag listener to each piece. When a piece is released with its
 * lower-left corner strictly within 30 units of its target on both axes, it glides there over one
 * second and loses its listeners; when the glide ends, successCount goes up. The eighth finished
 * glide plays sound 0 and adds a dialog that opens levelScreenList entry 2. The two pieces taken
 * from imageList6a share two targets, and pointListsquen records which of those two targets are
 * taken.
 */
package cn.belvinex.kids.study.tangrams;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class TangramsScreen1 implements Screen {

	/**
	 * Shared holder of the stage, background, image lists, sounds and screen list; this screen
	 * replaces game.stage in show() and every listener reads sounds and the stage through it.
	 */
	BaseTangramsStage game;
	/**
	 * Created in show(), so render() depends on show() having run first.
	 */
	public SpriteBatch batch;
	Music music2;
	Image dialogImage;
	/**
	 * Draggable pieces; the piece at index i snaps to the position given to the outline at the
	 * same index in imagelistc, with indices 2 and 7 sharing two targets.
	 */
	ArrayList<Image> imagelist;
	/**
	 * Outline images that mark the target shape; they get positions but no listeners.
	 */
	ArrayList<Image> imagelistc;

	// 已被占用的目标位置
	ArrayList<TwoPoint> pointListsquen;

	int count;

	Label lName;
	int k = 1;
	int isShake = 0;
	int index = 0;
	/**
	 * Counts snap animations that have finished, not drops; reset in show() so a replayed level
	 * starts from zero.
	 */
	int successCount = 0;

	/**
	 * Only stores the holder; batch, stage and all images are set up in show().
	 */
	public TangramsScreen1(final BaseTangramsStage game) {
		this.game = game;
	}


	public void resize(int width, int height) {
		// The third argument centres the camera, so the 1024x576 world stays stretched over the
		// whole window after a resize.
		game.stage.getViewport().update(width, height, true);
	}

	public void render(float delta) {
		// Set on every frame, so input always reaches the stage that show() most recently created.
		Gdx.input.setInputProcessor(game.stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // 清屏


		batch.begin();
		// Advancing the stage runs the snap MoveToActions and, when each one ends, its Runnable
		// that counts successes.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();

		// Maps this batch to window pixels; the stage itself draws through its own stretched
		// viewport.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch.begin();
		batch.end();

	}

	@Override
	public void show() {
		// Every time the screen is shown, the batch, stage, lists and listeners are rebuilt from
		// scratch.
		System.out.println("show");
		successCount = 0;
		if (batch != null) batch.dispose();
		batch = new SpriteBatch(); // SpriteBatch是一个绘制2D图像的类
		imagelist = new ArrayList<>();
		imagelistc = new ArrayList<>();
		pointListsquen = new ArrayList<>();
		// 拉伸视口
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024f, 576f, new OrthographicCamera());
		// The previous stage is disposed before a new one replaces it in the shared holder.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);


		// 答对的对话框
		dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		dialogImage.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Clicking the completion dialog switches to the screen at index 2 of
				// levelScreenList.
				game.game.setScreen(game.levelScreenList.get(2));
			}
		});

		// imageList6a supplies two entries (indices 0 and 1) placed at positions 2 and 7; these
		// form the interchangeable pair.
		imagelist.add(game.imageList2.get(0));
		imagelist.add(game.imageList3.get(0));
		imagelist.add(game.imageList6a.get(0));
		imagelist.add(game.imageList11.get(0));
		imagelist.add(game.imageList11a.get(0));
		imagelist.add(game.imageList11b.get(0));
		imagelist.add(game.imageList11c.get(0));
		imagelist.add(game.imageList6a.get(1));


		// Same order as imagelist, taking each outline from the matching imageListc list, so index
		// i of both lists refers to the same shape.
		imagelistc.add(game.imageListc2.get(0));
		imagelistc.add(game.imageListc3.get(0));
		imagelistc.add(game.imageListc6a.get(0));
		imagelistc.add(game.imageListc11.get(0));
		imagelistc.add(game.imageListc11a.get(0));
		imagelistc.add(game.imageListc11b.get(0));
		imagelistc.add(game.imageListc11c.get(0));
		imagelistc.add(game.imageListc6a.get(1));

		// These coordinates are exactly the snap targets used in the listeners below, for example
		// outline 3 at (582, 289) and piece 3's moveTo(582, 289).
		imagelistc.get(0).setPosition(600, 400);
		imagelistc.get(1).setPosition(600, 331);
		imagelistc.get(3).setPosition(582, 289);
		imagelistc.get(4).setPosition(645, 289);
		imagelistc.get(5).setPosition(666, 379);
		imagelistc.get(6).setPosition(559, 375);
		imagelistc.get(2).setPosition(567, 265);
		imagelistc.get(7).setPosition(653, 265);


		// Pieces start in two columns at x = 200 and x = 300, left of the outline.
		imagelist.get(0).setPosition(200, 400);
		imagelist.get(1).setPosition(200, 300);
		imagelist.get(2).setPosition(200, 200);
		imagelist.get(3).setPosition(200, 100);
		imagelist.get(4).setPosition(300, 500);
		imagelist.get(5).setPosition(300, 400);
		imagelist.get(6).setPosition(300, 300);
		imagelist.get(7).setPosition(300, 200);
		imagelist.get(0).addListener(new ClickListener() {
			float offsetX, offsetY;
			// The touchDown override must return super's result so the listener keeps getting
			// touchDragged and touchUp for this pointer.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The grab point inside the piece is kept so the piece doesn't jump to the
				// pointer. Each piece listener keeps its own pair, so pieces dragged at the
				// same time keep separate offsets.
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// Tests the piece's would-be lower-left corner: pointer position minus grab
				// offset. For example, a piece grabbed 10 units from its left edge and released at
				// stageX 615 gives 605, inside the open range 570 to 630, so it snaps to x 600;
				// the y range is 370 to 430.
				if ((event.getStageX() - offsetX) > 570 && (event.getStageX() - offsetX) < 630 && (event.getStageY() - offsetY) > 370
						&& (event.getStageY() - offsetY) < 430) {

					game.wrongRightSound.get(2).play();

					// A one-second glide to the exact target; the count goes up only in the
					// Runnable after it, so the dialog waits for the last glide to end.
					MoveToAction action2 = Actions.moveTo(600, 400, 1f);
					SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
						public void run() {
							successCount++;
							if (successCount >= 8) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage); // 完成游戏

							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					// Removing the listeners stops a placed piece from being dragged again and
					// from counting a second time.
					event.getTarget().clearListeners();
				} else {
					// A wrong drop leaves the piece where it was let go, so it can be dragged
					// again.
					game.wrongRightSound.get(1).play();
				}

			}

			// The pointer position is cast to int before the float offset is subtracted, so the
			// pointer's fractional part is dropped.
			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		imagelist.get(1).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// Window for piece 1 is x 570 to 630 and y 301 to 361, centred on (600, 331).
				if ((event.getStageX() - offsetX) > 570 && (event.getStageX() - offsetX) < 630 && (event.getStageY() - offsetY) > 301
						&& (event.getStageY() - offsetY) < 361) {

					game.wrongRightSound.get(2).play();

					MoveToAction action2 = Actions.moveTo(600, 331, 1f);
					SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
						public void run() {
							successCount++;
							if (successCount >= 8) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage); // 完成游戏

							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		imagelist.get(3).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// Window for piece 3 is x 552 to 612 and y 259 to 319, centred on (582, 289).
				if ((event.getStageX() - offsetX) > 552 && (event.getStageX() - offsetX) < 612 && (event.getStageY() - offsetY) > 259
						&& (event.getStageY() - offsetY) < 319) {

					game.wrongRightSound.get(2).play();

					MoveToAction action2 = Actions.moveTo(582, 289, 1f);
					SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
						public void run() {
							successCount++;
							if (successCount >= 8) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage); // 完成游戏

							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		imagelist.get(4).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// Window for piece 4 is x 615 to 675 and y 259 to 319, centred on (645, 289); it
				// does not overlap piece 3's window.
				if ((event.getStageX() - offsetX) > 615 && (event.getStageX() - offsetX) < 675 && (event.getStageY() - offsetY) > 259
						&& (event.getStageY() - offsetY) < 319) {

					game.wrongRightSound.get(2).play();

					MoveToAction action2 = Actions.moveTo(645, 289, 1f);
					SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
						public void run() {
							successCount++;
							if (successCount >= 8) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage); // 完成游戏

							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		imagelist.get(5).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// Window for piece 5 is x 636 to 696 and y 349 to 409, centred on (666, 379).
				if ((event.getStageX() - offsetX) > 636 && (event.getStageX() - offsetX) < 696 && (event.getStageY() - offsetY) > 349
						&& (event.getStageY() - offsetY) < 409) {

					game.wrongRightSound.get(2).play();

					MoveToAction action2 = Actions.moveTo(666, 379, 1f);
					SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
						public void run() {
							successCount++;
							if (successCount >= 8) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage); // 完成游戏

							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		imagelist.get(6).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// Window for piece 6 is x 529 to 589 and y 345 to 405, centred on (559, 375).
				if ((event.getStageX() - offsetX) > 529 && (event.getStageX() - offsetX) < 589 && (event.getStageY() - offsetY) > 345
						&& (event.getStageY() - offsetY) < 405) {

					game.wrongRightSound.get(2).play();

					MoveToAction action2 = Actions.moveTo(559, 375, 1f);
					SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
						public void run() {
							successCount++;
							if (successCount >= 8) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage); // 完成游戏

							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// 两块相同的图形可放在两个目标位置中任一个
		imagelist.get(2).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				// First window is centred on (567, 265); the else-if window is centred on (653,
				// 265). Since 597 < 623 they cannot both match, so a drop is checked against at
				// most one target.
				if ((event.getStageX() - offsetX) > 537 && (event.getStageX() - offsetX) < 597 && (event.getStageY() - offsetY) > 235
						&& (event.getStageY() - offsetY) < 295) {

					// Even inside the window, a target already taken by the other piece of the
					// pair is refused with sound 1 and the piece stays where it was dropped.
					if (getIsTwoPoint(567, 265, pointListsquen)) { // 该位置尚未被占用

						game.wrongRightSound.get(2).play();

						MoveToAction action2 = Actions.moveTo(567, 265, 1f);
						SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
							public void run() {
								successCount++;
								if (successCount >= 8) {
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage); // 完成游戏

								}
							}
						}));

						event.getTarget().addAction(sequenceAction);

						// Recorded at release time, not when the glide ends, so the other piece of
						// the pair is refused from this target at once.
						pointListsquen.add(new TwoPoint(567, 265));

						event.getTarget().clearListeners();
					} else {
						game.wrongRightSound.get(1).play();
					}

				} else if ((event.getStageX() - offsetX) > 623 && (event.getStageX() - offsetX) < 683 && (event.getStageY() - offsetY) > 235
						&& (event.getStageY() - offsetY) < 295) {

					if (getIsTwoPoint(653, 265, pointListsquen)) { // 该位置尚未被占用

						game.wrongRightSound.get(2).play();

						MoveToAction action2 = Actions.moveTo(653, 265, 1f);
						SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
							public void run() {
								successCount++;
								if (successCount >= 8) {
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage); // 完成游戏

								}
							}
						}));

						event.getTarget().addAction(sequenceAction);

						pointListsquen.add(new TwoPoint(653, 265));

						event.getTarget().clearListeners();
					} else {
						game.wrongRightSound.get(1).play();
					}

				} else {
					// Outside both windows: wrong-drop sound, and the listener stays for another
					// try.
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		// Same logic as piece 2; both read and write the shared pointListsquen, which is how the
		// pair avoids landing on the same target.
		imagelist.get(7).addListener(new ClickListener() {
			float offsetX, offsetY;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 计算X轴方向偏移量
				offsetY = event.getStageY() - event.getTarget().getY(); // 计算Y轴方向偏移量
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) { // 松开鼠标判断位置

				super.touchUp(event, x, y, pointer, button);

				if ((event.getStageX() - offsetX) > 537 && (event.getStageX() - offsetX) < 597 && (event.getStageY() - offsetY) > 235
						&& (event.getStageY() - offsetY) < 295) {

					if (getIsTwoPoint(567, 265, pointListsquen)) { // 该位置尚未被占用

						game.wrongRightSound.get(2).play();

						MoveToAction action2 = Actions.moveTo(567, 265, 1f);
						SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
							public void run() {
								successCount++;
								if (successCount >= 8) {
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage); // 完成游戏

								}
							}
						}));

						event.getTarget().addAction(sequenceAction);

						pointListsquen.add(new TwoPoint(567, 265));

						event.getTarget().clearListeners();
					} else {
						game.wrongRightSound.get(1).play();
					}

				} else if ((event.getStageX() - offsetX) > 623 && (event.getStageX() - offsetX) < 683 && (event.getStageY() - offsetY) > 235
						&& (event.getStageY() - offsetY) < 295) {

					if (getIsTwoPoint(653, 265, pointListsquen)) { // 该位置尚未被占用

						game.wrongRightSound.get(2).play();

						MoveToAction action2 = Actions.moveTo(653, 265, 1f);
						SequenceAction sequenceAction = new SequenceAction(action2, Actions.run(new Runnable() {
							public void run() {
								successCount++;
								if (successCount >= 8) {
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage); // 完成游戏

								}
							}
						}));

						event.getTarget().addAction(sequenceAction);

						pointListsquen.add(new TwoPoint(653, 265));

						event.getTarget().clearListeners();
					} else {
						game.wrongRightSound.get(1).play();
					}

				} else {
					game.wrongRightSound.get(1).play();
				}

			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) { // 在拖拽过程中不断更新这个组件的位置
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Runs after the new stage exists and all listeners are attached, so the actors it adds
		// are ready to drag.
		showTangrams();
	}


	public void showTangrams() {
		// Clearing first keeps repeated calls from stacking duplicate actors. The add order is the
		// draw order: background, then backImage and musicImage, then pieces, then outlines, then
		// the level label on top.
		game.stage.clear();

		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);

		for (int i = 0; i < imagelist.size(); i++) {
			game.stage.addActor(imagelist.get(i));
		}
		for (int i = 0; i < imagelistc.size(); i++) {
			game.stage.addActor(imagelistc.get(i));
		}

		// A new Label is built on every call, so the clear() above is what stops labels from
		// piling up.
		Label label = new Label("第1关", game.labelStyle);
		label.setPosition(860, 530);
		game.stage.addActor(label);

	}

	// 该坐标不在列表中时返回 true
	private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> list) {
		// Linear scan matching both coordinates; an empty list means every target is free. Within
		// one show() the list holds at most two entries, because each target is added only after
		// this check passes.
		boolean isFree = true;
		for (int i = 0; i < list.size(); i++) {
			if (x == list.get(i).getX() && y == list.get(i).getY()) {
				isFree = false;
				break;
			}
		}

		return isFree;
	}


	/**
	 * The stage is left as is; it is disposed only when the next show() replaces it.
	 */
	public void hide() {
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * The batch and the stage are released only when show() replaces them.
	 */
	public void dispose() {
	}

}
