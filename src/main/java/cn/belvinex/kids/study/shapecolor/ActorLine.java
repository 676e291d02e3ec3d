/*
 * Draws a fixed orange line, 10 pixels wide, between two points given in stage units, using its
 * own ShapeRenderer. On the first draw it caches a scale that turns those points into screen
 * pixels. The renderer is disposed when the actor leaves its stage and rebuilt on the next draw.
 */
package cn.belvinex.kids.study.shapecolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine extends Actor {
	
	private Stage stage = null;
	private float scaleX, scaleY;
	
	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;
	
	public ActorLine(float startX, float startY, float endX, float endY){
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
	
	public void setStartPosition(float startX, float startY){
		this.startX = startX;
		this.startY = startY;
	}
	
	public void setEndPosition(float endX, float endY){
		this.endX = endX;
		this.endY = endY;
	}
	
	@Override
	protected void setStage(Stage stage){
		super.setStage(stage);
		// Removal from a stage passes null here, so the renderer is freed and nulled; draw creates
		// a fresh one if the actor is shown again.
		if(stage == null && rend != null){
			rend.dispose();
			rend = null;
		}
	}
	
	// Ratio between screen pixels and stage units, computed once the actor is on a stage
	private void calculation(){
		if(stage == null){
			stage = this.getStage();
			scaleX = Gdx.graphics.getWidth()	/ stage.getWidth();
			scaleY = Gdx.graphics.getHeight()	/ stage.getHeight();
		}
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		calculation();
		if(rend == null){
			rend = new ShapeRenderer();
		}
		
		// The batch is ended so the sprites drawn so far are flushed beneath the line, then begun
		// again for later actors.
		batch.end();
		
		rend.setColor(Color.ORANGE);
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 10 * 1f);
		rend.end();
		
		batch.begin();
	}

	
}
