/*
 * A counting round in which a random number of flowers slide in and the child taps the matching
 * number image out of three choices. show builds the stage and labels and calls createSubject.
 * createSubject picks guan, animates that many flowers into a row and drops three number images
 * from the top, one of them correct. A correct tap plays a sound and runs congrution, which
 * animates a progress image and then starts the next round through createSubject. render only acts
 * and draws the stage.
 */
package cn.belvinex.kids.study.math.countonebyone;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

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
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen3 implements Screen{
	Stage stage;
	CountonebyoneGameStage game;
	public SpriteBatch batch;
	Label lName;
	Label label;
	Label label2;
	Music music2;
	float offsetX = 0, offsetY = 0;
	int successCount = 0;
	/**
	 * Flower count and correct answer for the round, compared against the name of a tapped image.
	 */
	int guan = 1;
	Random random = new Random();
	/**
	 * The three candidate numbers; after the first round this is the same list object as list2.
	 */
	ArrayList<Integer> asklist = new ArrayList<Integer>();
	/**
	 * Latches once the first flower finishes sliding, so the sound plays once per round.
	 */
	boolean flowerArrived = false;
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	ArrayList<Integer> list2 = new ArrayList<Integer>();

	public Screen3(CountonebyoneGameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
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
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		batch = new SpriteBatch();
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		stage = new Stage(viewport);
		label = new Label("", game.labelStyle);
		label2 = new Label("数一数有多少朵花", game.labelStyle);
		label.setPosition(700, 530);
		label2.setPosition(450, 540);
		guan = random.nextInt(10);
		while(guan==0){
			guan = random.nextInt(10);
		}
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		createSubject();
	}

	public void createSubject() {
		stage.clear();
		stage.addActor(game.bg);
		flowerArrived = false;
		// Since asklist refers to list2, this also empties list2 before it is refilled.
		asklist.clear();
		// The two lines at y 261 and 115 frame the flower row, which sits at y 120.
		ActorLine3 upperLine = new ActorLine3(920, 261, 0, 261, 0, 10);
		stage.addActor(upperLine);
		ActorLine3 lowerLine = new ActorLine3(920, 115, 0, 115, 0, 10);
		stage.addActor(lowerLine);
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
		for (int j = 0; j < successCount; j++) {
			game.daxinxinlist.get(j).setScale(0.2f);
			game.daxinxinlist.get(j).setPosition(5 + 40 * j, 540);
			game.daxinxinlist.get(j).toFront();
		}
		if (successCount >= 8) {
			successCount = 0;
			for (int i = 0; i < game.daxinxinlist.size(); i++) {
				game.daxinxinlist.get(i).toBack();
			}

		}
		// Listeners from the previous round are removed so that only this round's three images
		// respond to taps.
		for(int i=0;i<game.math2ImageList.size();i++){
			game.math2ImageList.get(i).clear();
		}
		guan = random.nextInt(10);
		while(guan==0){
			guan = random.nextInt(10);
		}
		// guan is in 1..9 here, which always leaves two other values from 1..9 to offer as wrong
		// answers.
		asklist = getRankNumberFromArray2(guan);
		for(int i=0;i<guan;i++){
			game.flowerImageList.get(i).clear();
			stage.addActor(game.flowerImageList.get(i));
			// Flower i starts at -95·i, off the left edge, and slides to a target x minus 90·i.
			// With guan 5 the row spans x 620 down to 260. Since guan never exceeds 9, the last
			// branch only runs for 9.
			game.flowerImageList.get(i).setPosition(0-i*95, 120);
			if(guan<=2){
				game.flowerImageList.get(i).addAction(sequence(moveTo(370-i*90, 120, 1),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Only the first flower to arrive plays the sound, and flowerArrived is
						// reset each round.
						if(!flowerArrived){
							game.math1.play();
							flowerArrived = true;
						}
					}
				})));
			}else if(guan>2&&guan<=4){
				game.flowerImageList.get(i).addAction(sequence(moveTo(540-i*90, 120, 1),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						if(!flowerArrived){
							game.math1.play();
							flowerArrived = true;
						}
					}
				})));
			}else if(guan>4&&guan<=6){
				game.flowerImageList.get(i).addAction(sequence(moveTo(620-i*90, 120, 1),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						if(!flowerArrived){
							game.math1.play();
							flowerArrived = true;
						}
					}
				})));
			}else if(guan>6&&guan<=8){
				game.flowerImageList.get(i).addAction(sequence(moveTo(700-i*90, 120, 1),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						if(!flowerArrived){
							game.math1.play();
							flowerArrived = true;
						}
					}
				})));
			}else if(guan>8&&guan<=10){
				game.flowerImageList.get(i).addAction(sequence(moveTo(780-i*90, 120, 1),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						if(!flowerArrived){
							game.math1.play();
							flowerArrived = true;
						}
					}
				})));
			}
			
		}
		
		for(int j=0;j<3;j++){
			// Candidate values 1..9 map to indexes 0..8; the three images drop from y 576 to 350
			// in one second at x 100, 400 and 700.
			stage.addActor(game.math2ImageList.get(asklist.get(j)-1));
			game.math2ImageList.get(asklist.get(j)-1).setScale(0.6f);
			game.math2ImageList.get(asklist.get(j)-1).setPosition(100+j*300, 576);
			game.math2ImageList.get(asklist.get(j)-1).addAction(moveTo(100+j*300, 350, 1));
			game.math2ImageList.get(asklist.get(j)-1).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					int id = Integer.valueOf(event.getTarget().getName());
					if (id == guan) {
						game.wrList.get(2).play();
						// Clearing listeners stops repeated taps from running congrution more than
						// once.
						event.getTarget().clearListeners();
						congrution();
					} else {
						game.wrList.get(0).play();
					}
				}
			});
		}
		System.out.println("guan=>"+guan);
	}

	private void congrution() {
		// Works the same way as in the block round: the next progress image flies to slot
		// successCount using the value before the increment. createSubject then picks the next
		// guan itself.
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
												createSubject();
											}
										}))));
		successCount++;
	}
	/**
	 * Shuffles the given list in place and copies its first length values; a length larger than
	 * the list throws.
	 */
	private int[] getRankNumberFromArray(ArrayList<Integer> list, int length) {
		Collections.shuffle(list);
		int[] lineupNum = new int[length];
		for (int i = 0; i < length; i++) {
			lineupNum[i] = list.get(i);
		}
		return lineupNum;
	}
	
	// the correct number plus two other distinct numbers from 1..9, shuffled
	private ArrayList<Integer> getRankNumberFromArray2(int num) {
		list1.clear();
		for (int i = 1; i < 10; i++) {
			list1.add(i);
		}
		list2.clear();
		// The cast selects remove(Object), which deletes the value num; without it, remove(int)
		// would delete the element at position num.
		list1.remove((Integer)num);
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		list2.add(num);
		// The correct answer's position among the three choices is random.
		Collections.shuffle(list2);
		return list2;
	}

	@Override
	public void hide() {
		// show recreates the stage and batch, so it must run before the next render.
		stage.dispose();
		batch.dispose();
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
