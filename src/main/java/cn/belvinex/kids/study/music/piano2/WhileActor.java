/*
 * Image for a piano key that shows a pressed or a released drawable according to ispress, which
 * Screen0's touch listeners set through setPress and setDefault.
 */
package cn.belvinex.kids.study.music.piano2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class WhileActor extends Image{
	TextureRegionDrawable pressedDrawable;
	TextureRegionDrawable releasedDrawable;
	boolean ispress=false;
	public WhileActor(Texture texture) {
		super(texture);
		// Both states share one drawable, so pressing a key built this way changes no picture.
		pressedDrawable=releasedDrawable=new TextureRegionDrawable(new TextureRegion(texture));
		
	}
	public WhileActor(Texture texture,TextureRegion press,TextureRegion normal) {
		super(texture);
		pressedDrawable=new TextureRegionDrawable(press);
		releasedDrawable=new TextureRegionDrawable(normal);
		ispress=false;
	}
	public void setDefault() {
		ispress=false;
	}
	public void setPress(){
		ispress=true;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The drawable is chosen after super.draw, so a change of ispress shows from the next
		// frame.
		if(ispress==false){
			setDrawable(releasedDrawable);
		}else{
			setDrawable(pressedDrawable);
		}
		// Sets the tint used by the next draw, so frames after the first use this half-transparent
		// tint.
		setColor(0.7f, 0.5f, 0.4f, 0.5f);
	}

}
