package cn.belvinex.kids.study.math.bigsmallorder;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image that plays a three-frame click animation: click1, then click2, then back to normal,
 * 0.1 s apart.
 */
public class FruitSoundAn  extends Image {
	   
   	boolean isclick=false;
   	boolean animQueued=false;
   	TextureRegionDrawable normalDrawable;
   	TextureRegionDrawable clickDrawable1;
   	TextureRegionDrawable clickDrawable2;
   	
	FruitSoundAn(Texture2 t,TextureRegionDrawable normal,TextureRegionDrawable click1,TextureRegionDrawable click2) {
		super(t);
		normalDrawable=normal;
		clickDrawable1=click1;
		clickDrawable2=click2;
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);	
	
		// The animation is queued once from draw while isclick is set. Its last step clears the flag at
		// 0.3 s.
		if(isclick && !animQueued)
		{
			animQueued=true;
			this.addAction(Actions.sequence(
					Actions.delay(0.1f),
					Actions.run(new Runnable() {
					public void run() {
		                setDrawable(clickDrawable1);
					}}),
					Actions.delay(0.1f),
					Actions.run(new Runnable() {
					public void run() {
		                setDrawable(clickDrawable2);
					}}),
					Actions.delay(0.1f),
					Actions.run(new Runnable() {
					public void run() {
		                setDrawable(normalDrawable);
		                isclick=false;
		                animQueued=false;
					}
					})
					));
		}
	}	
	
	/**
	 * Ignored while an animation is running. Otherwise it drops pending actions, and the next draw
	 * starts the animation.
	 */
	public void click(){
		if(!isclick){
		clearActions();
		animQueued=false;
		isclick=true;
		}
	}
}
