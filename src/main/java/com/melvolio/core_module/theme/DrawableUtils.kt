/*
 * Builds themed drawables from colour ints: plain, bordered and gradient GradientDrawable shapes,
 * tinted resource drawables, StateListDrawable selectors and RippleDrawable backgrounds. The
 * builders are layered. An Int corner radius becomes a Float, then a FloatArray of eight equal
 * radii, and the FloatArray overload creates the shape. The adaptive methods return a
 * RippleDrawable when isLollipop() is true and otherwise fall back to a StateListDrawable built
 * from the same colours. Sizes given in dp pass through dpToPx, which uses the system display
 * density. Apart from the companion helper, no state is kept, so each call returns new drawables.
 */
package com.melvolio.core_module.theme

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

import com.melvolio.core_module.R
import com.melvolio.core_module.isLollipop

import java.lang.reflect.Field

class DrawableUtils {
    companion object {
        /**
         * Tints the EditText cursor by reading TextView's private cursor resource id and editor
         * object through reflection. It loads and colour-filters that drawable with SRC_IN, then
         * writes it into the editor's private cursor field. Any exception is swallowed, so if a
         * field is not found the cursor simply keeps its old look.
         */
        fun setEditTextCursorColor(view: EditText, color: Int) {
            try {
                val fCursorDrawableRes: Field = TextView::class.java
                    .getDeclaredField("mCursorDrawableRes")
                fCursorDrawableRes.isAccessible = true
                val mCursorDrawableRes: Int = fCursorDrawableRes.getInt(view)
                val fEditor: Field = TextView::class.java.getDeclaredField("mEditor")
                fEditor.isAccessible = true
                val editor: Any = fEditor.get(view)
                val drawable: Drawable? = ContextCompat.getDrawable(view.context, mCursorDrawableRes)
                drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                // The editor's field holds an array, so the same tinted drawable fills both slots.
                val drawables = arrayOf(drawable, drawable)
                val fCursorDrawable: Field =
                    editor.javaClass.getDeclaredField("mCursorDrawable")
                fCursorDrawable.isAccessible = true
                fCursorDrawable[editor] = drawables
            } catch (ignored: Exception) {
            }
        }
    }

    fun getCircle(colorCode: Int): GradientDrawable {
        // A zero stroke width means getCircle skips the border entirely.
        return getCircle(colorCode, 0, 0)
    }

    fun getCircle(colorCode: Int, borderColor: Int, borderRadius: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(colorCode)
        // borderRadius is used as the stroke width in pixels. Zero means no border, so borderColor
        // is then ignored.
        if (borderRadius != 0)
            shape.setStroke(borderRadius, borderColor)
        return shape
    }

    fun getRectangle(colorCode: Int, borderColor: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.setColor(colorCode)
        // The border is a fixed 2 px stroke and is not scaled by density.
        shape.setStroke(2, borderColor)
        return shape
    }

    fun getRectNormalDrawable(colorCode: Int, cornerRadiusInDp: Int): GradientDrawable {
        return getNormalDrawable(GradientDrawable.RECTANGLE, colorCode, cornerRadiusInDp)
    }

    fun getNormalDrawable(type: Int, colorCode: Int, cornerRadiusInDp: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = type
        shape.setColor(colorCode)
        // For example, 8 dp at density 2.0 gives a corner radius of 16 px.
        shape.cornerRadius = dpToPx(cornerRadiusInDp).toFloat()
        return shape
    }

    fun getSuraSelected(colorCode: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCode)
        // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left. This
        // rounds only the two left corners by 15 dp and leaves the right side square.
        shape.cornerRadii =
            floatArrayOf(
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                0f,0f,
                0f,0f,
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat()
            )
        return shape
    }

    /**
     * Builds the same left-rounded shape as getSuraSelected, filled with colorCodeBackground. No
     * stroke is set.
     */
    fun getSuraUnSelected(colorCodeBorder: Int, colorCodeBackground: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCodeBackground)
        shape.cornerRadii =
            floatArrayOf(
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                0f,0f,
                0f,0f,
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat()
            )
        return shape
    }

    fun getParaSelected(colorCode: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCode)
        // This mirrors the sura shape: top-right and bottom-right are rounded by 15 dp, and the
        // left corners stay square.
        shape.cornerRadii =
            floatArrayOf(
                0f,0f,
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                0f,0f
            )
        return shape
    }

    /**
     * Builds the same right-rounded shape as getParaSelected, filled with colorCodeBackground. No
     * stroke is set.
     */
    fun getParaUnSelected(colorCodeBorder: Int, colorCodeBackground: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCodeBackground)
        shape.cornerRadii =
            floatArrayOf(
                0f,0f,
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                dpToPx(15).toFloat(),
                0f,0f
            )
        return shape
    }

    fun getCityHeader(colorCode: Int, radiusInDp: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCode)
        // Rounds only the top-left and top-right corners by radiusInDp, so the bottom edge stays
        // square.
        shape.cornerRadii =
            floatArrayOf(
                dpToPx(radiusInDp).toFloat(),
                dpToPx(radiusInDp).toFloat(),
                dpToPx(radiusInDp).toFloat(),
                dpToPx(radiusInDp).toFloat(),
                0f,0f,
                0f,0f
            )

        return shape
    }


    fun getSearchDrawable(
        backgroundColor: Int,
        borderColor: Int,
    ): GradientDrawable {
        // Uses a 40 dp corner radius with a 1 dp border. On a short field this gives a pill shape.
        return getDrawable(backgroundColor, dpToPx(40), borderColor, dpToPx(1))
    }

    fun getToastDrawable(
        backgroundColor: Int,
        borderColor: Int,
    ): GradientDrawable{
        // The same bordered shape as the search drawable, with 12 dp corners.
        return getDrawable(backgroundColor, dpToPx(12), borderColor, dpToPx(1))
    }

    /**
     * cornerRadius and borderRadius are in pixels. With the default borderRadius of 0, no stroke
     * is drawn.
     */
    fun getDrawable(
        backgroundColor: Int,
        cornerRadius: Int,
        borderColor: Int = 0,
        borderRadius: Int = 0,
    ): GradientDrawable {
        return getDrawable(backgroundColor, cornerRadius.toFloat(), borderColor, borderRadius)
    }

    fun getDrawable(
        backgroundColor: Int,
        cornerRadius: Float,
        borderColor: Int,
        borderRadius: Int,
    ): GradientDrawable {
        // Eight equal values give all four corners the same x and y radius.
        val radius = FloatArray(8)
        radius.fill(cornerRadius)
        return getDrawable(backgroundColor, radius, borderColor, borderRadius)
    }

    fun getDrawable(
        backgroundColor: Int,
        cornerRadius: FloatArray,
        borderColor: Int,
        borderRadius: Int,
    ): GradientDrawable {

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(backgroundColor)
        // The array is passed to the drawable as given, so the caller needs to supply eight values
        // in x/y pair order.
        shape.cornerRadii = cornerRadius

        // Zero width skips the stroke. Any other value is a stroke width in pixels, drawn in
        // borderColor.
        if (borderRadius != 0)
            shape.setStroke(borderRadius, borderColor)

        return shape
    }

    fun getGradiantDrawable(
        backgroundColor: Int,
        gradiantColor1: Int,
        cornerRadius: Int,
        borderColor: Int = 0,
        borderRadius: Int = 0,
    ): GradientDrawable {
        return getGradiantDrawable(
            backgroundColor,
            gradiantColor1,
            cornerRadius.toFloat(),
            borderColor,
            borderRadius
        )
    }

    fun getGradiantDrawable(
        backgroundColor: Int,
        gradiantColor1: Int,
        cornerRadius: Float,
        borderColor: Int,
        borderRadius: Int,
    ): GradientDrawable {
        val radius = FloatArray(8)
        radius.fill(cornerRadius)
        return getGradiantDrawable(
            backgroundColor,
            gradiantColor1,
            radius,
            borderColor,
            borderRadius
        )
    }

    fun getGradiantDrawable(
        backgroundColor: Int,
        gradiantColor1: Int,
        cornerRadius: FloatArray,
        borderColor: Int,
        borderRadius: Int,
    ): GradientDrawable {

        val shape = GradientDrawable()
        // Four colour stops spread evenly left to right alternate between the two colours. This
        // gives two bands from backgroundColor to gradiantColor1.
        shape.colors = intArrayOf(
            backgroundColor,
            gradiantColor1,
            backgroundColor,
            gradiantColor1
        )
        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadii = cornerRadius

        if (borderRadius != 0)
            shape.setStroke(borderRadius, borderColor)

        return shape
    }


    fun getRecyclerViewItemSeparatorVertical(colorCode: Int, height: Int): GradientDrawable {

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCode)
        // The bounds give zero width and a height of the given pixels. The drawable itself has no
        // intrinsic size.
        shape.setBounds(0, 0, 0, height)
        return shape
    }

    fun getMidSelected(colorCode: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCode)
        return shape
    }
    /**
     * All radii are zero, so the corners are square. Only colorCodeBackground is used, and no
     * stroke is set.
     */
    fun getMidUnSelected(colorCodeBorder: Int, colorCodeBackground: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(colorCodeBackground)
        shape.cornerRadii =
            floatArrayOf(
                0f,0f,
                0f,0f,
                0f,0f,
                0f,0f
            )
        return shape
    }

    fun getToolbarLeftArrow(activity: Activity?, colorModel: ColorModel?): Drawable?{
        // Returns null without a colour model. drawable() also returns null when activity is null.
        if (colorModel == null) return null
        val colorPair = colorModel.getToolbarTitleColorInt()
        return drawable(activity, R.drawable.ic_chevron_left, colorPair)
    }

    fun drawable(context: Context?, @DrawableRes drawableRes: Int, imageColor: Int): Drawable? {
        if (context == null) return null

        val drawable = AppCompatResources.getDrawable(context, drawableRes)

        return drawable(drawable, imageColor)
    }


    fun drawable(drawable: Drawable?, imageColor: Int): Drawable? {
        // The wrapped drawable receives the tint, so callers have to use the returned object
        // rather than the original.
        val wrapDrawable = if (drawable != null) DrawableCompat.wrap(drawable) else null

        if (wrapDrawable != null) DrawableCompat.setTint(wrapDrawable, imageColor)

        return wrapDrawable
    }

    fun getImageDrawable(unwrappedDrawable: Drawable?, color: Int): Drawable? {
        unwrappedDrawable?.let {
            // mutate() gives this drawable its own state, so the colour filter does not spread to
            // other drawables loaded from the same resource.
            it.mutate()

            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        return unwrappedDrawable
    }

    private fun getStateListDrawableCircular(
        normalColor: Int,
        pressedColor: Int,
        borderColor: Int,
        borderRadius: Int,
    ): StateListDrawable {
        val drawable = StateListDrawable()

        val solidDrawable = getCircle(normalColor, borderColor, borderRadius)
        val pressedDrawable = getCircle(pressedColor, borderColor, borderRadius)

        // A StateListDrawable uses the first matching entry, so focused and pressed both show the
        // pressed shape. The empty array matches every state, so it has to be added last.
        val selectedArray = intArrayOf(android.R.attr.state_focused)
        val pressedArray = intArrayOf(android.R.attr.state_pressed)
        val defaultArray = intArrayOf()
        drawable.addState(selectedArray, pressedDrawable)
        drawable.addState(pressedArray, pressedDrawable)
        drawable.addState(defaultArray, solidDrawable)

        return drawable
    }

    fun setSwitchColor(
        switchCompat: SwitchCompat,
        trackColorChecked: Int,
        thumbColorChecked: Int,
        trackColorUnChecked: Int,
        thumbColorUnChecked: Int,
    ) {
        // A negated attribute means the state is absent, so index 0 is the unchecked colour and
        // index 1 is the checked colour.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            thumbColorUnChecked,
            thumbColorChecked
        )
        val trackColors = intArrayOf(
            trackColorUnChecked,
            trackColorChecked
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(switchCompat.thumbDrawable),
            ColorStateList(states, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(switchCompat.trackDrawable),
            ColorStateList(states, trackColors)
        )
    }

    fun getStateListDrawable(
        activity: Activity,
        normalDrawableRes: Int,
        pressedDrawableRes: Int,
        normalColor: Int,
        pressedColor: Int,
        widthPx: Int,
        heightPx: Int,
    ): StateListDrawable {
        val drawable = StateListDrawable()

        // The non-null assertion throws NullPointerException if the resource lookup yields null.
        // Both drawables get the same pixel bounds.
        val solidDrawable = drawable(activity, normalDrawableRes, normalColor)!!
        solidDrawable.setBounds(0, 0, widthPx, heightPx)

        val pressedDrawable = drawable(activity, pressedDrawableRes, pressedColor)!!
        pressedDrawable.setBounds(0, 0, widthPx, heightPx)

        val selectedArray = intArrayOf(android.R.attr.state_focused)
        val pressedArray = intArrayOf(android.R.attr.state_pressed)
        val defaultArray = intArrayOf()
        drawable.addState(selectedArray, pressedDrawable)
        drawable.addState(pressedArray, pressedDrawable)
        drawable.addState(defaultArray, solidDrawable)

        return drawable
    }

    /**
     * Builds the rectangle version of the circular selector. cornerRadius is in pixels, and
     * focused and pressed share pressedColor.
     */
    private fun getStateListDrawable(
        normalColor: Int,
        pressedColor: Int,
        borderColor: Int,
        borderRadius: Int,
        cornerRadius: Int,
    ): StateListDrawable {
        val drawable = StateListDrawable()

        val solidDrawable = getDrawable(normalColor, cornerRadius, borderColor, borderRadius)
        val pressedDrawable = getDrawable(pressedColor, cornerRadius, borderColor, borderRadius)

        val selectedArray = intArrayOf(android.R.attr.state_focused)
        val pressedArray = intArrayOf(android.R.attr.state_pressed)
        val defaultArray = intArrayOf()
        drawable.addState(selectedArray, pressedDrawable)
        drawable.addState(pressedArray, pressedDrawable)
        drawable.addState(defaultArray, solidDrawable)

        return drawable
    }


    /**
     * Create gradiant state list drawable
     */
    private fun getStateListGradiantDrawable(
        backgroundColor: Int,
        gradiantColor1: Int,
        pressedColor: Int,
        borderColor: Int,
        borderRadius: Int,
        cornerRadius: Int,
    ): StateListDrawable {
        val drawable = StateListDrawable()

        // Only the resting state shows the gradient.
        val solidDrawable =
            getGradiantDrawable(
                backgroundColor,
                gradiantColor1,
                cornerRadius,
                borderColor,
                borderRadius
            )
        // The pressed and focused state is a flat pressedColor rectangle with the same corners and
        // border.
        val pressedDrawable = getDrawable(pressedColor, cornerRadius, borderColor, borderRadius)


        val selectedArray = intArrayOf(android.R.attr.state_focused)
        val pressedArray = intArrayOf(android.R.attr.state_pressed)
        val defaultArray = intArrayOf()
        drawable.addState(selectedArray, pressedDrawable)
        drawable.addState(pressedArray, pressedDrawable)
        drawable.addState(defaultArray, solidDrawable)

        return drawable
    }

    /**
     * return circular drawable for adaptive ripple effect
     */
    fun getAdaptiveRippleDrawableCircular(
        normalColor: Int,
        pressedColor: Int,
    ): Drawable {
        return getAdaptiveRippleDrawableCircular(normalColor, pressedColor, 0, 0)
    }

    fun getAdaptiveRippleDrawableCircular(
        normalColor: Int,
        pressedColor: Int,
        borderColor: Int,
        borderRadius: Int,
    ): Drawable {
        // The oval content drawable also serves as the ripple mask, so the ripple is clipped to
        // the circle.
        return if (isLollipop()) {
            val contentDrawable = getCircle(normalColor, borderColor, borderRadius)
            val rippleDrawable = RippleDrawable(
                getPressedColorSelector(normalColor, pressedColor),
                contentDrawable,
                contentDrawable
            )

            rippleDrawable
        } else {
            getStateListDrawableCircular(normalColor, pressedColor, borderColor, borderRadius)
        }
    }

    /**
     * return rectangular drawable for adaptive ripple effect
     */
    fun getAdaptiveRippleDrawable(
        normalColor: Int,
        pressedColor: Int,
    ): Drawable {
        // Builds a square rectangle with no border and no rounding.
        return getAdaptiveRippleDrawable(normalColor, pressedColor, 0, 0, 0)
    }

    fun getAdaptiveRippleDrawable(
        normalColor: Int,
        pressedColor: Int,
        cornerRadius: Int,
        borderColor: Int,
        borderRadius: Int,
    ): Drawable {
        return if (isLollipop()) {
            val contentDrawable = getDrawable(normalColor, cornerRadius, borderColor, borderRadius)
            // The mask uses the same pixel corner radius as the content, so the ripple stays
            // inside the rounded corners. For example, a cornerRadius of 0 gives a plain rectangle
            // mask.
            val maskDrawable = getRippleMask(normalColor, cornerRadius)
            val rippleDrawable = RippleDrawable(
                getPressedColorSelector(normalColor, pressedColor),
                contentDrawable,
                maskDrawable
            )
            rippleDrawable
        } else {
            getStateListDrawable(normalColor, pressedColor, borderColor, borderRadius, cornerRadius)
        }
    }


    fun getAdaptiveRippleGradiantDrawable(
        backgroundColor: Int,
        gradiantColor1: Int,
        pressedColor: Int,
    ): Drawable {
        return getAdaptiveRippleGradiantDrawable(
            backgroundColor,
            gradiantColor1,
            pressedColor,
            0,
            0,
            0
        )
    }

    fun getAdaptiveRippleGradiantDrawable(
        backgroundColor: Int,
        gradiantColor1: Int,
        pressedColor: Int,
        cornerRadius: Int,
        borderColor: Int,
        borderRadius: Int,
    ): Drawable {
        // The ripple colour and mask come from backgroundColor, while the visible content is the
        // gradient.
        return if (isLollipop()) {
            val contentDrawable = getGradiantDrawable(
                backgroundColor,
                gradiantColor1,
                cornerRadius,
                borderColor,
                borderRadius
            )
            val maskDrawable = getRippleMask(backgroundColor, cornerRadius)
            val rippleDrawable = RippleDrawable(
                getPressedColorSelector(backgroundColor, pressedColor),
                contentDrawable,
                maskDrawable
            )
            rippleDrawable
        } else {
            // The fallback argument order differs from this method's parameters: borderColor and
            // borderRadius come before cornerRadius.
            getStateListGradiantDrawable(
                backgroundColor, gradiantColor1, pressedColor, borderColor, borderRadius,
                cornerRadius
            )
        }
    }

    //convert normal and pressed color into selector for ripple effect
    fun getPressedColorSelector(normalColor: Int, pressedColor: Int): ColorStateList {
        // Focused and pressed both map to pressedColor, and every other state falls through to
        // normalColor in the final empty entry.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ), intArrayOf(pressedColor, pressedColor, normalColor)
        )
    }

    //create rectangular mask for color fill (just like GradientDrawable)
    private fun getRippleMask(normalColor: Int, cornerRadius: Int): Drawable {
        // Eight equal radii round all four corners. Null inset arguments make a solid rounded
        // rectangle, not a ring.
        val radii = FloatArray(8)
        radii.fill(cornerRadius.toFloat())
        val r = RoundRectShape(radii, null, null)
        val shapeDrawable = ShapeDrawable(r)
        shapeDrawable.paint.color = normalColor
        return shapeDrawable
    }

    fun getColorDrawableFromColor(color: Int): ColorDrawable {
        return ColorDrawable(color)
    }

    fun getColorStateListTest(color: Int, colorPressed: Int): ColorStateList {

        // The first matching entry wins, so a pressed, enabled view gets colorPressed. Any other
        // enabled or disabled view gets color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            colorPressed,
            color,
            color,
            color
        )
        return ColorStateList(states, colors)
    }

    fun dpToPx(dp: Int): Int {
        // Uses the system resources' density rather than a context's. For example, 15 dp at
        // density 2.75 gives 41.25, which is truncated to 41 px.
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    fun Drawable.resizeTo(context: Context, width: Int, height: Int): BitmapDrawable {
        // Renders the drawable into a new bitmap of the given pixel size. The bitmap is wrapped
        // with the context's resources so that density is taken from them.
        val resizedBitmap = this.toBitmap(width, height)
        return BitmapDrawable(context.resources, resizedBitmap)
    }


}
