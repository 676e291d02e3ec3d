/*
 * A counting round in which a random number of blocks fall onto a floor and the child drags the
 * matching number image onto the answer area. show builds the stage, the physics stage and the
 * grid lines, picks the block count guan and calls createSubject. createSubject rebuilds every
 * actor, drops the first guan physics bodies, parks the rest below the view and attaches drag
 * listeners to the number images. Each frame, render copies the body positions and angles onto the
 * block images. A correct drop runs congrution, which animates the next progress image, picks a
 * new guan and calls createSubject again, so guan and successCount carry over from round to round.
 */
package cn.belvinex.kids.study.math.countonebyone;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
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
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.Random;

public class Screen2 implements Screen{
	Stage stage;
	CountonebyoneGameStage game;
	public SpriteBatch batch;
	Label lName;
	Label label;
	Label label2;
	Music music2;
	int k=1;
	int isShake = 0;
	int count;
	float offsetX = 0, offsetY = 0;
	int successCount = 0;
	Box2dDemo01 physicsStage;
	/**
	 * Set by render when a block first lands, then cleared once the landing sound has played.
	 */
	boolean isfall=false;
	/**
	 * Latches after the first landing so the sound plays at most once per round.
	 */
	boolean blockLanded = false;
	/**
	 * Number of falling blocks this round, in 1..9, and also the correct answer compared against a
	 * number image's name.
	 */
	int guan = 0;
	Random random = new Random();
	/**
	 * Orange grid lines behind the number images; show adds eight more on each call.
	 */
	ArrayList<ActorLine2> alinelist = new ArrayList<ActorLine2>();
	public Screen2(CountonebyoneGameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Setting the processor every frame keeps input routed to this screen's stage.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		physicsStage.draw();

		// map the physics bodies onto the block images
		for(int i=0;i<guan;i++){
			// Body coordinates are scaled by 10 and shifted by (100, 120) into stage space, so a
			// body at (2, 40) puts its image at (120, 520).
			game.p2ImageList.get(i).setPosition(physicsStage.sbodylist.get(i).getPosition().x * 10 + 100,
					physicsStage.sbodylist.get(i).getPosition().y * 10 + 120);
			// Box2D angles are in radians, while actor rotation is in degrees.
			game.p2ImageList.get(i).setRotation((float) Math.toDegrees(physicsStage.sbodylist.get(i).getAngle()));
			// Only the first block to drop below y 125 in a round triggers the landing sound.
			// createSubject resets blockLanded.
			if(game.p2ImageList.get(i).getY()<125&&!blockLanded){
				blockLanded = true;
				isfall = true;
			}
			// Because blockLanded stays true until createSubject resets it, this branch runs once
			// per round.
			if(isfall){
				game.math1.play();
				isfall = false;
			}
		}
		
		
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the 1024x576 virtual area after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		// All hard-coded coordinates in this class are in this stretched 1024x576 space, whatever
		// the window size.
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		stage = new Stage(viewport);
		label = new Label("", game.labelStyle);
		label2 = new Label("数一数有多少个方块", game.labelStyle);
		label.setPosition(700, 530);
		label2.setPosition(0, 500);
		// nextInt(10) gives 0..9, and the loop rejects 0, so guan always ends up in 1..9.
		guan = random.nextInt(10);
		while(guan==0){
			guan = random.nextInt(10);
		}
		// The physics stage works in a 25x57 unit space, which render maps to stage pixels with
		// the ×10 factor.
		Viewport viewport1 = new ScalingViewport(Scaling.stretch, 25f, 57f,
				new OrthographicCamera());
		physicsStage = new Box2dDemo01(viewport1);
		for(int i=0;i<8;i++){
			alinelist.add(new ActorLine2(0,0,0,0));
			alinelist.get(i).setCc(Color.ORANGE);
		}
		
		// clear drops leftover actions and listeners from the progress images shared with other
		// screens.
		for(int i=0;i<game.xiaoxinxinlist.size();i++){
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		createSubject();
	}

	public void createSubject() {
		// The shared game actors are re-added each round, so the order of addActor calls sets the
		// draw order, with bg at the back.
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
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(5 + 40 * i, 540);
			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();
		}
		// Progress images already earned sit over their slots at scale 0.2; with successCount 3,
		// indexes 0..2 go to x 5, 45 and 85.
		for (int j = 0; j < successCount; j++) {
			game.daxinxinlist.get(j).setScale(0.2f);
			game.daxinxinlist.get(j).setPosition(5 + 40 * j, 540);
			game.daxinxinlist.get(j).toFront();
		}
		// After eight wins the count restarts and every progress image is pushed behind its slot
		// again.
		if (successCount >= 8) {
			successCount = 0;
			for (int i = 0; i < game.daxinxinlist.size(); i++) {
				game.daxinxinlist.get(i).toBack();
			}

		}
		ActorLine3 dividerLine = new ActorLine3(480, 0, 480, 576, 0, 10);
		stage.addActor(dividerLine);
		ActorLine3 floorLine = new ActorLine3(480, 115, 0, 115, 0, 10);
		stage.addActor(floorLine);
		for(int i=0;i<alinelist.size();i++){
			stage.addActor(alinelist.get(i));
		}
		
		// Horizontal lines at y 115, 200 and 295 and vertical lines every 85 px from 565 to 905,
		// together with the divider at x 480, form two rows of five 85 px cells.
		alinelist.get(0).setStartPosition(480, 115);
		alinelist.get(0).setEndPosition(905, 115);
		alinelist.get(1).setStartPosition(480, 200);
		alinelist.get(1).setEndPosition(905, 200);
		alinelist.get(2).setStartPosition(480, 295);
		alinelist.get(2).setEndPosition(905, 295);
		alinelist.get(3).setStartPosition(565, 295);
		alinelist.get(3).setEndPosition(565, 115);
		alinelist.get(4).setStartPosition(650, 295);
		alinelist.get(4).setEndPosition(650, 115);
		alinelist.get(5).setStartPosition(735, 295);
		alinelist.get(5).setEndPosition(735, 115);
		alinelist.get(6).setStartPosition(820, 295);
		alinelist.get(6).setEndPosition(820, 115);
		alinelist.get(7).setStartPosition(905, 295);
		alinelist.get(7).setEndPosition(905, 115);

		stage.addActor(game.mathnonumber);
		// The dimmed image at (570, 305) marks the target that a correct number image moves onto.
		game.mathnonumber.setColor(0.2f, 0.2f, 0.2f, 0.2f);
		game.mathnonumber.setPosition(570, 305);
		for(int i=0;i<game.math2ImageList.size();i++){
			game.math2ImageList.get(i).clear();
			stage.addActor(game.math2ImageList.get(i));
			game.math2ImageList.get(i).setScale(0.3f);
			// Indexes 0..4 fill the bottom row and 5..9 the top row; for example i=7 goes to (650,
			// 205).
			game.math2ImageList.get(i)
					.setPosition(i % 5 * 85 + 480, i / 5 * 85 + 120);
			
		}
		
		// Active bodies stand in three columns 7 units apart, in rows 6.5 units apart starting at
		// height 40; i=4 gives (7.4, 46.5). Inactive bodies are parked at y -10, out of view.
		for(int i=0;i<10;i++){
			if(i<guan){
				physicsStage.sbodylist.get(i).setTransform(i%3*7+0.2f+i/3*0.2f, i/3*6.5f+40, 0);
				stage.addActor(game.p2ImageList.get(i));
				physicsStage.sbodylist.get(i).setLinearVelocity(0, -10);
			}else{
				physicsStage.sbodylist.get(i).setTransform(0, -10, 0);
			}
		}
		// The latches are reset only after the bodies are placed, so the next landing plays the
		// sound.
		blockLanded = false;
		isfall = false;
		for (int i = 0; i < game.math2ImageList.size(); i++) {
			// Clearing before adding keeps a single listener on each image across rounds.
			game.math2ImageList.get(i).clear();
			game.math2ImageList.get(i).addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// The grab offset keeps the image from jumping so that its corner sits under
					// the pointer.
					offsetX = event.getStageX() - event.getTarget().getX();
					offsetY = event.getStageY() - event.getTarget().getY();
					event.getTarget().toFront();
					return super.touchDown(event, x, y, pointer, button);

				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					// dropped onto the answer area
					if ((event.getStageX() - offsetX > 540
							&& event.getStageX() - offsetX < 830 && event
							.getStageY() - offsetY > 305)
							&& event.getStageY() - offsetY < 565) {
						int id = Integer.valueOf(event.getTarget().getName());
						if (id == guan) {
							// A correct image glides to the target at full scale over one second,
							// and then the success sound and congrution run; removing its
							// listeners stops it from being dragged again.
							event.getTarget()
									.addAction(
											sequence(
													parallel(moveTo(570, 305, 1),
															Actions.scaleTo(1, 1, 1)),
													Actions.run(new Runnable() {
														@Override
														public void run() {
															game.wrList.get(2).play();
															congrution();

														}
													})));
							event.getTarget().clearListeners();
						} else {
							game.wrList.get(0).play();
							// A wrong number snaps back to its own cell, found from its name minus
							// one with the same formula as the layout.
							event.getTarget().setPosition(
									(id-1) % 5 * 85 + 480, (id-1) / 5 * 85 + 120);
						}
					} else {
						game.wrList.get(0).play();
						Integer id = Integer.valueOf(event.getTarget().getName());
						event.getTarget().setPosition(
								(id-1) % 5 * 85 + 480, (id-1) / 5 * 85 + 120);
					}

				}

				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					event.getTarget().setX(
							(int) event.getStageX() - offsetX);
					event.getTarget().setY(
							(int) event.getStageY() - offsetY);

				};
			});
		}
	}

	private void congrution() {
		// The next progress image rises from below the screen, grows to full size on its way to
		// (300, 200), then shrinks to 0.2 while flying to slot successCount. The moveTo target is
		// computed before the increment below, so it uses the old index.
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		game.daxinxinlist.get(successCount)
				.addAction(
						parallel(
								sequence(Actions.scaleTo(1, 1, 0.5f),
										Actions.scaleTo(0.2f, 0.2f, 1)),
								sequence(moveTo(300, 200, 0.5f),
										moveTo(5 + 40 * successCount, 540, 1),
										Actions.run(new Runnable() {

											@Override
											public void run() {
												// A new count is picked here because createSubject
												// reuses the current guan.
												guan = random.nextInt(10);
												while(guan==0){
													guan = random.nextInt(10);
												}
												createSubject();
											}
										}))));
		successCount++;
	}

	@Override
	public void hide() {
		// Disposing stage, batch and physics stage means show must run again before the next
		// render.
		stage.dispose();
		batch.dispose();
		physicsStage.dispose();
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
