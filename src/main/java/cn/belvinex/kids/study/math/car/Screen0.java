/*
 * Runs a libGDX addition quiz screen. Each round shows two number images joined by plus and equals
 * signs, with three answer images below; one answer holds the image index equal to the sum plus
 * one. Clicking that answer counts a success, plays a sound and moves the car actor che5 one step
 * up a column of sign markers, after which createSubject rebuilds the round. The other answers
 * only play a different sound. After four successes the next rebuild returns the car to its start.
 * show creates the batch, viewport and stage that hide disposes.
 */
package cn.belvinex.kids.study.math.car;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.puzzle.simple3.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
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

public class Screen0 implements Screen {

	public SpriteBatch batch;
	
	Stage stage;                   
	
	int k=1;
	float offsetX=0, offsetY=0;
	/**
	 * Correct answers in the current climb, from 0 to 4; it is reset by show, and by createSubject
	 * once it reaches 4.
	 */
	int successCount=0;
	int guan=0;
	/**
	 * Shuffled pool of the indices 0 to 19 from which the addends and the wrong answers are drawn.
	 */
	ArrayList<Integer> list1 = new ArrayList<Integer>();
	/**
	 * Five image indices for the round, in order: the two addends, the correct answer, then two
	 * wrong answers.
	 */
	ArrayList<Integer> list2 = new ArrayList<Integer>();
	ArrayList<Float> listdaxiao = new ArrayList<Float>();
	/**
	 * Shuffled slot numbers 0 to 2 that decide where each of the three answers sits.
	 */
	ArrayList<Integer> list3 = new ArrayList<Integer>();
	int count;
	

	
	MathCarGameStage game;
	
	Label lName;
	
	public Screen0(MathCarGameStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
         // 更新 Stage 并绘制
         stage.act(Gdx.graphics.getDeltaTime());
         stage.draw();
        batch.end();
        // Resets this batch to window pixel coordinates; the stage draws with its own batch and
        // stretch viewport, so this does not affect it.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		
		batch.end();
	}
	@Override
    public void show() {
		System.out.println("show");
		successCount=0;
		batch = new SpriteBatch();
        //拉伸到 1024x576 的 ScalingViewport 视图区域
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch,  1024,576,new OrthographicCamera());
        stage= new Stage(viewport);   // 使用默认 SpriteBatch 
        game.label0.setPosition(610, 520);
        
        createSubject();
	}
	
	public void createSubject() {
		// Removes every actor left from the previous round so the shared actors from game can be
		// added again in a fresh order.
		stage.clear();
		// Four successes mean the car finished its climb, so it goes back to its start pose before
		// the new round is built.
		if(successCount>=4) {
			successCount=0;
			game.che5.setPosition(120, 5);
			game.che5.setRotation(-95);
		}
			game.bg.clear();
			stage.addActor(game.bg);
			ActorLine3 bottomLine = new ActorLine3(330, 40, 1000, 40, 0, 7);
			stage.addActor(bottomLine);
			ActorLine3 topLine = new ActorLine3(330, 440, 1000, 440, 0, 7);
			stage.addActor(topLine);
			
			ActorLine3 middleLine = new ActorLine3(330, 240, 1000, 240, 0, 7);
			stage.addActor(middleLine);
			ActorLine3 leftLine = new ActorLine3(330, 40, 330, 440, 0, 7);
			stage.addActor(leftLine);
			ActorLine3 rightLine = new ActorLine3(1000, 40, 1000, 440, 0, 7);
			stage.addActor(rightLine);
			
			// label0 is added again below; because addActor first detaches an actor from its
			// parent, it ends up once, drawn above the home image.
			stage.addActor(game.label0);
			// Routes touches to this stage so the answer listeners receive clicks.
			Gdx.input.setInputProcessor(stage);
			stage.addActor(game.homeImage);
			stage.addActor(game.label0);
			//math sign and equal
			for(int i=0;i<5;i++) {
				// Each blue sign is added after its red twin, and both get the same position
				// below, so the blue one is drawn on top.
				stage.addActor(game.mathsignredlist.get(i));
				stage.addActor(game.mathsignbluelist.get(i));
			}
			game.mathsignbluelist.get(0).setPosition(145, 0);
			game.mathsignbluelist.get(1).setPosition(130, 100);
			game.mathsignbluelist.get(2).setPosition(200, 200);
			game.mathsignbluelist.get(3).setPosition(240, 300);
			game.mathsignbluelist.get(4).setPosition(130, 380);
			game.mathsignredlist.get(0).setPosition(145, 0);
			game.mathsignredlist.get(1).setPosition(130, 100);
			game.mathsignredlist.get(2).setPosition(200, 200);
			game.mathsignredlist.get(3).setPosition(240, 300);
			game.mathsignredlist.get(4).setPosition(130, 380);
			
			stage.addActor(game.che5);
			//加法算式确定
			getRankNumberFromArray();
			stage.addActor(game.image2List.get(list2.get(0)));
			game.image2List.get(list2.get(0)).setPosition(340, 280);
			stage.addActor(game.mathjia);
			game.mathjia.setPosition(500, 300);
			stage.addActor(game.image2List.get(list2.get(1)));
			game.image2List.get(list2.get(1)).setPosition(610, 280);
			stage.addActor(game.mathdengyi);
			game.mathdengyi.setPosition(760, 300);
			//题目点位确定
			getAskSiteFromArray();
			stage.addActor(game.image2List.get(list2.get(2)));
			stage.addActor(game.image2List.get(list2.get(3)));
			stage.addActor(game.image2List.get(list2.get(4)));
			// Each answer goes to slot list3[i], so x is 360, 570 or 780 at y 70; with list3 = [2,
			// 0, 1] the correct answer sits at x 780.
			for(int i=0; i<3; i++) {
				game.image2List.get(list2.get(i+2)).setPosition((360+list3.get(i)*210), 70);
			}
			//三个点位的点击效果
			game.image2List.get(list2.get(0)).clear();
			// The image actors are reused across rounds, so these clear() calls strip the
			// listeners and actions left from the last round; without them, clicks would also fire
			// old handlers.
			game.image2List.get(list2.get(1)).clear();
			game.image2List.get(list2.get(2)).clear();
			game.image2List.get(list2.get(3)).clear();
			game.image2List.get(list2.get(4)).clear();
			game.image2List.get(list2.get(2)).addListener(new ClickListener() {
				 @Override
				 public void clicked(InputEvent event, float x, float y) {
					  // Removing the listener first stops a second click during the one-second
					  // move from counting again.
					  event.getListenerActor().clearListeners();
					  successCount+=1;
					  game.wrList.get(2).play();
					  // Each success moves and turns the car over one second to the next waypoint,
					  // near sign markers 1 to 4, and only then rebuilds the round.
					  if(successCount==1) {
						  game.che5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(120, 105, 1),Actions.rotateTo(-135, 1)), Actions.run(new Runnable() {
					            @Override
					            public void run() {
					            	createSubject();
					            }
						  })));
					  }else if(successCount==2) {
						  game.che5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(175, 205, 1),Actions.rotateTo(-155, 1)), Actions.run(new Runnable() {
					            @Override
					            public void run() {
					            	createSubject();
					            }
						  })));
					  }else if(successCount==3) {
						  game.che5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(225, 295, 1),Actions.rotateTo(-85, 1)), Actions.run(new Runnable() {
					            @Override
					            public void run() {
					            	createSubject();
					            }
						  })));
					  }else if(successCount==4) {
						  game.che5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(125, 375, 1),Actions.rotateTo(-15, 1)), Actions.run(new Runnable() {
					            @Override
					            public void run() {
					            	createSubject();
					            }
						  })));
					  }
	             }   
			});
			// Wrong answers only play a sound and keep their listener, so they can be clicked
			// repeatedly without changing successCount.
			game.image2List.get(list2.get(3)).addListener(new ClickListener() {
				 @Override
				 public void clicked(InputEvent event, float x, float y) {
					  game.wrList.get(0).play();
	             }   
			});
			game.image2List.get(list2.get(4)).addListener(new ClickListener() {
				 @Override
				 public void clicked(InputEvent event, float x, float y) {
					  game.wrList.get(0).play();
	             }   
			});
	}
	
	private void congratulations() {
		game.wrList.get(2).play();
		// Scaling the background to 1 over one second acts as a delay when it is already at scale
		// 1; after it, the next round is built.
		game.bg.addAction(Actions.sequence(Actions.scaleTo(1, 1, 1),Actions.run(new Runnable() {
            @Override
            public void run() {
            	createSubject();
            }
	  })));
	}
	
    private void playStar(float x, float y) {
    	// Spawns 40 pooled stars at (x, y); each moves by an offset from MyUtil.RandomInt(-200,
    	// 200) on each axis while shrinking to nothing over a random time from
    	// MyUtil.RandomFloat(0.5, 1.0), then returns to the pool.
    	for (int i = 0; i < 40; i++) {
	        Image star = game.poolxingxing.obtain();
	        star.setScale(1);
	        // Subtracting the origin centres the star on the given point rather than putting its
	        // corner there.
	        star.setPosition(x - star.getOriginX(),y - star.getOriginY());
	        float time = MyUtil.RandomFloat(0.50f, 1.0f);
	        float moveXY = MyUtil.RandomInt(-200, 200);
	        MoveByAction move = Actions.moveBy(moveXY, MyUtil.RandomInt(-200, 200), time);
	        ScaleToAction scale = Actions.scaleTo(0, 0, time);
	        // The rotation in degrees reuses the horizontal offset, so stars thrown farther
	        // sideways spin more, in the matching direction.
	        RotateByAction rotate = Actions.rotateBy(moveXY , time);
	        RunnableAction remove = Actions.run(new Runnable() {
	            @Override
	            public void run() {
	                // Removing the star from the stage before freeing it returns a detached actor
	                // to the pool, ready for the next obtain.
	                star.remove();
	                game.poolxingxing.free(star);
	            }
	        });
	        star.addAction(Actions.sequence(Actions.parallel(rotate, move, scale), remove));
	        stage.addActor(star);
	    }
	}
	
	private ArrayList<Integer> getRankNumberFromArray() {
		// Picks two distinct addends from a shuffled 0 to 19 and reshuffles until their sum is at
		// most 18, so the correct index, sum plus one, is at most 19. For example, 7 and 5 give
		// list2 = [7, 5, 13, ...].
		list1.clear();
		for(int i=0;i<20;i++) {
			list1.add(i);
		}
		list2.clear();
		Collections.shuffle(list1);
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		while(list1.get(0)+list1.get(1)>18) {
			list2.clear();
			Collections.shuffle(list1);
			list2.add(list1.get(0));
			list2.add(list1.get(1));
		}
		list2.add(list1.get(0)+list1.get(1)+1);
        // Wrong answers come from the rest of the shuffled pool, skipping the correct index. The
        // addends cannot recur because the pool has no duplicates, and with 16 candidates and at
        // most one skipped, two are always found.
        for(int i=2;i<18;i++) {
        	if(list1.get(i)!=list1.get(0)+list1.get(1)+1) {
        		list2.add(list1.get(i));
        		if(list2.size()>=5) {
        			break;
        		}
        	}
        }
		for(int i=0;i<list2.size();i++) {
			System.out.println("list2=>"+list2.get(i));
		}
		return list2;
	}
	
	private ArrayList<Integer> getAskSiteFromArray() {
		// Builds a random order of the three answer slots for createSubject.
		list3.clear();
		for(int i=0;i<3;i++) {
			list3.add(i);
		}
		Collections.shuffle(list3);
	        for(int j=0;j<list3.size();j++){
	        System.out.println(list3.get(j) + " ");
	        }
		return list3;
	}
	
	@Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
    	// show creates both again, so each hide must follow a show; dispose itself does nothing.
    	stage.dispose();
    	batch.dispose();
    }

	@Override
	public void dispose() {
		
	}
}
