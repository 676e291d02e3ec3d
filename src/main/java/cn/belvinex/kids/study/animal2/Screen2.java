/*
 * Runs one round of an animal jigsaw puzzle on a scene2d stage that lives in the shared game
 * object. show() builds a new stage with a stretched 1024x576 viewport and picks a random animal.
 * createSubject then places the dimmed full image on the left and four quarter pieces from trlist
 * on the right, each with its own drag listener. Dropping a piece inside its slot's box plays a
 * sound, slides it into place and counts a success. After the fourth success the image returns to
 * full colour, four pooled objects are placed over the quarters in screen pixels, the animal's
 * sound plays, and a one-second delay starts the next round with another random animal.
 */
package cn.belvinex.kids.study.animal2;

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

/**
 * Reads the stage, images, pieces, sounds and lists from the game object, so those lists must be
 * filled before show() runs.
 */
public class Screen2 implements Screen {

	public SpriteBatch batch;
	
	/**
	 * Shared state: show() replaces game.stage, and every listener and action below reads lists
	 * from this object.
	 */
	BaseAnimalGameStage game;

	public Screen2(BaseAnimalGameStage game) {
		this.game = game;
		
	}

	/**
	 * offsetX and offsetY are shared by all four pieces' listeners; touchDown stores the gap
	 * between the touch point and the piece's lower-left corner, and touchDragged subtracts it so
	 * the piece keeps the same grab point under the finger.
	 */
	int k = 1;
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;

	int count;
	Music music2;
	/**
	 * Size of the current full image, read in createSubject; each slot sits half a width or half a
	 * height from the image's corner.
	 */
	float imageh, imagew;
	/**
	 * index is the animal shown this round; successCount counts the pieces settled in their slots,
	 * and 4 ends the round.
	 */
	int index = 0,successCount = 0;
	Label label, label2;
	float blx, bly;
	Random random = new Random();

	Label lName;
	@Override
	public void render(float delta) {
		// Set every frame, so input goes to whichever stage show() most recently created.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// act() drives the MoveTo, Run and Delay actions; without it pieces would not slide into
		// place and the next round would never start.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();

		// Sets the batch projection to the window's pixel size; the stage draws with its own
		// camera from the viewport.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		batch.begin();
		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		// The stretch viewport maps the 1024x576 stage onto the whole window, and true centres the
		// camera on it.
		game.stage.getViewport().update(width, height, true);
	}

	int disk = 100;

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		// show() can run more than once, so the batch from an earlier call is disposed before a
		// new one is made.
		if (batch != null) {
			batch.dispose();
		}
		batch = new SpriteBatch();

		ScalingViewport vport = new ScalingViewport(Scaling.stretch,
				1024, 576, new OrthographicCamera());
		// The old stage is disposed and replaced, but actors such as bg and the images belong to
		// the game object and are added again in createSubject.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(vport);
		// scale factors from stage units to screen pixels
		blx = Gdx.graphics.getWidth() / game.stage.getWidth();
		// With a 1280x720 window, blx = 1280 / 1024 = 1.25 and bly = 720 / 576 = 1.25; they are
		// computed only here, so resize() does not change them.
		bly = Gdx.graphics.getHeight() / game.stage.getHeight();

		label = new Label("", game.labelStyle);
		label2 = new Label("拖拉动物拼图", game.labelStyle);

		label.setPosition(0, 300);
		label2.setPosition(160, 500);

		index = 0;
		// nextInt(size) gives an index from 0 to size - 1, so fruitImageList needs at least
		// one entry or this throws.
		index = random.nextInt(game.fruitImageList.size());

		// Resets every animal image to full white so none keeps the dim tint that createSubject
		// gives the chosen one.
		for (int i = 0; i < game.fruitImageList.size(); i++) {
			game.fruitImageList.get(i).setColor(1, 1, 1, 1);
		}

		createSubject(index);

	}

	/**
	 * Builds a round for the given animal; called from show() and from the delayed runnable after
	 * all four pieces are placed.
	 */
	public void createSubject(int index) {
		
		// Clearing the stage removes the previous round's image and pieces before the fixed actors
		// are added back.
		game.stage.clear();
		
		game.stage.addActor(game.bg);
		game.stage.addActor(label);
		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(game.homeImage);
		game.stage.addActor(game.jiantou3);
		game.stage.addActor(label2);

		// The parameter hides the field, so it is copied here; the runnables read
		// Screen2.this.index to act on this round's image.
		this.index = index;
		successCount = 0;

		game.fruitImageList.get(index).setScale(1.0f);
		// Actor.clear() drops actions and listeners left on this image, such as the delay action
		// from an earlier round with the same animal.
		game.fruitImageList.get(index).clear();
		imagew = game.fruitImageList.get(index).getWidth();
		imageh = game.fruitImageList.get(index).getHeight();
		game.stage.addActor(game.fruitImageList.get(index));
		// dimmed outline of the full animal as the puzzle target
		game.fruitImageList.get(index).setColor(0.3F, 0.3F, 0.3F, 0.3F);
		// The image's lower-left corner at (50, 100) is the reference point for every slot target
		// and drop box below.
		game.fruitImageList.get(index).setPosition(50, 100);

		game.trlist.get(index)[0][0].setScale(1.0f);
		game.trlist.get(index)[1][0].setScale(1.0f);
		game.trlist.get(index)[0][1].setScale(1.0f);
		game.trlist.get(index)[1][1].setScale(1.0f);
		game.stage.addActor(game.trlist.get(index)[0][0]);
		game.stage.addActor(game.trlist.get(index)[1][0]);
		game.stage.addActor(game.trlist.get(index)[0][1]);
		game.stage.addActor(game.trlist.get(index)[1][1]);
		// Tray positions to the right of the image; the slot each piece moves to is set in its own
		// listener, not by this layout.
		game.trlist.get(index)[0][0].setPosition(480, 100);
		game.trlist.get(index)[0][1].setPosition(480, 350);
		game.trlist.get(index)[1][0].setPosition(700, 100);
		game.trlist.get(index)[1][1].setPosition(700, 350);

		// Clearing after the pieces are added removes the previous round's listeners and actions,
		// so each piece ends up with only the listener added below.
		game.trlist.get(index)[0][0].clear();
		game.trlist.get(index)[0][1].clear();
		game.trlist.get(index)[1][0].clear();
		game.trlist.get(index)[1][1].clear();

		// Piece [0][0] belongs in the slot at (50, 100 + imageh / 2).
		game.trlist.get(index)[0][0].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				// Brings the grabbed piece in front of the other actors so it draws on top while
				// dragged.
				event.getTarget().toFront();
				// The value ClickListener returns here decides whether this listener gets the drag
				// and touchUp events that follow.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The drop test uses the piece's lower-left corner (stage point minus grab
				// offset): x must lie in 10..90 around target x 50, and y within 40 of 100 +
				// imageh / 2; with imageh = 400 that is 260..340 around 300.
				super.touchUp(event, x, y, pointer, button);

				// dropped near the top-left slot
				if ((event.getStageX() - offsetX > 10)
						&& (event.getStageX() - offsetX < 90)
						&& (event.getStageY() - offsetY > 100 - 40
								+ imageh / 2)
						&& (event.getStageY() - offsetY < 100 + 40
								+ imageh / 2)) {
					// wrList entry 2 is played on a good drop and entry 0 on a miss.
					game.wrList.get(2).play();
					// Slides the piece to its exact slot over one second; the Run step follows in
					// the sequence, so the count rises only once the piece arrives.
					MoveToAction m1 = Actions.moveTo(50, 100
							+ imageh / 2, 1);
					SequenceAction s = new SequenceAction(m1, Actions.run(new Runnable() {

						@Override
						public void run() {
							// successCount is shared by all four pieces, so the fourth arrival in
							// any order ends the round.
							successCount += 1;
							if (successCount >= 4
									) {
								// toFront followed by full colour lets the finished image cover
								// the four pieces.
								game.fruitImageList.get(Screen2.this.index).toFront();
								game.fruitImageList.get(Screen2.this.index).setColor(1, 1, 1, 1);

								// Four pooled objects are appended, so the last four indices below
								// refer to exactly these.
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());

								// Positions are in screen pixels: stage units scaled by blx and
								// bly, one per quarter from base (150, 200); with imagew = 400 and
								// blx = 1.25 the second lands at x = 1.25 * (150 + 200) = 437.5.
								game.game.plist.get(game.game.plist.size() - 4).setPosition(blx * 150, bly * 200);
								game.game.plist.get(game.game.plist.size() - 3).setPosition(
										blx * (150 + imagew / 2), bly * 200);
								game.game.plist.get(game.game.plist.size() - 2).setPosition(blx * 150,
										bly * (200 + imageh / 2));
								game.game.plist.get(game.game.plist.size() - 1).setPosition(
										blx * (150 + imagew / 2),
										bly * (200 + imageh / 2));
								game.fruitSoundZhList.get(Screen2.this.index).play();
								// The delay sits on the image, which stays on the stage, so
								// stage.act runs it one second later; the new random index may
								// match the current one.
								DelayAction d = Actions.delay(1,Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size()));
									}
								}));
								
								
								
								game.fruitImageList.get(Screen2.this.index).addAction(d);
								
								
							}

						}
					}));
					// Removing the listeners stops the settled piece from being dragged again and
					// from counting twice.
					event.getTarget().addAction(s);
					event.getTarget().clearListeners();
				} else {
					// On a miss the piece stays where it was dropped and can be dragged again.
					game.wrList.get(0).play();
				}

			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The stage point is cast to int before the offset is subtracted, so the piece
				// follows in whole-unit steps of the touch point.
				event.getTarget().setX(
						(int) (event.getStageX()) - offsetX);
				event.getTarget().setY(
						(int) (event.getStageY()) - offsetY);

			}

		});

		// Piece [0][1] belongs in the slot at (50 + imagew / 2, 100 + imageh / 2).
		game.trlist.get(index)[0][1].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Its x box is within 40 of 50 + imagew / 2; with imagew = 400 that is 210..290
				// around 250, and y is tested as for [0][0].
				super.touchUp(event, x, y, pointer, button);

				// dropped near the top-right slot
				if ((event.getStageX() - offsetX > 50 - 40 + imagew / 2)
						&& (event.getStageX() - offsetX < 50 + 40 + imagew / 2)
						&& (event.getStageY() - offsetY > 100 - 40
								+ imageh / 2)
						&& (event.getStageY() - offsetY < 100 + 40
								+ imageh / 2)) {
					game.wrList.get(2).play();
					MoveToAction m1 = Actions.moveTo(
							50 + imagew / 2, 100 + imageh / 2, 1);
					
					SequenceAction s = new SequenceAction ( m1,Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount += 1;
							if (successCount >= 4
									) {
								game.fruitImageList.get(Screen2.this.index).toFront();
								game.fruitImageList.get(Screen2.this.index).setColor(1, 1, 1, 1);

								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());

								game.game.plist.get(game.game.plist.size() - 4).setPosition(blx * 150, bly * 200);
								game.game.plist.get(game.game.plist.size() - 3).setPosition(
										blx * (150 + imagew / 2), bly * 200);
								game.game.plist.get(game.game.plist.size() - 2).setPosition(blx * 150,
										bly * (200 + imageh / 2));
								game.game.plist.get(game.game.plist.size() - 1).setPosition(
										blx * (150 + imagew / 2),
										bly * (200 + imageh / 2));
								game.fruitSoundZhList.get(Screen2.this.index).play();
								DelayAction d = Actions.delay(1,Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size()));
									}
								}));
								
								game.fruitImageList.get(Screen2.this.index).addAction(d);
								
								
							}

						}
					}));
					
					event.getTarget().addAction(s);

					event.getTarget().clearListeners();
				} else {
					game.wrList.get(0).play();
				}

			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX(
						(int) (event.getStageX()) - offsetX);
				event.getTarget().setY(
						(int) (event.getStageY()) - offsetY);

			}

		});

		// Piece [1][0] belongs in the slot at (50, 100), the image's own corner.
		game.trlist.get(index)[1][0].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The y box here is a fixed 60..140 around target y 100 and does not depend on
				// imageh; x uses 10..90 as for [0][0].
				super.touchUp(event, x, y, pointer, button);

				// dropped near the bottom-left slot
				if ((event.getStageX() - offsetX > 10)
						&& (event.getStageX() - offsetX < 90)
						&& (event.getStageY() - offsetY > 80 - 20 )
						&& (event.getStageY() - offsetY < 80 + 60 )) {
					game.wrList.get(2).play();
					MoveToAction m1 = Actions.moveTo(50  , 100 , 1);
					SequenceAction s = new SequenceAction(m1, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount += 1;
							if (successCount >= 4
									) {
								game.fruitImageList.get(Screen2.this.index).toFront();
								game.fruitImageList.get(Screen2.this.index).setColor(1, 1, 1, 1);

								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());

								game.game.plist.get(game.game.plist.size() - 4).setPosition(blx * 150, bly * 200);
								game.game.plist.get(game.game.plist.size() - 3).setPosition(
										blx * (150 + imagew / 2), bly * 200);
								game.game.plist.get(game.game.plist.size() - 2).setPosition(blx * 150,
										bly * (200 + imageh / 2));
								game.game.plist.get(game.game.plist.size() - 1).setPosition(
										blx * (150 + imagew / 2),
										bly * (200 + imageh / 2));
								game.fruitSoundZhList.get(Screen2.this.index).play();
								DelayAction d = Actions.delay(1,Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size()));
									}
								}));
								
								game.fruitImageList.get(Screen2.this.index).addAction(d);
								
								
							}

						}
					}));
					event.getTarget().addAction(s);
					event.getTarget().clearListeners();
				} else {
					game.wrList.get(0).play();
				}

			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX(
						(int) (event.getStageX()) - offsetX);
				event.getTarget().setY(
						(int) (event.getStageY()) - offsetY);

			}

		});

		// Piece [1][1] belongs in the slot at (50 + imagew / 2, 100).
		game.trlist.get(index)[1][1].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Combines the x box of [0][1] with the fixed y box of [1][0].
				super.touchUp(event, x, y, pointer, button);

				// dropped near the bottom-right slot
				if ((event.getStageX() - offsetX > 50 - 40 + imagew / 2)
						&& (event.getStageX() - offsetX < 50 + 40 + imagew / 2)
						&& (event.getStageY() - offsetY > 80 - 20)
						&& (event.getStageY() - offsetY < 80 + 60)) {
					game.wrList.get(2).play();
					MoveToAction m1 = Actions.moveTo(50  + imagew / 2, 100 , 1);
					SequenceAction s = new SequenceAction ( m1, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount += 1;
							if (successCount >= 4
									) {
								game.fruitImageList.get(Screen2.this.index).toFront();
								game.fruitImageList.get(Screen2.this.index).setColor(1, 1, 1, 1);

								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());
								game.game.plist.add(game.game.pool.obtain());

								game.game.plist.get(game.game.plist.size() - 4).setPosition(blx * 150, bly * 200);
								game.game.plist.get(game.game.plist.size() - 3).setPosition(
										blx * (150 + imagew / 2), bly * 200);
								game.game.plist.get(game.game.plist.size() - 2).setPosition(blx * 150,
										bly * (200 + imageh / 2));
								game.game.plist.get(game.game.plist.size() - 1).setPosition(
										blx * (150 + imagew / 2),
										bly * (200 + imageh / 2));
								game.fruitSoundZhList.get(Screen2.this.index).play();
								
								DelayAction d = Actions.delay(1,Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size()));
									}
								}));
								game.fruitImageList.get(Screen2.this.index).addAction(d);
								
							}

						}
					}));
					event.getTarget().addAction(s);
					event.getTarget().clearListeners();
				} else {
					game.wrList.get(0).play();
				}

			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX(
						(int) (event.getStageX()) - offsetX);
				event.getTarget().setY(
						(int) (event.getStageY()) - offsetY);

			}

		});
	}

	/**
	 * Leaves the stage and batch in place; the next show() or dispose() releases them.
	 */
	@Override
	public void hide() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Releases only the batch, since the stage is held by the game object and is disposed at the
	 * next show(); nulling it makes the check in show() skip a second dispose.
	 */
	@Override
	public void dispose() {
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}
}
