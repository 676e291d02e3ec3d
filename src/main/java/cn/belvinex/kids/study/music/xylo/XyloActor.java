/*
 * A bar image whose picture follows a press flag, set through setPress and cleared through
 * setDefault, using the normal picture by default and the pressed one while the flag is set.
 */
package cn.belvinex.kids.study.music.xylo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class XyloActor extends Image {
	boolean ispress=false;
	TextureRegionDrawable pressedDrawable;
	TextureRegionDrawable normalDrawable;
	/**
	 * Both drawables share one region, so a bar built this way looks the same when pressed.
	 */
	public XyloActor(Texture texture) {
		super(texture);
		normalDrawable=new TextureRegionDrawable(new TextureRegion(texture));
		pressedDrawable=normalDrawable;
	}
	public XyloActor(Texture texture,TextureRegion pressedTexture,TextureRegion normalTexture) {
		super(texture);
		pressedDrawable=new TextureRegionDrawable(pressedTexture);
		normalDrawable=new TextureRegionDrawable(normalTexture);
		ispress=false;
	}

	public void setDefault(){
		ispress=false;
	}
	
	public void setPress(){
		ispress=true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

			// The picture is chosen after drawing, so a press or release shows on the next frame.
			if(ispress==false){
				setDrawable(normalDrawable);
			}else{
				setDrawable(pressedDrawable);
			}
		
	}

}
