/*
 * Menu screen for the fruit puzzle. Three labels choose a difficulty, stored in game.hard as 0, 1
 * or 2, and the shared game.right image points at the current choice. The shared fruit images are
 * laid out in a grid; clicking one stores a level in game.guan and switches to game.screen0.
 * show() rebuilds the batch, stage and labels each time the screen appears, then calls
 * createSubject() to fill the stage. The background, pointer, quit button and fruit images live on
 * the PuzzleFruitStage instance, so this screen only repositions them and attaches new listeners.
 */
package cn.belvinex.kids.study.puzzle.fruit;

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

public class ScreenHome implements Screen {
	// 场景
	Stage stage;
	// 维护本画面所使用的游戏实例;
	PuzzleFruitStage game;
	public SpriteBatch batch;

	Label lName;

	Music music2;

	float offsetX = 0, offsetY = 0;

	Label label, label2, label3;

	public ScreenHome(PuzzleFruitStage g) {
		game = g;
	}

	@Override
	public void render(float delta) {

		// Set on every frame so the stage gets input back after another screen has taken it.
		Gdx.input.setInputProcessor(stage);
		// 刷新
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.begin();
		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		// Keeps the 1024x576 virtual area stretched over the whole window; true recentres the
		// camera.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		// The batch and stage from an earlier show() are disposed first, so each return to this
		// screen replaces them instead of piling them up.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		// 舞台
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		// 画面
		if (stage != null) stage.dispose();
		stage = new Stage(viewport);

		label = new Label("简单", game.labelStyle);
		label2 = new Label("一般", game.labelStyle);
		label3 = new Label("困难", game.labelStyle);

		// The labels sit 200 units apart at x 300, 500 and 700 along the top (y 520), each 90 by
		// 50.
		label.setPosition(300, 520);
		label.setWidth(90);
		label.setHeight(50);
		label2.setPosition(500, 520);
		label3.setPosition(700, 520);
		label2.setWidth(90);
		label2.setHeight(50);
		label3.setWidth(90);
		label3.setHeight(50);

		createSubject();
	}

	public void createSubject() {
		// stage.clear() drops every actor, and the clear() calls below drop actions and listeners,
		// so calling this again does not stack duplicate click handlers.
		stage.clear();
		stage.addActor(game.bg);
		stage.addActor(label2);
		stage.addActor(label);
		stage.addActor(label3);
		stage.addActor(game.right);// 手指
		stage.addActor(game.quit);	
		game.quit.setPosition(948, 500);
		game.quit.setScale(0.8f);

		label.clear();
		label2.clear();
		label3.clear();
		// 45,25 is the centre of a 90 by 50 label, so the 1.1 press scale grows each label about
		// its middle.
		label.setOrigin(45, 25);
		label2.setOrigin(45, 25);
		label3.setOrigin(45, 25);
		// Any hard value other than 0 or 1 puts the pointer on the third label; the pointer sits
		// 80 to the right of and 10 below the label's corner.
		if (game.hard == 0) {
			game.right.setPosition(label.getX() + 80, label.getY() - 10);
		} else if (game.hard == 1) {
			game.right.setPosition(label2.getX() + 80, label2.getY() - 10);
		} else {
			game.right.setPosition(label3.getX() + 80, label3.getY() - 10);
		}
		// A press enlarges the label; the release restores it, records difficulty 0 and moves the
		// pointer to it. The next two listeners do the same for 1 and 2.
		label.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				event.getTarget().setScale(1f);
				game.hard = 0;
				game.right.setPosition(label.getX() + 80, label.getY() - 10);
				super.touchUp(event, x, y, pointer, button);
			}

		});
		label2.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				event.getTarget().setScale(1f);
				game.hard = 1;
				game.right.setPosition(label2.getX() + 80, label2.getY() - 10);
				super.touchUp(event, x, y, pointer, button);
			}

		});
		label3.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				event.getTarget().setScale(1f);
				game.hard = 2;
				game.right.setPosition(label3.getX() + 80, label3.getY() - 10);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		for (int i = 0; i < game.fruitImageList.size(); i++) {
			stage.addActor(game.fruitImageList.get(i));
			game.fruitImageList.get(i).clear();
			game.fruitImageList.get(i).setScale(1);
			game.fruitImageList.get(i).setRotation(0);
			// Six images per row, 160 apart from x 40, with rows 130 down from y 390: index 7
			// lands at x 40+160=200, y 390-130=260. Indices 2, 5 and 15 get 30 more on x, so index
			// 2 sits at 390.
			game.fruitImageList.get(i).setPosition(i % 6 * (120 + 40) + 40,
					6 * 65 - i / 6 * 130);
			if (i == 2) {
				game.fruitImageList.get(i).setPosition(i % 6 * (120 + 40) + 70,
						6 * 65 - i / 6 * 130);
			} else if (i == 5) {
				game.fruitImageList.get(i).setPosition(i % 6 * (120 + 40) + 70,
						6 * 65 - i / 6 * 130);
			} else if (i == 15) {
				game.fruitImageList.get(i).setPosition(i % 6 * (120 + 40) + 70,
						6 * 65 - i / 6 * 130);
			}
			// Scaling from 1 to 1 changes nothing, so the first step is only a wait of i*5+1
			// seconds, which staggers the spins. Each image then turns once over 5 seconds and
			// idles for 85 seconds before repeating; index 3 waits 16 seconds.
			game.fruitImageList.get(i).addAction(
					Actions.forever(Actions.sequence(Actions.scaleTo(1f, 1f, i
							* 5 + 1f), Actions.rotateBy(360, 5),
							Actions.scaleTo(1f, 1f, 85))));
			game.fruitImageList.get(i).addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The image's actor name must be a decimal integer, or Integer.valueOf throws
					// NumberFormatException.
					int level = Integer.valueOf(event.getTarget().getName());
					game.guan = level;
					game.game.setScreen(game.screen0);
				}

			});

		}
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
}
