/*
 * Draws a bar between two movable points in stage coordinates, colored by an index into a
 * ten-color palette and with a thickness given in stage units. On the first draw it caches
 * screen-pixels-per-stage-unit factors. Every draw scales the endpoints and the width by them,
 * pauses the stage's batch, draws with its own ShapeRenderer and resumes the batch. Leaving the
 * stage disposes the renderer, and draw recreates it on demand.
 */
package cn.belvinex.kids.study.puzzle.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
	public static Color clist[]={Color.ORANGE,Color.PURPLE,Color.LIGHT_GRAY,Color.MAROON,Color.WHITE,Color.BLACK,Color.RED,Color.GREEN,Color.YELLOW,Color.BLUE};
	private Stage stage = null;
	private float startX, startY;
	private float endX, endY;
	private float scaleX, scaleY;
	public int widthw=80;
	private ShapeRenderer rend = new ShapeRenderer();
	Color cc;
	
	public ActorLine3(float startX, float startY, float endX, float endY,int c){
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		// c must be 0 to 9 or the array lookup throws ArrayIndexOutOfBoundsException; 6 gives red.
		cc=clist[c];
		
		widthw=80;
	}
	public ActorLine3(float startX, float startY, float endX, float endY,int c,int w){
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		
		cc=clist[c];
		widthw=w;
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
			stage = getStage();
			scaleX = Gdx.graphics.getWidth() / stage.getWidth();
			scaleY = Gdx.graphics.getHeight() / stage.getHeight();
		}
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null && rend != null) {
			rend.dispose();
			rend = null;
		}
	}

	public Color getCc() {
		return cc;
	}

	public void setCc(Color cc) {
		this.cc = cc;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		batch.end();
		if (rend == null) rend = new ShapeRenderer();
		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		// Thickness scales by the vertical factor only: a width of 80 on a screen twice the stage
		// height is drawn 160 pixels wide.
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), widthw*scaleY);
		rend.end();
		batch.begin();
	}

}
