/*
 * Sets up a single drawing page on a stretched 1024x576 stage that holds the game background, two
 * labels and an image backed by a texture mirroring an 800x480 pixmap. show builds the batch and
 * the stage, then calls createSubject. createSubject rebuilds the actors, draws a black line into
 * a fresh pixmap and registers a stage listener. Each touch of the first finger paints a green dot
 * into the pixmap and re-uploads it, so the next render shows the dot.
 */
package cn.belvinex.kids.study.math.write;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0 implements Screen {
	MathWriteGame game;
	public SpriteBatch batch;
	Stage stage;
	Texture texture;
	Pixmap pixmap ;
	TextureRegion region;
	Label label;
	Label label2;
	Music music2;
	Label lName;
	int k = 1;
	int isShake = 0;
	float offsetX = 0, offsetY = 0;
	int count;
	int successCount = 0;
	int guan = 0;
	int radius = 10;

	public Screen0(MathWriteGame game) {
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
        // The stage draws with its own batch, so what appears on screen comes from stage.draw.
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

	}

	

	@Override
	public void dispose() {
		// Each object is released only if it exists, and every field is then nulled, so a call
		// before show, or a second call, skips what is missing.
		if (stage != null) stage.dispose();
		if (batch != null) batch.dispose();
		if (texture != null) texture.dispose();
		if (pixmap != null) pixmap.dispose();
		stage = null;
		batch = null;
		texture = null;
		pixmap = null;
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
	public void show() {
		System.out.println("show");
		successCount = 0;
		
		//创建一个SpriteBatch单元，用于绘制图像 
		if (batch != null) batch.dispose();
		// Releases the batch and stage of an earlier show before new ones replace them.
		if (stage != null) stage.dispose();
        batch = new SpriteBatch();  
        
		// 创建一个视口对象,供舞台初始化使用
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,576,new OrthographicCamera());

        stage = new Stage(viewport);
        
        label = new Label("", game.labelStyle);
        label2 = new Label("初识数字", game.labelStyle);
    		label.setPosition(700, 540);
        label2.setPosition(420, 540);
        
        
        createSubject();
		
	}
	
	/**
	 * 创建题目
	 */
	public void createSubject() {
		
		// Clearing first lets createSubject run again without a second copy of every actor.
		stage.clear();
		stage.addActor(game.bg);
		
		stage.addActor(label);
		stage.addActor(label2);
		
		//*************画画******
		if (texture != null) texture.dispose();
		if (pixmap != null) pixmap.dispose();
        // The texture is larger than the pixmap, so the upload at 0,0 fills only its top-left
        // 800x480, which is exactly what the region below takes.
        texture = new Texture(1024, 576, Pixmap.Format.RGBA8888);
    	pixmap = new Pixmap(800,480, Pixmap.Format.RGBA8888);
    	
    	
    	pixmap.setColor(Color.BLACK);
    	pixmap.drawLine(100, 20, 200, 300);
    	
    	texture.draw(pixmap, 0,0);
    	
        region = new TextureRegion(texture, 800,480);  
	    Image image = new Image(region);
	    stage.addActor(image);
	  
		  
		// Routes touches to the stage so the listener receives them in stage coordinates.
		Gdx.input.setInputProcessor(stage);
		

    	stage.addListener(new InputListener() {
    		private int pointer = 0;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// Only pointer 0 paints; other fingers are still reported as handled.
				if (pointer != this.pointer) {
					return true;
				}
							
				
				pixmap.setColor(Color.GREEN);
		    	// Flips y by the pixmap height of 480: a touch at stage y 100 lands on row 380,
		    	// painted with a 10-pixel radius.
		    	pixmap.fillCircle((int)x, pixmap.getHeight() - (int)y, radius);
				// Re-uploads the whole pixmap after each dot; without this the texture keeps the
				// old pixels.
				texture.draw(pixmap,0,0);
				
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				
			}
		
		});
		
	}
	
	

}
