/*
 * Builds fresh GradientDrawable rectangles for use as backgrounds. It offers a left piece with its
 * two left corners rounded, a square middle piece and a mirrored right piece. The sura and para
 * variants reuse those left and right shapes and differ only in the fill color passed in. Rounded
 * corners use the value Utils.dpToPx returns for 15. A general getDrawable pair builds a rectangle
 * with uniform or per-corner radii and an optional border, and the search background calls it.
 * Each call returns a new object, so changing one drawable never affects another.
 */
package com.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

public class DrawableUtils {

    public DrawableUtils() {
    }

    public GradientDrawable leftDrawable(int leftColorBg) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(leftColorBg);
        float radius = Utils.dpToPx((15));
        float radius2 = Utils.dpToPx((15));
        // setCornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the two left corners get the radius.
        ret.setCornerRadii(new float[]{
                radius, radius, 0, 0, 0, 0, radius2, radius2});

        return ret;
    }

    public GradientDrawable getMidDrawable(int midColorBg) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(midColorBg);
        return ret;
    }

    public GradientDrawable rightDrawable(int rightColorBg) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(rightColorBg);

        float radius = Utils.dpToPx((15));
        float radius2 = Utils.dpToPx((15));
        // The radius goes to the top-right and bottom-right pairs, which mirrors leftDrawable.
        ret.setCornerRadii(new float[]{
                0, 0, radius, radius, radius2,
                radius2, 0, 0});
        return ret;
    }

    /**
     * Same left-rounded shape as leftDrawable; only the fill color supplied by the caller differs.
     */
    public GradientDrawable getSuraSelected(int selectedSuraColorBg) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(selectedSuraColorBg);
        float radius = Utils.dpToPx((15));
        float radius2 = Utils.dpToPx((15));
        ret.setCornerRadii(new float[]{
                radius, radius, 0, 0, 0, 0, radius2, radius2});

        return ret;
    }

    public GradientDrawable getParaUnSelected(int unselectedParaColorBorder , int unselectedParaColorBg) {

        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(unselectedParaColorBg);
        float radius = Utils.dpToPx((15));
        float radius2 = Utils.dpToPx((15));
        // Same right-rounded corner layout as rightDrawable and getParaSelected.
        ret.setCornerRadii(new float[]{
                0 , 0, radius, radius, radius2,
                radius2, 0,0});
        return ret;
    }

    public GradientDrawable getSuraUnSelected(int unselectedSuraColorBorder, int unselectedSuraColorBg) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(unselectedSuraColorBg);

        float radius = Utils.dpToPx((15));
        float radius2 = Utils.dpToPx((15));
        ret.setCornerRadii(new float[]{
                radius, radius, 0, 0, 0, 0, radius2, radius2});
        return  ret;
    }

    public GradientDrawable getParaSelected(int selectedParaColorBg) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(selectedParaColorBg);
        float radius = Utils.dpToPx((15));
        float radius2 = Utils.dpToPx((15));
        ret.setCornerRadii(new float[]{
                0, 0, radius, radius, radius2, radius2, 0, 0});


        return ret;
    }

    public GradientDrawable getSearchDrawable(int backgroundColor, int color) {

        // dpToPx returns an int here, and it widens to float when passed to the uniform-radius
        // overload.
        int radius = Utils.dpToPx(40);
        int stroke = Utils.dpToPx(1);

        return getDrawable(backgroundColor,radius , color, stroke);
    }

    public GradientDrawable getDrawable(final int backgroundColor, final float radius,
                                        final int borderColor, final int borderThickness) {
        // All eight entries get the same value, so every corner is rounded equally along both
        // axes.
        float[] radi = new float[8];
        Arrays.fill(radi,radius);
        return getDrawable(backgroundColor,radi, borderColor, borderThickness);
    }

    public GradientDrawable getDrawable(final int backgroundColor, final float[] radius, final
    int borderColor, final int borderThickness) {
        GradientDrawable ret = new GradientDrawable();
        ret.setShape(GradientDrawable.RECTANGLE);
        ret.setColor(backgroundColor);
        ret.setCornerRadii(radius);
        // A thickness of zero skips setStroke, so no border is drawn and the border color is
        // ignored.
        if(borderThickness!= 0){
            ret.setStroke(borderThickness,borderColor);
        }
        return ret;

    }

    /**
     * Wraps a single solid color with no shape or corner rounding, unlike the other builders.
     */
    public ColorDrawable getColorDrawableFromColor(final int defaultColor) {
        ColorDrawable ret = new ColorDrawable(defaultColor);
        return ret;
    }
}
