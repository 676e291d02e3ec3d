/*
 * Draws one olive line, 5 pixels thick, between two stage-space points given at construction or
 * through the setters. Each draw converts the points to screen pixels and runs a ShapeRenderer
 * pass between ending and restarting the stage's sprite batch. The renderer is disposed when the
 * actor leaves a stage and rebuilt when it joins one.
 */
package cn.belvinex.kids.study.music.piano;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine extends Actor {
    /**
     * Filled on the first draw and never cleared, so the scale factors are computed only once.
     */
    private Stage stage = null;

    private ShapeRenderer rend;
    private float startX, startY;
    private float endX, endY;
    private float scaleX;
    private float scaleY;

    public ActorLine(float x1, float y1, float x2, float y2) {
        super();
        rend = new ShapeRenderer();
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
    }

    public void setStartPosition(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setEndPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null) {
            if (rend != null) {
                rend.dispose();
                rend = null;
            }
        } else if (rend == null) {
            rend = new ShapeRenderer();
        }
    }

    // Ratio of screen pixels to stage units, computed once the actor is on a stage
    private void calculation() {
        if (stage == null) {
            stage = getStage();
            // Example: a 2048-pixel-wide window over a 1024-unit-wide stage gives scaleX 2, so x
            // 300 is drawn at pixel 600.
            scaleX = Gdx.graphics.getWidth() / stage.getWidth();
            scaleY = Gdx.graphics.getHeight() / stage.getHeight();
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        calculation();
        // Ended first because the batch and the shape renderer cannot both be drawing at once;
        // begin() afterwards hands the batch back to later actors.
        batch.end();
        rend.setColor(Color.OLIVE);
        rend.begin(ShapeRenderer.ShapeType.Filled);
        rend.rectLine(new Vector2(startX*scaleX, startY*scaleY), new Vector2(endX*scaleX, endY*scaleY), 5);
        rend.end();
        batch.begin();

    }
}
