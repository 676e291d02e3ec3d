/*
 * Draws a filled line in one of the ten clist colors, chosen by index when it is built, with a
 * thickness given in stage units rather than fixed pixels. Endpoints and width are scaled to
 * screen pixels by ratios cached on the first draw. The renderer is disposed when the actor leaves
 * its stage and recreated when it is next drawn.
 */
package cn.belvinex.kids.study.shapecolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
	public static Color[] clist = new Color[] { Color.ORANGE, Color.PURPLE,
			Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK,
			Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE };

	private Stage stage = null;
	private float scaleX, scaleY;
	public int widthw = 80;
	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;
	Color cc;

	/**
	 * index must be 0 to 9 or the clist lookup throws; this form leaves the width at 80 stage
	 * units.
	 */
	public ActorLine3(float startX, float startY, float endX, float endY,
			int index) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.cc = clist[index];
		widthw = 80;
	}
	
	public ActorLine3(float startX, float startY, float endX, float endY,
			int index, int width) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.cc = clist[index];
		widthw = width;
	}

	public void setStartPosition(float startX, float startY) {
		this.startX = startX;
		this.startY = startY;
	}

	public void setEndPosition(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}

	// Ratio between screen pixels and stage units, computed once the actor is on a stage
	private void calculation() {
		if (stage == null) {
			stage = this.getStage();
			scaleX = Gdx.graphics.getWidth() / stage.getWidth();
			scaleY = Gdx.graphics.getHeight() / stage.getHeight();
		}
	}

	public Color getCc() {
		return cc;
	}

	public void setCc(Color cc) {
		this.cc = cc;
	}

	@Override
	protected void setStage(Stage newStage) {
		super.setStage(newStage);
		if (newStage == null && rend != null) {
			rend.dispose();
			rend = null;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();

		batch.end();

		if (rend == null) rend = new ShapeRenderer();
		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY),
				new Vector2(endX * scaleX, endY * scaleY), widthw * 1f * scaleY);
		rend.end();

		batch.begin();
	}

}
