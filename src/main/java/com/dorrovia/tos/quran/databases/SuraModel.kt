package com.dorrovia.tos.quran.databases

/**
 * One row of the sura table; suraName and suraMeaning are in the app language.
 */
class SuraModel(
    val id: Int,
    val suraNameArabic: String?,
    val suraName: String?,
    val suraMeaning: String?,
    val versesCount: Int,
    val versesStart: Int,
    private val makki: Int
) {
    /** 1 for a Makki sura, 0 for a Madani one. */
    fun isMakki(): Int = makki
}
