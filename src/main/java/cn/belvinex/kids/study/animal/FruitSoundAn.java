/*
 * An image that flashes through three looks when click() is called. The flash shows the pressed
 * drawable after 0.1 s, the highlight drawable 0.1 s later, and the normal drawable 0.1 s after
 * that, then accepts the next click. click() only sets flags; the next draw() queues the action
 * sequence, so the flash starts on the frame after the click.
 */
package cn.belvinex.kids.study.animal;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class FruitSoundAn extends Image {

    TextureRegionDrawable normalDrawable, pressedDrawable, highlightDrawable;
    /**
     * True from click() until the final step of the sequence restores the normal drawable; while
     * it is true, further clicks are ignored.
     */
    boolean isclick=false;
    /**
     * Makes sure the sequence is added once per click, even though draw() runs every frame while
     * isclick is true.
     */
    private boolean queued=false;

    FruitSoundAn(Texture texture, TextureRegionDrawable normalDrawable, TextureRegionDrawable pressedDrawable, TextureRegionDrawable highlightDrawable) {
        super(texture);
        this.normalDrawable = normalDrawable;
        this.pressedDrawable = pressedDrawable;
        this.highlightDrawable = highlightDrawable;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isclick && !queued) {
            queued=true;
            addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setDrawable(pressedDrawable);
                        }
                    }),
                    Actions.delay(0.1f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setDrawable(highlightDrawable);

                        }
                    }),
                    Actions.delay(0.1f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setDrawable(normalDrawable);
                            isclick=false;
                        }
                    })
            ));

        }

    }
    public void click(){
        if (!isclick) {
            // Dropping any leftover actions and resetting queued lets draw() start a fresh
            // sequence.
            this.clearActions();
            queued=false;
            isclick=true;
        }
    }
}
