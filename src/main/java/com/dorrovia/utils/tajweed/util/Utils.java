/*
 * Converts a string into an array of Unicode code points.
 */
package com.dorrovia.utils.tajweed.util;

import android.os.Build;

public class Utils {

    public static int[] integers(String ayah) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ayah.codePoints().toArray();
        }
        final int length = ayah.length();
        final int[] result = new int[length];
        // Before Android N the loop writes each code point at its starting char index, then
        // advances by that code point's char count, so a surrogate pair is read once.
        for (int i = 0; i < length; i += Character.charCount(result[i] = ayah.codePointAt(i))) {
        }
        return result;
    }
}
