/*
 * A text view that switches to the localized font asset and enlarges its text by a fifth when the
 * shared language code is "bn". Every constructor first runs the matching superclass constructor
 * and then this setup, so the adjustment happens once per view, on top of any XML attributes.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class BanglaTextViewBig extends AppCompatTextView {
    public BanglaTextViewBig(Context context) {
        super(context);

        init();
    }

    public BanglaTextViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Language code and font path come from the core library's localization Constants.
        if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), com.melvolio.core_module.localization.Constants.FONT_LOCALIZED);

            // Keep the existing style (bold/italic) while switching to the Bangla font
            Typeface oldTypeface = getTypeface();
            if (oldTypeface != null) {
                int oldStyle = oldTypeface.getStyle();
                setTypeface(tf, oldStyle);
            } else {
                setTypeface(tf);
            }
            // getTextSize reports pixels, so the new size is set in pixel units as well; for
            // example, 20px becomes 24px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (getTextSize() * 1.2f));
        }

    }
}
