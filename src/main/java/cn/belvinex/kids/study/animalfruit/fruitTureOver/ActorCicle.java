/*
 * Actor that, on each draw, closes the stage's sprite batch, hands a fixed colour and fixed
 * coordinates to a Test renderer, ends that renderer and reopens the batch.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import cn.belvinex.kids.util.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ActorCicle extends Actor {
    private float scaleX, scaleY;
    private Stage stage = null;
    private Test rend;
    private float startX, startY;
    private float endX, endY;

    public ActorCicle(float startX, float startY, float endX, float endY) {
        rend = new Test();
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

    /**
     * Runs its body only while stage is still null, so the screen-to-stage ratios are taken once,
     * at the first draw; a 2048-pixel-wide screen over a 1024-unit stage gives scaleX 2.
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
        // The batch is ended so the other renderer can issue its own draw calls, and begun again
        // because the stage expects it open after draw returns.
        batch.end();
        rend.setColor(Color.OLIVE);
        rend.drawCircleRect(10, 10, 100, 100, 20, Color.RED);
        rend.end();
        batch.begin();
    }
}
