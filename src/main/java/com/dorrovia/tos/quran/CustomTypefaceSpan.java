/*
 * Applies one fixed Typeface to a span's text for both drawing and measuring, so measured widths
 * match drawn glyphs. Bold or italic styles that the paint's previous typeface had but the new one
 * lacks are faked on the paint.
 */
package com.dorrovia.tos.quran;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;

public class CustomTypefaceSpan extends TypefaceSpan {  private final Typeface newType; private String language;

    public CustomTypefaceSpan(String family, Typeface type, String language) {
        super(family);  newType = type;
        this.language = language;
    }

    @Override  public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType, language);
    }

    @Override  public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType, language);
    }

    /**
     * Static, so it is shared by every span; it keeps the first non-zero text size seen.
     */
    private static float paintTextSize;

    private static void applyCustomTypeFace(Paint paint, Typeface tf, String language) { int oldStyle;

        Typeface old = paint.getTypeface();
        // A paint with no typeface is treated as style 0 (normal), so nothing gets faked.
        if (old == null) {    oldStyle = 0;
        } else {    oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are faked on the paint
        int fake = oldStyle & ~tf.getStyle();
        // Example: old BOLD_ITALIC (3), new ITALIC (2): fake = 3 & ~2 = 1, so only bold is faked.
        if ((fake & Typeface.BOLD) != 0) {    paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {    paint.setTextSkewX(-0.25f);
        }
        if (paintTextSize == 0){
            paintTextSize = paint.getTextSize();
        }
        Log.d("DREG_LANG", "lang: "+language);

        // Set last, because the fake flags above need the old typeface's style.
        paint.setTypeface(tf);

    }

}
