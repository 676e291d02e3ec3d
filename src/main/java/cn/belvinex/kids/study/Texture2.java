package cn.belvinex.kids.study;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * A Texture that is smoothed (Linear/Linear) by default. Made by TextureLoader2 from file-backed
 * data, so it stays managed and reloads after a GL context loss.
 */
public class Texture2 extends Texture {

    public Texture2(TextureData data) {
        super(data);
        setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
}
