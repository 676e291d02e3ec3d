/*
 * Actor that draws an olive band 5 screen pixels thick between a stored start and end point with
 * its own ShapeRenderer, scaling stage coordinates to pixels with ratios taken at the first draw;
 * the renderer is disposed when the actor is removed from its stage and rebuilt lazily.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine4 extends Actor {
     private float scaleX, scaleY;
     private Stage stage=null;
     private ShapeRenderer rend;
     private float startX, startY;
     private float endX, endY;

     public  ActorLine4(float startX, float startY, float endX, float endY)
     {
         rend=new ShapeRenderer();
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
     }
     public void setStartPosition(float startX, float startY) {
         this.startX = startX;
         this.startY = startY;
     }

     public void setEndPosition(float endX, float endY) {
         this.endX = endX;
         this.endY = endY;
     }

     @Override
     protected void setStage(Stage stage) {
         // The parameter shadows the stage field, so the null test checks the new stage, and the
         // cached field keeps its earlier value along with the ratios computed from it.
         super.setStage(stage);
         if (stage == null && rend != null) {
             rend.dispose();
             rend = null;
         }
     }

     private void calculation() {
         if (stage == null) {
             stage = this.getStage();
             scaleX = Gdx.graphics.getWidth() / stage.getWidth();
             scaleY = Gdx.graphics.getHeight() / stage.getHeight();
         }
     }

     @Override
     public void draw(Batch batch, float parentAlpha) {
         calculation();
         if (rend == null) {
             rend = new ShapeRenderer();
         }
         // The batch is closed while the ShapeRenderer draws so their draw calls do not
         // interleave, and reopened for the actors drawn after this one.
         batch.end();                
        rend.setColor(Color.OLIVE);
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY),
				new Vector2(endX * scaleX, endY * scaleY), 5);
		rend.end();
		batch.begin();
     }
}
