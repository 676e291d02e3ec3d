/*
 * Runs one screen of a subtraction drill: each round picks two distinct numbers, shows their
 * images with operator images and three candidate answers, and speaks them as sounds.
 * getAskSiteFromArray draws the numbers and shuffles the answer columns, then createSubject
 * refills the stage from actors owned by the game object and wires the click listeners. A right
 * pick flies counter actors into a grid, marks some with pooled effects and calls congrution,
 * whose star animation starts the next round when it lands. show must run before render, and hide
 * disposes the stage and batch that show creates.
 */
package cn.belvinex.kids.study.math.baseoperation;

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
	BaseOperationGameStage game;
	Stage stage;
	int  k=1;
	int isShake=0;
	float offsetX = 0;
	float offsetY = 0;
	int successCount=0;//答对成功个数
	ArrayList<Integer> list1 =new ArrayList<Integer>();
	ArrayList<Integer> list2 =new ArrayList<Integer>();
	ArrayList<Float> listdaxiao =new ArrayList<Float>();
	Label label2;
	Label lName;
	int jia1;
	int jia2;
	/**
	 * result is the index of the right answer image; result1 and result2 index the two wrong
	 * choices shown beside it.
	 */
	int result;
	int result1;
	int result2;
	/**
	 * Ratios of window pixels to the 1024x576 virtual stage; they turn stage coordinates into
	 * screen pixels for the pooled effects, which are placed outside the stage.
	 */
	float scaleX;
	float scaleY;
	/**
	 * Holds 0, 1 and 2 in shuffled order; entry k is the column of the k-th answer image, so the
	 * right answer moves between rounds.
	 */
	ArrayList<Integer> list3=new ArrayList<Integer>();
	Random random=new Random();
	Music music2;
	int count;

	public Screen3(BaseOperationGameStage game) {
		this.game = game;
	}
	public void render (float delta) {
		
	    // Set on every frame, so clicks reach this stage even if another screen took input before.
	    Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		 stage.draw();
		batch.end();
		// The projection is reset to window pixels after the stage draws; the batch pass that
		// follows draws nothing.
		batch.getProjectionMatrix().setToOrtho2D(0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		
		
		batch.end();
	 }
	
	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera so the stretch viewport keeps filling the window.
		stage.getViewport().update(width, height, true);
	}
	@Override
	public void show() {
		System.out.println("show");

		successCount=0;
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		stage = new Stage(viewport);
		label2 = new Label("减法运算练习", game.labelStyle);
		label2.setPosition(720, 540);
		// Example: a 2048x1152 window gives 2 for both ratios.
		scaleX=Gdx.graphics.getWidth()/stage.getWidth();
		scaleY=Gdx.graphics.getHeight()/stage.getHeight();
		// The first question must be drawn before createSubject, which reads jia1, jia2 and the
		// three result indices.
		getAskSiteFromArray();
		for(int j=0;j<game.xiaoxinxinlist.size();j++)
		{
			game.xiaoxinxinlist.get(j).clear();
			game.daxinxinlist.get(j).clear();
		}
		createSubject();
		
		
	}
	public void createSubject()
	{
		// The actors are reused each round, so the stage is emptied and refilled instead of
		// building new ones.
		stage.clear();
		stage.addActor(game.bg);
		line();
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);
		stage.addActor(label2);
		
		
		
		
		// clear() drops an actor's pending actions and listeners, so stars from the previous round
		// stop moving before being placed again.
		for (int j=0;j<game.xiaoxinxinlist.size();j++)
		{
			game.xiaoxinxinlist.get(j).clear();
			game.daxinxinlist.get(j).clear();
			stage.addActor(game.xiaoxinxinlist.get(j));
			game.xiaoxinxinlist.get(j).setPosition(j*40+5, 540);
			stage.addActor(game.daxinxinlist.get(j));
			game.daxinxinlist.get(j).toBack();
	
		}
		// Earned stars are shrunk into the score row at x = j*40+5; with successCount 3 they sit
		// at x 5, 45 and 85.
		for(int j=0;j<successCount;j++){
			game.daxinxinlist.get(j).setScale(0.2f);;
			game.daxinxinlist.get(j).setPosition(j*40+5, 540);
			game.daxinxinlist.get(j).toFront();
		}
		// After eight stars the count restarts and every star is moved below the background actor
		// in draw order, so the row appears empty.
		if(successCount>=8)
		{
			successCount=0;
			for(int j=0;j<game.daxinxinlist.size();j++){
				game.daxinxinlist.get(j).toBack();
			}
		}
		

		// The same image objects may have been used in an earlier round, so scale is reset and
		// clear() removes last round's actions and click listeners before new ones are added.
		game.mathimagelsit1.get(jia1).setScale(1);
		game.mathimagelsit2.get(jia2).setScale(1);
		game.mathimagelsitresult.get(result).setScale(1);
		game.mathimagelsitresult.get(result1).setScale(1);
		game.mathimagelsitresult.get(result2).setScale(1);
		
		game.mathimagelsit1.get(jia1).clear();
		game.mathimagelsit2.get(jia2).clear();
		game.mathimagelsitresult.get(result).clear();
		game.mathimagelsitresult.get(result1).clear();
		game.mathimagelsitresult.get(result2).clear();
		game.mathoperationlist.get(1).clear();
		game.mathoperationlist.get(2).clear();
	
		stage.addActor(game.mathimagelsit1.get(jia1));
		stage.addActor(game.mathimagelsit2.get(jia2));
		stage.addActor(game.mathimagelsitresult.get(result));
		stage.addActor(game.mathimagelsitresult.get(result1));
		stage.addActor(game.mathimagelsitresult.get(result2));
		stage.addActor(game.mathoperationlist.get(1));
		stage.addActor(game.mathoperationlist.get(2));
		stage.addActor(game.mathoperationwenhao);
		game.mathimagelsit1.get(jia1).setPosition(100, 410);
		game.mathoperationlist.get(1).setPosition(230, 420);
		game.mathimagelsit2.get(jia2).setPosition(350, 410);
		game.mathoperationlist.get(2).setPosition(450, 420);
		game.mathoperationwenhao.setPosition(600, 435);
		// Columns are x = 100 + k*250, that is 100, 350 or 600.
		game.mathimagelsitresult.get(result).setPosition(100+list3.get(0)*250, 120);
		game.mathimagelsitresult.get(result1).setPosition(100+list3.get(1)*250, 120);
		game.mathimagelsitresult.get(result2).setPosition(100+list3.get(2)*250, 120);;
		// Each moveTo targets the current position, so it only acts as a 0.9 second pause between
		// the four sounds: first number, operator 1, second number, operator 3.
		game.mathimagelsit1.get(jia1).addAction(Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				game.mathsoundList.get(jia1).play();
				
			}
		}),Actions.moveTo(100, 410, 0.9f),Actions.run(new Runnable() {
			@Override
			public void run() {
				game.mathoperationSoundlist.get(1).play();
				
			}
		}),Actions.moveTo(100, 410, 0.9f),Actions.run(new Runnable() {
			@Override
			public void run() {
				game.mathsoundList.get(jia2).play();
				
			}
		}),Actions.moveTo(100, 410, 0.9f),Actions.run(new Runnable() {
			@Override
			public void run() {
				game.mathoperationSoundlist.get(3).play();
			}}	)));
		// The answer's own listeners are removed first, so a second click during the animation
		// does nothing.
		game.mathimagelsitresult.get(result).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.getTarget().clearListeners();
				game.mathsoundList.get(result).play();
				// Lays out jia1+1 counters from x 150, 55 pixels apart: indices 0 to 9 from f1lsit
				// in a row at y 240, indices 10 to 16 from f2lsit in a row at y 319.
				for(int i=0;i<=jia1;i++) 
				{
						if(i ==0  )
						{
							stage.addActor(game.f1lsit.get(0));
							game.f1lsit.get(0).clear();
							game.f1lsit.get(0).setScale(1);
							game.f1lsit.get(0).setPosition(600, 435);
							
							// All counters fly for one second; this one then waits another second
							// in place, so the marking step runs after every counter has arrived.
							game.f1lsit.get(0).addAction(Actions.sequence(Actions.moveTo(150, 240, 1),
									
									Actions.moveTo(150, 240, 1),
									Actions.run(new Runnable() {
										
										@Override
										public void run() {
											
											game.wrList.get(2).play();
											// Marks jia2+1 counters with a pooled effect at their
											// offset (27, 40) in screen pixels and sends them to
											// the back; with jia1 7 and jia2 3, counters 0 to 3
											// are marked and 4 to 7 are not.
											for(int i=0;i<=jia2;i++) 
											{
												// Counters above index 9 are read from f2lsit at
												// i-10, matching the layout loop.
												if(jia2<=9)
													{
													game.game.plist.add(game.game.pool2.obtain());
													game.game.plist.get(game.game.plist.size()-1).setPosition(scaleX*(game.f1lsit.get(i).getX()+27), scaleY*(game.f1lsit.get(i).getY()+40));
													game.f1lsit.get(i).toBack();
													System.out.println("------"+i);
													}else 
													{
														 if(i <=9)
														 {
															game.game.plist.add(game.game.pool2.obtain());
															game.game.plist.get(game.game.plist.size()-1).setPosition(scaleX*(game.f1lsit.get(i).getX()+27), scaleY*(game.f1lsit.get(i).getY()+40));
															game.f1lsit.get(i).toBack();
															System.out.println("++++++"+i);
														 }else 
														 {
															 game.game.plist.add(game.game.pool2.obtain());
															 game.game.plist.get(game.game.plist.size()-1).setPosition(scaleX*(game.f2lsit.get(i-10).getX()+27), scaleY*(game.f2lsit.get(i-10).getY()+40));
															 game.f2lsit.get(i-10).toBack();
															 System.out.println("======"+i);
														 }
														
													}
													
												
											}
											game.framework.play();
											congrution();
										}
									})));
						}else if(i>0&&i<=9) 
						{
							stage.addActor(game.f1lsit.get(i));
							game.f1lsit.get(i).clear();
							game.f1lsit.get(i).setScale(1);
							game.f1lsit.get(i).setPosition(600, 435);
							game.f1lsit.get(i).addAction(Actions.moveTo(i*55+150, 240, 1));
						}else 
						{
							stage.addActor(game.f2lsit.get(i-10));
							game.f2lsit.get(i-10).clear();
							game.f2lsit.get(i-10).setScale(1);
							game.f2lsit.get(i-10).setPosition(600, 455);
							// f2lsit counters start 20 pixels higher; for i 12 the target is (260,
							// 319).
							game.f2lsit.get(i-10).addAction(Actions.moveTo((i%10)*55+150, 240+(i/10)*79, 1));
						}
					
					
				}
				

			}
		});
		// Wrong answers only play a sound and keep their listener, so another pick is possible.
		game.mathimagelsitresult.get(result1).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
			}
		});
		game.mathimagelsitresult.get(result2).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
			}
		});
		
	}


	private void line() {
		ActorLine3 line = new ActorLine3(0, 530, 1024, 530,0,5);
		stage.addActor(line);
		ActorLine3 line1 = new ActorLine3(0, 230, 1024, 230,0,5);
		stage.addActor(line1);

	}
	private void congrution()
	{
		// The star starts below the screen at scale 0.2, grows to full size on its way to (300,
		// 200), then shrinks back while flying to its score slot.
		game.daxinxinlist.get(successCount).setPosition(100, -100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1)),
				Actions.sequence(Actions.moveTo(300, 200,0.5f), Actions.moveTo(successCount*40+5, 540, 1),Actions.run(new Runnable() {
			@Override
			public void run() {
				getAskSiteFromArray();
				createSubject();
			}
		}))));
		// The count rises at once, while the star is still flying; createSubject reads the new
		// value when the star lands.
		successCount++;
	}
	/**
	 * Shuffles 1 to 9 and returns the first three in ascending order; list2 is reused, so each
	 * call overwrites the previous result.
	 */
	private ArrayList<Integer> getRankNumberFromArray()
	{
		 list1.clear();
		 for(int i=1;i<10;i++)
		 {
			 list1.add(i);
		 }
		 list2.clear();
		 Collections.shuffle(list1);
		 list2.add(list1.get(0));
		 list2.add(list1.get(1));
		 list2.add(list1.get(2));
		 Collections.sort(list2);
		 for (int i=0;i<list2.size();i++)
		 {
			 	System.out.println(list2.get(i)+" ");
		 }
		 return list2;
		 
	}
	private ArrayList<Integer> getAskSiteFromArray()
	{
		// Both numbers come from 0 to 16 and are redrawn until they differ, then swapped so jia1
		// is the larger; jia1 thus ranges 1 to 16 and jia2 0 to 15.
		jia1=random.nextInt(17);
		jia2=random.nextInt(17);
		while(jia1==jia2)
		{
			jia1=random.nextInt(17);
			jia2=random.nextInt(17);
		}
		if(jia1<jia2)
		{
			int temp=jia1;
			jia1=jia2;
			jia2=temp;
		}
		// Example: jia1 7 and jia2 3 give result 3 with choices 4 and 2; result is never negative
		// and at most 15, so result1 stays at most 16.
		result=jia1-jia2-1;
		result1=result+1;
		result2=result-1;
		// When result is 0 the lower choice would be -1, so 2 is used; jia1 5 and jia2 4 give
		// choices 0, 1 and 2.
		if(result2<0)
		{
			result2=result1+1;
		}
		
		list3.clear();
		 for(int i=0;i<3;i++)
		 {
			 list3.add(i);
		 }
		 Collections.shuffle(list3);
		 System.out.println("jia1="+jia1+" jia2=>"+jia2+" result=>"+result+" result1=>"+result1+" result2=>"+result2);
		 return list3;
	}
	@Override
	public void pause() {

	}
	@Override
	public void resume() {

	}
	@Override
	public void hide() {
		// Nulling the fields keeps a second hide from disposing again; show creates fresh ones.
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}
	@Override
	public void dispose() {
	}
}
