/*
 * Builds the scene on a stretched 1024x576 stage: background, four corner images circling the
 * edges, a play/stop toggle, the exit button and 26 letter images. The letters are laid out in
 * rows of 7, 7, 6 and 6, their slots recorded, and then parked off screen; a timed action sequence
 * flies each letter into its slot and back out while game.abc loops. render() rebuilds that
 * sequence when the track is at its start or past 70 seconds, and the buttons halt or restart the
 * music and animations.
 */
package cn.belvinex.kids.study.music.abc;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.music.guzhen.XY;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.TimerTask;

public class Screen0 implements Screen {
	public SpriteBatch batch;
	TimerTask tt;
	int k = 1;
	float offsetX = 0, offsetY = 0;
	int successCount = 0;
	float tttt=29.8f;
	int guan=0;
	float whitefirstx = 80,playwhitefirstx=50,playwhitey=120;
	String xiaomaole="1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";
	ArrayList<XY> abcPositionList=new ArrayList<XY>();
	float spacingX = 110;
	// y of the top row of letters
	private static final int Offy=460;
	float offy=218;
	Group playstopGroup=new Group();
	Music music2;
	Stage stage;
	int songindex=0;
	Label label,label2,lName;
	AbcStage game;
	public Screen0(AbcStage game) {
		this.game = game;
	}

	int isShake = 0;

	@Override
	public void render(float delta) {
		// && binds tighter than ||, so this holds when the position is at least 70 s or strictly
		// between 0 and 0.3 s. The waits are scaleTo(1,1,d) steps that change nothing, so letter i
		// enters at 13+0.6i s: letter 0 at 13 s, letter 25 at 28 s. The i terms cancel, so every
		// letter starts its first exit at 31.3 s and its second at 54.6 s. The test holds over
		// several frames, and each of them rebuilds the sequence from the start.
		if(game.abc.getPosition()>=68.1f&&game.abc.getPosition()>=70||game.abc.getPosition()>0&&game.abc.getPosition()<.3f){
			for(int i=0;i<26;i++){
				game.abcList.get(i).clear();
				game.abcList.get(i).addAction(
					sequence(
							scaleTo(1,1,13+0.6f*i),
							moveTo(abcPositionList.get(i).getX(),abcPositionList.get(i).getY(),.3f),
							scaleTo(1,1,18-0.6f*i),
							moveTo(1125,0,2),
							scaleTo(1,1,5.5f+0.6f*i),
							moveTo(abcPositionList.get(i).getX(),abcPositionList.get(i).getY(),.3f),
							scaleTo(1,1,15.5f-0.6f*i),
							moveTo(1125,0,2)
							)
				);
			}
		}
		Gdx.input.setInputProcessor(stage);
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
	public void show() {
		System.out.println("show");
		successCount = 0;
		// A new batch and stage are made on each show() because hide() disposes both.
		batch = new SpriteBatch();
		ScalingViewport vp = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		stage = new Stage(vp);
		
		label=new Label("", game.labelStyle);
		label2=new Label("小毛驴",game.labelStyle);
		
		label.setPosition(700, 540);
		label2.setPosition(760, 410);
		createSubject();
	}

	public void createSubject() {
		// Removes whatever an earlier call added; the background goes in first so it draws behind
		// everything else.
		stage.clear();
		stage.addActor(game.bg);
		
		for (int i = 0; i<4; i++) {
			stage.addActor(game.cornerImages.get(i));
		}
		game.cornerImages.get(0).setPosition(0, 0);
		game.cornerImages.get(1).setPosition(0, 480);
		game.cornerImages.get(2).setPosition(832, 480);
		game.cornerImages.get(3).setPosition(832, 0);

		// Each corner image cycles (0,0), (0,480), (832,480), (832,0): up, right, down, left, 5 s
		// per leg and 20 s per lap. Starting each at a different corner keeps the four a quarter
		// lap apart.
		game.cornerImages.get(0).addAction(
				forever(sequence(moveTo(0, 480, 5, Interpolation.sine),
						moveTo(832, 480, 5, Interpolation.sine),
						moveTo(832, 0, 5, Interpolation.sine),
						moveTo(0, 0, 5, Interpolation.sine))));

		game.cornerImages.get(1).addAction(
				forever(sequence(moveTo(832, 480, 5, Interpolation.sine),
						moveTo(832, 0, 5, Interpolation.sine),
						moveTo(0, 0, 5, Interpolation.sine),
						moveTo(0, 480, 5, Interpolation.sine))));

		game.cornerImages.get(2).addAction(
				forever(sequence(moveTo(832, 0, 5, Interpolation.sine),
						moveTo(0, 0, 5, Interpolation.sine),
						moveTo(0, 480, 5, Interpolation.sine),
						moveTo(832, 480, 5, Interpolation.sine))));

		game.cornerImages.get(3).addAction(
				forever(sequence(moveTo(0, 0, 5, Interpolation.sine),
						moveTo(0, 480, 5, Interpolation.sine),
						moveTo(832, 480, 5, Interpolation.sine),
						moveTo(832, 0, 5, Interpolation.sine))));

		stage.addActor(playstopGroup);
		stage.addActor(game.exit);
		
		playstopGroup.addActor(game.stop);
		playstopGroup.setPosition(928, 384);
		// Stopping returns the corner images to their start corners, and Actor.clear() drops their
		// actions and listeners so they stop circling; the stop button is swapped for play and
		// every letter slides to the parking spot over 1 s.
		game.stop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("stop");
				game.abc.stop();
				game.cornerImages.get(0).setPosition(0, 0);
				game.cornerImages.get(1).setPosition(0, 480);
				game.cornerImages.get(2).setPosition(832, 480);
				game.cornerImages.get(3).setPosition(832, 0);
				
				for (int i = 0; i<4; i++) {
					game.cornerImages.get(i).clear();
				}
				playstopGroup.clear();
				playstopGroup.addActor(game.play);
				
				for(int i=0;i<26;i++){
					game.abcList.get(i).clear();
					game.abcList.get(i).addAction(
							moveTo(1125,0,1)
					);
				}
			}
		});

		// Gives the corner images the same loops as createSubject(), starting from the corners
		// that stop restored, then swaps play for stop and restarts the letter schedule used in
		// render().
		game.play.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("play");
				game.abc.play();
				game.cornerImages.get(0).addAction(
						forever(sequence(moveTo(0, 480, 5, Interpolation.sine),
								moveTo(832, 480, 5, Interpolation.sine),
								moveTo(832, 0, 5, Interpolation.sine),
								moveTo(0, 0, 5, Interpolation.sine))));

				game.cornerImages.get(1).addAction(
						forever(sequence(moveTo(832, 480, 5, Interpolation.sine),
								moveTo(832, 0, 5, Interpolation.sine),
								moveTo(0, 0, 5, Interpolation.sine),
								moveTo(0, 480, 5, Interpolation.sine))));

				game.cornerImages.get(2).addAction(
						forever(sequence(moveTo(832, 0, 5, Interpolation.sine),
								moveTo(0, 0, 5, Interpolation.sine),
								moveTo(0, 480, 5, Interpolation.sine),
								moveTo(832, 480, 5, Interpolation.sine))));

				game.cornerImages.get(3).addAction(
						forever(sequence(moveTo(0, 0, 5, Interpolation.sine),
								moveTo(0, 480, 5, Interpolation.sine),
								moveTo(832, 480, 5, Interpolation.sine),
								moveTo(832, 0, 5, Interpolation.sine))));

				playstopGroup.clear();
				playstopGroup.addActor(game.stop);
				for(int i=0;i<26;i++){
					game.abcList.get(i).clear();
					game.abcList.get(i).addAction(
						sequence(
								scaleTo(1,1,13+0.6f*i),
								moveTo(abcPositionList.get(i).getX(),abcPositionList.get(i).getY(),.3f),
								scaleTo(1,1,18-0.6f*i),
								moveTo(1125,0,2),
								scaleTo(1,1,5.5f+0.6f*i),
								moveTo(abcPositionList.get(i).getX(),abcPositionList.get(i).getY(),.3f),
								scaleTo(1,1,15.5f-0.6f*i),
								moveTo(1125,0,2)
								)
					);
				}
			}
		});
		game.exit.setPosition(928, 480);
		
		// Rows run down from y=460 in steps of 110 (460, 350, 240, 130), each starting at x=80
		// with 110 between letters; letter 7, for example, lands at (80,350).
		for(int i=0;i<7;i++){
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx+spacingX*i,Offy);
		}
		for(int i=7;i<14;i++){
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx+spacingX*(i-7),Offy-110);
		}
		for(int i=14;i<20;i++){
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx+spacingX*(i-14),Offy-220);
		}
		for(int i=20;i<26;i++){
			stage.addActor(game.abcList.get(i));
			game.abcList.get(i).setPosition(whitefirstx+spacingX*(i-20),Offy-330);
		}
		
		// remember each letter's slot, then park it off screen
		for(int i=0;i<game.abcList.size();i++){
			// x=1125 lies past the 1024-wide world, so a parked letter stays out of view until an
			// action moves it. The list is never cleared, so a repeat call appends 26 more
			// entries; the animations read only indices 0 to 25.
			abcPositionList.add(new XY(game.abcList.get(i).getX(),game.abcList.get(i).getY()));
			game.abcList.get(i).setPosition(1125, 0);
		}
		
		// Looping wraps the position back to 0, which the 0 to 0.3 s test in render() catches to
		// restart the letters.
		game.abc.setLooping(true);
		
		game.abc.play();
	}

	
	/**
	 * Bursts 40 pooled stars from (x, y): each is centred there, spins by the same random amount
	 * as its horizontal move, shrinks to nothing within 0.5 to 1 s, then removes itself and
	 * returns to the pool. Scale is reset to 1 first because a recycled star comes back scaled to
	 * 0.
	 */
	private void playStar(float x, float y) {
		for (int j = 0; j<40; j++) {
			final Image star = game.poolxingxing.obtain();
			star.setScale(1);
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1.0f);
			float dx = MyUtil.RandomInt(-200, 200);

			MoveByAction move = moveBy(dx, MyUtil.RandomInt(-200, 200),
					duration);
			ScaleToAction scaleTo = scaleTo(0, 0, duration);
			RotateByAction rotate = rotateBy(dx, duration);
			RunnableAction recycle = run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(sequence(parallel(rotate, move, scaleTo), recycle));
			stage.addActor(star);
		}
	}

	@Override
	public void resize(int width, int height) {
		// Centring the camera keeps world (0,0) at the bottom-left after the window changes size.
		stage.getViewport().update(width, height, true);
	}	

	@Override
	public void hide() {
		batch.dispose();
		stage.dispose();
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
