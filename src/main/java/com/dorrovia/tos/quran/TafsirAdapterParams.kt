/*
 * Data class bundling what a tafsir adapter needs: the host activity, the Quran accessor and two
 * tafsir DAOs, the current sura and verse identifiers, the verse count, title and info, theme
 * helpers, and the list of tafsirs.
 */
package com.dorrovia.tos.quran

import android.app.Activity

import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.model.Tafsir
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

import java.util.ArrayList

data class TafsirAdapterParams(
    val activity: Activity,
    val db: QuranDbAccessor,
    val tafsirTawzihulDb: TafsirTawzihulQuranDao,
    val tafsirMarifulDb: TafsirMarifulQuranDao,
    val suraId: String,
    val verseId: String,
    val totalVerses: Int,
    val suraTitle: String,
    val suraInfo: String,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val allTafsirs: ArrayList<Tafsir>
)
