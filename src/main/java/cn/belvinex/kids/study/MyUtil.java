/*
 * Static helpers: one sets linear filtering on a texture and returns it for chaining, and the
 * others draw random ints, floats and colours from Math.random.
 */
package cn.belvinex.kids.study;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class MyUtil {
    public static Texture setFilter(Texture texture) {
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Math.random is below 1, so the result stays below max: min 0 and max 3 give 0, 1 or 2.
     */
    public static int RandomInt(int min, int max) {
        return (int) (Math.random() * (double) (max - min) + min);
    }

    public static float RandomFloat(float min, float max) {
        return (float) (Math.random() * (double) (max - min) + min);
    }

    public static Color RandomColor(float min, float max) {
        return new Color(RandomFloat(min, max), RandomFloat(min, max), RandomFloat(min, max), 1);
    }

    public static Color RandomAlphaColor(float min, float max) {
        return new Color(RandomFloat(min, max), RandomFloat(min, max), RandomFloat(min, max), RandomFloat(min, max));
    }
}
