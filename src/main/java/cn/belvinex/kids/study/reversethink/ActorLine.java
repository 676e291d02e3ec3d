/*
 * Draws one filled segment, 15 pixels thick, between a start and an end point given in stage
 * coordinates, as a scene2d actor. On the first draw it stores its stage and the window-to-stage
 * size ratio for each axis. Each draw then converts both endpoints to window pixels with those
 * ratios and paints them with the actor's own ShapeRenderer while the stage's batch is paused.
 * Removing the actor from its stage disposes the renderer, and the next draw builds a new one.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine extends Actor {
    public static Color[] clist = {
            Color.ORANGE,
            Color.PURPLE,
            Color.LIGHT_GRAY,
            Color.MAROON,
            Color.WHITE,
            Color.BLACK,
            Color.RED,
            Color.GREEN,
            Color.YELLOW,
            Color.BLUE,

    };
    /**
     * Only setCc assigns this; the constructor sets no color.
     */
    Color cc;
    private Stage stage = null;
    private float scaleX;
    private float scaleY;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private ShapeRenderer rend = new ShapeRenderer();

    /**
     * @param x  :线条的起点坐标:x
     * @param y  :线条的起点坐标:y
     * @param x1 :线条的终点坐标:x
     * @param y1 :线条的终点坐标:y
     */
    public ActorLine(float x, float y, float x1, float y1) {
        startX = x;
        startY = y;
        endX = x1;
        endY = y1;
    }

    /**
     * @param x :线条的起点坐标:x
     * @param y :线条的起点坐标:y
     */
    public void setStartPosition(float x, float y) {
        startX = x;
        startY = y;
    }

    /**
     * @param x :线条的终点坐标:x
     * @param y :线条的终点坐标:y
     */
    public void setEndPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    public Color getCc() {
        return cc;
    }

    public void setCc(Color cc) {
        this.cc = cc;
    }

    /**
     * The body runs only on the first draw after joining a stage: with a window 2048 pixels wide
     * and a stage 1024 units wide, scaleX becomes 2.
     */
    private void calculation() {
        if (stage == null) {
            stage = getStage();
            scaleX = Gdx.graphics.getWidth() / stage.getWidth();
            scaleY = Gdx.graphics.getHeight() / stage.getHeight();

        }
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
        // The batch must end before the ShapeRenderer begins, since the two cannot draw at once;
        // batch.begin at the end hands the batch back to the stage in the state it expects.
        batch.end();
        if (rend == null) rend = new ShapeRenderer();
        rend.setColor(getCc());
        rend.begin(ShapeRenderer.ShapeType.Filled);
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 15);
        rend.end();
        batch.begin();
    }
}
