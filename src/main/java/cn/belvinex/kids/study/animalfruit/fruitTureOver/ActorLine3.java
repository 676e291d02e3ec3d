/*
 * Actor that draws a filled band between two stored points with its own ShapeRenderer, in a colour
 * picked by index from the static ten-colour clist. The band thickness widthw is in stage units
 * and is multiplied by the vertical screen-to-stage ratio, so it keeps the same share of the
 * screen on any screen size. The ratios are cached on the first draw, and the renderer is disposed
 * when the actor leaves its stage and rebuilt when it is drawn again.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
public static Color[] clist={Color.ORANGE,Color.PURPLE,Color.LIGHT_GRAY,Color.MAROON,Color.WHITE,Color.BLACK,Color.RED,Color.GREEN,Color.YELLOW,Color.BLUE};
     private float scaleX, scaleY;
     private Stage stage=null;
     public int widthw=80;
     private ShapeRenderer rend;
     private float startX, startY;
     private float endX, endY;
     Color lineColor;
     /**
      * The index i must lie from 0 to 9 to pick from clist; this form keeps the default thickness
      * of 80 stage units.
      */
     public  ActorLine3(float startX, float startY, float endX, float endY,int i)
     {
         rend=new ShapeRenderer();
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
         lineColor=clist[i];
         widthw=80;
         
     }
     public  ActorLine3(float startX, float startY, float endX, float endY,int i,int widthw)
     {
         rend=new ShapeRenderer();
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
         lineColor=clist[i];
         this.widthw=widthw;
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
         // Removal from the stage frees the renderer; draw builds a new one if the actor is added
         // back.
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
		// widthw is read on every draw, so a change to the public field shows on the next frame;
		// 80 units with scaleY 1.5 gives a 120-pixel band.
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY),
				new Vector2(endX * scaleX, endY * scaleY), widthw* scaleY);
		rend.end();
		batch.begin();
     }
}
