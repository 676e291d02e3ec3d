/*
 * Runs a size-comparison round in which three distinct numbers from 1 to 9 are shown as number
 * images, each with a picture scaled by its value, in shuffled columns. When successCount is even
 * the largest number is the right pick, and when it is odd the smallest is; the question sound
 * switches the same way, and the middle number plays the wrong sound. A right pick runs
 * congrution, which flies a star to the top row and then calls createSubject again, so rounds
 * chain through action callbacks. Actors, sounds and images come from the shared game object and
 * are reused each round.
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

/**
 * 
 * @描述 比较大小界面
 *
 */
public class Screen0 implements Screen {
	public SpriteBatch batch;
	int k=1;
	Stage stage;//单一场景
	int isShake=0;
	float offsetX=0;
	float offsetY=0;
	Label label,label2,lName;
	/**
	 * Right answers in the current run of eight; its parity picks the question and the correct
	 * end, and it indexes the next star.
	 */
	int successCount=0;
	ArrayList<Integer> list1 = new ArrayList<Integer>();//数据池
    ArrayList<Integer> list2 = new ArrayList<Integer>();//结果池
    ArrayList<Float> listdaxiao = new ArrayList<Float>();//缩放比例
    ArrayList<Integer> list3 = new ArrayList<Integer>();//位置序号
	Music music2;
    int count;
    BigSmallOrderGameStage game;
    
	public Screen0(BigSmallOrderGameStage game){
		this.game = game;
		
	}
/**
 * 渲染
 * @param delta
 */
	@Override
	public void render(float delta) {
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);// 清屏  
		
		batch.begin();//批处理
		
        stage.act(Gdx.graphics.getDeltaTime());//行动
        stage.draw();//绘图
        
              
        batch.end();
         
       
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());//重置投影
        batch.begin();
        
       	batch.end();
       	
       

	}
	@Override
	public void resize(int width, int height) {
		// The third argument centres the camera on the 1024x576 world.
		stage.getViewport().update(width, height, true);
	}
	@Override
	public void show() {
		System.out.println("show");
		// Starting at zero on each show means the star row and the question parity start over.
		successCount=0;
		if(batch!=null) batch.dispose();
		if(stage!=null) stage.dispose();
	    batch = new SpriteBatch();
	    ScalingViewport viewport = new ScalingViewport(Scaling.stretch,	1024, 576,new OrthographicCamera());
		stage =new Stage(viewport);
		label = new Label("",game.labelStyle);
		label2 = new Label("比较大小",game.labelStyle);
		label.setPosition(700, 530);//
		label2.setPosition(750, 540);//
		
	
	
	    // Scale per number: number n uses index n-1, so 1 gives 1f, 5 gives 1.9f and 9 gives 2.7f.
	    // The items are appended on every show, but only indexes 0 to 8 are read.
	    listdaxiao.add(1f);
	    listdaxiao.add(1.3f);
	    listdaxiao.add(1.5f);
	    listdaxiao.add(1.7f);
	    listdaxiao.add(1.9f);
	    listdaxiao.add(2.1f);
	    listdaxiao.add(2.3f);
	    listdaxiao.add(2.5f);
	    listdaxiao.add(2.7f);
	    
		// Clearing drops actions and listeners left on the stars, e.g. a flight still running when
		// the screen was left.
		for(int i =0;i<game.xiaoxinxinlist.size();i++){
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
			
		}
		
		createSubject();
	}
	/**
	 * 创建试题
	 */
	public void createSubject(){
		// Emptying the stage and re-adding every actor rebuilds the whole layout for each
		// question; the shared game actors are simply attached again.
		stage.clear();
		
		stage.addActor(game.bg);
		stage.addActor(label);
		
		ActorLine3 line = new ActorLine3(0, 530, 1024, 530, 0, 5);
        stage.addActor(line);
        ActorLine3 line2 = new ActorLine3(920, 261, 0, 261, 0, 5);
        stage.addActor(line2);
         
		/*******添加水果图片*****************************/
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b );
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);
		stage.addActor(label2);
		/**************添加彩星*************************/

		for(int i =0;i<game.xiaoxinxinlist.size();i++){
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(5+40*i,540);
			
			stage.addActor(game.daxinxinlist.get(i));
		    game.daxinxinlist.get(i).toBack();
		}
		//已获得的彩星放到顶部
		for(int i=0;i<successCount;i++){
		     game.daxinxinlist.get(i).setScale(0.2f);
		     game.daxinxinlist.get(i).setPosition(5+40*i,540);
		     game.daxinxinlist.get(i).toFront();
		}
		//彩星满8个时重新计数
		if(successCount>=8){
			successCount=0;
			for(int i =0;i<game.daxinxinlist.size();i++){
				
				game.daxinxinlist.get(i).toBack();
			}
		}		
		/**************循环题目语音*****************/
		for(int i =0;i<game.asksoundlist.size();i++){
			
			game.asksoundlist.get(i).stop();
		}
		// An even count plays the first question sound (largest wanted) and an odd count the
		// second (smallest wanted), matching the click checks below.
		game.asksoundlist.get(successCount%2==0?0:1).play();
		getRankNumberFromArray();
		getAskSiteFromArray();
		
		
		   
	    // list2 is sorted ascending and list3 gives each number a slot; e.g. list2=[2,5,7] with
	    // list3=[1,0,2] puts 2 at x=400, 5 at x=100 and 7 at x=700, with the pictures above at
	    // y=280 scaled 1.3, 1.9 and 2.3.
	    for (int i = 0; i < list2.size(); i++) {
	    	
	    	// The same image objects are reused, so clearing removes listeners and actions from
	    	// the previous round before new ones are added.
	    	game.math2ImageList.get(list2.get(i)-1).clear();
	    	game.math2ImageList.get(list2.get(i)-1).setScale(0.5f);
	    	
	    	stage.addActor(game.math2ImageList.get(list2.get(i)-1));//加入题目
	    	
	    	game.math2ImageList.get(list2.get(i)-1).setPosition((list3.get(i)*300+100), 120f);//对应数量的位置
	    	
            stage.addActor(game.p2ImageList.get(i));
            game.p2ImageList.get(i).setScale(listdaxiao.get(list2.get(i)-1));
	    	game.p2ImageList.get(i).setPosition((list3.get(i)*300+100), 280f);//对应数量的位置

	    	System.out.println("successcount="+successCount);
	    	
	    }
	    
	    // Smallest number: right only on odd rounds. Its own listeners are removed on every click,
	    // so after a wrong click it stays silent until the next question.
	    game.math2ImageList.get(list2.get(0)-1).addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				event.getTarget().clearListeners();
				if(successCount%2==0){
					game.wrList.get(0).play();
				}else{
					congrution();
					// Clearing all three stops further clicks while the star animation runs.
					game.math2ImageList.get(list2.get(0)-1).clear();
					game.math2ImageList.get(list2.get(1)-1).clear();
					game.math2ImageList.get(list2.get(2)-1).clear();
					
				}
				
			}
		});
	    // The middle number is never the answer.
	    game.math2ImageList.get(list2.get(1)-1).addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				game.wrList.get(0).play();
			}
		});
	    // Largest number: right only on even rounds.
	    game.math2ImageList.get(list2.get(2)-1).addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
	    	     		
			    event.getTarget().clearListeners();
				if(successCount%2==0){
					congrution();
					game.math2ImageList.get(list2.get(0)-1).clear();
					game.math2ImageList.get(list2.get(1)-1).clear();
					game.math2ImageList.get(list2.get(2)-1).clear();
				}else{
					game.wrList.get(0).play();
				}

			}
		});
	    

	}
	
	/**
	 * 答对后播放奖励彩星动画，然后创建下一题
	 */
	private void congrution() {
		game.wrList.get(2).play();
		// The wrap keeps the index within the eight stars.
		if(successCount>=8)
		successCount=0;
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		// The star grows to full size while flying to (300,200) in 0.5s, then shrinks back to 0.2
		// while moving to its top slot over 1s, and only then builds the next question.
		game.daxinxinlist.get(successCount).addAction(Actions.parallel( Actions.sequence(Actions.scaleTo(1, 1, 0.5f),Actions.scaleTo(0.2f, 0.2f, 1f)),
				Actions.sequence(Actions.moveTo(300,200, 0.5f),Actions.moveTo(5+40*successCount,540,1f),Actions.run(new Runnable(){
					public void run(){
						createSubject();
					}
				}) ) ) );
	
		
		// The increment runs right away, after the slot x was computed from the old value, so the
		// next question, built when the animation ends, sees the flipped parity; e.g. a count of 0
		// sends star 0 to x=5 and the next round asks for the smallest.
		successCount++;
	}

	/**
	 * Shuffling 1–9 and taking the first three gives three distinct numbers. Sorting makes index 0
	 * the smallest and index 2 the largest, which the click checks rely on. The result lands in
	 * list2, which callers read directly.
	 */
	private ArrayList<Integer> getRankNumberFromArray(){
    	
    	list1.clear();
    	
    	for(int i=1;i<10;i++){
    		list1.add(i);
    	}
        list2.clear();
    	Collections.shuffle(list1);
    	//随机抽取九项中的三项，即题目
    	list2.add(list1.get(0));
    	list2.add(list1.get(1));
    	list2.add(list1.get(2));
    	
    	//从小到大排序
    	Collections.sort(list2);
    	for(int i=0;i<list2.size();i++){
    		System.out.println(list2.get(i)+" ");
    	}
    	return list2;
    }
/**
 * Builds a random order of slots 0, 1 and 2, so each number gets its own column.
 */
private ArrayList<Integer> getAskSiteFromArray(){
        
    	list3.clear();
    	
    	for(int i=0;i<3;i++){
    		list3.add(i);
    	}
    
    	Collections.shuffle(list3);
    	
    	for(int i=0;i<list3.size();i++){
    		System.out.println(list3.get(i)+" ");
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
		// The null checks cover a dispose that happens before any show.
		if(batch!=null) batch.dispose();
		if(stage!=null) stage.dispose();
	}

}
