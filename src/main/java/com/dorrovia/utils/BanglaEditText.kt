/*
 * An edit text that tints its cursor from the theme color model whichever constructor runs. When
 * the language code is "bn" it swaps in the localized asset font while keeping any existing style.
 * It then rescales the inflated text size by a global factor. The color helpers are created on
 * first access and cached in nullable backing fields, so the first call to init is what builds
 * them.
 */
package com.dorrovia.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.helpers.setCursorColor
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

class BanglaEditText : AppCompatEditText {
    constructor(
        context: Context
    ) : super(context) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * This runs after the superclass has applied the XML attributes, so textSize is already the
     * inflated pixel size. For example, 40px with a factor of 1.2 becomes 48px.
     */
    private fun init(context: Context) {
        this.setCursorColor(context, colorModel.backgroundColorfulTitleColorInt)
        if (Constants.LANGUAGE_CODE == "bn") {
            val font = Typeface.createFromAsset(context.assets, com.dorrovia.tos.common.Constants.FONT_LOCALIZED)
            val currentTypeface = typeface
            // Passing the old style keeps bold or italic from XML. With no current typeface, the
            // font is applied with its own default style.
            if (currentTypeface != null) {
                setTypeface(font, currentTypeface.style)
            } else
                setTypeface(font)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize.toDouble() * Utils.increaseDecrease()).toFloat())
    }

    private var colorModelField: ColorModel? = null
    private var colorUtilsField: ColorUtils? = null

    /**
     * Creates one ColorUtils per view on first read and returns the same instance afterwards.
     */
    val colorUtils: ColorUtils
        get() {
            if (colorUtilsField == null) {
                colorUtilsField = ColorUtils()
            }
            return colorUtilsField!!
        }

    /**
     * Built from colorUtils and the view's context the first time it is read, then reused.
     */
    private val colorModel: ColorModel
        get() {
            if (colorModelField == null)
                colorModelField = colorUtils.initColorModel(context)
            return colorModelField!!
        }
}
