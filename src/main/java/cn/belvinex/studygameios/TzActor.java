/*
 * An Image actor that loops the given frames at 0.1 seconds each. It draws the current frame at
 * its own position, scale and rotation.
 */
package cn.belvinex.studygameios;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class TzActor extends Image{

	Animation<TextureRegion> animation;
	private float stateTime;

	public TzActor(Array<TextureRegion> texturesList) {
		super();
		animation=new Animation<TextureRegion>(0.1f,texturesList, Animation.PlayMode.LOOP);
		// The actor takes the first frame's size, so the list must not be empty.
		setSize(texturesList.get(0).getRegionWidth(),texturesList.get(0).getRegionHeight());

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch,parentAlpha);
		// Time only moves on while the actor is drawn. With eight frames, stateTime 0.85 wraps
		// back to the first frame.
		stateTime+= Gdx.graphics.getDeltaTime();

		TextureRegion textureRegion=animation.getKeyFrame(stateTime,true);

		// The origin is half the frame size, so scale and rotation pivot on the frame's centre.
		batch.draw(textureRegion,getX(),getY(),
				textureRegion.getRegionWidth()/2,textureRegion.getRegionHeight()/2,
				textureRegion.getRegionWidth(),textureRegion.getRegionHeight(),
				getScaleX(),getScaleY(),getRotation());
	}
}
