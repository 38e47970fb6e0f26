/*
 * Carries what SuraListFragment hands to SuraAdapter: the sura rows, a shifted last-read index,
 * theme helpers, and callbacks for tapping a sura or a specific verse.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class SuraModel(
    var activity: Activity,
    var suraList: MutableList<com.dorrovia.tos.quran.databases.SuraModel>,
    val lastRead: Int,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val onSuraClicked: (suraNo: Int) -> Unit,
    val onSuraVerseClicked: (suraNo: Int, versesNo: Int) -> Unit,
)
