/*
 * Runs an ordering round: the images at math2ImageList indexes 0 to 8 are shuffled into nine
 * slots, a random direction is chosen, and a click is accepted only if its image's name is the
 * next value in that direction. show() rebuilds the batch and stage, restarts the looping mathcar
 * and calls createSubject(), which lays out the round and attaches click listeners. guan holds the
 * expected step and walks up from 0 or down from 8. Passing either end calls congrution(), whose
 * star animation calls createSubject() again, while successCount drives the star row and wraps
 * after eight.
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

/**
 * 屏幕2----数字排序---（按顺序点击数字）
 * */
public class Screen2 implements Screen {
	BigSmallOrderGameStage game;
	public SpriteBatch batch;
	Stage stage;
	Label lName,label,label2;
	Music music2;
	int k = 1;
	int isShake = 0;		//是否摇晃
	float offsetX = 0,offsetY = 0;    //触控点与图片的偏移值
	int count;

	int successCount = 0;//成功次数
	/**
	 * Step expected next: a click on an image named n is accepted only when n-1 equals guan.
	 */
	int guan=0;
	/**
	 * Drawn at random each round; it sets guan's starting value and direction.
	 */
	int isorder=0;		//判断从小到大0，1从大到小
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	ArrayList<Integer> list3 = new ArrayList<Integer>();	//默认摆放的位置
	//构造函数
	public Screen2(BigSmallOrderGameStage game)  {
		this.game=game;

	}
	public void render(float delta) {
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();//绘制背景（顺序：先画的在底层）
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}
	public void show() {
		System.out.println("show");
		successCount=0;
		if(stage!=null){
			stage.dispose();
		}
		if(batch!=null){
			batch.dispose();
		}
		batch = new SpriteBatch();//2D工具
		stage = new Stage(new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera()));//带视角的舞台
		label=new Label("",game.labelStyle);
		label2=new Label("从小到大点击数字",game.labelStyle);
		label.setPosition(700, 530);
		label2.setPosition(630,540);

		//停止提示语音
		for(int i=0;i<game.asksoundlist.size();i++){
			game.asksoundlist.get(i).stop();
		}
		//小车还原位置，重新开始移动
		game.mathcar.clear();
		// clear() drops the previous forever loop, so showing the screen again does not stack a
		// second one.
		game.mathcar.setPosition(0,265);
		// 18 s drift to x 1024, then an instant jump to -60, so the car re-enters from beyond the
		// left edge.
		game.mathcar.addAction(Actions.forever(Actions.sequence(Actions.moveTo(1024,265,18),Actions.moveTo(-60,265))));
		//小星星清空
		for(int i=0;i<game.xiaoxinxinlist.size();i++){
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		createSubject();
	}

	public void createSubject(){
		stage.clear();
		stage.addActor(game.bg);
		stage.addActor(game.mathcar);
		stage.addActor(label);
		ActorLine3 line=new ActorLine3(0,530,1024, 530, 0, 5);
		stage.addActor(line);

		// A horizontal line at y 261, just below the car's track at y 265.
		ActorLine3 line1=new ActorLine3(920,261,0, 261, 0, 5);
		stage.addActor(line1);

		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);

		stage.addActor(label2);
		//每次进来之前判断下
		for(int i=0;i<game.xiaoxinxinlist.size();i++){
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(i*40+5, 540);

			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();
		}
		for(int i=0;i<successCount;i++){
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(i*40+5, 540);
			game.daxinxinlist.get(i).toFront();
		}
		// After eight successes the count restarts at 0 and every big star is hidden behind the
		// background.
		if(successCount>=8){
			successCount=0;
			for(int i=0;i<game.daxinxinlist.size();i++){
				game.daxinxinlist.get(i).toBack();
			}
		}

		stage.addActor(game.mathtrain);
		game.mathtrain.setPosition(0, 115);
		stage.addActor(game.mathtrain2);
		game.mathtrain2.setPosition(730, 240);
		game.mathtrain2.clear();
		// Two 4-second branches loop together: fade out over 2 s, snap back to (730,240), fade in
		// over 2 s; meanwhile the actor drifts 50 units left in the first 2 s and then waits.
		game.mathtrain2.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.alpha(0,2),Actions.moveTo(730,240),Actions.alpha(1,2)),Actions.sequence(Actions.moveTo(680,240,2),Actions.delay(2)))));

		getRankNumberFromArray();		//获得0-8不重复的随机排列
		// Slot i gets the image at index list1.get(i) at x = 5+95*i; e.g. if list1 starts [4, 0],
		// image 4 sits at x 5 and image 0 at x 100. clear() also drops last round's listeners
		// before new ones are added below.
		for(int i=0;i<list1.size();i++){
			stage.addActor(game.math2ImageList.get(list1.get(i)));
			game.math2ImageList.get(list1.get(i)).clear();
			game.math2ImageList.get(list1.get(i)).setScale(0.35f);
			game.math2ImageList.get(list1.get(i)).setPosition(5+95*i, 350);
		}
		isorder=new Random().nextInt(2);
		if(isorder==1){
			label2.setText("从大到小点击数字");
			stage.addActor(game.jiantou2);
			// The marker goes 85 units above image 8, wherever the shuffle placed it.
			game.jiantou2.setPosition(game.math2ImageList.get(8).getX(),game.math2ImageList.get(8).getY()+85);
			guan=8;
		}else{
			label2.setText("从小到大点击数字");
			guan=0;
			stage.addActor(game.jiantou2);
			game.jiantou2.setPosition(game.math2ImageList.get(0).getX()+15,game.math2ImageList.get(0).getY()+85);
		}


		// Since list1 is a permutation of 0 to 8, these are the same nine images placed above,
		// each given one listener.
		for(int i=0;i<list1.size();i++){
			game.math2ImageList.get(i).addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// The actor's name must parse as an integer, or Integer.valueOf throws
					// NumberFormatException.
					Integer iname=Integer.valueOf(event.getTarget().getName());
					System.out.println("guan="+guan + " iname="+iname);
					// Only the expected step is accepted; e.g. ascending with guan 2 accepts only
					// the image named 3.
					if(iname-1==guan) {
						game.jiantou2.toBack();
						event.getTarget().setScale(0.2f);
						game.mathsoundList.get(iname-1).play();
						// Accepted images shrink and line up at x = 735-iname*80, so name 1 lands
						// at 655 and name 9 at 15.
						event.getTarget().addAction(Actions.parallel(Actions.moveTo(735-iname*80, 200, 1),Actions.scaleTo(0.2f,0.2f,1)));//数小的默认放到后面从小到大
						if(isorder==0) {
							guan++;
							// Nine correct clicks take guan from 0 to 9, or from 8 down to -1,
							// which completes the round.
							if(guan==9){
								congrution();
							}
						}else{
							guan--;
							if(guan==-1){
								congrution();
							}
						}
					}else{
						game.wrList.get(0).play();//错误
					}
				}
			});
		}

	}
	private void  congrution(){
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f),Actions.scaleTo(0.2f, 0.2f,1)),Actions.sequence(Actions.moveTo(300, 200,0.5f),Actions.moveTo(successCount*40+5, 540,1),Actions.run(new Runnable() {
			@Override
			public void run() {
				createSubject();
			}
		}))));
		// -2 matches no image with a non-negative name, so clicks during the star animation only
		// play the error sound until createSubject() resets guan.
		guan=-2;
		game.wrList.get(2).play();//正确
		successCount++;
	}
	private ArrayList<Integer> getRankNumberFromArray() {
		list1.clear();
		// A shuffled permutation of 0 to 8, so each image index fills exactly one slot.
		for (int i = 0; i < 9; i++) {
			list1.add(i);
		}
		Collections.shuffle(list1);
		return list1;
	}
	//排队摆放默认位置
	private ArrayList<Integer>  getAskSiteFromArray() {
		// Fills list3 with 0 to 2 in shuffled order, prints it and returns it.
		list3.clear();
		for (int i = 0; i < 3; i++) {
			list3.add(i);
		}
		Collections.shuffle(list3);
		for (int i = 0; i < list3.size(); i++) {
			System.out.println(list3.get(i) + " ");
		}
		return list3;
	}

	public void hide() {}
	public void pause() {}
	public void resume() {}
	public void resize(int width, int height) {}
	public void dispose() {}
}
