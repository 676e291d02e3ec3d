/*
 * Draws a filled line of adjustable thickness between two stage-space points, in a color picked by
 * index from the ten-entry clist. The thickness widthw is in stage units and is multiplied by the
 * vertical scale factor at draw time. The endpoints are multiplied by the horizontal and vertical
 * factors stored on the first draw. Drawing uses a private ShapeRenderer with the stage's batch
 * paused around it; the renderer is disposed when the actor leaves its stage and rebuilt by the
 * next draw.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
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
    Color cc;
    public float widthw = 80;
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
    public ActorLine3(float x, float y, float x1, float y1, int c) {
        // This form always uses the 80-unit thickness, and c must be 0 to 9 to index clist.
        widthw = 80;
        startX = x;
        startY = y;
        endX = x1;
        endY = y1;
        cc = clist[c];
    }

    /**
     * @param x  :线条的起点坐标:x
     * @param y  :线条的起点坐标:y
     * @param x1 :线条的终点坐标:x
     * @param y1 :线条的终点坐标:y
     */
    public ActorLine3(float x, float y, float x1, float y1, int c, float width) {
        startX = x;
        startY = y;
        endX = x1;
        endY = y1;
        cc = clist[c];
        widthw = width;
        // The actor size is set to the signed span, so an end left of or below the start gives a
        // negative width or height; the other constructor does not set the size.
        setWidth(x1 - x);
        setHeight(y1 - y);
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

    private void calculation() {
        if (stage == null) {
            stage = getStage();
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
        // Thickness uses scaleY only: widthw 80 with scaleY 1.5 gives a 120-pixel line whatever
        // scaleX is.
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), widthw * scaleY);
        rend.end();
        batch.begin();
    }
}
