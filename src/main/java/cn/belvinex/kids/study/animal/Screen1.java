/*
 * Runs a listening quiz: a sound button replays an animal's name, and the player picks the
 * matching picture from three shown side by side. show() builds a new stage and the sound button,
 * picks a random answer index and calls createSubject, which rebuilds the stage with the answer
 * and its two list neighbours in a random order. A correct tap plays one feedback sound and, after
 * a one-second delay, starts a new round with a fresh random index; a wrong tap plays the other
 * feedback sound. The index field is shared between the rounds and the sound button's listener.
 */
package cn.belvinex.kids.study.animal;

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
	Label label;
	Label label2;
	FruitSoundAn fruitSound;

	int k = 1;
	Label lName;
	int count;
	int isShake = 0;
	Music music2;
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * Current answer index; the sound button's listener reads it at click time, so it replays the
	 * current round's name.
	 */
	int index = 0;

	BaseAnimalGame game;

	int successCount = 0;
	Random random = new Random();

	public Screen1(BaseAnimalGame game) {
		this.game = game;
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render(float delta) {
		Gdx.input.setInputProcessor(game.stage);

		// 清屏
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// 渲染舞台
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		 
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void show() {
		 
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024f, 576f, new OrthographicCamera());

		game.stage = new Stage(viewport);
		label = new Label("", game.labelStyle);
		label2 = new Label("辨声识动物", game.labelStyle);

		index = 0;
		Texture2 sound = game.am.get("data/an/sound_logo_1.png", Texture2.class);

		// The tile size equals the texture size, so split yields a single region at [0][0]
		// covering the whole image.
		TextureRegion[][] sources = TextureRegion.split(sound, sound.getWidth(), sound.getHeight());

		Texture2 sound1 = game.am.get("data/an/sound_logo_2.png", Texture2.class);
		TextureRegion[][] sources1 = TextureRegion.split(sound1, sound1.getWidth(), sound1.getHeight());

		Texture2 sound2 = game.am.get("data/an/sound_logo_3.png", Texture2.class);
		TextureRegion[][] sources2 = TextureRegion.split(sound2, sound2.getWidth(), sound2.getHeight());

		fruitSound = new FruitSoundAn(sound, new TextureRegionDrawable(sources[0][0]), new TextureRegionDrawable(sources1[0][0]),new TextureRegionDrawable(sources2[0][0]));
		fruitSound.setPosition(240, 350);
		
		 
		// Restores full opacity on the shared pictures, which Screen0 may leave partly transparent
		// if it is left mid-fade.
		for (int i = 0; i < game.fruitImageList.size(); i++) {
			game.fruitImageList.get(i).setColor(1, 1, 1, 1);
		}

		// nextInt(size) gives an index from 0 to size-1.
		index = random.nextInt(game.fruitImageList.size());

		fruitSound.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				fruitSound.click();
				game.fruitSoundZhList.get(index).play();

			}

		});
		createSubject(index);

	}

	/**
	 * 显示正确的动物及其前后两个动物，位置随机排列
	 * 
	 * @param index
	 *            正确答案的动物序号
	 */
	public void createSubject(int index) {
		 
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
		game.stage.addActor(fruitSound);
		fruitSound.click();
		game.stage.addActor(label2);

		label.setPosition(450, 540);
		label2.setPosition(160, 500);

		label.setText(game.fruitStringList.get(index));
		// Scale 0.6 is set on each shown picture because Screen0 draws the same actors at scale 1.
		game.fruitImageList.get(index).setScale(0.6f);
		game.stage.addActor(game.fruitImageList.get(index));
		game.fruitSoundZhList.get(index).play();
		// Clears listeners from earlier rounds, where this actor may have been a wrong choice,
		// before adding the correct-answer listener.
		game.fruitImageList.get(index).clear();
		game.fruitImageList.get(index).addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.wrList.get(1).play();
				event.getTarget().addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
					@Override
					public void run() {

						// Assigns the field, not the shadowing parameter, so the sound button
						// replays the new answer.
						Screen1.this.index = random.nextInt(game.fruitImageList.size());

						createSubject(Screen1.this.index);
					}
				})));

			}

		});

		// Neighbours wrap with 14 as the last index, so they match the list ends only when it
		// holds 15 entries; for index 0, left is 14 and right is 1.
		int left = index - 1;
		int right = index + 1;
		if (left < 0) {
			left = 14;
		}

		if (right > 14) {
			right = 0;
		}
		game.fruitImageList.get(right).setScale(0.6f);
		game.fruitImageList.get(left).setScale(0.6f);

		game.stage.addActor(game.fruitImageList.get(right));

		game.stage.addActor(game.fruitImageList.get(left));

		// Chooses which of the x positions 50, 330 and 610 the correct picture takes; the two
		// neighbours fill the other two.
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
		// Removes listeners from earlier rounds, where a neighbour may have been the answer, so
		// only the wrong-answer sound stays attached.
		game.fruitImageList.get(left).clear();
		game.fruitImageList.get(right).clear();
		game.fruitImageList.get(left).addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.wrList.get(0).play();

			}

		});
		game.fruitImageList.get(right).addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.wrList.get(0).play();

			}

		});

	}

	/**
	 * 不相同的随机数
	 * 
	 * @param startNum
	 *            开始的坐标（包含）
	 * @param endNum
	 *            结束的坐标（不包含）
	 * @param count
	 *            （需要的数量）
	 * @return 随机数数组，参数不合法时返回 null
	 */
	public static int[] randomCommon(int startNum, int endNum, int count) {
		// Rejects a request for more distinct values than the range holds, or a reversed range;
		// for example, start 0, end 5, count 3 returns three different values from 0 to 4.
		if (count > (endNum - startNum) || endNum < startNum) {
			return null;
		}

		int[] randoms = new int[count];
		boolean flag;
		int num = 0;

		// 循环生成相应数量且互不相同的随机数
		for (int i = 0; i < count;) {
			// 生成随机数
			num = (int) (Math.random() * (endNum - startNum) + startNum);
			flag = true;

			// 验证生成的随机数与已生成的是否有相同
			for (int j = 0; j < i; j++) {
				if (num != randoms[j]) {
					continue;
				} else {
					flag = false;
				}
				break;
			}

			// 如果没有相等的则放入数组，跳出此次循环继续生成，否则不放入数组，本次循环不跳出（继续生成直到数组填满）
			if (flag) {
				randoms[i] = num;
				i++;
			}
		}
		return randoms;
	}

	@Override
	public void hide() {
		// Frees the batch and stage made by show(); a later show() creates new ones, so the screen
		// can be shown again.
		batch.dispose();
		game.stage.dispose();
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
