package com.dorrovia.tos.quran.databases

/**
 * One row of the verses table. id is the verse's number in the whole Quran (1 to 6236), verseId
 * its number inside the sura.
 */
data class EntityVerses(
    val id: Int,
    val suraId: Int,
    val verseId: Int,
    val paraNo: Int,
    val arabic: String?,
    val arabicIndoPak: String?
)
