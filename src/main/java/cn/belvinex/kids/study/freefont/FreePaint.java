/*
 * Holds the settings FreeListener reads to draw text, starting at 20-pixel white text with no
 * outline, underline, strike-through or fake bold. Only size, colour and fake bold have setters,
 * so the outline and decorations stay off unless a subclass overrides their getters.
 */
package cn.belvinex.kids.study.freefont;

import com.badlogic.gdx.graphics.Color;

/**
 * How FreeListener draws text: size in pixels, fill colour, optional outline and decorations.
 */
public class FreePaint {
    private int textSize = 20;
    private Color color = Color.WHITE;
    /** Null draws no outline. */
    private Color strokeColor;
    private float strokeWidth;
    private boolean underlineText;
    private boolean strikeThruText;
    private boolean fakeBoldText;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public Color getColor() {
        return color;
    }

    /**
     * The Color is kept by reference, so later changes to that object change this paint.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    public Color getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean getUnderlineText() {
        return underlineText;
    }

    public boolean getStrikeThruText() {
        return strikeThruText;
    }

    public boolean getFakeBoldText() {
        return fakeBoldText;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        this.fakeBoldText = fakeBoldText;
    }
}
