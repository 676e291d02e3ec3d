/*
 * Plays a fruit's sound and asks the child to tap the matching picture out of three. show builds a
 * fresh SpriteBatch and a Stage on a stretched 1024x576 viewport, creates the speaker actor and
 * draws a random fruit index. createSubject then rebuilds the whole stage for that index and
 * attaches the tap listeners. A correct tap schedules a new index and another createSubject call
 * one second later, so rounds chain through stage actions and the screen itself never changes.
 * hide disposes the batch and stage that show created, so the two calls must come in pairs.
 */
package cn.belvinex.kids.study.fruit;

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

public class Screen1 implements Screen {
	public SpriteBatch batch;
	BaseFruitGame game;

	public Screen1(BaseFruitGame mgame) {
		game = mgame;
	}

	@Override
	public void render(float delta) {
		// Setting this every frame keeps input going to whatever Stage game.stage holds now, and
		// show replaces that Stage each time it runs.
		Gdx.input.setInputProcessor(game.stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// The stage's actions, such as the one-second delay that starts the next round, only move
		// forward here through act.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

	}

	FruitSoundAn speaker;

	int count;

	@Override
	public void show() {
		System.out.println("show");

		successCount = 0;
		batch = new SpriteBatch();// 初始化画笔

		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		game.stage = new Stage(viewport);

		label = new Label("", game.labelStyle);
		label2 = new Label("识声猜水果", game.labelStyle);

		index = 0;

		// Splitting with the texture's own width and height yields a single region, so [0][0] is
		// the whole image; the three drawables go to FruitSoundAn as its normal, first and second
		// frames.
		Texture2 texture = game.am.get("data/fruit/sound_logo_1.png", Texture2.class);
		TextureRegion[][] textureRegion = TextureRegion.split(texture, texture.getWidth(), texture.getHeight());
		TextureRegionDrawable normalFrame = new TextureRegionDrawable(textureRegion[0][0]);
		Texture2 texture2 = game.am.get("data/fruit/sound_logo_2.png", Texture2.class);
		TextureRegion[][] textureRegion2 = TextureRegion.split(texture2, texture2.getWidth(), texture2.getHeight());
		TextureRegionDrawable firstFrame = new TextureRegionDrawable(textureRegion2[0][0]);
		Texture2 texture3 = game.am.get("data/fruit/sound_logo_3.png", Texture2.class);
		TextureRegion[][] textureRegion3 = TextureRegion.split(texture3, texture3.getWidth(), texture3.getHeight());
		TextureRegionDrawable secondFrame = new TextureRegionDrawable(textureRegion3[0][0]);
		speaker = new FruitSoundAn(texture, normalFrame, firstFrame, secondFrame);
		speaker.setPosition(200, 300);

		// The speaker listener reads the index field at click time, not this value, so it replays
		// the sound of whichever fruit the current round uses.
		index = random.nextInt(game.fruitImageList.size());
		speaker.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				speaker.click();
				game.fruitSoundZhList.get(index).play();
			}
		});

		createSubject(index);

	}

	/**
	 * Clearing the stage removes every actor, including the fruit pictures from the previous
	 * round, before the background, labels, decorations and speaker are added again; the answer
	 * and its two list neighbours are then shown at scale 0.9.
	 */
	public void createSubject(final int index) {
		game.stage.clear();
		game.stage.addActor(game.bg);
		game.stage.addActor(label);
		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(speaker);
		speaker.click();
		game.stage.addActor(label2);
		label.setPosition(400, 540);
		label2.setPosition(0, 500);
		label.setText(game.fruitStringList.get(index));
		game.fruitImageList.get(index).setScale(0.9f);
		game.stage.addActor(game.fruitImageList.get(index));
		game.fruitSoundZhList.get(index).play();

		// The fruit pictures are reused across rounds, and Actor.clear drops their old actions and
		// listeners, so a picture that was a wrong choice earlier does not also play the wrong
		// sound now.
		game.fruitImageList.get(index).clear();
		game.fruitImageList.get(index).addListener(new ClickListener() {

			public void clicked(InputEvent event, float x, float y) {
				// The new random index must be written to the field before rebuilding, so that the
				// speaker listener follows the new fruit.
				game.wrList.get(1).play();
				event.getTarget().addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {

					@Override
					public void run() {
						Screen1.this.index = random.nextInt(game.fruitImageList.size());
						createSubject(Screen1.this.index);
					}
				})));

			}
		});
		// Neighbours wrap at both ends of the list. For example, index 0 takes the last position as
		// indexb, and the last position takes 0 as indexa.
		int indexa = index + 1;
		int indexb = index - 1;
		if (indexb < 0) {
			indexb = game.fruitImageList.size() - 1;
		}
		if (indexa > game.fruitImageList.size() - 1) {
			indexa = 0;
		}
		game.fruitImageList.get(indexa).setScale(0.9f);
		game.fruitImageList.get(indexb).setScale(0.9f);
		game.stage.addActor(game.fruitImageList.get(indexa));
		game.stage.addActor(game.fruitImageList.get(indexb));

		// nextInt(3) yields 0 to 2, which puts the answer at x 0, 280 or 560 respectively; the
		// neighbours fill the other two slots at y 120.
		int layout = random.nextInt(3);
		if (layout == 0) {
			game.fruitImageList.get(index).setPosition(0, 120);
			game.fruitImageList.get(indexb).setPosition(280, 120);
			game.fruitImageList.get(indexa).setPosition(560, 120);
		} else if (layout == 1) {
			game.fruitImageList.get(indexb).setPosition(0, 120);
			game.fruitImageList.get(index).setPosition(280, 120);
			game.fruitImageList.get(indexa).setPosition(560, 120);
		} else if (layout == 2) {
			game.fruitImageList.get(indexa).setPosition(0, 120);
			game.fruitImageList.get(indexb).setPosition(280, 120);
			game.fruitImageList.get(index).setPosition(560, 120);
		} else {
			game.fruitImageList.get(index).setPosition(0, 120);
			game.fruitImageList.get(indexb).setPosition(280, 120);
			game.fruitImageList.get(indexa).setPosition(560, 120);
		}

		// The neighbours are cleared after the answer's listener is added and before they get
		// their own listeners, so each ends up with exactly one listener that plays wrList index
		// 0.
		game.fruitImageList.get(indexb).clear();
		game.fruitImageList.get(indexa).clear();

		game.fruitImageList.get(indexb).addListener(new ClickListener() {

			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
			}
		});

		game.fruitImageList.get(indexa).addListener(new ClickListener() {

			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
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

	/**
	 * Draws random values and rejects repeats until n distinct ints in [min, max] are found. For
	 * example min 0, max 3, n 5 returns null because only four values exist, and n equal to the
	 * range size returns all of them in random order.
	 */
	public static int[] randomCommon(int min, int max, int n) {
		if (n > (max - min + 1) || max < min) {
			return null;
		}
		int[] result = new int[n];
		int count = 0;
		while (count < n) {
			int num = (int) (Math.random() * (max - min + 1)) + min;
			boolean flag = true;
			for (int j = 0; j < count; j++) {
				if (num == result[j]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				result[count] = num;
				count++;
			}
		}
		return result;
	}
}
