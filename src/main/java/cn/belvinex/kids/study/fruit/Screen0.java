/*
 * Browse screen that shows one fruit at a time, enlarged, with its name and spoken sound; up1 and
 * up2 step backwards and forwards through the shared lists in BaseFruitGame with wrap-around. show
 * rebuilds game.stage and rewires the arrow listeners, createSubject refills the stage for the
 * current position, and hide disposes the stage, so each show starts fresh at the first fruit.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Screen0 implements Screen {

	Label label;
	Label label2;
	int k = 1;

	int isShake = 0;
	float offsetX = 0;
	float offsetY = 0;

	int index = 0;
	Label lName;
	Music music2;

	// 答对数量
	int successCount = 0;

	int count;

	BaseFruitGame game;

	public SpriteBatch batch;

	private ClickListener up1Listener;
	private ClickListener up2Listener;

	public Screen0(BaseFruitGame game) {
		this.game = game;

	}

	@Override
	public void render(float delta) {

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

	@Override
	public void show() {
		System.out.println("show");
		successCount=0;

		if (batch != null)
			batch.dispose();
		batch = new SpriteBatch();
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

		game.stage = new Stage(viewport);
		label = new Label("", game.labelStyle);

		label2 = new Label("认识水果", game.labelStyle);
		label.setPosition(0, 300);

		game.up1.setPosition(700, 100);
		game.up2.setPosition(700, 300);

		label2.setPosition(0, 500);

		index = 0;

		// up1 and up2 are shared Images that outlive this screen, so the old listener is removed
		// first; otherwise each show would add one more, and a single tap would step several
		// fruits.
		if (up1Listener != null)
			game.up1.removeListener(up1Listener);
		game.up1.addListener(up1Listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				index--;
				// Wraps backwards: from 0 it goes to size - 1, which is 22 with 23 fruits.
				if (index < 0)
					index = game.fruitImageList.size() - 1;
				createSubject(index);
			}

		});

		if (up2Listener != null)
			game.up2.removeListener(up2Listener);
		game.up2.addListener(up2Listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				index++;
				// Wraps forwards: from 22 it goes back to 0.
				if (index > (game.fruitImageList.size() - 1)) {
					index = 0;
				}
				createSubject(index);
			}

		});
		
		createSubject(index);

	}

	public void createSubject(int index) {

		// Clearing removes the previous fruit; the shared actors are then re-added in draw order,
		// background first.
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
		game.stage.addActor(label2);

		game.fruitImageList.get(index).setScale(2.0f);
		game.stage.addActor(game.fruitImageList.get(index));
		label.setText(game.fruitStringList.get(index));
		// The name is spoken on every switch, not only when the picture is tapped.
		game.fruitSoundZhList.get(index).play();

		game.fruitImageList.get(index).setPosition(200, 120);

		ClickListener cL = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Reads the field, not the parameter; they hold the same value because every
				// caller passes the field.
				game.fruitSoundZhList.get(Screen0.this.index).play();

			}

		};

		// Actor.clear drops the actions and listeners left on this shared Image from earlier
		// visits, so exactly one sound listener stays on it.
		game.fruitImageList.get(index).clear();
		game.fruitImageList.get(index).addListener(cL);

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// The stage is disposed here, so show must build a new one before this screen renders
		// again.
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
