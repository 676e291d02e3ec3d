/*
 * Draws a filled line, 15 pixels thick, between two points given in stage units, in orange unless
 * setCc changes the color; Screen3 builds its grid from these. Each draw ends the stage batch,
 * draws with a private ShapeRenderer in screen pixels, and restarts the batch.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {

	private Stage stage = null;

	private ShapeRenderer rend = new ShapeRenderer();

	private float startX, startY, endX, endY;

	private float scaleX, scaleY;

	Color lineColor;

	public ActorLine2(float startX, float startY, float endX, float endY) {

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;

		// Default color, so the line can be drawn without a call to setCc.
		this.lineColor = Color.ORANGE;
	}

	public void setStartPosition(float startX, float startY) {
		this.startX = startX;
		this.startY = startY;
	}

	public void setEndPosition(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}

	/**
	 * Ten-color palette in the same order as the palettes of the other line actors.
	 */
	public static Color[] clist = {Color.ORANGE, Color.PURPLE,Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK,  Color.RED,  Color.GREEN, Color.YELLOW,  Color.BLUE};

	// 延时计算屏幕参数
	private void calculation() {
		// Runs once: after the stage is cached, later window resizes leave scaleX and scaleY as
		// they were.
		if (stage == null) {
			stage = this.getStage();
			scaleX = (float) Gdx.graphics.getWidth() / stage.getWidth();
			scaleY = (float) Gdx.graphics.getHeight() / stage.getHeight();

		}

	}

	public Color getCc() {
		return lineColor;
	}

	public void setCc(Color cc) {
		this.lineColor = cc;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		// The batch must be ended before the ShapeRenderer begins, and restarted afterwards for
		// the actors drawn after this one.
		batch.end();

		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);

		// Stage units times the cached scale give pixels in the renderer's default projection.
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX
				* scaleX, endY * scaleY), 15);
		rend.end();

		batch.begin();
	}

}
