/*
 * Draws a five-pixel olive bar between two movable points given in stage coordinates. Each draw
 * scales the points to screen pixels, pauses the stage's batch while its own ShapeRenderer draws,
 * then resumes the batch. Removal from the stage frees the renderer, and the next draw rebuilds
 * it.
 */
package cn.belvinex.kids.study.puzzle.fruit;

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
	private float startX, startY;
	private float endX, endY;
	private float scaleX, scaleY;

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

	private void calculation() {
		if (stage == null) {
			stage = getStage();
			// Screen pixels per stage unit, cached on the first draw because the ShapeRenderer's
			// default projection covers the screen in pixels: a 2048-pixel screen over a 1024-wide
			// stage gives 2, so x 100 lands at pixel 200.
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
		// The batch must end first, since a SpriteBatch and a ShapeRenderer cannot both be drawing
		// at once.
		batch.end();
		rend.setColor(Color.OLIVE);
		rend.begin(ShapeRenderer.ShapeType.Filled);
		rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 5);
		rend.end();
		batch.begin();
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null && rend != null) {
			rend.dispose();
			rend = null;
		}
	}


}
