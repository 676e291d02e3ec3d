/*
 * Draws an olive line between two points given in stage units, as a scene2d actor that uses its
 * own ShapeRenderer instead of the actor batch. On the first draw it stores the stage and the
 * ratio of window pixels to stage units. Each draw then pauses the batch, fills a 5-pixel-wide
 * line in screen pixels and resumes the batch.
 */
package cn.belvinex.kids.study.math.countonebyone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine extends Actor {
    private float startX, startY, endX, endY;

    private Stage stage = null;
    private ShapeRenderer rend = new ShapeRenderer();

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

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null && rend != null) {
            rend.dispose();
            rend = null;
        }
    }

    /**
     * Runs its body only while the cached stage is null, so the ratios are fixed after the first
     * draw; for example, a 1280-pixel window over a 640-unit stage gives scaleX 2.
     */
    private void calculation() {
        if (stage == null) {
            stage = this.getStage();
            scaleX = Gdx.graphics.getWidth() / stage.getWidth();
            scaleY = Gdx.graphics.getHeight() / stage.getHeight();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        calculation();
        // The batch is ended because it and the ShapeRenderer cannot draw at the same time; it is
        // begun again at the end so later actors still draw.
        batch.end();

        if (rend == null) {
            rend = new ShapeRenderer();
        }
        rend.setColor(Color.OLIVE);
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // The endpoints are converted to pixels to match the renderer's default screen-pixel
        // projection, but the width of 5 is not scaled.
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 5);
        rend.end();

        batch.begin();
    }
}
