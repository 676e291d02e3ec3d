/*
 * Builds a level-selection screen. Each show() replaces the sprite batch and the stage (1024x576
 * stretched viewport), then puts on the stage the shared background, the quit image, a title label
 * and every thumbnail in game.mlist. Each thumbnail is wired so a click stores its name, as a
 * level number, in game.guan and switches to game.s0. render() hands input to the current stage
 * every frame and then acts and draws it. The private helpers shuffle number lists into the shared
 * list fields, and spawn pooled star particles that fly outward and go back to game.poolxingxing.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import cn.belvinex.kids.study.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class homeScreen implements Screen {
	private HashMap<String, Image> allBoxs;
	//音效
	Music music2;

	public SpriteBatch batch;
	Stage stage;
	Label label;
	Label label2;
	
	Label lName;
	int count;
	int k = 1;
	int isShake = 0;
	float offsetX = 0f, offsetY = 0f;
	/**
	 * 当前关卡对应的成功完成
	 */
	int successCount = 0;
	/*结果数字的arraylist*/
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Integer> list3 = new ArrayList<Integer>();
	Random random = new Random();
	PuzzleSimple3GameStage game;
	public homeScreen(PuzzleSimple3GameStage game) {
		this.game=game;
	}
	@Override
	public void render(float delta) {

		// Set on every frame because show() swaps in a new Stage object, so a processor set once
		// would keep pointing at a disposed stage.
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
		int j = 0;

		successCount = 0;

		// Dispose the old batch before replacing it, so that repeated show() calls do not leak
		// native resources; the same applies to the stage below.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		if (stage != null) stage.dispose();
		stage = new Stage(viewport);
		label = new Label("", game.labelStyle);

		label2 = new Label("简单拼图", game.labelStyle);
		label.setPosition(430, 80);
		label2.setPosition(450, 540);
		stage.addActor(game.bg);
		stage.addActor(game.quit);
		
		stage.addActor(label2);
		game.three.setPosition(0, 527);
		game.right2.setPosition(48, 527);
		game.four.setPosition(112,527);
		/*把图片放到舞台上并添加点击监听*/
		for (j = 0; j < game.mlist.size(); j++) {
			stage.addActor(game.mlist.get(j));
			// Six per row, 140 apart, with rows 120 lower; e.g. j=7 lands at (100+1*140,
			// 400-1*120) = (240, 280).
			game.mlist.get(j).setPosition(100 + (j % 6) * (48+92), 400 - (j / 6) * 120);
			// Removes earlier actions and listeners from the shared image; without this, every
			// show() would add one more click listener to the same thumbnail.
			game.mlist.get(j).clear();
			game.mlist.get(j).addListener(new ClickListener() {
			    @Override
			    public void clicked(InputEvent event, float x, float y) {
			    	/*获取点击的图片的名字*/
			    	Integer guanId = Integer.valueOf(event.getTarget().getName());
			    	game.guan = guanId;
			    	/*将点击游戏的关数guan传到0界面，并且设为显示0界面*/
			    	game.game.setScreen(game.s0);
			    }

			});
		}
		
	}

	/* 获取随机的6个数字，0到17 */
	private ArrayList<Integer> getRankNumberFromArray() {

		// Fills 0..17, shuffles, and keeps the first six, giving six distinct values; list2 is
		// reused, so each call overwrites the list returned by the previous call.
		list1.clear();
		for (int i = 0; i < 18; i++) {
			list1.add(i);
		}
		list2.clear();
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		list2.add(list1.get(2));
		list2.add(list1.get(3));
		list2.add(list1.get(4));
		list2.add(list1.get(5));
		return list2;
	}

	private ArrayList<Integer> getAskSiteFromArray() {
		// Returns a random ordering of 0..4 in the shared list3, which the next call overwrites.
		list3.clear();
		for (int i = 0; i < 5; i++) {
			list3.add(i);
		}
		Collections.shuffle(list3);
		return list3;
	}

	private void playStar(float x, float y) {
		// Spawns 40 stars at once from the pool.
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			// Pooled stars come back shrunk to 0 by the scale action, so the scale must be reset
			// before reuse.
			star.setScale(1f);
			// Subtracting the origin centres the star on (x, y) rather than placing its corner
			// there.
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());

			float mtime = MyUtil.RandomFloat(0.5f, 1f);
			float mx = MyUtil.RandomInt(-200, 200);
			float my = MyUtil.RandomInt(-200, 200);

			MoveByAction move = Actions.moveBy(mx, my, mtime);
			ScaleToAction scale = Actions.scaleTo(0, 0, mtime);
			// Rotates by as many degrees as the horizontal offset, so stars thrown further
			// sideways spin more.
			RotateByAction rotate = Actions.rotateBy(mx, mtime);

			RunnableAction ra = Actions.run(new Runnable() {

				@Override
				public void run() {
					// Runs only after the parallel move, scale and rotate have finished; the star
					// is taken off the stage before it goes back to the pool.
					star.remove();
					game.poolxingxing.free(star);
				}
			});

			star.addAction(Actions.sequence(
					Actions.parallel(rotate, move, scale), ra));
			stage.addActor(star);
		}
	}

	@Override
	public void hide() {
		System.out.println("hide");
	}

	@Override
	public void pause() {
		System.out.println("pause");
	}

	@Override
	public void resume() {
		System.out.println("resume");
	}

	@Override
	public void dispose() {
		System.out.println("dispose");
	}

	private void congrution() {
	}

	/**
	 * 通过x,y 获取所属块的编号
	 */
	private int getidByxy(float x, float y) {
		// Columns are 160 wide starting at x=10, and rows start at y=150; e.g. (330, 320) gives id
		// 2 and row 1, so it returns 8. Any row other than 0 adds 6.
		int id = (int) ((x - 10) / 160);
		int row = (int) ((y - 150) / 160);
		if (row == 0) {
			return id;
		} else {
			return id + 6;
		}

	}
}
