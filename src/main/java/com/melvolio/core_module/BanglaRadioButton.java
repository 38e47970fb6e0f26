/*
 * Material radio button with the same setup as the text view variant: a Bangla asset typeface
 * under the "bn" code, then a language-based text size factor, run from each constructor.
 */
package com.melvolio.core_module;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class BanglaRadioButton extends com.google.android.material.radiobutton.MaterialRadioButton {

    public BanglaRadioButton(Context context) {
        super(context);
        init(context);
    }

    public BanglaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The code is read only here, so a later language change does not affect buttons already
        // built.
        if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface bold = Typeface.createFromAsset(context.getAssets(),
                    com.melvolio.core_module.localization.Constants.FONT_LOCALIZED);
            Typeface temp = getTypeface();
            if (temp != null) {
                setTypeface(bold, temp.getStyle());
            } else {
                setTypeface(bold);
            }
        }
        // Pixel units match getTextSize(); a 15px label becomes 12px under a non-"bn" code and
        // stays 15px under "bn".
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((double) getTextSize() * Utils.increaseDecrease()));
    }

}
