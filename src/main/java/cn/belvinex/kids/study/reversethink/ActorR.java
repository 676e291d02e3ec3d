/*
 * Draws a filled circle whose center is a stage-space point and whose radius widthw is in stage
 * units, colored by index from clist. The first draw stores the stage and the window-to-stage
 * ratio for each axis. Each draw maps the center through those ratios and paints it with a private
 * ShapeRenderer while the stage's batch is paused. The renderer is disposed on removal from the
 * stage and recreated by the next draw.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorR extends Actor {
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
    private ShapeRenderer rend = new ShapeRenderer();

    /**
     * @param x :圆心的位置坐标: x
     * @param y :圆心的位置坐标: y
     * @param c : 圆颜色
     */
    public ActorR(float x, float y, int c) {
        widthw = 80;
        startX = x;
        startY = y;
        cc = clist[c];
    }

    /**
     * Works like the three-argument form, but w sets the radius instead of the default 80; c must
     * be 0 to 9.
     */
    public ActorR(float x, float y, int c, float w) {
        widthw = w;
        startX = x;
        startY = y;
        cc = clist[c];
    }

    public void setStartPosition(float x, float y) {
        startX = x;
        startY = y;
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
        // With scaleX 2 and scaleY 1.5, a radius of 80 becomes 120 pixels, so the shape stays
        // round while the center stretches on both axes.
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // radius scales with the smaller of the two axis factors
        rend.circle(startX * scaleX, startY * scaleY, widthw * (scaleY > scaleX ? scaleX : scaleY));
        rend.end();
        batch.begin();
    }
}
