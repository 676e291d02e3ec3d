package cn.belvinex.kids.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Counts frames per second and draws "FPS: n" at the bottom left. The batch and font are made on
 * the first render(), so a FrameRate that is never drawn holds no GL resources.
 */
public class FrameRate {
    private int frames;
    private float elapsed;
    private int fps;
    private SpriteBatch batch;
    private BitmapFont font;

    /** Call once a frame. */
    public void update() {
        frames++;
        elapsed += Gdx.graphics.getDeltaTime();
        if (elapsed >= 1) {
            fps = frames;
            frames = 0;
            elapsed -= 1;
        }
    }

    public void render() {
        if (batch == null) {
            batch = new SpriteBatch();
            font = new BitmapFont();
        }
        batch.begin();
        font.draw(batch, "FPS: " + fps, 3, font.getLineHeight());
        batch.end();
    }

    public void resize(int width, int height) {
        if (batch != null) batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
    }

    public void dispose() {
        if (batch != null) {
            batch.dispose();
            font.dispose();
            batch = null;
        }
    }
}
