/*
 * Text view that, when the app language code is "bn", replaces its typeface with a font loaded
 * from assets. In every language it also multiplies its current text size by the factor from
 * Utils.increaseBn(). Each constructor calls init only after super, so font and size from XML
 * attributes are already applied when they are adjusted.
 */
package com.dorrovia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class BanglaTextViewQuran extends AppCompatTextView {

    public BanglaTextViewQuran(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewQuran(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewQuran(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    com.dorrovia.tos.common.Constants.FONT_LOCALIZED);
            Typeface currentTypeface = this.getTypeface();
            if (currentTypeface != null) {
                // Passing the existing style keeps any bold or italic from the layout on the new
                // font.
                this.setTypeface(boldTypeface, currentTypeface.getStyle());
            } else {
                this.setTypeface(boldTypeface);
            }
        }

        // increase text size
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (float) (this.getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseBn()));
    }
}
