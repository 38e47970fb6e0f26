package com.dorrovia.tos.quran

/**
 * Which sura the verse list loads next, set just before it is started.
 */
object SuraHelper {
    @JvmStatic
    var suraId: Int = 0

    private var isFromChapter = false

    @JvmStatic
    fun setIsfromChapter(fromChapter: Boolean) {
        isFromChapter = fromChapter
    }
}
