/*
 * Draws a straight filled line, 15 pixels thick, between two points in stage units, using its own
 * ShapeRenderer and pausing the stage batch while it draws. The points are converted to screen
 * pixels by a scale cached on the first draw, and the color comes from setCc.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine extends Actor {

	private Stage stage = null;

	private ShapeRenderer rend = new ShapeRenderer();

	private float startX, startY, endX, endY, scaleY, scaleX;

	Color lineColor;

	public ActorLine(float startX, float startY, float endX, float endY) {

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


	// 颜色合集
	public static Color[] clist = {Color.ORANGE, Color.PURPLE,Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK,  Color.RED,  Color.GREEN, Color.YELLOW,  Color.BLUE};

	public Color getCc() {
		return lineColor;
	}

	public void setCc(Color cc) {
		this.lineColor = cc;
	}

	// 延时计算屏幕参数
	private void calculation() {
		// Caches the stage on the first call only, so the scale reflects the window size at that
		// moment, e.g. a 1920-pixel window over a 1024-wide stage gives 1.875; the actor must
		// already be on a stage.
		if (stage == null) {
			stage = this.getStage();
			scaleX = (float) Gdx.graphics.getWidth() / stage.getWidth();
			scaleY = (float) Gdx.graphics.getHeight() / stage.getHeight();

		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		// A SpriteBatch and a ShapeRenderer cannot draw at once, so the batch is ended here and
		// restarted afterwards, letting the stage's later actors draw normally.
		batch.end();


		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);

		// The renderer keeps its default pixel projection, hence the manual scaling; the thickness
		// stays 15 pixels whatever the window size.
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX
				* scaleX, endY * scaleY), 15);

		rend.end();

		batch.begin();
	}

}
