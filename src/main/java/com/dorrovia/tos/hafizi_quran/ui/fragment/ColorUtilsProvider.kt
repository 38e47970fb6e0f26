/*
 * Creates a new ColorUtils instance on every call instead of sharing one.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.melvolio.core_module.theme.ColorUtils

internal object ColorUtilsProvider : Function0<ColorUtils> {
    override fun invoke() : ColorUtils{
        return ColorUtils()
    }
}
