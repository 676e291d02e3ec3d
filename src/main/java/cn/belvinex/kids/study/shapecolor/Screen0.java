/*
 * Lets the child browse every shape in a grid five wide; tapping one plays its spoken name, shows
 * its text in the top label, pulses it, and flies it spinning off the top of the view before
 * snapping it back. show() builds a new batch and 1024×576 stage, replaces the game's shared
 * stage, and then createSubject() fills it; render() advances and draws that stage. Shapes,
 * sounds, strings and decorative images all come from the shared game object and are matched by
 * list index.
 */
package cn.belvinex.kids.study.shapecolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0 implements Screen {
	public SpriteBatch batch;
	Music music2;
	Label label;
	Label label2;
	Label lName;
	int k=1;
	int isShake=0;
	int count;
	float offsetX=0;
	float offsetY=0;
	int successCount=0;
	BaseShapeColorGameStage game;
	
	public Screen0( BaseShapeColorGameStage game) {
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
		// Resets the batch to window-pixel coordinates; the begin/end pair that follows draws
		// nothing.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		batch.begin();

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();


		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		// Disposes the previous screen's stage before replacing it; actors owned by the game
		// object are re-added afterwards in createSubject().
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		
		label = new Label("", game.labelStyle);
		label2 = new Label("识识形状", game.labelStyle);


		label.setPosition(700, 530);
		label2.setPosition(160, 500);

		createSubject();
		
	}

	// 创建14种形状
	public void createSubject() {
		// Removes every actor so repeated calls do not stack duplicates; the background is added
		// first so it stays behind everything else.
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



		for (int i = 0; i < game.shapeImageList.size(); i++) {

			game.shapeImageList.get(i).setScale(0.35f);
			// Actor.clear() drops old actions and listeners, so listeners added by an earlier
			// show() do not pile up.
			game.shapeImageList.get(i).clear();
			game.shapeImageList.get(i).setColor(1f, 1f, 1f, 1f);
			game.stage.addActor(game.shapeImageList.get(i));
			// 每行5个
			// i/5 = row
			// i%5 = col
			game.shapeImageList.get(i).setPosition(i % 5 * (200 - 40) + 50, (i / 5) * (200 - 70) + 100);

			game.shapeImageList2.get(i).setScale(0.35f);
			game.shapeImageList2.get(i).clear();
			game.shapeImageList2.get(i).setColor(1f, 1f, 1f, 1f);
			game.shapeImageList2.get(i).setRotation(0);
			// The second list is added after the first at the same spot, so it draws on top and
			// receives the taps.
			game.stage.addActor(game.shapeImageList2.get(i));
			game.shapeImageList2.get(i).setPosition(i % 5 * (200 - 40) + 50, (i / 5) * (200 - 70) + 100);

			game.shapeImageList2.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// 结束当前所有动作

					event.getTarget().clearActions();

					SequenceAction sa = Actions.sequence(Actions.scaleTo(0.4f, 0.4f, 0.3f),
							Actions.scaleTo(0.35f, 0.35f, 0.3f));
					event.getTarget().addAction(sa);

					for (int i = 0; i < game.shapeImageList2.size(); i++) {
						// The tapped actor is mapped back to its sound and text by matching its
						// name to the index string, so each actor's name must equal its position
						// in the list.
						if (event.getTarget().getName().equals("" + i)) {
							
							game.shapeSoundZhList.get(i).play();

							label.setText(game.shapeStringList.get(i));
							// 使用合成动作(效果同时执行)
							ParallelAction pa = Actions.parallel(
									Actions.rotateBy(-360, 2f),
									// 按照序列顺序执行
									Actions.sequence(
											// 移动
											Actions.moveTo(800, 700, 2f),
											// 旋转角度归0
											Actions.rotateTo(0, 0.01f),
											Actions.moveTo(i % 5 * (200 - 40) + 50, (i / 5) * (200 - 70) + 100, 0.01f)

									));
							// 像顺序或并发队列添加

							game.shapeImageList2.get(i).addAction(pa);

							// Brings the flying shape above the other grid shapes while it moves.
							game.shapeImageList2.get(i).toFront();
							break;
						}

					}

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
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}

}
