/*
 * Draws a thick filled bar in one of ten palette colors between two points in stage units; Screen3
 * uses it as the color swatch of the current target. Unlike the other line actors, its thickness
 * widthw is in stage units and scales with the window height.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {

	private Stage stage = null;

	/**
	 * Total bar thickness in stage units, centered on the line; 80 by default.
	 */
	public float widthw = 80;
	private ShapeRenderer rend = new ShapeRenderer();

	private float startX, startY, endX, endY, scaleY, scaleX;

	Color lineColor;


	/**
	 * colorIndex must be in 0..9, the palette's range; any other value throws.
	 */
	public ActorLine3(float startX, float startY, float endX, float endY, int colorIndex) {

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;

		this.lineColor = clist[colorIndex];

		this.widthw = 80;

	}

	public ActorLine3(float startX, float startY, float endX, float endY, int colorIndex, float widthw) {

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;

		this.lineColor = clist[colorIndex];

		this.widthw = widthw;

		// Only this constructor sets the actor's size, e.g. (680,520) to (760,520) gives width 80
		// and height 0.
		this.setWidth(endX-startX);
		this.setHeight(endY-startY);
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
	 * Index order matters: Screen3 passes its target index here, so index 0 is orange and index 9
	 * is blue.
	 */
	public static Color[] clist = {Color.ORANGE, Color.PURPLE,Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK,  Color.RED,  Color.GREEN, Color.YELLOW,  Color.BLUE};

	// 延时计算屏幕参数
	private void calculation() {
		// The scale is computed once, from the window size at the first draw.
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
		// Ending the batch lets the ShapeRenderer draw; the batch is restarted afterwards so the
		// stage can continue.
		batch.end();

		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);

		// Thickness scales with scaleY only; for Screen3's swatch, 80 units become 160 pixels in a
		// 1152-pixel-high window, while the 80-unit length scales with scaleX.
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX
				* scaleX, endY * scaleY), widthw * scaleY);
		rend.end();

		batch.begin();
	}
}
