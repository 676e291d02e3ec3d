/*
 * Runs a drop-the-square game on a libGDX Stage sized 1024 x 576, driven by a Box2D world in
 * Demo01 whose units are one tenth of stage pixels. show builds the stage and calls createSubject,
 * which puts the shared actors from the game object on it and creates the physics world. render
 * steps that world, copies each body's position and angle onto its image, and draws. Clicking the
 * home image drops the square and sets isgo, which turns on the landing check in render; clicking
 * the dialog parks the square again and re-arms the home click.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class CopyOfScreen1_study implements Screen{

	public SpriteBatch batch;
	Stage stage;		
	float offsetX = 0;   // 课文偏移X轴        
	float offsetY = 0;   // 课文偏移Y轴
	float scaleX ,scaleY;   //比例

	ArrayList<Image>subjectList;
	
	Demo01 physics;
	
	int successCount = 0;
	
	int guan = 0 ;
	
	int state;
	boolean isgo = false;
	boolean ischangeguan = true;
	Group group= new Group();
	

	GetSquareGameStage game;
	

	public CopyOfScreen1_study(GetSquareGameStage game) {
        this.game = game;
    }
	@Override
	public void show() {
		
		Gdx.input.setInputProcessor(stage);
		
		batch = new SpriteBatch();        
       // 设置屏幕尺寸并拉伸至全屏 
	    ScalingViewport viewport = new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
	    stage = new Stage(viewport);
        
        // 设置 比例
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();                
        // Screen-to-virtual scale factors. For example, a 2048 x 1152 window gives scaleX = 2 and
        // scaleY = 2.
        scaleX = screenWidth/1024; 
        scaleY = screenHeight/576;
        //加载课文
		createSubject();

		 	
	}
	
	/*加载课文*/
	void createSubject(){	
		
		//清空课文
				stage.clear();						
				
			    // Resets the per-round counters so a second call starts from the first square
			    // again.
			    successCount = 0;  

			    guan = 0;
				
				state = 0;
				
				ischangeguan = true;
				
				//添加背景
				stage.addActor(game.resultLabel);
				stage.addActor(game.homeImage);
				
				// Lays the small hearts in a row along the top at x = 5, 45, 85, and so on
				// (x*40+5), at y 540.
				for (int x=0;x<game.xiaoxinxinlist.size();x++){
					stage.addActor(game.xiaoxinxinlist.get(x));
					game.xiaoxinxinlist.get(x).setPosition(x*40+5, 540);
				}
								
						
				//添加物理canves
				
				
				physics = new Demo01(new ScalingViewport(Scaling.stretch,102.4f,57.6f,new OrthographicCamera()));
				
				stage.addActor(game.xlist.get(0));
				stage.addActor(game.xlist.get(1));
				stage.addActor(game.xlist.get(2));
				stage.addActor(game.xlist.get(3));
				// The square images are added in order 3 to 0 and then 1 to 3 are sent to the
				// back, so image 0 ends up drawn first of them at the slot (488, 476).
				stage.addActor(game.slist.get(3));
				stage.addActor(game.slist.get(2));
				stage.addActor(game.slist.get(1));
				stage.addActor(game.slist.get(0));
				game.slist.get(0).setPosition(488, 476);
				game.slist.get(1).toBack();
				game.slist.get(2).toBack();
				game.slist.get(3).toBack();

			    stage.addActor(group);

			   
						
				bgaddListener();
				
				// Re-arms a round. It clears the landing flag and isgo, hides the last square
				// image, parks the body, hides the dialog and puts the home click back.
				game.fish_dialog2.addListener(new ClickListener(){

					@Override
					public void clicked(InputEvent event, float x, float y) {
						physics.isover = false;
						isgo = false;
						// Index 0 wraps back to 3, so for example guan 2 hides image 1.
						if (guan==0){
							game.slist.get(3).toBack();
						}else{
							game.slist.get(guan-1).toBack();
						}
						// Parks the square at y -54, below the 0 to 57.6 height of the physics
						// view.
						physics.sbody1.setTransform(45, -54, 0);
				
				        event.getTarget().toBack();
				        
				        bgaddListener();
					}
					
				});
										
				stage.addActor(game.fish_dialog2); 
				game.fish_dialog2.toBack();
				game.fish_dialog2.setPosition(400, 300);
			

	}

	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void render(float delta) {
		
		// Binds the stage as input processor again on every frame.
		Gdx.input.setInputProcessor(stage); 
		
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// Steps the world before the images are moved, so they show this frame's positions. It
		// must run before stage.draw, because it clears the colour buffer.
		physics.draw();
		
		// World units times 10 give stage pixels; a body at x = 10 maps to 100.
		game.xlist.get(0).setPosition(physics.body1.getPosition().x*10,physics.body1.getPosition().y*10);
		game.xlist.get(1).setPosition(physics.body2.getPosition().x*10,physics.body2.getPosition().y*10);
		game.xlist.get(2).setPosition(physics.body3.getPosition().x*10,physics.body3.getPosition().y*10);
		game.xlist.get(3).setPosition(physics.body4.getPosition().x*10,physics.body4.getPosition().y*10);
		
		game.xlist.get(0).setRotation((float) Math.toDegrees(physics.body1.getAngle()));
		game.xlist.get(1).setRotation((float) Math.toDegrees(physics.body2.getAngle()));
		game.xlist.get(2).setRotation((float) Math.toDegrees(physics.body3.getAngle()));
		game.xlist.get(3).setRotation((float) Math.toDegrees(physics.body4.getAngle()));
		
		// The 0.5 shift lowers the image by 5 pixels, so a body at y 47.9 draws at (47.9 - 0.5) *
		// 10 = 474.
		game.slist.get(guan).setPosition(physics.sbody1.getPosition().x*10,(physics.sbody1.getPosition().y-0.5f)*10);
		game.slist.get(guan).setRotation((float) Math.toDegrees(physics.sbody1.getAngle()));
		
		System.out.println("d01.sbody1.getAngle()="+physics.sbody1.getAngle());
		System.out.println("Math.toDegrees(=>"+Math.toDegrees(physics.sbody1.getAngle()));
		
			
		ischangeguan = false;
		

		if(isgo){
			ischangeguan = false;
			// Fires while the square is between 30 and 37.6 world units high (300 to 376 pixels).
			// The next image is then shown in the slot, wrapping from index 3 back to 0.
			if (physics.sbody1.getPosition().y<37.6f && physics.sbody1.getPosition().y>30f ){
			  System.out.println("ddguan="+guan);
			  if (guan>=3){
				  game.slist.get(0).setPosition(488	, 476);	
				  game.slist.get(0).toFront();			  
			  }else{	
				  game.slist.get(guan+1).setPosition(488	, 476);
				  game.slist.get(guan+1).toFront();
				  System.out.println("game.slist3="+game.slist.get(3).getY());
			  }
			}
		}
		
		stage.draw();
		batch.end();
	
		
				
	}

	private void bgaddListener(){
		
		// Clears old listeners first, so repeated calls never leave two drop handlers on the
		// image.
		game.homeImage.clearListeners();
		game.homeImage.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
						
					physics.isover = false;
				
					// Places the square at (48.8, 47.9), which is about (488, 479) in pixels, at
					// the slot. It is then thrown down at 18 units per second while the boards
					// move sideways at Demo01's linearVelocity.
					physics.sbody1.setTransform(48.8f, 47.9f, 0);
					isgo = true;
					physics.sbody1.setLinearVelocity(0, -18);
					
					
					physics.body1.setLinearVelocity(physics.linearVelocity, 0);
					physics.body2.setLinearVelocity(physics.linearVelocity, 0);
					physics.body3.setLinearVelocity(physics.linearVelocity, 0);
					physics.body4.setLinearVelocity(physics.linearVelocity, 0);
					
					
					game.bg.clearListeners();
			
			}			 	
		});
	}
	
	private void congrution(){
		
		stage.addActor(game.daxinxinlist.get(guan));
		game.daxinxinlist.get(guan).setPosition(100,-100);
		game.daxinxinlist.get(guan).setScale(0.2f);
		// The big heart grows from 0.2 to full size over 0.5 s while moving to (300, 200). It then
		// shrinks back over 1 s into the row slot guan*40+5, 540 used by createSubject.
		game.daxinxinlist.get(guan).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1f,1f,0.5f),Actions.scaleTo(0.2f,0.2f,1)),Actions.sequence(Actions.moveTo(300f,200f,0.5f),Actions.moveTo(guan*40+5, 540,1f))));
		
		physics.isover = false;
		isgo = false;
		if (guan==0){
			game.slist.get(3).toBack();
		}else{
			game.slist.get(guan-1).toBack();
		}
		physics.sbody1.setTransform(45, -54, 0);

        bgaddListener();
	}
	
	
	/**
	 * Returns n distinct ints from [min, max], found by drawing at random and skipping repeats.
	 * For min 1, max 3, n 2 it gives two different values out of {1, 2, 3}. It returns null when n
	 * is greater than max-min+1 or when max < min.
	 */
	public static int[] randomCommon(int min, int max, int n){
		
		int range = max-min;

		if(n <= range+1 && max >= min){

			int[] result = new int[n];

			int count = 0;

			while (count < n) {

				//在[min,max]范围内随机一个数

				int num = (int) (Math.random() * (range+1)) + min;

				//检查是否已取过该数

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

		return null;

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

	}
}
