package cn.belvinex.kids.study.music.piano;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorLine2 extends Actor {
    private Stage stage = null;

    private ShapeRenderer rend;
    private float startX, startY;
    private float endX, endY;
    private float scaleX;
    private float scaleY;
    Color cc;

    /**
     * Ten-colour palette shared by all instances; the constructor here always starts from ORANGE
     * rather than choosing from it.
     */
    public static Color clist[] = {Color.ORANGE, Color.PURPLE, Color.LIGHT_GRAY, Color.MAROON, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE};

    public ActorLine2(float x1, float y1, float x2, float y2) {
        super();
        rend = new ShapeRenderer();
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
        cc = Color.ORANGE;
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
    protected void setStage(Stage s) {
        super.setStage(s);
        // Only releases the renderer; re-adding the actor does not rebuild it here, that is left
        // to draw.
        if (s == null && rend != null) {
            rend.dispose();
            rend = null;
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        calculation();
        // Recreates the renderer that setStage disposed when the actor is drawn again after being
        // re-added.
        if (rend == null) {
            rend = new ShapeRenderer();
        }
        batch.end();
        // Read on every draw, so a setCc call shows up on the next frame.
        rend.setColor(getCc());
        rend.begin(ShapeRenderer.ShapeType.Filled);
        // The 6-pixel thickness is not scaled, so it stays the same on any window size while the
        // end points move with the scale.
        rend.rectLine(new Vector2(startX*scaleX, startY*scaleY), new Vector2(endX*scaleX, endY*scaleY), 6);
        rend.end();
        batch.begin();

    }
}
