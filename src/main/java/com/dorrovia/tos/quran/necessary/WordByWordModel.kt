/*
 * Bundles everything WordByWordAdapter needs to draw words: the activity used for inflation and
 * size lookups, the word rows with their parallel Arabic strings, optional fonts, colors, the
 * sijdah replacer and the click listener.
 */
package com.dorrovia.tos.quran.necessary

import android.app.Activity
import android.graphics.Typeface
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.listeners.ItemClickListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class WordByWordModel(
    val activity: Activity,
    val allWordsList: List<EntityAllWords>,
    val arabicContentWords: List<String>,
    val arabicFont: Typeface?,
    val banglaFont: Typeface?,
    val drawableUtils: DrawableUtils,
    val colorModel: ColorModel,
    val mTrans: MultipleTranslations,
    val itemClickListener: ItemClickListener
)
