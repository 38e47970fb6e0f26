/*
 * Single-method callback that receives a context, Quran details and a surah name to report.
 */
package com.dorrovia.utils.listeners

import android.content.Context
import com.dorrovia.tos.quran.model.QuranDetails

fun interface ReportQuranCallback {
    fun reportQuran(context: Context, quranDetails: QuranDetails, surahName: String)

}
