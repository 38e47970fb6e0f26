package com.dorrovia.tos.quran.databases

/**
 * One word of words.db, in the word order of its verse.
 */
data class EntityAllWords(
    val sura_id: Int,
    val verse_id: Int,
    val wordNo: Int,
    val wordEn: String?,
    val wordLocalized: String?,
    val transEn: String?
)
