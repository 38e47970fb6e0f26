package com.dorrovia.utils.helpers

import android.graphics.drawable.Drawable
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

/**
 * The outlined chip behind a verse row's "Tafsir" and "Surah" links.
 */
fun tafsirDrawable(colorModel: ColorModel, drawableUtils: DrawableUtils): Drawable =
    drawableUtils.getRectangle(colorModel.backgroundColorInt, colorModel.backgroundColorfulTitleColorBoldInt)
