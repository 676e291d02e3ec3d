/*
 * Paints a 15-pixel filled line between two stage-space points with a private ShapeRenderer
 * instead of the stage's batch. The color starts as orange and setCc can replace it. The first
 * draw records the stage and how many window pixels one stage unit spans on each axis. Every draw
 * multiplies the endpoints by those factors, stops the batch, draws, and restarts the batch.
 * Leaving the stage disposes the renderer, and draw recreates it when needed.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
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
    private Stage stage = null;
    private float scaleX;
    private float scaleY;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private ShapeRenderer rend = new ShapeRenderer();
    Color cc;

    /**
     * @param x  :线条的起点坐标:x
     * @param y  :线条的起点坐标:y
     * @param x1 :线条的终点坐标:x
     * @param y1 :线条的终点坐标:y
     */
    public ActorLine2(float x, float y, float x1, float y1) {
        startX = x;
        startY = y;
        endX = x1;
        endY = y1;
        // This default gives draw a color even if setCc is never called.
        cc = Color.ORANGE;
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
        // Computed once: stage stays non-null after this, so the factors keep their first values.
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
        // Removal from a stage arrives here with null, so the renderer is released and set to
        // null, which tells draw to rebuild it.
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
        rend.begin(ShapeRenderer.ShapeType.Filled);  //画实体
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), 15);
        rend.end();
        batch.begin();
    }
}
