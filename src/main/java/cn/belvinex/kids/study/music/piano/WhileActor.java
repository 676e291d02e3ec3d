/*
 * Image subclass for a piano key that shows one of two textures depending on a pressed flag, which
 * setPress and setDefault toggle and draw applies.
 */
package cn.belvinex.kids.study.music.piano;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class WhileActor extends Image {
	
	boolean ispress=false;
	TextureRegionDrawable pressDrawable;
	TextureRegionDrawable defaultDrawable;
	public WhileActor(Texture tex) {
		super(tex);
		// With a single texture, both states share one drawable, so pressing changes nothing
		// visible.
		pressDrawable=defaultDrawable=new TextureRegionDrawable(new TextureRegion(tex));
	
	}
	
	public WhileActor(Texture tex,TextureRegion pressitem,TextureRegion defitem) {
		super(tex);
		pressDrawable=new TextureRegionDrawable(pressitem);
		defaultDrawable=new TextureRegionDrawable(defitem);
		ispress=false;
	}
	
	public void setDefault()
	{
		ispress=false;
	}
	public void setPress()
	{
		ispress=true;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The drawable is swapped after drawing, so a state change appears from the following
		// frame.
		super.draw(batch, parentAlpha);
		if (!ispress) {
			setDrawable(defaultDrawable);
		}else{
			setDrawable(pressDrawable);
		}
	}



}
