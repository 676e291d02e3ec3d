package cn.belvinex.kids.study;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A TextureAtlas whose pages are Texture2, as TextureAtlasLoader2 hands them in.
 */
public class TextureAtlas2 extends TextureAtlas {

    public TextureAtlas2(TextureAtlasData data) {
        super(data);
    }
}
