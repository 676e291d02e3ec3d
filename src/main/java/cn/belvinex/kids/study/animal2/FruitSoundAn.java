package cn.belvinex.kids.study.animal2;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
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
	private Action clickSequence;
	FruitSoundAn(Texture2 texture, TextureRegionDrawable restDrawable, TextureRegionDrawable frameOneDrawable, TextureRegionDrawable frameTwoDrawable) {
		super(texture);
		this.restDrawable=restDrawable;
		this.frameOneDrawable=frameOneDrawable;
		this.frameTwoDrawable=frameTwoDrawable;
		
		
	}

	/**
	 * While isclick is true, draw adds the sequence once (again only if it was removed); it ends
	 * about 0.3 s later and clears the flag.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// while clicked, cycle through the two animation frames and back to rest
		if(isclick && (clickSequence == null || !getActions().contains(clickSequence, true))){
			addAction(clickSequence =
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
