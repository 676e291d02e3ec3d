/*
 * An Image that shows a short face animation when asked. click() only sets isclick. The next
 * draw() sees the request and schedules talk, smile and normal faces 0.1 s apart, and the last
 * step clears both flags. isclick marks a pending or running animation, and started stops draw()
 * from scheduling it again on every frame.
 */
package cn.belvinex.kids.study.math.countonebyone;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class FruitSoundAn extends Image
{
    TextureRegionDrawable normalDrawable;
    TextureRegionDrawable talkDrawable;
    TextureRegionDrawable smileDrawable;
    boolean isclick = false;
    boolean started = false;

    /**
     * normalFace is the resting face, talkFace talking, smileFace smiling; texture2 is shown until
     * the first switch.
     */
    FruitSoundAn(Texture2 texture2, TextureRegionDrawable normalFace, TextureRegionDrawable talkFace, TextureRegionDrawable smileFace)
    {
        super(texture2);
        normalDrawable = normalFace;
        talkDrawable = talkFace;
        smileDrawable = smileFace;
    }

    /**
     * The animation starts from draw rather than from click, so it begins on the next rendered
     * frame. From then the talk face appears at 0.1 s, smile at 0.2 s and normal at 0.3 s.
     */
    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);
        if(isclick && !started)
        {
            started = true;
            addAction(
                    Actions.sequence(
                            Actions.delay(0.1f),
                            Actions.run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    setDrawable(talkDrawable);
                                }
                            }),
                            Actions.delay(0.1f),
                            Actions.run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    setDrawable(smileDrawable);
                                }
                            }),
                            Actions.delay(0.1f),
                            Actions.run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Resetting both flags in the last step is what lets a later
                                    // click() start a new run.
                                    setDrawable(normalDrawable);
                                    isclick = false;
                                    started = false;
                                }
                            })
                    )
            );
        }
    }

    /**
     * While isclick is true, calls are ignored, so taps during a run do not restart it. Otherwise
     * any other actions on the image are cleared before the request is recorded.
     */
    public void click()
    {
        if(!isclick)
        {
            this.clearActions();
            isclick = true;

        }
    }
}
