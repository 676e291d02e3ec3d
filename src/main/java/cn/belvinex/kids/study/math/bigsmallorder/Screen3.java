/*
 * Runs one round-based comparison quiz after another in a fixed 1024x576 stage, using actors,
 * sounds and lists owned by the shared BigSmallOrderGameStage. show() rebuilds the batch and stage
 * and starts the first round. createSubject() lays out a top box of shangindex items and three
 * lower boxes holding one fewer, the same and one more, each in a shuffled column. A text prompt
 * asks for the fewer, equal or greater box. A correct click runs congrution(), which animates a
 * heart into the top score row and calls createSubject() again when the animation ends.
 * successCount carries the score across rounds.
 */
package cn.belvinex.kids.study.math.bigsmallorder;

import cn.belvinex.kids.study.math.countonebyone.ActorLine3;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen3 implements Screen {
	public SpriteBatch batch;
	int count;
	int k = 1;
	int isShake = 0;
	float offsetX = 0, offsetY = 0;
	/**
	 * Counts correct answers in the current cycle of eight. It indexes the next heart in
	 * daxinxinlist and its top-row slot.
	 */
	int successCount = 0;
	/**
	 * Item count in the top box, always 2 to 8, and the middle of the three lower counts.
	 */
	int shangindex = 0;
	/**
	 * Item counts of the three lower boxes in box order, always shangindex-1, shangindex,
	 * shangindex+1.
	 */
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	/**
	 * Shuffled column (0 to 2) for each lower box, in the same order as list1.
	 */
	ArrayList<Integer> list3 = new ArrayList<Integer>();
	Stage stage;
	BigSmallOrderGameStage game;

	public Screen3(BigSmallOrderGameStage game) {
		this.game = game;
	}

	Label label,label2,lName;
	Music music2;

	@Override
	public void render(float delta) {
		// The input processor is set again every frame so this stage keeps getting touches even if
		// another screen changed it.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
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
		// show() can run more than once, so the previous batch and stage are disposed before new
		// ones replace them.
		if (batch != null) batch.dispose();
		if (stage != null) stage.dispose();
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		stage = new Stage(viewport);
		label = new Label("", game.labelStyle);
		label2 = new Label("找出比上面的方块多的", game.labelStyle);
		label.setPosition(700, 530);
		label2.setPosition(520, 540);

		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			// Actor.clear() drops any actions and listeners left on the shared heart actors from
			// an earlier visit.
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		random = new Random();
		createSubject();
	}

	Random random;
	int correctSquare = 0;

	public void createSubject() {
		// The stage is emptied and refilled on every round, so actor order here sets draw order:
		// background first, prompt and boxes on top.
		stage.clear();

		stage.addActor(game.bg);
		ActorLine3 line = new ActorLine3(0, 530, 1024, 530, 0, 5);
		stage.addActor(line);
		ActorLine3 line1 = new ActorLine3(920, 280, 0, 280, 0, 5);
		stage.addActor(line1);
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
			game.xiaoxinxinlist.get(i).setPosition(5 + i * 40, 540);
			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();

		}
		// Hearts already earned stay shrunk to 0.2 in their slots; the second correct answer, for
		// example, leaves hearts 0 and 1 at x=5 and x=45.
		for (int i = 0; i < successCount; i++) {
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(5 + i * 40, 540);
			game.daxinxinlist.get(i).toFront();
		}
		// After eight correct answers the count restarts at 0 and all hearts are pushed behind the
		// background.
		if (successCount >= 8) {
			successCount = 0;
			for (int i = 0; i < game.daxinxinlist.size(); i++) {
				game.daxinxinlist.get(i).toBack();
			}
		}
		game.mathsquareshang.setPosition(50, 373);
		getRankNumberFromArray();
		getAskSiteFromArray();

		for (int i = 0; i < shangindex; i++) {
			stage.addActor(game.p2ImageList.get(i));
			game.p2ImageList.get(i).setScale(1f);
			game.p2ImageList.get(i).setPosition(100 + i * 90, 380);
		}
		// Items sit in rows of five, 45 px apart, with columns 260 px apart. For example, with
		// list3 = [2,0,1] and list1 = [3,4,5], the three items of the first box start at
		// x=55+2*260=575.
		for (int i = 0; i < list1.get(0); i++) {
			game.p3ImageList.get(i).clear();
			stage.addActor(game.p3ImageList.get(i));
			game.p3ImageList.get(i).setPosition(55 + list3.get(0) * 260 + (i % 5) * 45,125 + (i / 5) * 45);
		}
		for (int i = list1.get(0); i < (list1.get(0) + list1.get(1)); i++) {
			game.p3ImageList.get(i).clear();
			stage.addActor(game.p3ImageList.get(i));
			game.p3ImageList.get(i).setPosition(55 + list3.get(1) * 260 + ((i - list1.get(0)) % 5) * 45,125 + ((i - list1.get(0)) / 5) * 45);
		}
		for (int i = (list1.get(0) + list1.get(1)); i < (list1.get(0)
				+ list1.get(1) + list1.get(2)); i++) {
			game.p3ImageList.get(i).clear();
			stage.addActor(game.p3ImageList.get(i));
			game.p3ImageList.get(i).setPosition(55 + list3.get(2) * 260 + ((i - list1
					.get(0)) - list1.get(1)) % 5 * 45,125 + ((i - list1.get(0)) - list1
					.get(1)) / 5 * 45);
		}
		stage.addActor(game.mathsquareshang);
		stage.addActor(game.mathsquarexia1);
		stage.addActor(game.mathsquarexia2);
		stage.addActor(game.mathsquarexia3);
		game.mathsquarexia1.setPosition(list3.get(0) * 260 + 50, 120);
		game.mathsquarexia2.setPosition(list3.get(1) * 260 + 50, 120);
		game.mathsquarexia3.setPosition(list3.get(2) * 260 + 50, 120);
		// Clearing drops last round's listeners and actions, so each box holds only the listener
		// added below.
		game.mathsquarexia1.clear();
		game.mathsquarexia2.clear();
		game.mathsquarexia3.clear();

		// 0 asks for the box with fewer items (mathsquarexia1), 1 for the equal one (xia2) and 2
		// for the one with more (xia3). This matches the fixed order of list1.
		correctSquare = random.nextInt(3);
		if (correctSquare == 0) {
			label2.setText("找出比上面的方块少的");
		} else if (correctSquare == 1) {
			label2.setText("找出和上面的方块相同的");
		} else {
			label2.setText("找出比上面的方块多的");
		}
		System.out.println("what=" + correctSquare);

		game.mathsquarexia1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (correctSquare == 0) {
					congrution();
					// Removing the clicked box's listeners stops it from scoring again while the
					// reward animation runs. The next createSubject() gives it a new one.
					event.getTarget().clear();
				} else {
					game.wrList.get(0).play();
				}
			}
		});
		game.mathsquarexia2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (correctSquare == 1) {
					congrution();
					event.getTarget().clear();
				} else {
					game.wrList.get(0).play();
				}
			}
		});
		game.mathsquarexia3.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (correctSquare == 2) {
					congrution();
					event.getTarget().clear();
				} else {
					game.wrList.get(0).play();
				}
			}
		});
	}

	private void congrution() {
		game.wrList.get(2).play();
		// The next heart starts below the screen at scale 0.2. In parallel it grows to full size
		// and moves to (300,200), then shrinks back while moving to its score slot.
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		game.daxinxinlist.get(successCount).addAction(
				Actions.parallel(
						Actions.sequence(Actions.scaleTo(1f, 1f, 0.5f),
								Actions.scaleTo(0.2f, 0.2f, 1f)),
						Actions.sequence(Actions.moveTo(300, 200, 0.5f),
								Actions.moveTo(5 + successCount * 40, 540, 1f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										createSubject();
									}
								}))));
		// The increment happens right away, long before the animation's final run step.
		// createSubject() therefore already sees the new score when it lays out the hearts.
		successCount++;
	}

	private ArrayList<Integer> getRankNumberFromArray() {
		// Values 0 and 1 are drawn again, so shangindex is 2 to 8 and the smallest lower box holds
		// at least one item.
		shangindex = random.nextInt(9);
		while (shangindex == 0 || shangindex == 1) {
			shangindex = random.nextInt(9);
		}
		list1.clear();
		list1.add(shangindex - 1);
		list1.add(shangindex);
		list1.add(shangindex + 1);
		return list1;
	}

	private ArrayList<Integer> getAskSiteFromArray() {
		list3.clear();
		for (int i = 0; i < 3; i++) {
			list3.add(i);
		}
		// 随机排序后
		Collections.shuffle(list3);
		for (int i = 0; i < list3.size(); i++) {
			System.out.println(list3.get(i) + " ");
		}
		return list3;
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
