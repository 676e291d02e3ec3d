/*
 * Draws a filled bar 6 pixels thick between two stage-space endpoints in a settable colour, which
 * is orange unless setCc changes it. The first draw scales the endpoints by cached stage-to-screen
 * ratios, and the Batch is ended around the ShapeRenderer. The renderer is created with the
 * object, disposed when the actor leaves its stage, and recreated by the next draw.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
	/**
	 * Ten shared palette colours; the constructor takes index 0.
	 */
	public static Color clist[] = { Color.ORANGE, Color.PURPLE,
			Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK, Color.RED,
			Color.GREEN, Color.YELLOW, Color.BLUE };
	private float blx, bly;
	private Stage stage;
	{
		stage = null;
	}
	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;

	public ActorLine2(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		cc = clist[0];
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
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		batch.end();
		// Needed because setStage(null) disposes and clears the renderer, so an actor added back
		// to a stage gets a fresh one here.
		if (rend == null) {
			rend = new ShapeRenderer();
		}
		rend.setColor(this.getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * blx, startY * bly), new Vector2(endX
				* blx, endY * bly), 6f);
		rend.end();
		batch.begin();
	}

	@Override
	protected void setStage(Stage newStage) {
		super.setStage(newStage);
		if (newStage == null && rend != null) {
			rend.dispose();
			rend = null;
		}
	}

}
