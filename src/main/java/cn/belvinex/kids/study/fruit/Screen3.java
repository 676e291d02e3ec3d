/*
 * Runs a pair-matching round. Three neighbouring fruits appear in a bottom row from
 * fruitImageList2 and in a shuffled top row from fruitImageList, and the player taps one image in
 * each row to pair them. show builds a batch and a 1024x576 stretched Stage on the shared game
 * object, then calls createSubject, which rebuilds that stage and gives each of the six images a
 * click listener. The listeners share clickList, successCount and the index fields. The third
 * correct pair plays a sound and, one second later, starts a new round through createSubject.
 * render only steps and draws game.stage.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Random;

public class Screen3 implements Screen {

	/**
	 * Shared game object. show replaces its stage field, and every round reads its image lists,
	 * sounds and pools.
	 */
	BaseFruitGame game;

	public Screen3(BaseFruitGame game) {
		this.game = game;
	}

	public SpriteBatch batch;

	int count;
	int k = 1;
	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * Middle fruit of the current round. indexa is the fruit after it and indexb the one before,
	 * with indexb wrapping to 29 when index is 0.
	 */
	int index = 0;
	int indexa;
	int indexb;
	/**
	 * Correct pairs found in the current round. Both show and createSubject reset it, and reaching
	 * 3 ends the round.
	 */
	int successCount=0;

	Label lName;

	Music music2;

	/**
	 * Shared by the start index in show, the top-row shuffle and the next-round pick.
	 */
	Random random = new Random();

	@Override
	public void render(float delta) {

		// This is set on every frame because show replaces game.stage with a new Stage, so input
		// has to follow the current instance.
		Gdx.input.setInputProcessor(game.stage);

		// Clears only the colour buffer, using whatever clear colour GL currently holds.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Acting the stage runs queued actions, including the one-second delay that starts the
		// next round, so that transition only happens while render keeps being called.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		System.out.println("show");

		successCount=0;
		// A new batch is made each time the screen is shown; hide disposes it.
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		// The viewport stretches a fixed 1024x576 world to the window, so the x and y values used
		// in createSubject are world units, not pixels.
		game.stage = new Stage(viewport);

		// label is empty and label2 carries the prompt text meaning "same fruit". Neither is
		// attached to the stage here; createSubject adds them after it clears the stage.
		label = new Label("", game.labelStyle);
		label2 = new Label("相同水果", game.labelStyle);
		label.setPosition(0, 300);
		label2.setPosition(0, 500);

		index = 0;
		// nextInt(size - 1) yields 0 to size-2, so index + 1 is always a valid position. Example:
		// with 30 fruits index is 0..28, and index 28 gives indexa 29.
		index = random.nextInt(game.fruitImageList.size() - 1);

		createSubject(index);
	}

	Label label;
	Label label2;

	/**
	 * Rebuilds game.stage for the round centred on index. It clears all actors, re-adds the shared
	 * background, marker and label actors, lays out the three fruits in two rows, strips old
	 * listeners and actions from them and attaches fresh click listeners. It is called from show
	 * and from the delayed action queued by the third match.
	 */
	public void createSubject(int index) {
		// stage.clear removes every actor, so images from the previous round leave the stage and
		// their listeners can no longer receive taps.
		game.stage.clear();
		game.stage.addActor(game.cicle);
		game.stage.addActor(game.cicle2);
		// cicle is kept at scale 0 while the stage is rebuilt and set back to scale 1 once the
		// layout is done.
		game.cicle.setScale(0);

		game.stage.addActor(game.bg);
		game.stage.addActor(label);
		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);

		game.stage.addActor(game.musicImage);
		
		game.stage.addActor(game.cicle);
		game.stage.addActor(label2);

		this.index = index;

		indexa = this.index + 1;
		indexb = this.index - 1;
		successCount=0;

		// Wrapping to the fixed 29 requires both image lists to hold at least 30 entries. With
		// index 0 the round uses fruits 29, 0 and 1.
		if (indexb < 0) {
			indexb = 29;
		}
		// These actors are reused across rounds, so their scale, and the white full-opacity tint
		// of the bottom row, are set again on each call.
		game.fruitImageList.get(index).setScale(0.9f);
		game.fruitImageList.get(indexa).setScale(0.9f);
		game.fruitImageList.get(indexb).setScale(0.9f);

		game.fruitImageList2.get(index).setScale(0.9f);
		game.fruitImageList2.get(indexa).setScale(0.9f);
		game.fruitImageList2.get(indexb).setScale(0.9f);

		game.fruitImageList2.get(index).setColor(1, 1, 1, 1);
		game.fruitImageList2.get(indexa).setColor(1, 1, 1, 1);
		game.fruitImageList2.get(indexb).setColor(1, 1, 1, 1);

		game.stage.addActor(game.fruitImageList2.get(index));
		game.stage.addActor(game.fruitImageList2.get(indexa));
		game.stage.addActor(game.fruitImageList2.get(indexb));

		game.stage.addActor(game.fruitImageList.get(index));
		game.stage.addActor(game.fruitImageList.get(indexa));
		game.stage.addActor(game.fruitImageList.get(indexb));

		// The bottom row at y 110 keeps a fixed order: index at x 0, indexa at 260 and indexb at
		// 520.
		game.fruitImageList2.get(index).setX(0);
		game.fruitImageList2.get(index).setY(110);

		game.fruitImageList2.get(indexa).setX(260);
		game.fruitImageList2.get(indexa).setY(110);

		game.fruitImageList2.get(indexb).setX(520);
		game.fruitImageList2.get(indexb).setY(110);

		// Randomize the order of the top row
		int layout = random.nextInt(3);
		// layout == 0 keeps the top row in the same order as the bottom row, which happens with 1/3
		// chance. The other branches swap index, indexa and indexb among the x slots 0, 260 and
		// 520.
		if (layout == 0) {

			game.fruitImageList.get(index).setX(0);
			game.fruitImageList.get(index).setY(310);

			game.fruitImageList.get(indexa).setX(260);
			game.fruitImageList.get(indexa).setY(310);

			game.fruitImageList.get(indexb).setX(520);
			game.fruitImageList.get(indexb).setY(310);
		} else if (layout == 1) {
			// In layout 1, index stays in the middle slot and a coin flip decides whether indexa
			// or indexb goes left, so each of these two orders comes up with probability 1/6.
			if (random.nextInt(2) == 1) {
				game.fruitImageList.get(indexa).setX(0);
				game.fruitImageList.get(indexa).setY(310);
				game.fruitImageList.get(index).setX(260);
				game.fruitImageList.get(index).setY(310);
				game.fruitImageList.get(indexb).setX(520);
				game.fruitImageList.get(indexb).setY(310);
			} else {
				game.fruitImageList.get(indexb).setX(0);
				game.fruitImageList.get(indexb).setY(310);
				game.fruitImageList.get(index).setX(260);
				game.fruitImageList.get(index).setY(310);
				game.fruitImageList.get(indexa).setX(520);
				game.fruitImageList.get(indexa).setY(310);
			}

		} else if (layout == 2) {
			// Layout 2 puts index in the right slot, and a coin flip orders indexa and indexb on
			// the left, again 1/6 each.
			if (random.nextInt(2) == 1) {
				game.fruitImageList.get(indexa).setX(0);
				game.fruitImageList.get(indexa).setY(310);
				game.fruitImageList.get(indexb).setX(260);
				game.fruitImageList.get(indexb).setY(310);
				game.fruitImageList.get(index).setX(520);
				game.fruitImageList.get(index).setY(310);
			} else {
				game.fruitImageList.get(indexb).setX(0);
				game.fruitImageList.get(indexb).setY(310);
				game.fruitImageList.get(indexa).setX(260);
				game.fruitImageList.get(indexa).setY(310);
				game.fruitImageList.get(index).setX(520);
				game.fruitImageList.get(index).setY(310);
			}
		} else {

			game.fruitImageList.get(index).setX(0);
			game.fruitImageList.get(index).setY(310);

			game.fruitImageList.get(indexa).setX(260);
			game.fruitImageList.get(indexa).setY(310);

			game.fruitImageList.get(indexb).setX(520);
			game.fruitImageList.get(indexb).setY(310);
		}
		
		
		

		// Actor.clear removes all actions and listeners. A fruit reused from an earlier round
		// therefore drops its old handlers before new ones are added; without this, one tap would
		// run several handlers.
		game.fruitImageList.get(indexb).clear();
		game.fruitImageList.get(indexa).clear();
		game.fruitImageList.get(index).clear();

		game.fruitImageList2.get(indexb).clear();
		game.fruitImageList2.get(indexa).clear();
		game.fruitImageList2.get(index).clear();

		game.fruitImageList.get(indexb).toFront();
		game.fruitImageList.get(indexa).toFront();
		game.fruitImageList.get(index).toFront();

		game.fruitImageList2.get(indexb).toFront();
		game.fruitImageList2.get(indexa).toFront();
		game.fruitImageList2.get(index).toFront();

		// toBack places cicle and cicle2 behind every other actor, including the background. The
		// marker stays there until a first tap brings cicle forward.
		game.stage.addActor(game.cicle);
		game.stage.addActor(game.cicle2);
		game.cicle.setScale(1);
		game.cicle.toBack();
		game.cicle2.toBack();

		// Selections are stored as "A<n>" for the top row and "B<n>" for the bottom row
		clickList.clear();

		// Top-row listener for index. A first tap records "A"+index and moves cicle onto the
		// tapped image, and tapping that image again does nothing. A second tap on "B"+index is a
		// match. Any other second tap is a miss that plays wrList(0) and resets the selection. The
		// fields are read at click time, which stays consistent because only createSubject changes
		// them, and it also clears these listeners.
		game.fruitImageList.get(index).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (clickList.size() == 0) {
					clickList.add("A" + Screen3.this.index);
					game.cicle.toFront();
					game.cicle.setPosition(event.getTarget().getX(), event
							.getTarget().getY());
				} else {
					if (!(clickList.get(0).equals("A" + Screen3.this.index))) {
						if (clickList.get(0).equals("B" + Screen3.this.index)) {
							// On a match, one object from each pool is appended to game.plist,
							// offset 100 units right and up from the bottom image and the top
							// image respectively. Example: a bottom image at (260, 110) places the
							// first object at (360, 210).
							game.plist.add(game.pool.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList2.get(
											Screen3.this.index).getX() + 100,
									game.fruitImageList2.get(
											Screen3.this.index).getY() + 100);
							game.plist.add(game.pool2.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList.get(
											Screen3.this.index).getX() + 100,
									game.fruitImageList.get(Screen3.this.index)
											.getY() + 100);
							game.fruitSoundZhList.get(Screen3.this.index).play();
							// Both matched images drop behind the background in the draw order.
							// The selection is cleared so the next tap starts a new pair.
							game.fruitImageList.get(Screen3.this.index).toBack();
							game.fruitImageList2.get(Screen3.this.index)
									.toBack();
							clickList.clear();
							game.cicle.toBack();
							
							successCount++;
							// Three matches finish the round, one per fruit. The success sound
							// plays, and a one-second delay on the tapped image then runs
							// createSubject with a fresh index drawn the same way as in show.
							if(successCount>=3)
							{
								game.wrList.get(1).play();
								event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								})));
							}
						} else {
							// Wrong pair: either a different fruit or a second tap in the same
							// row. The selection resets and the first pick has to be made again.
							clickList.clear();
							game.cicle.toBack();

							game.wrList.get(0).play();
						}

					}
				}
			}
		});
		// Same flow as the index listener, keyed on indexa: a first tap stores "A"+indexa, and
		// only "B"+indexa completes the pair.
		game.fruitImageList.get(indexa).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (clickList.size() == 0) {
					clickList.add("A" + Screen3.this.indexa);
					game.cicle.toFront();
					game.cicle.setPosition(event.getTarget().getX(), event
							.getTarget().getY());
				} else {
					if (!(clickList.get(0).equals("A" + Screen3.this.indexa))) {
						if (clickList.get(0).equals("B" + Screen3.this.indexa)) {
							game.plist.add(game.pool.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList2.get(
											Screen3.this.indexa).getX() + 100,
									game.fruitImageList2.get(
											Screen3.this.indexa).getY() + 100);
							game.plist.add(game.pool2.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList.get(
											Screen3.this.indexa).getX() + 100,
									game.fruitImageList.get(Screen3.this.indexa)
											.getY() + 100);
							game.fruitSoundZhList.get(Screen3.this.indexa)
									.play();
							game.fruitImageList.get(indexa).toBack();
							game.fruitImageList2.get(Screen3.this.indexa)
									.toBack();
							clickList.clear();
							game.cicle.toBack();
							
							successCount++;
							if(successCount>=3)
							{
								game.wrList.get(1).play();
								event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								})));
							}
						} else {
							clickList.clear();
							game.cicle.toBack();
							game.wrList.get(0).play();
						}

					}
				}
			}
		});

		// Same flow keyed on indexb, which is fruit 29 when index is 0.
		game.fruitImageList.get(indexb).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (clickList.size() == 0) {
					clickList.add("A" + Screen3.this.indexb);
					game.cicle.toFront();
					game.cicle.setPosition(event.getTarget().getX(), event
							.getTarget().getY());
				} else {
					if (!(clickList.get(0).equals("A" + Screen3.this.indexb))) {
						if (clickList.get(0).equals("B" + Screen3.this.indexb)) {
							game.plist.add(game.pool.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList2.get(
											Screen3.this.indexb).getX() + 100,
									game.fruitImageList2.get(
											Screen3.this.indexb).getY() + 100);
							game.plist.add(game.pool2.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList.get(
											Screen3.this.indexb).getX() + 100,
									game.fruitImageList.get(Screen3.this.indexb)
											.getY() + 100);
							game.fruitSoundZhList.get(Screen3.this.indexb).play();
							game.fruitImageList.get(Screen3.this.indexb)
									.toBack();
							game.fruitImageList2.get(Screen3.this.indexb)
									.toBack();
							clickList.clear();
							game.cicle.toBack();
							
							successCount++;
							if(successCount>=3)
							{
								game.wrList.get(1).play();
								event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								})));
							}
						} else {
							clickList.clear();
							game.cicle.toBack();
							game.wrList.get(0).play();
						}

					}
				}
			}
		});

		// Bottom-row listeners mirror the top-row ones with the prefixes swapped: a first tap
		// stores "B"+index, and only a following "A"+index counts as a match. The pool objects,
		// their positions and the sound are the same as for a top-first match, so the tap order
		// does not change the result.
		game.fruitImageList2.get(index).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (clickList.size() == 0) {
					clickList.add("B" + Screen3.this.index);
					game.cicle.toFront();
					game.cicle.setPosition(event.getTarget().getX(), event
							.getTarget().getY());
				} else {

					// A repeated tap on the already selected image is ignored and keeps the
					// selection.
					if (!(clickList.get(0).equals("B" + Screen3.this.index))) {
						if (clickList.get(0).equals("A" + Screen3.this.index)) {

							game.plist.add(game.pool.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList2.get(
											Screen3.this.index).getX() + 100,
									game.fruitImageList2.get(
											Screen3.this.index).getY() + 100);
							game.plist.add(game.pool2.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList.get(
											Screen3.this.index).getX() + 100,
									game.fruitImageList.get(Screen3.this.index)
											.getY() + 100);
							game.fruitSoundZhList.get(Screen3.this.index).play();

							game.fruitImageList.get(Screen3.this.index).toBack();
							game.fruitImageList2.get(Screen3.this.index)
									.toBack();
							clickList.clear();
							game.cicle.toBack();
							
							
							successCount++;
							if(successCount>=3)
							{
								game.wrList.get(1).play();
								event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								})));
							}
						} else {
							clickList.clear();
							game.cicle.toBack();

							game.wrList.get(0).play();
						}
					}
				}
			}
		});
		// Bottom-row listener for indexa, following the same steps as the one for index.
		game.fruitImageList2.get(indexa).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (clickList.size() == 0) {
					clickList.add("B" + Screen3.this.indexa);
					game.cicle.toFront();
					game.cicle.setPosition(event.getTarget().getX(), event
							.getTarget().getY());
				} else {

					if (!(clickList.get(0).equals("B" + Screen3.this.indexa))) {
						if (clickList.get(0).equals("A" + Screen3.this.indexa)) {

							game.plist.add(game.pool.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList2.get(
											Screen3.this.indexa).getX() + 100,
									game.fruitImageList2.get(
											Screen3.this.indexa).getY() + 100);
							game.plist.add(game.pool2.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList.get(
											Screen3.this.indexa).getX() + 100,
									game.fruitImageList.get(Screen3.this.indexa)
											.getY() + 100);
							game.fruitSoundZhList.get(Screen3.this.indexa)
									.play();

							game.fruitImageList.get(indexa).toBack();
							game.fruitImageList2.get(Screen3.this.indexa)
									.toBack();
							clickList.clear();
							game.cicle.toBack();
							
							
							successCount++;
							if(successCount>=3)
							{
								game.wrList.get(1).play();
								event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								})));
							}
						} else {
							clickList.clear();
							game.cicle.toBack();
							game.wrList.get(0).play();
						}
					}
				}
			}
		});

		// Bottom-row listener for indexb, following the same steps as the one for index.
		game.fruitImageList2.get(indexb).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (clickList.size() == 0) {
					clickList.add("B" + Screen3.this.indexb);
					game.cicle.toFront();
					game.cicle.setPosition(event.getTarget().getX(), event
							.getTarget().getY());
				} else {

					if (!(clickList.get(0).equals("B" + Screen3.this.indexb))) {
						if (clickList.get(0).equals("A" + Screen3.this.indexb)) {

							game.plist.add(game.pool.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList2.get(
											Screen3.this.indexb).getX() + 100,
									game.fruitImageList2.get(
											Screen3.this.indexb).getY() + 100);
							game.plist.add(game.pool2.obtain());
							game.plist.get(game.plist.size() - 1).setPosition(
									game.fruitImageList.get(
											Screen3.this.indexb).getX() + 100,
									game.fruitImageList.get(Screen3.this.indexb)
											.getY() + 100);
							game.fruitSoundZhList.get(Screen3.this.indexb)
									.play();

							game.fruitImageList.get(indexb).toBack();
							game.fruitImageList2.get(Screen3.this.indexb)
									.toBack();
							clickList.clear();
							game.cicle.toBack();
							
							
							successCount++;
							if(successCount>=3)
							{
								game.wrList.get(1).play();
								event.getTarget().addAction(Actions.delay(1, Actions.run(new Runnable() {
									
									@Override
									public void run() {
										createSubject(random.nextInt(game.fruitImageList.size() - 1));
									}
								})));
							}
						} else {
							clickList.clear();
							game.cicle.toBack();

							game.wrList.get(0).play();
						}
					}
				}
			}
		});

	}

	@Override
	public void hide() {
		// Disposes the batch made in show and nulls it, so a second hide does not dispose it
		// twice. render must not run again until show creates a new batch.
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

	@Override
	public void dispose() {

	}

	/**
	 * Holds at most one pending pick, stored as "A"+n or "B"+n. Every second tap clears it,
	 * matched or not, except a repeat tap on the same image.
	 */
	ArrayList<String> clickList = new ArrayList<String>();

}
