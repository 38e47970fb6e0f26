/*
 * Centres an image span on the middle of the font instead of on the baseline. getSize widens the
 * line's font metrics around that middle so the line is tall enough, and draw moves the canvas so
 * the drawable's middle lands on the same point. Both read the drawable's bounds, so the bounds
 * must be set before layout.
 */
package com.dorrovia.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan drawn centred on the text line instead of on the baseline, e.g. a search icon in a
 * hint.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int centerY = pfm.ascent + fontHeight / 2;
            // centerY is measured from the baseline. With ascent -40 and descent 10, centerY is
            // -15, so a 30 px drawable gives ascent -30 and descent 0.
            fm.ascent = fm.top = centerY - rect.height() / 2;
            fm.descent = fm.bottom = centerY + rect.height() / 2;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With the same numbers, (10 + -40) / 2 = -15, so the drawable's top is drawn at y - 30.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
