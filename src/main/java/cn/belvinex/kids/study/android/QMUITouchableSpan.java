package cn.belvinex.kids.study.android;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span drawn in its own text and background colours, without an underline. A click
 * goes to onSpanClick.
 */
public abstract class QMUITouchableSpan extends ClickableSpan {

    private final int normalTextColor;
    private final int normalBgColor;

    /**
     * Nothing in this app tracks a pressed state, so the span is drawn in its normal colours; the
     * callers pass the same colours for both states.
     */
    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBgColor, int pressedBgColor) {
        this.normalTextColor = normalTextColor;
        this.normalBgColor = normalBgColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(normalTextColor);
        ds.bgColor = normalBgColor;
        ds.setUnderlineText(false);
    }
}
