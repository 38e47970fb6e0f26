package com.dorrovia.tos.quran.databases

/**
 * A sura as the search dialog matches it: by number, Arabic name, app-language name or English
 * name.
 */
data class SuraModel2(
    val id: Int,
    val suraNameArabic: String?,
    val suraName: String?,
    val suraNameEn: String?,
    val versesCount: Int?
)
