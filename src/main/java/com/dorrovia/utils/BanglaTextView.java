/*
 * Text view that applies a Bangla asset typeface when the language code is "bn", then scales its
 * text size by a language factor, after the superclass has applied any XML attributes.
 */
package com.dorrovia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class BanglaTextView extends androidx.appcompat.widget.AppCompatTextView {

    public BanglaTextView(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The code is read at construction, so a view built before Utils.initLocalizedString sets
        // it gets the earlier value.
        if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface bold = Typeface.createFromAsset(context.getAssets(),
                    com.melvolio.core_module.localization.Constants.FONT_LOCALIZED);
            Typeface temp = getTypeface();
            // Keeps the style, such as bold or italic, that the view already had.
            if (temp != null) {
                setTypeface(bold, temp.getStyle());
            } else {
                setTypeface(bold);
            }

        }
        // getTextSize() is in pixels, so PX avoids a second density scaling; for example, 20px
        // under a non-"bn" code becomes 16px (factor 0.8).
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((double) getTextSize() * com.melvolio.core_module.Utils.increaseDecrease()));

    }

}
