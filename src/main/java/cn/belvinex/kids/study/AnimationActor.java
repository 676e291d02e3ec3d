/*
 * Plays frames as a scene2d actor. act adds the elapsed time to stateTime, and draw picks the key
 * frame for that time, tinted by the actor's colour and faded by the parent's alpha.
 */
package cn.belvinex.kids.study;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Plays the given frames, sized to the first one.
 */
public class AnimationActor extends Actor {

	private Animation<TextureRegion> animation;
	private float stateTime;

	public AnimationActor(Array<TextureRegion> frames, float frameDuration, Animation.PlayMode mode) {
		animation = new Animation<TextureRegion>(frameDuration, frames, mode);
		// The actor takes the first frame's size, so an empty frames array fails here.
		setSize(frames.get(0).getRegionWidth(), frames.get(0).getRegionHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
