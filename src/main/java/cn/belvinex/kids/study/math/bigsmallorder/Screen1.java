/*
 * Runs a drag-and-drop comparison round: two different values from 1 to 9 are drawn, and each is
 * shown as an image from math2ImageList plus that many beads that slide onto a tilting bar. The
 * player then drags mathdayu or mathxiaoyu onto the faded mathnonumber slot. show() rebuilds the
 * batch and stage and then calls createSubject(), which lays out one round and attaches the drag
 * listeners. A correct drop calls congrution(), whose star animation ends by calling
 * createSubject() again, so rounds chain through that callback. successCount is shared by all
 * three methods: it picks the star, alternates the layout by parity and wraps after eight.
 */
package cn.belvinex.kids.study.math.bigsmallorder;

import cn.belvinex.kids.study.math.countonebyone.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 屏幕1----大于小于比较-----（使用拖拉方式）
 * */
public class Screen1 implements Screen{
	BigSmallOrderGameStage game;
	public SpriteBatch batch;
	Stage stage;
	Label lName,label,label2;

	Music music2;
	int k=1;
	int isShake=0;		//是否摇晃
	/**
	 * Written on touchDown and read on drag and release by both sign listeners, so they always
	 * hold the offset of the sign touched last.
	 */
	float offsetX = 0,offsetY = 0;    //触控点与图片的偏移值
	int count;

	/**
	 * Its parity picks which side holds the larger value and which sign is correct; it also
	 * indexes the next big star.
	 */
	int successCount=0;//成功次数
	/**
	 * Holds the bar and every bead, so rotating the group tilts them together around the bar's
	 * centre.
	 */
	Group barGroup=new Group();			//组放参考图
	ArrayList<Integer> list1=new ArrayList<Integer>();
	/**
	 * Holds the two drawn values in ascending order, so list2.get(0) is always the smaller.
	 */
	ArrayList<Integer> list2=new ArrayList<Integer>();
	public Screen1(BigSmallOrderGameStage game)  {
		this.game=game;

	}
	public void render(float delta) {
		// Set every frame so the stage receives input whenever this screen is the one rendering.
		Gdx.input.setInputProcessor(stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();//绘制背景（顺序：先画的在底层）

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		batch.begin();

		batch.end();
	}

	public void show() {
		System.out.println("show");
		successCount=0;
		// The previous batch and stage are disposed before new ones are made, so showing the
		// screen again frees the old ones.
		if(batch!=null){
			batch.dispose();
		}
		if(stage!=null){
			stage.dispose();
		}
		batch = new SpriteBatch();//2D工具
		// Stretches a fixed 1024x576 world to the window, so every coordinate below is in that
		// space whatever the screen size.
		stage = new Stage(new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera()));//带视角的舞台

		label=new Label("",game.labelStyle);		//提示
		label2=new Label("大于小于（拖拉）",game.labelStyle);//提示2
		label.setPosition(700, 530);
		label2.setPosition(680,540);
		for(int i=0;i<game.asksoundlist.size();i++){				//如果还在播（提示语音），就停了
			game.asksoundlist.get(i).stop();
		}
		// Clearing removes any star animation still running, including a pending createSubject()
		// callback from an unfinished congrution().
		for(int i=0;i<game.xiaoxinxinlist.size();i++){				//小星星清空
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		createSubject();
	}

	public void createSubject(){
		// Removes every actor so the round is rebuilt from scratch; shared actors are re-added and
		// repositioned each time.
		stage.clear();
		stage.addActor(game.bg);
		ActorLine3 line=new ActorLine3(0,530,1024,530,0,5);//创建头部线
		stage.addActor(line);
		stage.addActor(label);
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);//头部

		stage.addActor(label2);
		//每次进来之前判断下
		for(int i=0;i<game.xiaoxinxinlist.size();i++){
			// Small stars sit in the top row at x = i*40+5, and each big star starts behind the
			// background, hidden.
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(i*40+5, 540);

			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();

		}

		// Earned big stars are shrunk to 0.2 and placed over the matching small star; e.g. with
		// successCount 3, stars 0 to 2 sit at x 5, 45 and 85.
		for(int i=0;i<successCount;i++){
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(i*40+5, 540);
			game.daxinxinlist.get(i).toFront();
		}
		// After the eighth success the count wraps to 0 and all big stars go back behind the
		// background, emptying the row.
		if(successCount>=8){
			successCount=0;
			for(int i=0;i<game.daxinxinlist.size();i++){
				game.daxinxinlist.get(i).toBack();
			}
		}
		barGroup.clear();
		// Reset because the previous round left the group tilted by 10 or -10 degrees.
		barGroup.setRotation(0);
		stage.addActor(barGroup);
		barGroup.addActor(game.math_bar);
		stage.addActor(game.math_triangle);
		// This must come before the bead loops, which subtract barGroup's position to turn stage
		// coordinates into group coordinates.
		barGroup.setPosition(100, 180);
		game.math_triangle.setPosition(390, 120);
		// The group's origin is the bar's centre, so rotateTo tilts the bar and beads around that
		// point.
		barGroup.setOrigin(game.math_bar.getWidth()/2, game.math_bar.getHeight()/2);//设置原点为中心，使其绕中心点旋转
		// Fills list2; value n is shown by the image at index n-1 of math2ImageList.
		getRankNumberFromArray();		//获得随机数两个
		game.math2ImageList.get(list2.get(1)-1).clear();
		game.math2ImageList.get(list2.get(0)-1).clear();
		stage.addActor(game.math2ImageList.get(list2.get(1)-1));
		stage.addActor(game.math2ImageList.get(list2.get(0)-1));
		game.math2ImageList.get(list2.get(1)-1).setScale(0.4f);
		game.math2ImageList.get(list2.get(0)-1).setScale(0.4f);
		//初始化放置的位置
		game.math_bar.clear();
		// Even rounds put the larger value on the left and the smaller on the right; odd rounds
		// swap them, and the beads follow their value's side.
		if(successCount%2==0){
			game.math2ImageList.get(list2.get(1)-1).setPosition(200, 400);	//随机数大的放在前面。小的在后面
			game.math2ImageList.get(list2.get(0)-1).setPosition(600, 400);
			// The smaller count's beads fly into rows of five at the bar's right end; e.g. with
			// list2 = [3,7], beads 0 to 2 land at group x 650, 610 and 570, y 30.
			for(int i=0;i<list2.get(0);i++){
				game.p3ImageList.get(i).clear();
				barGroup.addActor(game.p3ImageList.get(i));
				// Starts at stage point (700,400). With barGroup at (100,180) that is (600,220)
				// inside the group.
				game.p3ImageList.get(i).setPosition(700-barGroup.getX(), 400-barGroup.getY());
				// Each bead, on arrival, starts rotating the group to 10 degrees counterclockwise,
				// so the right end holding fewer beads rises.
				game.p3ImageList.get(i).addAction(Actions.sequence(Actions.moveTo(650-i%5*40, i/5*40+30, 1),Actions.run(new Runnable() {
					@Override
					public void run() {
						barGroup.addAction(Actions.rotateTo(10,1));
					}
				})));
			}
			// Indices continue from list2.get(0) so the two sets use different bead actors; with
			// [3,7], beads 3 to 9 fill the left end at x 10, 50, 90, 130, 170, then wrap to y 70.
			for (int i = list2.get(0); i < list2.get(1)+list2.get(0); i++) {
				game.p3ImageList.get(i).clear();
				barGroup.addActor(game.p3ImageList.get(i));
				game.p3ImageList.get(i).setPosition(150-barGroup.getX(), 400-barGroup.getY());
				game.p3ImageList.get(i).addAction(Actions.sequence(Actions.moveTo(10+(i-list2.get(0))%5*40, 30+(i-list2.get(0))/5*40, 1)));
			}
		}else{
			game.math2ImageList.get(list2.get(0)-1).setPosition(200, 400);
			game.math2ImageList.get(list2.get(1)-1).setPosition(600, 400);
			// Mirror of the even case: the smaller count goes to the left end and the group
			// rotates to -10, lifting that end.
			for(int i=0;i<list2.get(0);i++){
				game.p3ImageList.get(i).clear();
				barGroup.addActor(game.p3ImageList.get(i));
				game.p3ImageList.get(i).setPosition(150-barGroup.getX(), 400-barGroup.getY());
				game.p3ImageList.get(i).addAction(Actions.sequence(Actions.moveTo(10+i%5*40, 30+i/5*40, 1),Actions.run(new Runnable() {
					@Override
					public void run() {
						barGroup.addAction(Actions.rotateTo(-10,1));
					}
				})));
			}
			for (int i = list2.get(0); i < list2.get(1)+list2.get(0); i++) {
				game.p3ImageList.get(i).clear();
				barGroup.addActor(game.p3ImageList.get(i));
				game.p3ImageList.get(i).setPosition(700-barGroup.getX(), 400-barGroup.getY());
				game.p3ImageList.get(i).addAction(Actions.sequence(Actions.moveTo(650-(i-list2.get(0))%5*40, 30+(i-list2.get(0))/5*40, 1)));
			}
		}

		// The faded drop target; its position (400,400) is the centre of the window that both
		// release handlers test.
		stage.addActor(game.mathnonumber);
		game.mathnonumber.setPosition(400, 400);
		game.mathnonumber.setScale(0.4f);
		game.mathnonumber.setColor(0.2f,0.2f,0.2f,0.2f);//颜色变浅
		stage.addActor(game.mathdayu);
		stage.addActor(game.mathxiaoyu);
		game.mathdayu.setPosition(300, 300);
		game.mathxiaoyu.setPosition(500, 300);
		//拖动小于号
		game.mathxiaoyu.clear();
		// The clear() just above removes the previous round's listener, so each sign carries only
		// the one added here.
		game.mathxiaoyu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// The offset between the touch point and the actor's lower-left corner keeps the
				// sign from jumping under the finger while dragged.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				super.touchUp(event, x, y, pointer, button);
				// Accepts only if the actor's lower-left corner, rebuilt as stage point minus
				// offset, lies strictly within 40 units of (400,400) on both axes; e.g. (430,370)
				// passes, (440,400) does not.
				if(event.getStageX() - offsetX<440&&event.getStageX() - offsetX>360&&event.getStageY() - offsetY>360&&event.getStageY() - offsetY<440){
					// Snaps onto the slot at once, then judges: this sign is correct only on odd
					// rounds, where the smaller value is on the left.
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(400, 400),Actions.run(new Runnable() {
						@Override
						public void run() {
							if(successCount%2!=0) {
								game.wrList.get(2).play();//正确
								congrution();	//放小星星动画
								// Dropping the listeners stops the sign from being dragged again
								// before createSubject() rebuilds the round.
								game.mathxiaoyu.clearListeners();
								game.mathdayu.toBack();
							}else{
								game.wrList.get(0).play();//错误
								game.mathxiaoyu.setPosition(500, 300);
							}
						}
					})));

				}else{
					game.wrList.get(0).play();//错误
					event.getTarget().setPosition(500, 300);//返回
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

		});

		game.mathdayu.clear();
		game.mathdayu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				super.touchUp(event, x, y, pointer, button);
				// Same window test as the other sign; here the correct case is an even round,
				// where the larger value is on the left.
				if(event.getStageX() - offsetX<440&&event.getStageX() - offsetX>360&&event.getStageY() - offsetY>360&&event.getStageY() - offsetY<440){
					event.getTarget().addAction(Actions.sequence(Actions.moveTo(400, 400),Actions.run(new Runnable() {
						@Override
						public void run() {
							if(successCount%2==0){
								game.wrList.get(2).play();//正确
								game.mathxiaoyu.toBack();
								congrution();
								game.mathdayu.clearListeners();
							}else{
								game.wrList.get(0).play();//错误
								game.mathdayu.setPosition(300, 300);
							}
						}
					})));

				}else{
					game.wrList.get(0).play();//错误
					game.mathdayu.setPosition(300, 300);
				}

			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);

			}

		});

	}
	private void  congrution(){
		// The star index and its target x use successCount before the increment below; e.g. count
		// 2 sends star 2 to (85,540).
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		// Scale and position run in parallel for 1.5 s: the star grows to full size while rising
		// to (300,200), then shrinks to 0.2 on its way to the row, after which createSubject()
		// starts the next round.
		game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f),Actions.scaleTo(0.2f, 0.2f,1)),Actions.sequence(Actions.moveTo(300, 200,0.5f),Actions.moveTo(successCount*40+5, 540,1),Actions.run(new Runnable() {
			@Override
			public void run() {
				createSubject();
			}
		}))));
		// Incremented after the animation is built, so the next createSubject() sees the new count
		// and flips the layout parity.
		successCount++;
	}

	//随机数
	private ArrayList<Integer> getRankNumberFromArray() {
		// Shuffling 1 to 9 and taking the first two always yields two different values; sorting
		// then fixes which one is smaller.
		list1.clear();
		for (int i = 1; i < 10; i++) {
			list1.add(i);
		}
		list2.clear();
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		Collections.sort(list2);//递增排序
		for (int i = 0; i < list2.size(); i++) {
			System.out.print(list2.get(i) + " ");
		}
		return list2;
	}

	public void hide() {}

	public void pause() {}

	public void resume() {}

	public void resize(int width, int height) {}

	public void dispose() {}
}
