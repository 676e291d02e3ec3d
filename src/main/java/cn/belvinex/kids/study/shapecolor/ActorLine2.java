/*
 * Draws a line between two stage-unit points, 6 pixels wide, in a color that can be set and that
 * starts as clist[0], orange. The color is read on every draw, so setCc shows on the next frame.
 * Endpoints are scaled to screen pixels with ratios cached on the first draw.
 */
package cn.belvinex.kids.study.shapecolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
	public static Color[] clist = new Color[] { Color.ORANGE, Color.PURPLE,
			Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK,
			Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE };

	private Stage stage = null;
	private float scaleX, scaleY;

	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;
	Color cc;

	public ActorLine2(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.cc = clist[0];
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
			// Stage units times this ratio give screen pixels: a 1024-unit-wide stage in a
			// 2048-pixel-wide window gives scaleX 2, so x 100 is drawn at 200. This runs only
			// while the cached stage is still null.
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

		// The batch must be ended before the renderer begins and begun again after, so earlier
		// sprites stay under the line and later actors can still draw.
		batch.end();

		if (rend == null) rend = new ShapeRenderer();
		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY),
				new Vector2(endX * scaleX, endY * scaleY), 6 * 1f);
		rend.end();

		batch.begin();
	}

}
