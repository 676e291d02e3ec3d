/*
 * Draws a solid coloured thick line between two stage points with its own ShapeRenderer, outside
 * the stage batch. Stage coordinates become screen pixels through scale factors worked out on the
 * first draw, and the setters move the ends. Removing the actor from its stage disposes the
 * renderer, and draw rebuilds it if the actor is drawn again.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine3 extends Actor {
    private float scaleX;
    private float scaleY;
    private Stage stage = null;
    /**
     * Both constructors pick from this palette by index, so c must be 0 to 9.
     */
    public static Color[] clist = {Color.ORANGE, Color.PURPLE,
            Color.LIGHT_GRAY,Color.MAROON,Color.WHITE,Color.BLACK,Color.RED,
            Color.GREEN,Color.YELLOW,Color.BLUE};

    public int widthw = 80;
    private ShapeRenderer rend = new ShapeRenderer();
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public ActorLine3(float startX, float startY, float endX, float endY, int c) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.cc = clist[c];
        widthw = 80;
    }

    public ActorLine3(float startX, float startY, float endX, float endY, int c,int widthw) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.cc = clist[c];
        this.widthw =widthw;
    }

    public void setStartPosition(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
    }

    public void setEndPosition(float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
    }

    /**
     * Gives screen pixels per stage unit: a 2048-wide screen on a 1024-wide stage gives 2. The
     * factors are read from the first stage only, so the actor must be on a stage when it is first
     * drawn.
     */
    private void calculation() {
        //仅计算一次
        if (stage == null) {
            stage = this.getStage();
            scaleX = Gdx.graphics.getWidth() / stage.getWidth();
            scaleY = Gdx.graphics.getHeight() / stage.getHeight();
        }
    }

    Color cc;

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null && rend != null) {
            rend.dispose();
            rend = null;
        }
    }

    public Color getCc() {
        return cc;
    }

    public void setCc(Color cc) {
        this.cc = cc;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        calculation();
        // The stage batch is ended so the ShapeRenderer can draw, then restarted for the actors
        // drawn after this one.
        batch.end();
        if (rend == null) rend = new ShapeRenderer();
        rend.setColor(getCc());
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // The renderer keeps its default screen-pixel projection, hence the scaling; at a vertical
        // scale of 2 a width of 80 becomes 160 pixels. Actor position, rotation and parentAlpha
        // play no part.
        rend.rectLine(new Vector2(startX * scaleX, startY * scaleY), new Vector2(endX * scaleX, endY * scaleY), widthw * scaleY);
        rend.end();
        batch.begin();

    }

}
