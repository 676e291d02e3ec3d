/*
 * Screen for browsing the fruits one by one. Each show() builds a new batch and stage, and
 * createSubject() fills that stage with the shared background, side buttons and arrows from
 * Fruit2GameStage plus the fruit at index guan. The two arrow images step guan backward or forward
 * through 0..18 with wrap-around. Each step rebuilds the stage, slides the fruit in, sets its name
 * caption and plays its sound. hide() disposes the stage and batch, so show() has to run again
 * before render().
 */
package cn.belvinex.kids.study.animalfruit.fruit;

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

public class Screen0 implements Screen{
	Music music2;
	int isShake = 0;
	public SpriteBatch batch;
	Stage stage;
	int count;
	int k=1;
	Label lName;
	Label label;
	Label label2;
	Fruit2GameStage game;

	public Screen0(Fruit2GameStage game) {
		this.game = game;
	}

	float offsetX = 0;
	float offsetY = 0;
	@Override
	public void render(float delta) {
		
		// Input goes to this screen's stage every frame, so the shared buttons it holds receive
		// clicks while it is active.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();	


	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();

		// 创建舞台并设置视口
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		stage = new Stage(viewport);
		
		label = new Label("", game.labelStyle);
		label2 = new Label("初识水果", game.labelStyle);
		label.setPosition(430, 80);
		label2.setPosition(770, 540);

		game.up1.setPosition(750, 120);
		game.up2.setPosition(150, 120);
		// The same arrow images are reused on every show(); without clearing, each visit would add
		// another handler and one click would step guan more than once.
		game.up1.clearListeners();
		game.up2.clearListeners();
 
		game.up1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.getTarget().addAction(
						Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
								Actions.scaleTo(1f, 1f, 0.5f)));
				// Wrap-around: from 0, a click on up1 gives -1, which becomes 18; up2 below goes
				// from 18 back to 0.
				guan--;
				if (guan < 0)
					guan =18;
				createSubject();
			}
		});
		game.up2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.getTarget().addAction(
						Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
								Actions.scaleTo(1f, 1f, 0.5f)));
				guan++;
				if (guan > 18)
					guan = 0;
				createSubject();
			}
		});

		createSubject();
	}

	public void createSubject() {
		
		// Clearing removes the previous fruit; actors are re-added in this order, which is also
		// their drawing order, so the background stays at the back.
		stage.clear();
		stage.addActor(game.bg);
		stage.addActor(label);
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);
		stage.addActor(label2);
		stage.addActor(game.up1);
		stage.addActor(game.up2);

		stage.addActor(game.fruitImageList.get(guan));
		// Actor.clear() drops the image's earlier actions and listeners, so an earlier slide stops
		// and the click listener added below is its only one.
		game.fruitImageList.get(guan).clear();
		game.fruitImageList.get(guan).setScale(1f);
		game.fruitImageList.get(guan).setPosition(200, 0);
		game.fruitImageList.get(guan).addAction(Actions.moveTo(400, 110, 1f));

		label.setText(game.fruitStringList.get(guan));

		game.fruitsoundList.get(guan).play();

		game.fruitImageList.get(guan).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Reads guan at click time; the stage is rebuilt on each change, so this is the
				// fruit currently shown.
				game.fruitsoundList.get(guan).play();
			}
		});

	}

	@Override
	public void hide() {
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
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

	int successCount = 0;
	@Override
	public void dispose() {
	}

	/**
	 * Current fruit index, kept in 0..18 by the arrow handlers; show() does not reset it, so
	 * returning to this screen shows the last fruit viewed.
	 */
	public int guan = 0;

}
