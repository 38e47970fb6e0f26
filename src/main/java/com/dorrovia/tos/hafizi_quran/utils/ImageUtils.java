package com.dorrovia.tos.hafizi_quran.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Recolours page and logo bitmaps, e.g. inverts them for dark backgrounds.
 */
public class ImageUtils {

    public static final int INVERT = 1;

    /**
     * Returns a new bitmap of the same size drawn through the colour change; alpha is kept. A null
     * bitmap gives null.
     */
    public static Bitmap changeColor(Bitmap src, int mode) {
        if (src == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        if (mode == INVERT) {
            matrix.set(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0});
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    public Bitmap changeBitmap(Bitmap src, int mode) {
        return changeColor(src, mode);
    }
}
