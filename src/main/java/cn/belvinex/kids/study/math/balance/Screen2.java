/*
 * Runs one balance-equation round after another on a libGDX screen. Each round picks four cards
 * whose actor names parse as integers and deals them across four start slots on the bottom row.
 * The child drags each card onto one of four plates, which read plate0 − plate1 = plate2 + plate3.
 * show() builds the batch, stage and labels, then calls createSubject(), which lays out the scene,
 * draws earned stars and attaches a drag listener to every card. Each drop snaps the card to a
 * plate and then runs occupancy, completeness and sum checks, with a sound for each outcome. A
 * correct equation runs congrution(), whose star animation ends by calling createSubject() again;
 * successCount, the celebrating flag and the drag offsets are the state these steps share.
 */
package cn.belvinex.kids.study.math.balance;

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
import java.util.HashMap;

public class Screen2 implements Screen {
	/**
	 * Recreated in every show() after the previous instance is disposed; dispose() releases it and
	 * sets it to null.
	 */
	public SpriteBatch batch;
	
	/**
	 * Holds every actor of the current round. It is built in show() and emptied by createSubject()
	 * at the start of each round.
	 */
	Stage stage;
	int k = 1;
	int isShake = 0;
	Music music2;
	/**
	 * Distance from the touch point to the dragged card's origin. touchDown sets it, and
	 * touchDragged and touchUp read it. All four card listeners share these two fields, so they
	 * assume only one drag at a time.
	 */
	float offsetX = 0, offsetY = 0;
	int count;
	/**
	 * Stars earned so far. It is also the index of the next big heart that congrution() animates,
	 * and the number of hearts createSubject() shows in the top row. It wraps to 0 once it reaches
	 * 8.
	 */
	int successCount = 0;
	/**
	 * True from a correct answer until the next round is built, while the star animation runs.
	 */
	boolean celebrating = false;
	Label lName;
	
	/**
	 * Error message, kept behind the background until wrong() brings it to the front.
	 */
	Label label;
	Label label2;
	
	/**
	 * Scratch set for isAllPlace(). Its keys are the cards' x positions, so four keys mean the
	 * cards sit on four different plates.
	 */
	HashMap<Float, Float> map = new HashMap<Float, Float>();
	
	//生成0至9的数字
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	//生成小者在左，大者在右的数字
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	//用来放大小的数字
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	//存储数字数组的下标
	ArrayList<Integer> list3 = new ArrayList<Integer>();
	//用来接收传过来的game引用，可以用game中的数据，对象
	MathBalanceGameStage game;

	/**
	 * Keeps the game object, which owns the images, hearts, sounds and label style that this
	 * screen places on its stage.
	 */
	public Screen2(MathBalanceGameStage game) {
		this.game = game;
	}
	
	@Override
	public void render(float delta) {
		// Reasserted every frame, so touches reach this stage while it renders, whatever input
		// processor was set before.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Acting runs every pending action: card snaps with their check steps, and the star flight
		// whose last step starts the next round. Round changes therefore happen inside this call.
		stage.act(Gdx.graphics.getDeltaTime());
		//开始在舞台上作画
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
		
	}
	
	@Override
	public void resize(int width, int height) {
		// Fits the 1024x576 virtual area to the new window; true recentres the camera so virtual
		// (0, 0) stays at the bottom-left.
		stage.getViewport().update(width, height, true);
	}
	@Override
	public void show() {
		
		//初始置为0
		System.out.println("show");
		// Every fresh show starts the star row empty.
		successCount = 0;
		
		// show() can run more than once on the same screen, so the old batch and stage are
		// disposed before new ones replace them.
		if (batch != null) {
			batch.dispose();
		}
		batch = new SpriteBatch();
		//创建一个缩放视口
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch,1024, 576,new OrthographicCamera());
		//用视口创建一个舞台
		if (stage != null) {
			stage.dispose();
		}
		// Every coordinate in this file is in this 1024x576 virtual space, which is stretched to
		// the window without keeping the aspect ratio.
		stage = new Stage(viewport);
		
		label = new Label("", game.labelStyle);
		label2 = new Label("平衡式（-减法-+加法+）", game.labelStyle);
		label.setPosition(300, 510);
		// The text is fixed here. Only the label's depth changes later: toBack in createSubject()
		// and toFront in wrong().
		label.setText("错误！两边等式不相等");
		label2.setPosition(550, 540);
		
		listdaxiao.add(1f);
		listdaxiao.add(1.3f);
		listdaxiao.add(1.5f);
		listdaxiao.add(1.7f);
		listdaxiao.add(1.9f);
		listdaxiao.add(2.1f);
		listdaxiao.add(2.3f);
		listdaxiao.add(2.5f);
		listdaxiao.add(2.7f);
		
		// Actor.clear() drops any actions and listeners left on the heart actors, which stops any
		// star flight still pending from an earlier visit. daxinxinlist must be at least as long
		// as xiaoxinxinlist.
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		
		createSubject();
	}
	
	/**
	 * Builds one round from scratch: it resets the stage, draws the star row, picks the numbers,
	 * deals the four cards to start slots and wires their listeners. It is called from show() and
	 * from the end of each star animation, and it relies on the stage and labels that show() made.
	 */
	public void createSubject() {
		stage.clear();
		// Refilled below with exactly four cards; clearing it first keeps indices 0 to 3 meaning
		// this round's cards.
		game.math3ImageList.clear();
		// Turns answer checking back on after congrution() switched it off.
		celebrating = false;
		stage.addActor(game.bg);
		stage.addActor(label);
		// Moved under the background that was just added, so the error text stays covered until
		// wrong() raises it.
		label.toBack();
		ActorLine3 line = new ActorLine3(0, 530, 1024, 530, 0, 5);
		stage.addActor(line);
		ActorLine3 line1 = new ActorLine3(920, 300, 0, 300, 0, 5);
		stage.addActor(line1);
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);
		stage.addActor(label2);
		
		// The small hearts form the empty star row at y 540, 40 units apart, with slot i at x =
		// 40i + 5. The big hearts are added behind everything.
		for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(i*40+5, 540);
			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();
		}
		
		// Each earned star is a big heart shrunk to 0.2 and placed over the matching small heart.
		// For example, successCount 3 covers the slots at x 5, 45 and 85.
		for (int i = 0; i < successCount; i++) {
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(i*40+5, 540);
			game.daxinxinlist.get(i).toFront();
		}
		
		// After the eighth star the count restarts and every big heart goes back behind the scene,
		// so the row starts over empty.
		if (successCount >= 8) {
			successCount = 0;
			for (int i = 0; i < game.daxinxinlist.size(); i++) {
				game.daxinxinlist.get(i).toBack();
			}
		}
		// Order matters: list2 and list3 must be filled before the cards are picked and placed
		// below.
		getRankNumberFromArray();
		getAskSiteFromArray();
		
		// Card k comes from the k-th image list at index list2[k]. Card 0 uses the smaller drawn
		// value, card 1 the larger, card 2 index 0, and card 3 index difference − 2.
		game.math3ImageList.add(game.mathImageList.get(list2.get(0)));
		game.math3ImageList.add(game.math2ImageList.get(list2.get(1)));
		game.math3ImageList.add(game.math4ImageList.get(list2.get(2)));
		game.math3ImageList.add(game.math5ImageList.get(list2.get(3)));
		
		// Expects at least four plates in balance_math_squarelist.
		for (int i = 0; i < 4; i++) {
			stage.addActor(game.math3ImageList.get(i));
			stage.addActor(game.balance_math_squarelist.get(i));
			// clear() strips the previous round's listeners and actions from the reused card
			// actors. Without it, each round would stack another drag listener on the same card.
			game.math3ImageList.get(i).clear();
		}
		// The plates sit at x 5, 265, 515 and 765, at y 335. These exact coordinates are what the
		// snap targets, ishaveNumber(), isRight() and isAllPlace() compare against.
		game.balance_math_squarelist.get(0).setPosition(5, 335);
		game.balance_math_squarelist.get(1).setPosition(5+260, 335);
		game.balance_math_squarelist.get(2).setPosition(5+510, 335);
		game.balance_math_squarelist.get(3).setPosition(5+760, 335);
		// Minus sits between plates 0 and 1, equals between plates 1 and 2, and plus between
		// plates 2 and 3, so the board reads plate0 − plate1 = plate2 + plate3.
		stage.addActor(game.mathdengyi);
		stage.addActor(game.mathjian1);
		stage.addActor(game.mathjia2);
		game.mathdengyi.setPosition(410+5, 360);
		game.mathjian1.setPosition(155+5, 360);
		game.mathjia2.setPosition(660+5, 360);
		// Start slots on the bottom row. list3[j] names the card that starts in slot j, so the
		// shuffle decides which card sits where, and every fallback below returns a card to this
		// same slot.
		game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
		game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
		game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
		game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
		
			
		// Listener for the card that starts in slot 0. The four listeners share this shape and
		// differ only in their start slot and in the list3 position they pass to ishaveNumber().
		game.math3ImageList.get(list3.get(0)).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Storing the grab offset keeps the card from jumping so that its origin sits
				// under the finger during the drag.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				//把小泡泡的  画板  称为  当前对象
				event.getTarget().toFront();
				// 这个事件 继续向舞台对象传递。  最终要传递到舞台对象上
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The drop test uses the card's origin, which is the stage position minus the grab
				// offset. For plate 0 the origin must have x within (−35, 45) and y within (295,
				// 375), that is 40 units either side of the plate. For example, an origin at (30,
				// 360) snaps to (5, 335), while an origin at (150, 360) matches no window and goes
				// back.
				if (event.getStageX() - offsetX < 45 && event.getStageX() - offsetX > -35
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					// moveTo without a duration snaps at once, and the check runs as the
					// sequence's next step, when the card's position already equals the plate's
					// coordinates.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							// If another card is already on this plate, the drop is rejected and
							// this card is sent back to its start slot. Index 0 is excluded so the
							// card does not match itself.
							if (ishaveNumber(5, 335,0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										// Success sound, then congrution(), whose animation
										// rebuilds the round when it finishes.
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										// When the full equation is wrong, every card returns to
										// its start slot, not only the one just dropped.
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(0)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName())-1;
									// With the board still partial, the dropped card's number is
									// spoken. Its name is parsed as an integer and reduced by one
									// to index mathsoundList, so a name of 1 picks sound 0. A
									// non-numeric name would throw NumberFormatException.
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 305 && event.getStageX() - offsetX > 225
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					// Plate 1 window: origin x within (225, 305) around 265, with the same y band
					// as before.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(265, 335,0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(0)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 555 && event.getStageX() - offsetX > 475
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					// Plate 2 window: origin x within (475, 555) around 515.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(515, 335,0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(0)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 805 && event.getStageX() - offsetX > 725
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					// Plate 3 window: origin x within (725, 805) around 765.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(765, 335,0)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(0)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				} else {
					//移回去，发出错误的声音
					game.wrList.get(0).play();
					// Dropped outside every plate window: error sound, and the card goes straight
					// back to (5, 135) with no animation.
					game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The card follows the finger while keeping the grab offset. Only the stage
				// coordinate is truncated to a whole unit, before the float offset is subtracted.
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

		});
		
		// The same drag, snap and check handling for the card that starts in slot 1. Its
		// rejections return it to (265, 135), and it passes list3 position 1 so the occupancy test
		// skips it.
		game.math3ImageList.get(list3.get(1)).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				//把小泡泡的  画板  称为  当前对象
				event.getTarget().toFront();
				// 这个事件 继续向舞台对象传递。  最终要传递到舞台对象上
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (event.getStageX() - offsetX < 45 && event.getStageX() - offsetX > -35
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(5, 335,1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(1)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 305 && event.getStageX() - offsetX > 225
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(265, 335,1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(1)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 555 && event.getStageX() - offsetX > 475
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(515, 335,1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(1)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 805 && event.getStageX() - offsetX > 725
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(765, 335,1)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(1)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				} else {
					//移回去，发出错误的声音
					game.wrList.get(0).play();
					game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

		});
		
		// The same handling for the card that starts in slot 2, which returns to (515, 135) and
		// passes list3 position 2.
		game.math3ImageList.get(list3.get(2)).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				//把小泡泡的  画板  称为  当前对象
				event.getTarget().toFront();
				// 这个事件 继续向舞台对象传递。  最终要传递到舞台对象上
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (event.getStageX() - offsetX < 45 && event.getStageX() - offsetX > -35
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(5, 335,2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(2)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 305 && event.getStageX() - offsetX > 225
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(265, 335,2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(2)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 555 && event.getStageX() - offsetX > 475
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(515, 335,2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(2)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 805 && event.getStageX() - offsetX > 725
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(765, 335,2)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(2)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				} else {
					//移回去，发出错误的声音
					game.wrList.get(0).play();
					game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

		});
		
		// The same handling for the card that starts in slot 3, which returns to (765, 135) and
		// passes list3 position 3.
		game.math3ImageList.get(list3.get(3)).addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				//把小泡泡的  画板  称为  当前对象
				event.getTarget().toFront();
				// 这个事件 继续向舞台对象传递。  最终要传递到舞台对象上
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (event.getStageX() - offsetX < 45 && event.getStageX() - offsetX > -35
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(5, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(5, 335,3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(3)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 305 && event.getStageX() - offsetX > 225
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(265, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(265, 335,3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(3)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 555 && event.getStageX() - offsetX > 475
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(515, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(515, 335,3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(3)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				}else if (event.getStageX() - offsetX < 805 && event.getStageX() - offsetX > 725
						&& event.getStageY() - offsetY > 295 && event.getStageY() - offsetY < 375) {
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(765, 335), Actions.run(new Runnable() {
						@Override
						public void run() {
							if (ishaveNumber(765, 335,3)) {
								game.wrList.get(0).play();
								game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
								
							}else {
								//当判断小动物盘子中有四个小动物时，才进行平衡式判断
								if (isAllPlace()) {
									//四个小动物都移入进盘子时，才进行判断是否正确
									if (isRight()) {
										//右边等于左边，平衡式正确，
										game.wrList.get(2).play();
										congrution();
									}else {
										//右边不等于左边
										game.wrList.get(0).play();
										game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
										game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
										game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
										game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
										//发出错
										wrong();
									}
								}else {
									//播放下标为list3.get(3)的数字的声音
									int soundNumber = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName())-1;
									game.mathsoundList.get(soundNumber).play();
								}
							}
						}
					})));
				} else {
					//移回去，发出错误的声音
					game.wrList.get(0).play();
					game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

		});
		
	}
	
	// 判断盘子里是否已经有数了
	private boolean ishaveNumber(float x, float y, int touchSite) {
		// Reports whether any card other than the one at list3 position touchSite sits at (x, y).
		// Positions are compared with exact float equality, so only a card placed exactly on the
		// plate coordinates counts as occupying it.
		boolean flag = false;
		for (int i = 0; i < 4; i++) {
			if (i != touchSite && game.math3ImageList.get(list3.get(i)).getX() == x && game.math3ImageList.get(list3.get(i)).getY() == y) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	
	//判断平衡式是否成立，l1 == l2 + r1 + r2
	private boolean isRight() {
		// Reads each card's value from its name according to which plate x it sits on, then tests
		// plate0 == plate1 + plate2 + plate3, which is plate0 − plate1 = plate2 + plate3
		// rearranged. A plate with no card contributes 0. For example, values 8, 4, 1 and 3 on
		// plates 0 to 3 give 8 == 4 + 1 + 3, which is true.
		boolean isFlag = false;
		int l1 = 0, l2 = 0, r1 = 0, r2 = 0;
		for (int i = 0; i < 4; i++) {
			if (game.math3ImageList.get(list3.get(i)).getX() == 5) {
				l1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			}else if (game.math3ImageList.get(list3.get(i)).getX() == 265) {
				l2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			}else if (game.math3ImageList.get(list3.get(i)).getX() == 515) {
				r1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			}else if (game.math3ImageList.get(list3.get(i)).getX() == 765) {
				r2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
			}
		}
		System.out.println("l1="+l1+" l2="+l2+" r1="+r1+" r2="+r2);
		if (l1 == (l2+r1+r2)) {
			isFlag = true;
		}
		return isFlag;
	}
	
	//判断四个坐标是否都有值
	private boolean isAllPlace() {
		// True only when the screen is not celebrating, all four cards are on the plate row at y
		// 335, and their x positions are four different values. The celebrating guard stops a card
		// re-dropped onto its own plate during the star animation from triggering congrution() a
		// second time.
		boolean isFlag = false;
		if (!celebrating && game.math3ImageList.get(list3.get(0)).getY() == 335 && game.math3ImageList.get(list3.get(1)).getY() == 335
				&& game.math3ImageList.get(list3.get(2)).getY() == 335 && game.math3ImageList.get(list3.get(3)).getY() == 335) {
			map.clear();
			map.put(game.math3ImageList.get(list3.get(0)).getX(), game.math3ImageList.get(list3.get(0)).getX());
			map.put(game.math3ImageList.get(list3.get(1)).getX(), game.math3ImageList.get(list3.get(1)).getX());
			map.put(game.math3ImageList.get(list3.get(2)).getX(), game.math3ImageList.get(list3.get(2)).getX());
			map.put(game.math3ImageList.get(list3.get(3)).getX(), game.math3ImageList.get(list3.get(3)).getX());
			// Two cards sharing an x collapse into one key, which keeps the size below 4.
			if (map.size() >= 4) {
				isFlag = true;
			}
		}
		System.out.println("isflag="+isFlag);
		return isFlag;
	}
	
	//对的动画
	private void congrution() {
		// Blocks further checks until createSubject() clears the flag at the next round.
		celebrating = true;
		//先判断成功了多少次，满8时重新开始
		if (successCount >= 8) {
			// Keeps the heart index below 8.
			successCount = 0;
		}
		// The heart starts small, below the visible area at (100, −100).
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		// Two tracks run together. The scale goes from 0.2 to 1 in 0.5 s, then back to 0.2 in 1 s,
		// while the heart flies to (300, 200) in 0.5 s and then to its row slot in 1 s. After 1.5
		// s the run step starts the next round. The slot x is computed now, before successCount is
		// incremented just below, so successCount 2 lands at x 85. By the time createSubject()
		// runs, the count already includes this heart.
		game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1)), Actions.sequence(Actions.moveTo(300, 200, 0.5f), Actions.moveTo(successCount*40+5, 540, 1), Actions.run(new Runnable() {
			@Override
			public void run() {
				createSubject();
			}
		}))));
		//成功一次加一次
		successCount++;
	}
	
	/**
	 * Raises the error label above everything. It stays visible until the next createSubject()
	 * sends it back; the caller has already returned the cards to their start slots.
	 */
	private void wrong() {
		label.toFront();
	}
	
	//定义获取随机数组
	private ArrayList<Integer> getRankNumberFromArray() {
		
		// Draws two different values from 0 to 9 that are at least 2 apart and builds list2 =
		// [smaller, larger, 0, difference − 2]. For example, a shuffle starting 7, 3 gives list2 =
		// [3, 7, 0, 2].
		list1.clear();
		for (int i = 0; i < 10; i++) {
			list1.add(i);	
		}
		list2.clear();
		//打乱顺序
		Collections.shuffle(list1);
		for (int i = 0; i < list1.size(); i++) {
			System.out.println("list1=>"+list1.get(i));
		}
		// Two distinct values can only be too close at a difference of 1. In that case each later
		// entry in turn is swapped into position 1 until one lies at least 2 away. At most two
		// values lie within 1 of list1[0], and the loop tries all eight remaining entries, so it
		// always finds one.
		if ((Math.abs(list1.get(0) - (list1.get(1)))) < 2) {
			for (int i = 1; i < 9; i++) {
				Integer integer = list1.get(1);
				list1.set(1, list1.get(i+1));
				list1.set(i+1, integer);
				if ((Math.abs(list1.get(0) - (list1.get(1)))) >= 2) {
					break;
				}
			}
		}
		
		for (int i = 0; i < list1.size(); i++) {
			System.out.println("list1=>"+list1.get(i));
		}
		
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		//将两个数排序
		Collections.sort(list2);
		int result = list2.get(0) + list2.get(1);
		System.out.println("result=>"+result);
		//生成四个数据
		list2.add(0);
		// The fourth value is the difference minus 2. It is never negative because the difference
		// is at least 2 here; for example, 3 and 7 give 2.
		list2.add(Math.abs((list1.get(0) - list1.get(1))) - 2);
		
		for (int i = 0; i < list2.size(); i++) {
			System.out.print("list2=>"+list2.get(i)+" ");
		}
		
		return list2;
	}
	
	/**
	 * Shuffles 0 to 3 into list3, the card-to-start-slot mapping that createSubject() uses:
	 * list3[j] is the card placed in slot j.
	 */
	private ArrayList<Integer> getAskSiteFromArray() {

		list3.clear();
		for (int i = 0; i < 4; i++) {
			list3.add(i);
		}
		//打乱顺序
		Collections.shuffle(list3);

		for (int i = 0; i < list3.size(); i++) {
			System.out.println(list3.get(i)+" ");
		}

		return list3;
	}
	
	/**
	 * Leaving the screen keeps the stage and batch; show() replaces them on return, and dispose()
	 * frees them.
	 */
	@Override
	public void hide() {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		
	}
	/**
	 * Each field is set to null after disposing, so a later show() or dispose() skips it rather
	 * than disposing it a second time.
	 */
	@Override
	public void dispose() {
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}

}
