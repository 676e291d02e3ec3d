/*
 * An Image that, after click is called, cycles through two frame drawables and back to its normal
 * one over about 0.3 seconds. click only arms a flag; the next draw queues a delay-and-swap
 * sequence once, and the sequence's last step clears the flag so another click is accepted.
 */
package cn.belvinex.kids.study.fruit;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

// 点击后依次切换两帧图片再恢复原图的动画图片
public class FruitSoundAn extends Image {
	TextureRegionDrawable normalDrawable;
	TextureRegionDrawable firstFrameDrawable;
	TextureRegionDrawable secondFrameDrawable;
	boolean isclick = false;
	private boolean queued = false;
	
	FruitSoundAn(Texture t,TextureRegionDrawable normal,TextureRegionDrawable first,TextureRegionDrawable second){
		super(t);
		normalDrawable=normal;
		firstFrameDrawable=first;
		secondFrameDrawable=second;
		
	}

	@Override
	public void draw(Batch batch,float parentAlpha) {
		super.draw(batch,parentAlpha);
		// draw runs every frame, so queued stops it adding the sequence again while one is already
		// playing.
		if(isclick && !queued)
		{
			queued = true;
			
			
			this.addAction(Actions.sequence(
					Actions.delay(0.1f), 
					Actions.run(new Runnable(){	
				@Override
				public void run(){
					setDrawable(firstFrameDrawable);
				}
			}), 
			Actions.delay(0.1f), 
			Actions.run(new Runnable(){
				@Override
				public void run(){
				setDrawable(secondFrameDrawable);
				}
			}), 
			Actions.delay(0.1f), 
			Actions.run(new Runnable(){
				@Override
				public void run(){
				setDrawable(normalDrawable);
				isclick=false;
				}
			})
	));
		}
	}
	
	
	//设置每次点击按钮时候的动画状态
	public void click()
	{
		// Clicks during a running animation are ignored until its last step resets isclick.
		if(!isclick)
		{
			this.clearActions();
			queued = false;
			isclick = true;
		}
	}
	
	
}
