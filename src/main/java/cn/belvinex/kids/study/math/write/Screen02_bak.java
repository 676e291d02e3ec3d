/*
 * A libGDX screen on which the child traces over the current picture by painting green filled
 * circles into a 512x576 pixmap, which is copied into a texture and shown as an Image on the left
 * half of a 1024x576 stage. show() builds the batch, stage and labels, then calls createSubject(),
 * which rebuilds the whole stage for index guan: background, picture, its sound, navigation
 * buttons and a blank drawing surface. Stage touch listeners stamp circles, and drags fill the gap
 * from the previous point through addPoint and caculatePoint's recursive midpoint subdivision.
 * hide() and dispose() both free the GPU resources through release().
 */
package cn.belvinex.kids.study.math.write;

import cn.belvinex.kids.study.puzzle.simple3.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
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
import com.badlogic.gdx.utils.viewport.Viewport;

public class Screen02_bak implements Screen{

	public SpriteBatch batch;
	Pixmap pixmap;
	Stage stage;
	TextureRegion region;
	Texture texture;
	Image image;
	Music music2;
	Label label,label2,lName;
	int count;
    int k = 1;

	int isShake = 0;
    float offsetX = 0;
	float offsetY = 0;
    
	int successCount = 0;
	int radiu=22;
	/**
	 * Squared-distance threshold for gap filling, computed in int arithmetic: 22*22/2 = 242, so
	 * points closer than about 15.6 pixels are not bridged.
	 */
	float lastX, lastY, distance = (radiu * radiu) / 2 ;
	/**
	 * Index into game.image2List and game.soundList; the arrow buttons wrap it within 0..19.
	 */
	int guan = 0;
	
    //画布类 图片上绘制线
	public Screen02_bak(MathWriteGame2Stage game) {
		this.game = game;
	}
	MathWriteGame2Stage game; 
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		//批量绘制图形，先设置投影，直接设为全屏比例，再绘制。
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
    	stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		release();
	}

	/**
	 * Each field is nulled after disposal, so running release() again (hide followed by dispose)
	 * skips what is already freed.
	 */
	private void release() {
		if (batch != null) { batch.dispose(); batch = null; }
		if (stage != null) { stage.dispose(); stage = null; }
		if (texture != null) { texture.dispose(); texture = null; }
		if (pixmap != null) { pixmap.dispose(); pixmap = null; }
	}

	private boolean arrowListenersAdded;

	@Override
	public void show() {
		System.out.println("show");
		
		successCount = 0;
		batch = new SpriteBatch();
		// A stretch viewport keeps stage coordinates at 1024x576 for any window size, so the
		// hard-coded positions and the 576 in adjustY are in these units.
		Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);
        label = new Label("",game.labelStyle);
        label2 = new Label("临摹数字",game.labelStyle);
        label.setPosition(700, 540);
        label2.setPosition(530, 520);
        createSubject();
		
	}

	public void createSubject(){
		stage.clear();
		stage.addActor(game.bg);
		stage.addActor(label);
		
        // The old canvas is freed and a fresh blank one is made, so switching or repeating a
        // subject clears the child's drawing.
        if (texture != null) texture.dispose();
        if (pixmap != null) pixmap.dispose();
        texture = new Texture(512,576, Format.RGBA8888);
        pixmap = new Pixmap(512,576,Format.RGBA8888);
        // guan must be a valid index here; the same index picks the sound on the next line.
        stage.addActor(game.image2List.get(guan));
        game.soundList.get(guan).play();
        game.image2List.get(guan).setPosition(106,188);
        Gdx.input.setInputProcessor(stage);
        ActorLine3 line = new ActorLine3(512, 0, 512, 576,0,10);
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
        stage.addActor(game.test);
        
        game.test.setPosition(300,300);
        // The four button actors belong to the game and are re-added on every createSubject, so
        // the flag makes sure their click listeners are attached only once.
        if (!arrowListenersAdded) {
        arrowListenersAdded = true;
        game.fruit_a .addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {  //x,y相对于元素位置，不是全屏
                // All four buttons are reset to x=919 first; the clicked one then slides to 875
                // and settles at 910, so it alone stays shifted.
                game.fruit_a.setX(919f);
        		game.fruit_b.setX(919f);
        		game.fruit_c.setX(919f);
        		game.fruit_d.setX(919f);
        		event.getTarget().clearActions();
        		//单击上移动
                MoveToAction action = Actions.moveTo(875, 480, 0.2f);
                MoveToAction action2 = Actions.moveTo(910, 480, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(action,action2);
        	    event.getTarget().addAction(sequenceAction);
        	    // Steps back one subject, wrapping from 0 to 19.
        	    if(guan<=0){
        	    	guan = 19;
        	    }else{
        	    	guan--;
        	    }
        	    createSubject();
            }
        });
        game.fruit_b .addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {  //x,y相对于元素位置，不是全屏
            	game.fruit_a.setX(919f);
        		game.fruit_b.setX(919f);
        		game.fruit_c.setX(919f);
        		game.fruit_d.setX(919f);
        		event.getTarget().clearActions();
        		//单击上移动
                MoveToAction action = Actions.moveTo(875, 384, 0.2f);
                MoveToAction action2 = Actions.moveTo(910, 384, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(action,action2);
        	    event.getTarget().addAction(sequenceAction);
        	    // Steps forward one subject, wrapping from 19 to 0.
        	    if(guan>=19){
        	    	guan = 0;
        	    }else{
        	    	guan++;
        	    }
        	    createSubject();
            }
        });
        game.fruit_c .addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {  //x,y相对于元素位置，不是全屏
                game.fruit_a.setX(919f);
        		game.fruit_b.setX(919f);
        		game.fruit_c.setX(919f);
        		game.fruit_d.setX(919f);
        		event.getTarget().clearActions();
        		//单击上移动
                MoveToAction action = Actions.moveTo(875, 288, 0.2f);
                MoveToAction action2 = Actions.moveTo(910, 288, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(action,action2);
        	    event.getTarget().addAction(sequenceAction);
        	    // Keeps guan unchanged and rebuilds the same subject, which wipes the drawing.
        	    createSubject();
            }
        });
        game.fruit_d .addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {  //x,y相对于元素位置，不是全屏
                game.fruit_a.setX(919f);
        		game.fruit_b.setX(919f);
        		game.fruit_c.setX(919f);
        		game.fruit_d.setX(919f);
        		event.getTarget().clearActions();
        		//单击上移动
                MoveToAction action = Actions.moveTo(875, 192, 0.2f);
                MoveToAction action2 = Actions.moveTo(910, 192, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(action,action2);
        	    event.getTarget().addAction(sequenceAction);
        	    // Moves the current picture to the bottom of the stage's draw order, below the
        	    // background actor added first.
        	    game.image2List.get(guan).toBack();
            }
        });
        }
        //画布
        stage.addListener(new InputListener() {
            // Only pointer 0 paints; touches from other fingers are still claimed but draw
            // nothing.
            private int pointer = 0;
			@Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != this.pointer) {
                    return true;
                }
                pixmap.setColor(Color.GREEN);
                // The y value is flipped into pixmap rows, and the touch point is saved in the
                // same flipped form so the next drag can bridge from it.
                pixmap.fillCircle((int) x, adjustY(y), radiu);
                // The whole pixmap is uploaded into the texture on every touch event.
                texture.draw(pixmap, 0, 0);
                lastX = x;
                lastY = adjustY(y);
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (pointer != this.pointer) {
                    return;
                }
                // addPoint must run before lastX and lastY are overwritten, because it bridges
                // from the previous point to this one.
                addPoint(x, y, false, false);
                lastX = x;
                lastY = adjustY(y);
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int)x, adjustY(y), radiu);
                texture.draw(pixmap, 0, 0);
            }
        });
        // Region starts at texture origin and spans 512x576, so the Image covers the left half of
        // the stage.
        region = new TextureRegion(texture,512,576);
		image = new Image(region);
		stage.addActor(image);
		// The picture is raised above the canvas Image, so strokes appear beneath its outline, and
		// the divider line is raised above both.
		game.image2List.get(guan).toFront();
		line.toFront();
	}

    public void addPoint(float x1, float y1, boolean b1, boolean b2) {
        // While gap circles are filled, blending is off so pixels are written directly; SourceOver
        // is restored afterwards.
        pixmap.setBlending(Pixmap.Blending.None);
        y1 = adjustY(y1);
        caculatePoint(lastX, lastY, x1, y1);
        pixmap.setBlending(Pixmap.Blending.SourceOver);
    }

    /**
     * When the squared gap is at least distance, a circle is filled at the midpoint and each half
     * is recursed on. From (0,0) to (40,0): 1600 gives a circle at 20; each half gives 400, so
     * circles at 10 and 30; the remaining 100 stops recursion.
     */
    protected void caculatePoint(float x1, float y1, float x2, float y2) {
        float diffX = x1 - x2;
        float diffY = y1 - y2;
        if ((diffX * diffX + diffY * diffY) >= distance) {
            float currX = (x1 + x2) / 2;
            float currY = (y1 + y2) / 2;
            pixmap.fillCircle((int)currX, (int)currY, radiu);
            caculatePoint(x1, y1, currX, currY);
            caculatePoint(x2, y2, currX, currY);
        }
    }

    /**
     * Stage y grows upward but pixmap rows grow downward: y=0 maps to row 576, y=576 to row 0,
     * with fractions truncated.
     */
    public int adjustY(float y) {
        return 576 - (int) y;
	}

	@Override
	public void hide() {
		// Since hide frees the batch, stage and canvas, show and createSubject must rebuild them
		// before the screen renders again.
		release();
	}
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
	
}
