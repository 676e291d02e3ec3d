/*
 * Runs an addition drill screen in libGDX. Each question picks two numbers, shows their images
 * with a plus sign and a question mark, reads them aloud, and offers three answer images in
 * shuffled slots. show builds the stage and the first question, and createSubject rebuilds the
 * whole stage from actors owned by the game object. Tapping the right answer lays out counting
 * pictures, then congrution flies a big heart to the top row and, when that animation ends,
 * generates and builds the next question. successCount links these steps as the number of earned
 * hearts, restarting after eight.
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

public class Screen2 implements Screen{


	BaseOperationGameStage game;
	Label titleLabel;
	Label nameLabel;
	Stage stage;
	public SpriteBatch batch;
	Music music;
	int k=1;
	int count;
	int jia1,jia2;
	int result,result1,result2;
	int isShake=0;
	float offsetX=0,offsetY=0;
	float scaleX,scaleY;

	/**
	 * Index of the next big heart to award and of its slot in the top row (x = 5 +
	 * successCount*40); createSubject sets it back to 0 once it reaches 8.
	 */
	int successCount=0;

	ArrayList<Integer> list1 = new ArrayList<Integer>();
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	/**
	 * Shuffled slot indices 0..2, one each for result, result1 and result2; slot n is drawn at x =
	 * 100 + n*250, so at 100, 350 or 600.
	 */
	ArrayList<Integer> list3 = new ArrayList<Integer>();
	
	
	Random random = new Random();

	
	public Screen2(BaseOperationGameStage game) {
		this.game = game;
	}
	
	@Override
	public void render(float delta) {
		// Set every frame so input goes to the current stage, which show replaces each time the
		// screen is shown.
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
	public void show() {
		System.out.println("show");
		successCount = 0;
		// Created here and disposed in hide, so each show/hide pair owns its own batch and stage.
		batch = new SpriteBatch();
		// Stretch scaling maps the fixed 1024x576 world onto any window, so every position used
		// below is in world units.
		ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
		stage = new Stage(scalingViewport);//产生舞台
		titleLabel = new Label("加法运算练习", game.labelStyle);
		titleLabel.setPosition(720,540);

		scaleX = Gdx.graphics.getWidth()/stage.getWidth();
		scaleY = Gdx.graphics.getHeight()/stage.getHeight();

		// Must run before createSubject, which indexes the image lists by jia1, jia2 and the three
		// results and places them using list3.
		getAskSiteFromArray();//获取随机数

		for(int i=0;i<game.xiaoxinxinlist.size();i++){
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
		}
		createSubject();
	}
	

	
	public void createSubject() {
		// Removes every actor, so each question rebuilds the scene from scratch out of actors
		// shared through game.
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
		stage.addActor(titleLabel);
		for(int i=0;i<game.xiaoxinxinlist.size();i++){
			//小心心重置
			game.xiaoxinxinlist.get(i).clear();
			game.daxinxinlist.get(i).clear();
			stage.addActor(game.xiaoxinxinlist.get(i));
			game.xiaoxinxinlist.get(i).setPosition(5+i*40,540);
			stage.addActor(game.daxinxinlist.get(i));
			game.daxinxinlist.get(i).toBack();//移到最底层，被小心心遮住
		}
		
		//已获得的大心心摆在顶部
		for(int i=0;i<successCount;i++){
			game.daxinxinlist.get(i).setScale(0.2f);
			game.daxinxinlist.get(i).setPosition(5+i*40,540);//设置坐标位置
			game.daxinxinlist.get(i).toFront();//设置位于前面，
		}
		
		// Runs after the placement loop, so when the eighth heart arrives all eight are placed,
		// then the counter restarts and every big heart is sent behind the small ones.
		if(successCount>=8){
			successCount=0;
			for(int i=0;i<game.daxinxinlist.size();i++){
				game.daxinxinlist.get(i).toBack();
			}
		}
		
		// These actors are reused across questions and may still carry the scale or position left
		// by earlier animations.
		this.game.mathimagelsit1.get(jia1).setScale(1);
		this.game.mathimagelsit2.get(jia2).setScale(1);
		this.game.mathimagelsitresult.get(result).setScale(1);
		this.game.mathimagelsitresult.get(result1).setScale(1);
		this.game.mathimagelsitresult.get(result2).setScale(1);
		
		// Actor.clear drops leftover actions and listeners, so click handlers from earlier
		// questions do not pile up on a reused image.
		this.game.mathimagelsit1.get(jia1).clear();
		this.game.mathimagelsit2.get(jia2).clear();
		this.game.mathimagelsitresult.get(result).clear();
		this.game.mathimagelsitresult.get(result1).clear();
		this.game.mathimagelsitresult.get(result2).clear();

		this.game.mathoperationlist.get(0).clear();
		this.game.mathoperationlist.get(1).clear();
		this.game.mathoperationlist.get(2).clear();

		stage.addActor(this.game.mathimagelsit1.get(jia1));//数字1
		stage.addActor(this.game.mathimagelsit2.get(jia2));
		stage.addActor(this.game.mathimagelsitresult.get(result));
		stage.addActor(this.game.mathimagelsitresult.get(result1));
		stage.addActor(this.game.mathimagelsitresult.get(result2));

		stage.addActor(this.game.mathoperationlist.get(0));
		stage.addActor(this.game.mathoperationlist.get(2));
		stage.addActor(this.game.mathoperationwenhao);


		this.game.mathimagelsit1.get(jia1).setPosition(100,410);
		this.game.mathoperationlist.get(0).setPosition(230,420);

		this.game.mathimagelsit2.get(jia2).setPosition(350,410);
		this.game.mathoperationlist.get(2).setPosition(450,420);


		this.game.mathoperationwenhao.setPosition(600,435);

		
		// Example: list3 = [2,0,1] puts the correct answer at x=600, result1 at x=100 and result2
		// at x=350.
		this.game.mathimagelsitresult.get(result).setPosition(100+list3.get(0)*250,120);
		this.game.mathimagelsitresult.get(result1).setPosition(100+list3.get(1)*250,120);
		this.game.mathimagelsitresult.get(result2).setPosition(100+list3.get(2)*250,120);


		//加法运算开始的动画
		this.game.mathimagelsit1.get(jia1).addAction(Actions.sequence(
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The moveTo steps target the image's own position, so they act only as
						// 0.5 s pauses between the four sounds: first number, operator 0, second
						// number, operator 3.
						game.mathsoundList.get(jia1).play();
					}
				}),
				Actions.moveTo(100,410,0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						game.mathoperationSoundlist.get(0).play();
					}
				}),
				Actions.moveTo(100,410,0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						game.mathsoundList.get(jia2).play();
					}
				}),
				Actions.moveTo(100,410,0.5f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						game.mathoperationSoundlist.get(3).play();
					}
				})
		));



		this.game.mathimagelsitresult.get(result).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Removes this handler from the tapped image, so further taps cannot start the
				// reward again during the animation.
				event.getTarget().clearListeners();
				game.mathsoundList.get(result).play();

				//将图片按顺序点出来
				for(int i=0;i<=jia1;i++){
					stage.addActor(game.f1lsit.get(i));
					// Picture 0 is only added here; it is reset and animated after both loops
					// because its sequence carries the callback that finishes the question.
					if(i>0){
						game.f1lsit.get(i).clear();
						game.f1lsit.get(i).setScale(1);
						game.f1lsit.get(i).setPosition(600,435);//悬浮图片的绝对布局
						game.f1lsit.get(i).addAction(Actions.moveTo(i*55+150, 240, 1));
					}
				}

				for(int i=0;i<=jia2;i++) {
					stage.addActor(game.f2lsit.get(i));
					game.f2lsit.get(i).clear();
					game.f2lsit.get(i).setScale(1);
					game.f2lsit.get(i).setPosition(600,455);//悬浮图片的绝对布局

					// Slot jia1+i+1 continues after the first group, ten per row 55 apart and rows
					// 79 apart; e.g. jia1=4, i=5 gives slot 10, so x=150, y=319.
					game.f2lsit.get(i).addAction(Actions.moveTo((jia1+i+1)%10*55+150, (jia1+i+1)/10*79+240, 1));//将图片按照次序摆放
				}



				//在结尾添加一个图片
				game.f1lsit.get(0).clear();
				game.f1lsit.get(0).setScale(1);
				game.f1lsit.get(0).setPosition(600,435);//悬浮图片的绝对布局
				// When this picture arrives, a sound plays and congrution awards the heart and
				// starts the next question.
				game.f1lsit.get(0).addAction(Actions.sequence(Actions.moveTo(150, 240, 1),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								game.wrList.get(2).play();
								congrution();
							}
						})));
			}
		});




		this.game.mathimagelsitresult.get(result1).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The listener stays attached, so a wrong choice can be tapped again and the child
				// can keep trying.
				game.wrList.get(0).play();
			}
		});

		this.game.mathimagelsitresult.get(result2).addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
			}
		});
	}
	
	private void line() {
		// Full-width lines at y=530 and y=230 lie between the heart row at 540, the question near
		// 410 and the answers at 120.
		ActorLine3 line = new ActorLine3(0,530, 1024, 530, 0, 5);
		stage.addActor(line);

		ActorLine3 line2 = new ActorLine3(0,230, 1024, 230, 0, 5);
		stage.addActor(line2);
	}

	private void congrution() {
		game.daxinxinlist.get(successCount).setPosition(100,-100);
		game.daxinxinlist.get(successCount).toFront();
		game.daxinxinlist.get(successCount).setScale(0.2f);
		// The target slot 5+successCount*40 is evaluated now, before the increment below, so the
		// heart lands in the slot for this win.
		game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1,1,0.5f),
																		Actions.scaleTo(0.2f,0.2f,1)),
																Actions.sequence(Actions.moveTo(300, 200, 0.5f),
																		Actions.moveTo(5+successCount*40,540, 1),
																		Actions.run(new Runnable() {
																			@Override
																			public void run() {
																				// Runs only after both animation branches finish, so
																				// the next question appears once the heart has
																				// settled.
																				getAskSiteFromArray();
																				createSubject();
																			}
																		}))));


		// Incremented at once while the animation runs; the createSubject call in the callback
		// sees the new count and keeps this heart on top.
		successCount++;

	}
	
	/**
	 * 从1到9中随机取三个不重复的数并排序
	 */
	private ArrayList<Integer> getRankNumberFromArray() {

		// Shuffles 1..9 and keeps the first three, sorted; e.g. a shuffle starting [7,2,9] returns
		// [2,7,9].
		list1.clear();
		
		for (int i = 1; i < 10; i++) {
			list1.add(i);
		}
		list2.clear();
		
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		list2.add(list1.get(2));
		Collections.sort(list2);

		for (int i = 0; i < list2.size(); i++) {
			System.out.println(list2.get(i) + " ");
		}
		// Returns the list2 field itself, so the next call overwrites the contents a caller
		// received.
		return list2;
	}


	/**
	 * 随机生成两个加数、正确结果和两个干扰项，并打乱三个选项的位置
	 */
	private ArrayList<Integer> getAskSiteFromArray() {
		// jia1 and jia2 are 0..8 and result = jia1+jia2+1, so result runs from 1 to 17.
		jia1 = random.nextInt(9);
		jia2 = random.nextInt(9);
		result = jia1+jia2+1;
		result1 = result+1;
		result2 = result-1;
		// Keeps the distractor within 17; e.g. jia1=jia2=8 gives result 17, result1 18 becomes 15,
		// result2 16.
		if(result1>17){
			result1 = result-2;
		}

		list3.clear();

		//三个选项的位置索引
		for (int i = 0; i < 3; i++) {
			list3.add(i);
		}

		Collections.shuffle(list3);

		System.out.println("jia1="+jia1+" jia2=>"+jia2+" result=>"+result+" result1=>"+result1+" result2=>"+result2);

		return list3;
	}
	
	@Override
	public void dispose() {
		
	}
	
	@Override
	public void hide() {
		// Frees what show created; the next show builds a new batch and stage.
		batch.dispose();
		stage.dispose();
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera so the 1024x576 world stays aligned with the resized
		// window.
		stage.getViewport().update(width, height, true);
	}
	
	
	@Override
	public void resume() {
		
	}
	
}
