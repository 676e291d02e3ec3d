/*
 * Runs the sound-to-animal quiz screen: show() rebuilds the sprite batch and a 1024x576 stretched
 * stage, builds the replay sound button, then calls createSubject with a random index.
 * createSubject repopulates the stage each round with the background, labels, controls, the target
 * image and its two list neighbours in shuffled slots, and plays the target's sound. Clicking the
 * right image plays a cue and, after one second, starts a new round with a fresh random index.
 * Actors, lists and sounds are shared through the game object, so each round resets their
 * listeners.
 */
package cn.belvinex.kids.study.animal2;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

/**
 * 选择游戏<br>
 * 
 * 
 */
public class Screen1 implements Screen {

	/**
	 * Owner of the shared stage, label style, image, name and sound lists and the asset manager
	 * read through game.game.am.
	 */
	BaseAnimalGameStage game;

	public SpriteBatch batch;

	int stepValue = 1;

	int isShake = 0;

	float offsetX = 0, offsetY = 0;
	int index = 0;// 当前的Fruit
	int successCount = 0;

	FruitSoundAn fruitSound;
	Random random = new Random();

	int count;

	Music music2;

	Label label, label2, lName;

	public Screen1(BaseAnimalGameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {

			// The input processor is reassigned every frame, so input goes to the current
			// game.stage even after show() replaces it.
			Gdx.input.setInputProcessor(game.stage);

			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.begin();
			// Actions such as the one-second delay before the next round advance only through this
			// act call.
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
		// The true argument centres the camera on the 1024x576 virtual area after a resize.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {

		System.out.println("show");

		// The batch and the stage are disposed before being recreated, so calling show() again
		// does not leak the previous ones.
		index = successCount = 0;
		if (batch != null) {
			batch.dispose();
		}
		batch = new SpriteBatch();

		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());

		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);

		label = new Label("", game.labelStyle);
		label2 = new Label("辨声识动物", game.labelStyle);

		index = 0;

		// Each sound logo texture is split with its own full size, so regions[0][0] is the whole
		// image.
		Texture2 texture1 = game.game.am.get("data/an/sound_logo_1.png",
				Texture2.class);
		TextureRegion[][] regions1 = TextureRegion.split(texture1,
				texture1.getWidth(), texture1.getHeight());

		TextureRegionDrawable drawable1 = new TextureRegionDrawable(regions1[0][0]);

		Texture2 texture2 = game.game.am.get("data/an/sound_logo_2.png",
				Texture2.class);
		TextureRegion[][] regions2 = TextureRegion.split(texture2,
				texture2.getWidth(), texture2.getHeight());

		TextureRegionDrawable drawable2 = new TextureRegionDrawable(regions2[0][0]);

		Texture2 texture3 = game.game.am.get("data/an/sound_logo_3.png",
				Texture2.class);
		TextureRegion[][] regions3 = TextureRegion.split(texture3,
				texture3.getWidth(), texture3.getHeight());

		TextureRegionDrawable drawable3 = new TextureRegionDrawable(regions3[0][0]);

		fruitSound = new FruitSoundAn(texture1, drawable1, drawable2, drawable3);

		fruitSound.setPosition(240, 350);

		// Alpha is set back to 1 on every image, in case an earlier screen left one tinted or
		// faded.
		for (int i = 0; i < game.fruitImageList.size(); i++) {
			game.fruitImageList.get(i).setColor(1, 1, 1, 1);
		}
		// nextInt(size) yields 0 to size - 1; with 15 items the subject is 0 to 14.
		index = random.nextInt(game.fruitImageList.size());
		// 重听button
		fruitSound.addListener(new ClickListener() {
			// The field index changes each round, so the replay button always plays the current
			// subject's sound.
			public void clicked(InputEvent event, float x, float y) {
				fruitSound.click();
				game.fruitSoundZhList.get(index).play();
			}
		});

		createSubject(index);

	}

	/**
	 * Callers must set the field index to the same value, because the replay listener reads the
	 * field and not this parameter.
	 */
	public void createSubject(final int index) {

		// Clearing the stage drops the previous round's images before the new three are added.
		game.stage.clear();

		game.stage.addActor(game.bg);

		game.stage.addActor(label);

		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);

		game.stage.addActor(game.musicImage);

		// 返回
		game.stage.addActor(game.homeImage);

		game.stage.addActor(game.jiantou3);
		// 提示音
		game.stage.addActor(fruitSound);
		fruitSound.click();
		game.stage.addActor(label2);

		label.setPosition(450, 540);
		label2.setPosition(160, 500);

		label.setText(game.fruitStringList.get(index));
		game.fruitImageList.get(index).setScale(0.6f);
		game.stage.addActor(game.fruitImageList.get(index));

		game.fruitSoundZhList2.get(index).play();
		// 图像
		game.fruitImageList.get(index).clear();
		game.fruitImageList.get(index);

		// The clear() just above strips the listeners and actions this reused actor gained in
		// earlier rounds, so correct clicks do not pile up handlers.
		game.fruitImageList.get(index).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {

				game.wrList.get(1).play();

				// The new round is delayed by one second so the cue can play, and it runs from the
				// clicked actor's action.
				event.getTarget().addAction(Actions.sequence(Actions.delay(1),
						Actions.run(new Runnable() {
							public void run() {

								Screen1.this.index = random
										.nextInt(game.fruitImageList.size());

								createSubject(Screen1.this.index);

							}
						})));
			}
		});

		// neighbouring items, wrapping around
		int left = index - 1;
		int right = index + 1;

		// Wrap-around example: index 0 gives left 14 and right 1, and index 14 gives left 13 and
		// right 0.
		if (left < 0) {
			left = 14;
		}

		if (right > 14) {
			right = 0;
		}

		// The two distractors are always the target's list neighbours, scaled like the target.
		game.fruitImageList.get(right).setScale(0.6f);

		game.fruitImageList.get(left).setScale(0.6f);

		game.stage.addActor(game.fruitImageList.get(right));
		game.stage.addActor(game.fruitImageList.get(left));

		// slot is 0, 1 or 2 and picks which of the three slots (x = 50, 330, 610) holds the right
		// answer.
		int slot = random.nextInt(3);
		if (slot == 0) {
			game.fruitImageList.get(index).setPosition(50, 120);
			game.fruitImageList.get(left).setPosition(330, 120);
			game.fruitImageList.get(right).setPosition(610, 120);

		} else if (slot == 1) {

			game.fruitImageList.get(left).setPosition(50, 120);
			game.fruitImageList.get(index).setPosition(330, 120);
			game.fruitImageList.get(right).setPosition(610, 120);

		} else if (slot == 2) {

			game.fruitImageList.get(right).setPosition(50, 120);
			game.fruitImageList.get(left).setPosition(330, 120);
			game.fruitImageList.get(index).setPosition(610, 120);

		} else {

			game.fruitImageList.get(index).setPosition(50, 120);
			game.fruitImageList.get(left).setPosition(330, 120);
			game.fruitImageList.get(right).setPosition(610, 120);

		}

		// Listeners are cleared here as well, so a former target no longer starts a new round when
		// it is shown as a distractor.
		game.fruitImageList.get(left).clear();
		game.fruitImageList.get(right).clear();

		game.fruitImageList.get(left).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
			}
		});

		game.fruitImageList.get(right).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
			}
		});
	}

	@Override
	public void hide() {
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
	 * int min,最小值 int max,最大值 int n,n个不同的随机数
	 * */
	public static int[] randomCommon(int min, int max, int n) {
		// Returns null when fewer than n distinct values fit in [min, max], e.g. min=1, max=3,
		// n=4, or when max is below min; n=0 yields an empty array.
		if (n > (max - min + 1) || max < min) {
			return null;
		}
		int[] result = new int[n];
		int count = 0;
		// Rejection sampling: a duplicate draw is discarded and the loop draws again until n
		// distinct values are filled, e.g. 1, 4, then 4 rejected, then 2.
		while (count < n) {
			// num falls in [min, max], so max itself can be drawn; e.g. min=1, max=5 gives 1 to
			// 5.
			int num = (int) (Math.random() * (max - min + 1)) + min;
			boolean flag = true;
			// Scans the slots filled so far before accepting num.
			for (int j = 0; j < count; j++) {
				if (num == result[j]) {
					flag = false;
					break;
				}
			}
			// count only rises on a new value, so the result never contains duplicates.
			if (flag) {
				result[count] = num;
				count++;
			}
		}
		return result;
	}
}
