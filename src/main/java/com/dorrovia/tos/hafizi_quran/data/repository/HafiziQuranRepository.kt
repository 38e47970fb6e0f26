/*
 * Builds the print list from a bundled JSON asset, and turns a sura and verse pair into one
 * running verse number using a constant table of verse counts per sura.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import android.content.Context
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.common.Constants
import com.melvolio.core_module.Utils
import org.json.JSONArray

/**
 * The mushaf prints (assets/hafizi_quran/quran_list.json) and the verse numbering of the Quran.
 */
class HafiziQuranRepository(private val context: Context) {

    /**
     * Each read parses the asset again and builds a new list, so callers keep the result rather
     * than reading the property repeatedly. A missing key in an entry throws from the JSON
     * getters.
     */
    val quranList: List<Quran>
        get() {
            val array = JSONArray(Utils.loadFileFromAsset(context, "hafizi_quran/quran_list.json"))
            return (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                Quran(
                    title = item.getString("title"),
                    type = item.getString("type"),
                    totalPages = item.getInt("total_pages"),
                    destinationFolder = Constants.QURAN_PAGES_ROOT_DIR + item.getString("destination") + "/",
                    downloadUrl = item.getString("download_url"),
                    isHighlightingSupported = item.getBoolean("highlighting"),
                )
            }
        }

    /**
     * The verse's number counted over the whole Quran, 1 to 6236; e.g. 2:1 is 8.
     */
    fun getVerseIndex(surah: Int, verse: Int): Int = VERSES_PER_SURA.take(surah - 1).sum() + verse

    companion object {
        /**
         * Entry n - 1 is the verse count of sura n, with 114 entries in all. For example,
         * getVerseIndex(3, 1) sums the first two entries, 7 + 286, and adds 1 to give 294. A surah
         * below 1 gives take() a negative count, which throws. The verse is not checked against
         * its sura's count.
         */
        private val VERSES_PER_SURA = intArrayOf(
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
            112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
            54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
            14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
            29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
            11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6
        )
    }
}
