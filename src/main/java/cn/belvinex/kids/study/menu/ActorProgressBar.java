/*
 * An actor that draws a filled pie arc in colour cc whose sweep in degrees is progress, using its
 * own ShapeRenderer. The stage's batch is paused around that drawing, and the renderer is disposed
 * when the actor leaves its stage and is recreated on the next draw.
 */
package cn.belvinex.kids.study.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorProgressBar extends Actor {
    
	public ActorProgressBar(float startX, float startY, float endX, float endY){
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		cc = Color.PINK;
		progress=0;
	}

	//开始坐标起点
    public void setStartPosition(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
    }
    //结束坐标终点
    public void setEndPosition(float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
    }
    
	private Stage stage = null;
    
	private float scaleX;
	private float scaleY;
	/**
	 * Runs once, on the first draw, when the actor has a stage. It gives screen pixels per stage
	 * unit for the renderer's screen-pixel projection: a 2048-pixel-wide window over a 1024-unit
	 * stage gives scaleX 2.
	 */
	private void calculation() {
		if (stage == null) {
			stage = this.getStage();
			scaleX = Gdx.graphics.getWidth() / stage.getWidth();
			scaleY = Gdx.graphics.getHeight() / stage.getHeight();
		}
	}
	
	public static Color[] clist = {Color.ORANGE,Color.PURPLE,Color.LIGHT_GRAY,Color.MAROON,Color.WHITE,Color.BLACK,Color.RED,Color.GREEN,Color.YELLOW,Color.BLUE};
	
	float progress = 0f;

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}


	Color cc;
	
	public Color getCc() {
		return cc;
	}

	public void setCc(Color cc) {
		this.cc = cc;
	}

	private float startX;
    private float startY;
    private float endX;
    private float endY;
    
	private ShapeRenderer rend = new ShapeRenderer();

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		// Removal from the stage frees the renderer, and draw creates a new one if the actor is
		// shown again.
		if (stage == null && rend != null) {
			rend.dispose();
			rend = null;
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {

			calculation();
			if (rend == null) {
				rend = new ShapeRenderer();
			}
			// The batch is ended because it cannot stay active while the ShapeRenderer draws, then
			// begun again for later actors.
			batch.end();
				rend.setColor(getCc());
				rend.begin(ShapeRenderer.ShapeType.Filled);
				// Centre is stage point (512, 288) in pixels, radius 200 pixels unscaled, start 0
				// degrees; progress 90 draws a quarter disc.
				rend.arc(512 * scaleX, 576 * scaleY / 2,200, 0, getProgress());
				rend.end();

			batch.begin();

		
	}

}
