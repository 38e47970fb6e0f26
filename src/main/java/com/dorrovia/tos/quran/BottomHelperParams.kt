/*
 * Groups a Context, a ColorModel and DrawableUtils into one value passed as a parameter.
 */
package com.dorrovia.tos.quran

import android.content.Context
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class BottomHelperParams(
    val context: Context,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils
)
