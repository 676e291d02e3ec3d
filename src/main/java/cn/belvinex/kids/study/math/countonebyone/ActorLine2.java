/*
 * Draws a 6-pixel-wide line between two stage-unit points, in a colour that can be changed at any
 * time through the cc accessors, and starts out orange. Coordinates are scaled to window pixels by
 * ratios taken once on the first draw. Each draw ends the actor batch around its own ShapeRenderer
 * pass. Leaving the stage disposes that renderer, and the next draw builds a new one.
 */
package cn.belvinex.kids.study.math.countonebyone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
    private float startX, startY, endX, endY;

    /**
     * A shared palette of ten colours; this class's own colour starts as ORANGE, the first entry.
     */
    public static Color[] clist = {Color.ORANGE, Color.PURPLE, Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE};
    private Stage stage = null;
    private ShapeRenderer rend = new ShapeRenderer();

    private float scaleX, scaleY;

    public ActorLine2(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        cc = Color.ORANGE;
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
            stage = this.getStage();
            scaleX = Gdx.graphics.getWidth() / stage.getWidth();
            scaleY = Gdx.graphics.getHeight() / stage.getHeight();
        }
    }


    /**
     * The colour is read on every draw, so setCc takes effect from the next frame.
     */
    Color cc;

    public Color getCc() {
        return cc;
    }

    public void setCc(Color cc) {
        this.cc = cc;
    }

    @Override
    protected void setStage(Stage newStage) {
        super.setStage(newStage);
        // Disposes only when the actor leaves a stage; draw then creates a fresh renderer if the
        // actor is shown again.
        if (newStage == null && rend != null) {
            rend.dispose();
            rend = null;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        calculation();
        // The batch must stop before the shape pass and is restarted afterwards, or the two
        // renderers would overlap.
        batch.end();
        if (rend == null) {
            rend = new ShapeRenderer();
        }
        rend.setColor(getCc());
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // Only the endpoints are scaled; the line width is a fixed 6 screen pixels.
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 6);
        rend.end();
        batch.begin();
    }
}
