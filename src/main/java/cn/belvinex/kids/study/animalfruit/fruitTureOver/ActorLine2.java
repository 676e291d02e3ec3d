/*
 * Actor that draws a filled band 6 screen pixels thick between a stored start and end point, using
 * its own ShapeRenderer in the colour held in lineColor, orange unless setCc changes it. Stage
 * coordinates are multiplied by screen-to-stage ratios cached at the first draw, because the
 * renderer's default projection is in screen pixels. The renderer is disposed when the actor
 * leaves its stage and rebuilt on the next draw.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
	public static Color[] clist={Color.ORANGE,Color.PURPLE,Color.LIGHT_GRAY,Color.MAROON,Color.WHITE,Color.BLACK,Color.RED,Color.GREEN,Color.YELLOW,Color.BLUE};
     private float scaleX, scaleY;
     private Stage stage=null;
     private ShapeRenderer rend;
     private float startX, startY;
     private float endX, endY;
     Color lineColor;
     public  ActorLine2(float startX, float startY, float endX, float endY)
     {
         rend=new ShapeRenderer();
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
         lineColor=Color.ORANGE;
     }
     public void setStartPosition(float startX, float startY) {
         this.startX = startX;
         this.startY = startY;
     }

     public void setEndPosition(float endX, float endY) {
         this.endX = endX;
         this.endY = endY;
     }

     private void calculation() {
         if (stage == null) {
             stage = this.getStage();
             scaleX = Gdx.graphics.getWidth() / stage.getWidth();
             scaleY = Gdx.graphics.getHeight() / stage.getHeight();
         }
     }
     public Color getCc() {
    	 
 		return lineColor;
 	}

 	public void setCc(Color lineColor) {
 		this.lineColor = lineColor;
 	}

 	@Override
 	protected void setStage(Stage newStage) {
 		super.setStage(newStage);
 		// A null stage means the actor was removed, so the renderer's native resources are
 		// released; draw recreates it if the actor is shown again.
 		if (newStage == null && rend != null) {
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
         batch.end();                
        rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		// Endpoints become screen pixels, e.g. x 100 on a 1024-unit stage and a 2048-pixel screen
		// draws at 200, while the thickness 6 stays unscaled.
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY),
				new Vector2(endX * scaleX, endY * scaleY), 6);
		rend.end();
		batch.begin();
     }
}
