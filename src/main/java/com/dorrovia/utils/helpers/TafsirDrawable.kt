package com.dorrovia.utils.helpers

import android.graphics.drawable.Drawable
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

/**
 * The rounded, outlined button background of a verse's "tafsir" and "sura" links.
 */
fun tafsirDrawable(colorModel: ColorModel, drawableUtils: DrawableUtils): Drawable =
    drawableUtils.getAdaptiveRippleDrawable(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt,
        Utils.dpToPx(15),
        colorModel.backgroundColorfulTitleColorInt,
        Utils.dpToPx(1)
    )
