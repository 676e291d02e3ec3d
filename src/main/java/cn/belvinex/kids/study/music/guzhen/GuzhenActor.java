/*
 * An Image actor that also loops between two texture regions, one second per frame, drawing the
 * current frame at its own position with its scale and rotation. The frames come either from the
 * caller or from two rabbit images loaded from internal files. Each draw call adds the frame delta
 * to an accumulated time and uses that time to pick the frame.
 */
package cn.belvinex.kids.study.music.guzhen;

import cn.belvinex.kids.study.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * 两帧循环动画的角色
 */

public class GuzhenActor extends Image {
    /**
     * Seconds accumulated across draw calls; it advances only while the actor is drawn, so hidden
     * actors pause their animation.
     */
    private float stateTime;
    Animation<TextureRegion> animation;

    public GuzhenActor(TextureRegion frame1, TextureRegion frame2)
    {
        Array<TextureRegion> region = new Array<TextureRegion>();
        region.addAll(frame1,frame2);
        // A frame duration of 1 with LOOP gives a two-second cycle: at stateTime 2.5, 2.5 / 1
        // gives index 2, and 2 mod 2 = 0, so frame1 shows again.
        animation = new Animation<TextureRegion>(1,region, Animation.PlayMode.LOOP);
    }

    public GuzhenActor()
    {
        // The textures are created straight from files rather than taken from the asset manager.
        TextureRegion frame1 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("data/music/rabbit1.png"))));
        TextureRegion frame2 = new TextureRegion(MyUtil.setFilter(new Texture(Gdx.files.internal("data/music/rabbit2.png"))));

        Array<TextureRegion> region = new Array<TextureRegion>();
        region.addAll(frame1,frame2);
        animation = new Animation<TextureRegion>(1,region, Animation.PlayMode.LOOP);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion currentImage =animation.getKeyFrame(stateTime, true);
        // The origin is set to half the region size, so scale and rotation pivot on the frame's
        // centre; the size comes from the region, not the actor's width.
        batch.draw(currentImage, getX(), getY(), currentImage.getRegionWidth()/2, currentImage.getRegionHeight()/2, currentImage.getRegionWidth(), currentImage.getRegionHeight(), getScaleX(), getScaleY(), getRotation());

    }



}
