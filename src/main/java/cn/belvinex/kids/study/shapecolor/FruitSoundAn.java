package cn.belvinex.kids.study.shapecolor;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An Image that, after click, steps through two frames at 0.1-second intervals and then returns to
 * defaultDrawable.
 */
public class FruitSoundAn extends Image {
	boolean isclick = false;
	TextureRegionDrawable defaultDrawable;
	TextureRegionDrawable firstFrameDrawable;
	TextureRegionDrawable secondFrameDrawable;
	private Action clickSequence;


	FruitSoundAn(Texture2 texture, TextureRegionDrawable defaultDrawable,
			TextureRegionDrawable firstFrameDrawable,
			TextureRegionDrawable secondFrameDrawable) {
		super(texture);
		this.defaultDrawable = defaultDrawable;
		this.firstFrameDrawable = firstFrameDrawable;
		this.secondFrameDrawable = secondFrameDrawable;
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// After a click, cycle through the two frames and return to the default one
		if (isclick && (clickSequence == null || !getActions().contains(clickSequence, true))) {
			// The sequence is queued from draw while isclick holds, once unless it is no longer attached. The flag is
			// cleared only by the last step, 0.3 seconds in.
			this.addAction(clickSequence = Actions.sequence(Actions.delay(0.1f),
					Actions.run(new Runnable() {

						@Override
						public void run() {

							setDrawable(firstFrameDrawable);

						}
					}), Actions.delay(0.1f), Actions.run(new Runnable() {

						@Override
						public void run() {

							setDrawable(secondFrameDrawable);

						}
					}), Actions.delay(0.1f), Actions.run(new Runnable() {

						@Override
						public void run() {

							setDrawable(defaultDrawable);
							isclick = false;

						}
					})));

		}
	}

	/**
	 * Clicks are ignored while the frames are still running. Old actions are cleared before the
	 * flag is set so that a new cycle starts fresh.
	 */
	public void click() {
		if (!isclick) {
			this.clearActions();
			isclick=true;
		}

	}

}
