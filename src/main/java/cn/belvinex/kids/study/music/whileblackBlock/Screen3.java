/*
 * Runs a falling-tile tapping round on a libGDX stage: five reusable rows of white tiles, each
 * with one black tile, stand for a 41-entry note sequence whose black-tile column and sound both
 * come from pslist. show() builds a fresh 1024x576 stretched stage and calls createSubject(),
 * which resets the counters, lays out the rows and attaches one click listener per row's black
 * tile. A tap is accepted only on the row for the current note (index % 5). It plays that note's
 * sound, slides the whole row group down one row, and moves the row that has just passed to the
 * top for the note four steps ahead. After the last note a sound plays and createSubject() starts
 * the round over, while render() drives the stage each frame.
 */
package cn.belvinex.kids.study.music.whileblackBlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen3 implements Screen {

	BaseWbBlockPuzzleStage game;
	/**
	 * Recreated on each show() and disposed in dispose(); render() brackets the stage drawing with
	 * its begin/end.
	 */
	public SpriteBatch batch;
	// 用来存放本题中的blocklist
	ArrayList<BlockWB> bwblist;
	// 用来存放配置关系
	ArrayList<SoundIndex> pslist;
	// 用来存放该题的subject
	Group subjectGroup;
	// 每组需要回答正确的题数
	private final static int successCountTotal = 4;
	// 题目索引
	int index = 0;
	int indextemp = 0;
	// 横向放大倍率
	float scaleX;
	// 纵向放大倍率
	float scaleY;
	// 用来控制点击事件的boolean
	boolean isclick1 = false;
	/**
	 * isclickN belongs to row N-1: it is set when that row's tap is accepted, and cleared by the
	 * Runnable when the drop finishes or by createSubject().
	 */
	boolean isclick2 = false;
	boolean isclick3 = false;
	boolean isclick4 = false;
	boolean isclick5 = false;
	//下落时间
	float downtime=0.1f;
	
	
	BlockWB wblist;

	Image xiaomaole1, xiaomaole2, xiaomaole3, xiaomaole4;

	float offsetX = 0; // 这个值是偏移值
	float offsetY = 0; // 这个值是偏移值
	public Screen3(BaseWbBlockPuzzleStage game) {
		this.game = game;
	}

	@Override
	public void show() {
		// This points input at the stage that exists before this call; the replacement built below
		// only gets input because render() sets the processor again every frame.
		Gdx.input.setInputProcessor(game.stage);
		// Disposing the previous batch first lets show() run again without leaving the old batch's
		// native resources behind.
		if (batch != null) {
			batch.dispose();
		}
		batch = new SpriteBatch();

		// 获取屏幕宽
		float width = Gdx.graphics.getWidth();
		// 获取屏幕高
		float height = Gdx.graphics.getHeight();
		// 计算横纵放大倍率
		scaleX = width / 1024;
		// For a 1920x1080 window both factors come out as 1.875.
		scaleY = height / 576;
		// 创建拉伸缩放视口
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		if (game.stage != null) game.stage.dispose();
		// Scaling.stretch maps the fixed 1024x576 world onto the whole window, so every position
		// set below is in world units whatever the window's aspect.
		game.stage = new Stage(viewport);
		
		// 创建题目
		createSubject();

	}

	/**
	 * Called from show() and again from a listener when the last note is tapped, so it must fully
	 * rebuild: it clears the stage, resets index and every isclick flag, and creates a new
	 * subjectGroup and pslist.
	 */
	void createSubject() {
		game.stage.clear();
		index = 0;
		indextemp = 0;
		isclick1 = false;
		isclick2 = false;
		isclick3 = false;
		isclick4 = false;
		isclick5 = false;
		subjectGroup = new Group();
		// pslist gets 41 entries, played in order; each passes the same value twice, and the
		// listeners use getPindex() as the black tile's column and getSindex() as the index into
		// game.slist.
		pslist = new ArrayList<SoundIndex>();
	
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));

		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(1,1));
		pslist.add(new SoundIndex(2,2));
 	 
 	 
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
 	 
 	 
		pslist.add(new SoundIndex(5,5));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(4,4));
 	 
 	 
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(1,1));
		pslist.add(new SoundIndex(0,0));
		pslist.add(new SoundIndex(1,1));
 	 
 	 
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(1,1));
 	 
 	 
		pslist.add(new SoundIndex(0,0));
		pslist.add(new SoundIndex(1,1));
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(5,5));
 	 
 	 
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(5,5));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
 	 
 	 
		pslist.add(new SoundIndex(5,5));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(5,5));
		pslist.add(new SoundIndex(4,4));
 	 
 	 
		pslist.add(new SoundIndex(5,5));
		pslist.add(new SoundIndex(4,4));
		pslist.add(new SoundIndex(2,2));
		pslist.add(new SoundIndex(1,1));
 	 
 	 
		pslist.add(new SoundIndex(0,0));

		// Actors are added back to front: bg is drawn first, subjectGroup above it, and the
		// overlays and buttons above the tiles, so those also take hits first.
		game.stage.addActor(game.bg);
		 game.stage.addActor(subjectGroup); 
		game.stage.addActor(game.touming); 
		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(game.homeImage);
		game.stage.addActor(game.jiantou3);
		// With touch disabled, bg is never the hit target of a tap.
		game.bg.setTouchable(Touchable.disabled);


		// b1 to b5 are cleared before being handed to new BlockWB rows, so a restarted round
		// starts them empty.
		game.b1.clear();
		game.b2.clear();
		game.b3.clear();
		game.b4.clear();
		game.b5.clear();
		BlockWB wb = new BlockWB(0, game.wlist, game.b1);
		BlockWB wb1 = new BlockWB(1, game.wlist2, game.b2);
		BlockWB wb2 = new BlockWB(2, game.wlist3, game.b3);
		BlockWB wb3 = new BlockWB(3, game.wlist4, game.b4);
		BlockWB wb4 = new BlockWB(4, game.wlist5, game.b5);

		bwblist = new ArrayList<BlockWB>();
		bwblist.add(wb);
		bwblist.add(wb1);
		bwblist.add(wb2);
		bwblist.add(wb3);
		bwblist.add(wb4);
		// Row i starts at y = i*150 and shows note i; white tile j sits at x = j*90 + 152 and the
		// black tile takes the x of column getPindex(). For row 2, pslist[2] has column 4, so its
		// black tile goes to (512, 300).
		for (int i = 0; i < bwblist.size(); i++) {
			for (int j = 0; j < bwblist.get(i).getWlist().size(); j++) {
				subjectGroup.addActor(bwblist.get(i).getWlist().get(j));
				bwblist.get(i).getWlist().get(j).setPosition(j * 90 + 152, i * 150);
			}
			subjectGroup.addActor(bwblist.get(i).getBlackImage());
			bwblist.get(i).getBlackImage().setPosition(pslist.get(i).getPindex() * 90 + 152, i * 150);
		}

		// Each row's listener plays pslist[index], and only while that row is the current one.
		bwblist.get(0).getBlackImage().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				// A pooled item is taken and placed at the left edge at this row's height on every
				// tap, before any check, so rejected taps add one too; rows 1 to 4 use y 150, 250,
				// 350 and 450.
				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 50);
				
				
				if (!isclick1) {
					// index % 5 == 0 here, so this row serves notes 0, 5, 10, ... up to 40.
					if (index >= pslist.size() || index % 5 != 0) {
						return;
					}
					isclick1 = true;
					

					game.slist.get(pslist.get(index).getSindex()).play();

					// The whole group drops one row height in downtime seconds, bringing the next
					// note's row to where this one was; the Runnable clears the flag once the drop
					// ends.
					MoveByAction moveBy = Actions.moveBy(0, -150, downtime);
					subjectGroup.addAction(Actions.sequence(moveBy, Actions.run(new Runnable() {

						@Override
						public void run() {
							isclick1 = false;
						}
					})));
					// At note 0 the previous row, row 4, still shows note 4, so nothing is
					// recycled; for later notes row 4 holds note index - 1, which has just passed.
					if (index == 0) {

						index++;
						return;
					} else {

					
					// k is the note four ahead, one row above the current top. Example: tapping
					// note 5 moves row 4 to y = 9*150 = 1350 with note 9's black tile.
					int k = index + 4;
					
						for (int i = 0; i < bwblist.get(4).getWlist().size(); i++) {
							bwblist.get(4).getWlist().get(i).setPosition(i * 90 + 152, k * 150);
						}

						// Near the end k runs past the last note (40); the row's white tiles still
						// move up but its black tile stays where it was.
						if (k < pslist.size()) {
						
							bwblist.get(4).getBlackImage()
									.setPosition(pslist.get(k).getPindex() * 90 + 152, k * 150);

						}
						
						index++;
					// After note 40 index reaches 41; the end sound plays and createSubject()
					// rebuilds everything, new listeners included, from inside this handler.
					if (index >= pslist.size()) {
						game.wrongRightSound.get(0).play();
						createSubject();
						return;
					}
	
					}

				} else {
					System.out.println("000000");
				}

			}
		});
		// Same steps as row 0 for notes 1, 6, 11, ... and recycling row 0; no index-0 case is
		// needed because index is at least 1 here.
		bwblist.get(1).getBlackImage().addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 150);
				
				
				if (!isclick2) {
					if (index >= pslist.size() || index % 5 != 1) {
						return;
					}
					isclick2 = true;

					game.slist.get(pslist.get(index).getSindex()).play();

					MoveByAction moveBy = Actions.moveBy(0, -150, downtime);
					subjectGroup.addAction(Actions.sequence(moveBy, Actions.run(new Runnable() {

						@Override
						public void run() {
							isclick2 = false;
						}
					})));
				
					
					// Tapping note 1 gives k = 5, so row 0 moves to y = 750 and shows note 5's
					// column.
					int k = index + 4;
					System.out.println("k" + k);
					for (int i = 0; i < bwblist.get(0).getWlist().size(); i++) {
						bwblist.get(0).getWlist().get(i).setPosition(i * 90 + 152, k * 150);
					}
					if (k < pslist.size()) {
					
						bwblist.get(0).getBlackImage().setPosition(pslist.get(k).getPindex() * 90 + 152,
								k * 150);
					
					}
					
					
					
					index++;
				if (index >= pslist.size()) {
					game.wrongRightSound.get(0).play();
					createSubject();
					return;
				}
					
				} else {
					System.out.println("11111");
				}

			}
		});
		// Rows 2 to 4 register with addCaptureListener, so their handler runs in the capture
		// phase, before normal listeners on the same image; the steps match row 1, for notes 2, 7,
		// 12, ... and recycling row 1.
		bwblist.get(2).getBlackImage().addCaptureListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 250);
				
				if (!isclick3) {
					if (index >= pslist.size() || index % 5 != 2) {
						return;
					}
					isclick3 = true;

					game.slist.get(pslist.get(index).getSindex()).play();

					MoveByAction moveBy = Actions.moveBy(0, -150, downtime);
					subjectGroup.addAction(Actions.sequence(moveBy, Actions.run(new Runnable() {
						@Override
						public void run() {
							isclick3 = false;

						}
					})));
				
					int k = index + 4;
					System.out.println("k" + k);
					for (int i = 0; i < bwblist.get(1).getWlist().size(); i++) {
						bwblist.get(1).getWlist().get(i).setPosition(i * 90 + 152, k * 150);
					}
					if (k < pslist.size()) {
					
						bwblist.get(1).getBlackImage().setPosition(pslist.get(k).getPindex() * 90 + 152,
								k * 150);
			
					}
					
					index++;
				if (index >= pslist.size()) {
					game.wrongRightSound.get(0).play();
					createSubject();
					return;
				}
					
				} else {
					System.out.println("22222");
				}

			}
		});
		// Serves notes 3, 8, 13, ... and recycles row 2.
		bwblist.get(3).getBlackImage().addCaptureListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 350);
				
				if (!isclick4) {
					if (index >= pslist.size() || index % 5 != 3) {
						return;
					}
					isclick4 = true;

					game.slist.get(pslist.get(index).getSindex()).play();

					MoveByAction moveBy = Actions.moveBy(0, -150, downtime);
					subjectGroup.addAction(Actions.sequence(moveBy, Actions.run(new Runnable() {
						@Override
						public void run() {
							isclick4 = false;

						}
					})));

					int k = index + 4;
					System.out.println("k" + k);
					for (int i = 0; i < bwblist.get(2).getWlist().size(); i++) {
						bwblist.get(2).getWlist().get(i).setPosition(i * 90 + 152, k * 150);
					}
					if (k < pslist.size()) {
					
						bwblist.get(2).getBlackImage().setPosition(pslist.get(k).getPindex() * 90 + 152,
								k * 150);
						
						}
					
					index++;
				if (index >= pslist.size()) {
					game.wrongRightSound.get(0).play();
					createSubject();
					return;
				}
					
				} else {
					System.out.println("22222");
				}

			}
		});
		// Serves notes 4, 9, 14, ... and recycles row 3.
		bwblist.get(4).getBlackImage().addCaptureListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 450);
				
				if (!isclick5) {
					if (index >= pslist.size() || index % 5 != 4) {
						return;
					}
					isclick5 = true;

					game.slist.get(pslist.get(index).getSindex()).play();

					MoveByAction moveBy = Actions.moveBy(0, -150, downtime);
					subjectGroup.addAction(Actions.sequence(moveBy, Actions.run(new Runnable() {
						@Override
						public void run() {
							isclick5 = false;
						}
					})));


					int k = index + 4;
					System.out.println("k" + k);
					for (int i = 0; i < bwblist.get(3).getWlist().size(); i++) {
						bwblist.get(3).getWlist().get(i).setPosition(i * 90 + 152, k * 150);
					}
					if (k < pslist.size()) {
					
						bwblist.get(3).getBlackImage().setPosition(pslist.get(k).getPindex() * 90 + 152,
								k * 150);
						
					}
					
					index++;
				if (index >= pslist.size()) {
					game.wrongRightSound.get(0).play();
					createSubject();
					return;
				}
				} else {
					System.out.println("22222");
				}

			}
		});

	}

	@Override
	public void render(float delta) {
		Gdx.input.setInputProcessor(game.stage);
		// The stage advances by Gdx.graphics.getDeltaTime() rather than the delta argument, and
		// draws with its own batch inside this batch's begin/end pair.
		batch.begin();
		// 每一次render都做一些Stage要负责的事情
		game.stage.act(Gdx.graphics.getDeltaTime());
		// 将舞台绘制出来

		game.stage.draw();

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// The true flag recentres the camera on the 1024x576 world after each window size change.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Only the batch is released; setting it to null lets a later show() or dispose() skip it.
		if (batch != null) {
			batch.dispose();
			batch = null;
		}

	}

	// 在[min, max]中随机取n个不重复的数
	public static int[] randomCommon(int min, int max, int n) {
		// Returns null when n exceeds the count of values in [min, max] or the range is reversed;
		// a negative n passes this check and new int[n] throws NegativeArraySizeException.
		if (n > (max - min + 1) || max < min) {
			return null;
		}
		int[] result = new int[n];
		int count = 0;
		// Rejection sampling: draw a uniform value in [min, max] and keep it only if not already
		// chosen. For min 1, max 3, n 3 it loops until 1, 2 and 3 have all been drawn and returns
		// them in draw order; n near the range size needs many retries.
		while (count < n) {
			int num = (int) (Math.random() * (max - min + 1)) + min;
			boolean flag = true;
			for (int j = 0; j < count; j++) {
				if (num == result[j]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				result[count] = num;
				count++;
			}
		}
		return result;
	}

}
