/*
 * Holds everything needed to handle one word of a verse: the activity, the colour helpers, an
 * optional Arabic font, the sura title, the word entity and the translations.
 */
package com.dorrovia.utils.helpers

import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

/**
 * arabicWord is the only var, so it can be reassigned after construction; equality and copy
 * include it.
 */
data class SingleWordParams(
    val activity: AppCompatActivity,
    val colorModel: ColorModel,
    val colorUtils: ColorUtils,
    val arabicFont: Typeface?,
    val suraTitle: String,
    var arabicWord: String,
    val verseWord: EntityAllWords,
    val mTrans: MultipleTranslations,
)
