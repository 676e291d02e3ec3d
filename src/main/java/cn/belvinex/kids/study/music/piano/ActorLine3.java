/*
 * Draws a thick coloured line between two stage-space points, its colour picked by index from a
 * ten-entry palette and its thickness given in stage units, 80 unless a width is passed. Points
 * and width are multiplied by the stage-to-screen ratio found on the first draw. The sprite batch
 * is ended and restarted around each ShapeRenderer pass.
 */
package cn.belvinex.kids.study.music.piano;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
    private Stage stage = null;

    private ShapeRenderer rend;
    private float startX, startY;
    private float endX, endY;
    private float scaleX;
    private float scaleY;
    Color cc;
    /**
     * Line thickness in stage units; draw scales it by scaleY only.
     */
    public int widthw=80;

    public static Color clist[] = {Color.ORANGE, Color.PURPLE, Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE};

    /**
     * colorindex must be 0 to 9, or the clist lookup throws ArrayIndexOutOfBoundsException.
     */
    public ActorLine3(float x1, float y1, float x2, float y2,int colorindex) {
        super();
        rend = new ShapeRenderer();
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
        cc = clist[colorindex];
        widthw=80;
    }
    public ActorLine3(float x1, float y1, float x2, float y2,int colorindex,int lineWidth) {
        super();
        rend = new ShapeRenderer();
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
        cc = clist[colorindex];
        widthw=lineWidth;
    }

    public void setStartPosition(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setEndPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    // Ratio of screen pixels to stage units, computed once the actor is on a stage
    private void calculation() {
        // Guarded by the cached stage, so the ratios are taken only once, from the window size at
        // the first draw.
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

    // The renderer is released when the actor leaves its stage and rebuilt when it is added again.
    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null && rend != null) {
            rend.dispose();
            rend = null;
        } else if (stage != null && rend == null) {
            rend = new ShapeRenderer();
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        calculation();
        batch.end();
        rend.setColor(getCc());
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // Example: widthw 80 on a 512-unit-high stage in a 256-pixel-high window gives scaleY 0.5
        // and a 40-pixel line.
        rend.rectLine(new Vector2(startX*scaleX, startY*scaleY), new Vector2(endX*scaleX, endY*scaleY), widthw*scaleY);
        rend.end();
        batch.begin();

    }
}
