/*
 * Draws a filled olive bar, 5 pixels thick, between two endpoints given in stage units and scaled
 * to screen pixels. The first draw creates the ShapeRenderer and caches the stage-to-screen
 * ratios, and each draw pauses the stage Batch around the shape. Removing the actor from its stage
 * disposes the renderer, and a later draw recreates it.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine extends Actor {
	private float blx,bly;
	private Stage stage;
	{
		stage =null;
	}
	private ShapeRenderer  rend;
	private float startX,startY,endX,endY;
	public ActorLine(float startX, float startY, float endX, float endY){
		this.startX=startX;
		this.startY= startY;
		this.endX=endX;
		this.endY=endY;
	}
	
 /*设置起始点*/
 public void setStartPosition(float x, float y) {
  startX = x;
  startY = y;
 }
 /*设置终点*/
 public void setEndPosition(float x, float y){
  endX = x;
  endY = y;
 }
 
 private void calculation() {
	 if(rend==null) {
		rend =new ShapeRenderer();
	 }
	 if(stage==null) {
		stage = this.getStage();
		// For example, a 1280-pixel window over a 640-unit stage gives blx = 2, so startX 100
		// lands at pixel 200.
		blx=Gdx.graphics.getWidth()/stage.getWidth();
		bly=Gdx.graphics.getHeight()/stage.getHeight();
	}
 }
	@Override
	public void draw(Batch batch, float parentAlpha) {
		 calculation();
		 // The Batch and the ShapeRenderer cannot be active together, so the Batch is ended here
		 // and restarted after the shape.
		 batch.end();  
		 rend.setColor(Color.OLIVE);
		 rend.begin(ShapeRenderer.ShapeType.Filled);
		 rend.rectLine(new Vector2(startX*blx, startY*bly),
		   new Vector2(endX*blx, endY*bly), 5.0f);
		 rend.end();
		 batch.begin();  
	}

	@Override
	protected void setStage(Stage newStage) {
		super.setStage(newStage);
		if(newStage==null && rend!=null) {
			rend.dispose();
			rend=null;
		}
	}

}
