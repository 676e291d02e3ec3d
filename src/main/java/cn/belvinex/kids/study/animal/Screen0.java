/*
 * Shows one animal at a time from the game's shared lists, and the two arrow actors step backward
 * or forward through them. show() builds a fresh stage on a 1024x576 stretched viewport, hooks the
 * arrows and calls createSubject, which rebuilds the stage for game.s0index, plays the name sound
 * and animates the picture in. The index lives on the game object, so it survives leaving and
 * re-entering the screen. hide() relies on show() having run, since it removes the listeners and
 * disposes the batch and stage that show() created.
 */
package cn.belvinex.kids.study.animal;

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

public class Screen0 implements Screen {

	public SpriteBatch batch;
	Label label;
	Label label2;
	int k = 1;

	Label lName;
	int count;
	int isShake = 0;
	Music music2;
	float offsetX = 0;
	float offsetY = 0;
	BaseAnimalGame game;

	int successCount = 0;

	/**
	 * Kept so hide() can detach exactly these listeners from the shared arrow actors; otherwise
	 * each show() would add another pair and one tap would step several times.
	 */
	private ClickListener up1Listener;
	private ClickListener up2Listener;

	public Screen0(BaseAnimalGame game) {
		this.game = game;

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render(float delta) {
		// Set every frame so input goes to the stage that show() last created, since show()
		// replaces the stage object on each call.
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
		label2 = new Label("认识动物（点击动物可以出叫声）", game.labelStyle);

		label.setPosition(0, 300);
		game.up1.setPosition(700, 100);
		game.up2.setPosition(700, 300);

		label2.setPosition(160, 500);

		// Steps back with wraparound: with a list of 15 entries, index 0 minus 1 gives -1, which
		// becomes 14.
		game.up1.addListener(up1Listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.s0index = game.s0index - 1;
				if (game.s0index < 0) {
					game.s0index = game.fruitImageList.size() - 1;
				}
				createSubject(game.s0index);

			}

		});

		game.up2.addListener(up2Listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.s0index = game.s0index + 1;

				// Wraps past the last entry back to 0, mirroring the backward arrow.
				if (game.s0index > game.fruitImageList.size() - 1) {
					game.s0index = 0;
				}
				createSubject(game.s0index);

			}

		});

		createSubject(game.s0index);

	}

	/**
	 * 显示指定序号的动物，并播放其名称读音
	 * 
	 * @param index
	 *            动物序号
	 */
	public void createSubject(int index) {

		// Removes all actors, so the previous animal's picture leaves the stage before the shared
		// actors are re-added in drawing order.
		game.stage.clear();
		game.stage.addActor(game.bg);
		game.stage.addActor(game.up1);
		game.stage.addActor(game.up2);

		game.stage.addActor(label);
		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(game.homeImage);
		game.stage.addActor(game.jiantou3);

		game.stage.addActor(label2);

		game.fruitImageList.get(index).setScale(1f);
		game.stage.addActor(game.fruitImageList.get(index));
		label.setText(game.fruitStringList.get(index));
		game.fruitSoundZhList.get(index).play();
		game.fruitImageList.get(index).setPosition(200, 576);
		// Drops actions and listeners left on this shared actor from earlier visits, so the fade
		// starts fresh and only one sound listener stays attached.
		game.fruitImageList.get(index).clear();
		game.fruitImageList.get(index).setColor(1, 1, 1, 0);

		// Starts invisible at y 576, the top edge of the viewport, then fades in while sliding
		// down to y 120, both over two seconds.
		game.fruitImageList.get(index).addAction(Actions.parallel(Actions.fadeIn(2), Actions.moveTo(200, 120, 2)));

		game.fruitImageList.get(index).addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Reads game.s0index at click time, which matches the shown picture because every
				// index change immediately calls createSubject.
				game.fruitSoundZhList2.get(game.s0index).play();

			}

		});

	}

	@Override
	public void hide() {
		game.up1.removeListener(up1Listener);
		game.up2.removeListener(up2Listener);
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
