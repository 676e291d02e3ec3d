/*
 * Draws a filled bar between two stage-space endpoints, in a colour picked from a ten-entry
 * palette and with a width given in stage units. The first draw caches the stage-to-screen ratios.
 * Each draw ends the Batch, renders with its ShapeRenderer and restarts the Batch. The renderer is
 * disposed when the actor leaves its stage and recreated on the next draw.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
	public static Color clist[] = { Color.ORANGE, Color.PURPLE,
			Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK, Color.RED,
			Color.GREEN, Color.YELLOW, Color.BLUE };
	private float blx, bly;
	private Stage stage;
	{
		stage = null;
	}
	/**
	 * Bar width in stage units, 80 unless the six-argument constructor sets it; draw scales it by
	 * the vertical ratio only.
	 */
	public int widthw=80;
	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;

	public ActorLine3(float startX, float startY, float endX, float endY,int colorindex) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		// colorindex must be 0 to 9, or the array access throws.
		cc = clist[colorindex];
		widthw=80;
	}
	public ActorLine3(float startX, float startY, float endX, float endY,int colorindex,int widthw) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		cc = clist[colorindex];
		this.widthw=widthw;
	}

	/* 设置起始点 */
	public void setStartPosition(float x, float y) {
		startX = x;
		startY = y;
	}

	/* 设置终点 */
	public void setEndPosition(float x, float y) {
		endX = x;
		endY = y;
	}

	private void calculation() {
		if (stage == null) {
			stage = this.getStage();
			blx = Gdx.graphics.getWidth() / stage.getWidth();
			bly = Gdx.graphics.getHeight() / stage.getHeight();
		}
	}
	Color cc;
	

	public Color getCc() {
		return cc;
	}

	public void setCc(Color cc) {
		this.cc = cc;
	}

	@Override
	protected void setStage(Stage s) {
		super.setStage(s);
		if (s == null && rend != null) {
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
		rend.setColor(this.getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * blx, startY * bly), new Vector2(endX
				* blx, endY * bly), widthw * bly);
		rend.end();
		batch.begin();
	}

}
