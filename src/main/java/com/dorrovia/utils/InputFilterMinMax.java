package com.dorrovia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an EditText hold only whole numbers from min to max: an edit that would leave another
 * number (or no number) is refused.
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
