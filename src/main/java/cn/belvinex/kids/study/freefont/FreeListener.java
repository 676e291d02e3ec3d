/*
 * Callback that renders text into a pixmap using the given paint.
 */
package cn.belvinex.kids.study.freefont;

import com.badlogic.gdx.graphics.Pixmap;

public interface FreeListener {
    Pixmap getFontPixmap(String text, FreePaint paint);
}
