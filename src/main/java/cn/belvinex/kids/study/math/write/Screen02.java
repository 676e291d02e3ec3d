/*
 * Runs a tracing page: the left 512x576 half of a stretched 1024x576 stage is a canvas backed by a
 * same-sized pixmap, with a numeral image from image2List laid over it, and the right column holds
 * four fruit buttons. createSubject rebuilds the page for index guan and plays that numeral's
 * sound. It replaces the pixmap, which wipes the drawing, and rewires the button and touch
 * listeners. fruit_a and fruit_b step guan back or forward with wrap-around, fruit_c redraws the
 * same numeral, and fruit_d sends the template to the back. Touches and drags of the first finger
 * paint green circles, and caculatePoint fills the gaps between drag samples.
 */
package cn.belvinex.kids.study.math.write;

import cn.belvinex.kids.study.puzzle.simple3.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen02 implements Screen {
	MathWriteGame2Stage game;
	public SpriteBatch batch;
	Stage stage;
	Texture texture;
	Pixmap pixmap ;
	TextureRegion region;
	Image image;
	Label label;
	Label label2;
	Label lName;
	/**
	 * Previous brush point in pixmap coordinates, with y already flipped; it is where the next gap
	 * fill starts.
	 */
	float lastX, lastY;

	int k = 1;
	int isShake = 0;
	float offsetX = 0, offsetY = 0;
	int count;
	int successCount = 0;
	int radiu = 22;
	/**
	 * Squared gap above which caculatePoint inserts a midpoint: 22*22 is 484, integer-divided to
	 * 242, about 15.6 pixels. It is set once at construction, so a later change to radiu does not
	 * update it.
	 */
	float distance = (radiu * radiu) / 2;
	/**
	 * Index into image2List and soundList; the buttons keep it in 0..19, so both lists need at
	 * least 20 entries.
	 */
	int guan = 0;

	public Screen02(MathWriteGame2Stage game) {
		this.game = game;
	}
	@Override
	public void render(float delta) {
	      //清屏  
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);  
        //告诉SpriteBatch单元可以开始绘图  
        batch.begin();
        
        //更新并绘制2D舞台(无光照)  
        stage.act(Gdx.graphics.getDeltaTime());  
        stage.draw();  
        
        batch.end();
        
        //设置2D投影矩阵  
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),  
                Gdx.graphics.getHeight());  
        //告诉SpriteBatch单元可以开始绘图  
        batch.begin();  
        
        batch.end();  
	}

	@Override
	public void resize(int width, int height) {
		// Centres the camera; stretch scaling keeps the 1024x576 world filling the window.
		stage.getViewport().update(width, height, true);
	}

	

	@Override
	public void dispose() {
		// Reuses hide, which skips fields already nulled, so hide followed by dispose releases
		// each object once.
		hide();

	}

	@Override
	public void hide() {
		if (stage != null) { stage.dispose(); stage = null; }
		if (batch != null) { batch.dispose(); batch = null; }
		if (texture != null) { texture.dispose(); texture = null; }
		if (pixmap != null) { pixmap.dispose(); pixmap = null; }

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}
	
	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		
		//创建一个SpriteBatch单元，用于绘制图像 
        batch = new SpriteBatch();  
        
		// 创建一个视口对象,供舞台初始化使用
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,576,new OrthographicCamera());

        stage = new Stage(viewport);
        
        label = new Label("", game.labelStyle);
        label2 = new Label("临摹数字", game.labelStyle);
    		label.setPosition(700, 540);
        label2.setPosition(530, 520);
        
        
        createSubject();
		
	}
	
	/**
	 * 创建题目
	 */
	public void createSubject() {
		
		stage.clear();
		stage.addActor(game.bg);
		
		stage.addActor(label);
		
		//*************画画******
        if (texture != null) texture.dispose();
        if (pixmap != null) pixmap.dispose();
        // Texture and pixmap both match the 512x576 left half, so a stage x maps straight to a
        // pixmap column and only y needs flipping.
        texture = new Texture(512, 576, Pixmap.Format.RGBA8888);
    	pixmap = new Pixmap(512,576, Pixmap.Format.RGBA8888);
    	
    	// Re-added and its sound replayed on every rebuild, including rebuilds that a button
    	// triggers.
    	stage.addActor(game.image2List.get(guan));
    	game.soundList.get(guan).play();
    	game.image2List.get(guan).setPosition(106, 188);
    	
	 // Vertical divider at x 512 between the canvas half and the button column.
	 ActorLine3 line = new ActorLine3(512, 0f, 512, 576, 0, 10);
	   
	 stage.addActor(line);
		  
		stage.addActor(label2);
		  
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		  
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		
		stage.addActor(game.label0);
		stage.addActor(game.label1);
		stage.addActor(game.label2);
		stage.addActor(game.label3);
		
		// Drops the listeners an earlier call added, so one press is one step.
		for (Image b : new Image[] {game.fruit_a, game.fruit_b, game.fruit_c, game.fruit_d}) b.clearListeners();
		game.fruit_a.addListener(new ClickListener(){
        	@Override
            public void clicked(InputEvent event, float x, float y) {
        		
        		// Resets all four buttons to x 919; the pressed one then slides to 875 and settles
        		// at 910, 9 units left of the rest.
        		game.fruit_a.setX(919);
        		game.fruit_b.setX(919);
        		game.fruit_c.setX(919);
        		game.fruit_d.setX(919);
        		
        		//把当前的Action取消 
           	    event.getTarget().clearActions();  
           	    MoveToAction action1= Actions.moveTo(875,480,0.2f);
           	    MoveToAction action2= Actions.moveTo(910,480,0.2f);
           	    SequenceAction action3= new SequenceAction(action1,action2);//创建一个名为action3序列动作
           	    event.getTarget().addAction(action3);  
           	 
           	 
        		// Steps back one numeral, wrapping from 0 to 19; fruit_b steps forward, wrapping
        		// from 19 to 0.
        		if (guan <= 0) {
        			guan = 19 ;
        		} else {
        			guan = guan - 1 ;
        		}
        		
                // The rebuild makes a blank pixmap, so stepping to another numeral also clears the
                // drawing.
                createSubject();
            }
        });
		game.fruit_b.addListener(new ClickListener(){
        	@Override
            public void clicked(InputEvent event, float x, float y) {
        		
        		game.fruit_a.setX(919);
        		game.fruit_b.setX(919);
        		game.fruit_c.setX(919);
        		game.fruit_d.setX(919);
        		
        		//把当前的Action取消 
           	    event.getTarget().clearActions();  
           	    MoveToAction action1= Actions.moveTo(875,384,0.2f);
           	    MoveToAction action2= Actions.moveTo(910,384,0.2f);
           	    SequenceAction action3= new SequenceAction(action1,action2);//创建一个名为action3序列动作
           	    event.getTarget().addAction(action3);  	
           	 
        		if (guan >= 19) {
        			guan = 0 ;
        		} else {
        			guan = guan + 1 ;
        		}
        		
                createSubject();
                
            }
        });
		game.fruit_c.addListener(new ClickListener(){
        	@Override
            public void clicked(InputEvent event, float x, float y) {
        		
        		game.fruit_a.setX(919);
        		game.fruit_b.setX(919);
        		game.fruit_c.setX(919);
        		game.fruit_d.setX(919);
        		
        		//把当前的Action取消 
           	    event.getTarget().clearActions();  
           	    MoveToAction action1= Actions.moveTo(875,288,0.2f);
           	    MoveToAction action2= Actions.moveTo(910,288,0.2f);
           	    SequenceAction action3= new SequenceAction(action1,action2);//创建一个名为action3序列动作
           	    event.getTarget().addAction(action3);  	
        		
                // Rebuilds the same numeral, which only clears the drawing.
                createSubject();
            }
        });
		game.fruit_d.addListener(new ClickListener(){
        	@Override
            public void clicked(InputEvent event, float x, float y) {
        		
        		game.fruit_a.setX(919);
        		game.fruit_b.setX(919);
        		game.fruit_c.setX(919);
        		game.fruit_d.setX(919);
        		
        		//把当前的Action取消 
           	    event.getTarget().clearActions();  
           	    MoveToAction action1= Actions.moveTo(875,192,0.2f);
           	    MoveToAction action2= Actions.moveTo(910,192,0.2f);
           	    SequenceAction action3= new SequenceAction(action1,action2);//创建一个名为action3序列动作
           	    event.getTarget().addAction(action3);  
           	    
        		// Moves the template to the bottom of the stage, below the background and the
        		// canvas, without rebuilding.
        		game.image2List.get(guan).toBack();
            }
        });
    	  
		  
		Gdx.input.setInputProcessor(stage);
		
		 stage.addListener(new InputListener() {
			    private int pointer = 0;

			    @Override
			    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			        // Only pointer 0 draws; other fingers are claimed without painting.
			        if(pointer != this.pointer) return true;

			        //Handle fingers on the screen
			        pixmap.setColor(Color.GREEN);
			        pixmap.fillCircle((int)x,adjustY(y), radiu);
			        texture.draw(pixmap,0,0);
			        // Stores the start point, already flipped, so the first drag fills the gap
			        // from here.
			        lastX = x;lastY = adjustY(y);
			        return true;
			    }

			    @Override
			    public void touchDragged(InputEvent event, float x, float y, int pointer) {	
			    	if(pointer != this.pointer) return;
			    	// Fills the gap from the last point, then moves the last point and paints the
			    	// current dot, so one upload per drag event shows both.
			    	addPoint(x, y, false, false);
					
			    	lastX = x;lastY = adjustY(y);
			    	pixmap.setColor(Color.GREEN);
			        pixmap.fillCircle((int)x,adjustY(y), radiu);
			        texture.draw(pixmap,0,0);
			    }
			});

    	
        // The region covers the whole texture, and the Image sits at the stage origin, so touches
        // line up with pixmap columns.
        region = new TextureRegion(texture, 512,576);  
	    image = new Image(region);
	    stage.addActor(image);
	    
	    // Keeps the template and the divider above the canvas, which was added last.
	    game.image2List.get(guan).toFront();
	    line.toFront();
	}
	
	 public void addPoint(float x, float y, boolean currentlyMirrorDrawing, boolean xAxis) {
	        // With blending off, each gap circle overwrites pixels instead of mixing with them;
	        // SourceOver is restored afterwards.
	        pixmap.setBlending(Pixmap.Blending.None);

	        y = adjustY(y);
	       
	        	// lastY was stored flipped and y has just been flipped, so both ends are in pixmap
	        	// rows.
	        	caculatePoint(lastX, lastY, x, y);
	       
	        
	        
	        pixmap.setBlending(Pixmap.Blending.SourceOver);
	        
	        
	    }
	 // 递归取中点补圆，使拖动轨迹连续
	 protected void caculatePoint(float startX, float startY, float endX, float endY) {
	        // Example: from (0,0) to (40,0) the squared gap is 1600, at least 242, so a circle is
	        // painted at 20. Each half then gives 400, painting at 10 and 30. The pieces of 10
	        // give 100 and stop.
	        float distanceSq = ((startX - endX) * (startX - endX)) + ((startY - endY) * (startY - endY));
	        if (distanceSq >= distance) {
	            float middleX = (startX + endX) / 2;
	            float middleY = (startY + endY) / 2;
	            pixmap.fillCircle((int) middleX,(int) middleY, radiu);
	            caculatePoint(startX, startY, middleX, middleY);
	            caculatePoint(endX, endY, middleX, middleY);
	        }
	    
	 }
	 /**
	  * Stage y grows upward, pixmap rows downward: stage y 100 maps to row 476.
	  */
	 public int adjustY(float y) {
	        return 576 - (int)y;
	    }

}
