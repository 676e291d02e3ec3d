/*
 * Draws a six-pixel bar between two movable points in stage coordinates, in a color that starts
 * orange and can be changed with setCc. The points are scaled to screen pixels with factors cached
 * on the first draw, and the stage's batch is paused while its own ShapeRenderer draws. Removing
 * the actor from its stage disposes the renderer, and draw creates a fresh one if the actor is
 * shown again.
 */
package cn.belvinex.kids.study.puzzle.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
	/**
	 * Public ten-entry palette indexed 0 to 9; this class itself always starts from orange.
	 */
	public static Color clist[]={Color.ORANGE,Color.PURPLE,Color.LIGHT_GRAY,Color.MAROON,Color.WHITE,Color.BLACK,Color.RED,Color.GREEN,Color.YELLOW,Color.BLUE};
	private Stage stage = null;
	private float startX, startY;
	private float endX, endY;
	private float scaleX, scaleY;
	private ShapeRenderer rend = new ShapeRenderer();
	Color cc;
	public ActorLine2(float startX, float startY, float endX, float endY){
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		cc=Color.ORANGE;

	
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

	public Color getCc() {
		return cc;
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null && rend != null) {
			rend.dispose();
			rend = null;
		}
	}

	public void setCc(Color cc) {
		this.cc = cc;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		batch.end();
		if (rend == null) {
			rend = new ShapeRenderer();
		}
		// The color is read on every draw, so a setCc call shows on the next frame.
		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 6);
		rend.end();
		batch.begin();
	}

}
