/*
 * Plays its key frames as a looping animation at 0.3 seconds per frame, advancing only while it is
 * drawn.
 */
package cn.belvinex.kids.study.mainmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FishActor extends Actor {
	private float stateTime;
	private Animation<TextureRegion> mAnimation;
	private TextureRegion[] keyFrames;


	public FishActor(TextureRegion[] keyFrames) {
		this.keyFrames = keyFrames;
		mAnimation = new Animation<TextureRegion>(0.3f, this.keyFrames);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// For example, with two frames a stateTime of 0.65 gives step 2, which wraps back to frame
		// 0.
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion region = mAnimation.getKeyFrame(stateTime, true);
		// Size comes from the region, not from the actor's width and height. Scaling and rotation
		// pivot at the frame's centre.
		batch.draw(region, getX(), getY(), region.getRegionWidth() / 2,
				region.getRegionHeight() / 2, region.getRegionWidth(),
				region.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}

	@Override
	public void clear() {
		super.clear();
	}
}
