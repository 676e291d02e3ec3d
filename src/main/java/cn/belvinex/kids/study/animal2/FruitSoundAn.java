package cn.belvinex.kids.study.animal2;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image that runs a short two-frame animation and returns to its rest drawable when click() is
 * called.
 */
public class FruitSoundAn  extends Image{
	

	TextureRegionDrawable  restDrawable;
	TextureRegionDrawable  frameOneDrawable;
	TextureRegionDrawable frameTwoDrawable;


	boolean isclick=false;
	FruitSoundAn(Texture2 texture, TextureRegionDrawable restDrawable, TextureRegionDrawable frameOneDrawable, TextureRegionDrawable frameTwoDrawable) {
		super(texture);
		this.restDrawable=restDrawable;
		this.frameOneDrawable=frameOneDrawable;
		this.frameTwoDrawable=frameTwoDrawable;
		
		
	}

	/**
	 * A new sequence is added on every draw while isclick is true. Copies therefore overlap until
	 * the first ends about 0.3 s later, clears the flag and removes the remaining copies.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// while clicked, cycle through the two animation frames and back to rest
		if(isclick){
			addAction(
					Actions.sequence(
							Actions.delay(0.1f),
							Actions.run(new Runnable() {
								public void run() {
									setDrawable(frameOneDrawable);
								}
							}),
							Actions.delay(0.1f),
							Actions.run(new Runnable() {
								public void run() {
									setDrawable(frameTwoDrawable);
	

								}
							}),
							Actions.delay(0.1f),
							Actions.run(new Runnable() {
								public void run() {
									setDrawable(restDrawable);
									clearActions();
									isclick=false;
								}
							})

					)
			);
		}
	}

	/**
	 * Ignored while an animation is running. Otherwise leftover actions are cleared before
	 * starting.
	 */
	public void click(){
		if (!isclick) {
			clearActions();
			isclick=true;
		}
	}
	
	

}
