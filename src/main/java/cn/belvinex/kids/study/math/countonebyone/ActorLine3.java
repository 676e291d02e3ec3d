/*
 * Draws a thick line between two stage-unit points in a colour picked from the shared ten-entry
 * palette by index. Unlike the other line actors, its width is also in stage units and is scaled
 * along with the points. Scale ratios are cached from the stage on the first draw. Each draw
 * pauses the actor batch for a ShapeRenderer pass and then resumes it. Removing the actor from its
 * stage disposes the renderer, and the next draw recreates it.
 */
package cn.belvinex.kids.study.math.countonebyone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
    private float startX, startY, endX, endY;

    /**
     * Shared by all instances; colorIndex must be 0 to 9, or the constructor throws.
     */
    public static Color[] clist = {Color.ORANGE, Color.PURPLE, Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE};
    private Stage stage = null;

    /**
     * Line width in stage units, converted to pixels with scaleY at draw time; the five-argument
     * constructor keeps it at 80.
     */
    public int widthw = 80;

    private ShapeRenderer rend = new ShapeRenderer();

    private float scaleX, scaleY;

    public ActorLine3(float startX, float startY, float endX, float endY, int colorIndex) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        // The colour is looked up once here; changing clist later does not change this actor, but
        // setCc does.
        cc = clist[colorIndex];
        widthw = 80;
    }

    public ActorLine3(float startX, float startY, float endX, float endY, int colorIndex, int widthw) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        cc = clist[colorIndex];
        this.widthw = widthw;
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
            // These run only on the first draw, while the stage field is null; the window-to-stage
            // ratios stay fixed after that.
            scaleX = Gdx.graphics.getWidth() / stage.getWidth();
            scaleY = Gdx.graphics.getHeight() / stage.getHeight();
        }
    }


    Color cc;

    public Color getCc() {
        return cc;
    }

    public void setCc(Color cc) {
        this.cc = cc;
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null && rend != null) {
            rend.dispose();
            rend = null;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        calculation();
        // The renderer is rebuilt here if setStage(null) disposed it earlier.
        if (rend == null) {
            rend = new ShapeRenderer();
        }
        batch.end();
        rend.setColor(getCc());
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // Because the width also uses scaleY, a stage half the window's height gives scaleY 2, so
        // widthw 80 becomes a 160-pixel-wide line.
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), widthw * scaleY);
        rend.end();
        batch.begin();
    }
}
