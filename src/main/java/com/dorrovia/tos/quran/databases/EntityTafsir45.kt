package com.dorrovia.tos.quran.databases

import androidx.room.ColumnInfo

/**
 * A tafsir entry covering the verses verseStart..verseEnd of a sura (database types 4 and 5).
 */
data class EntityTafsir45(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_start") val verseStart: Int?,
    @ColumnInfo(name = "verse_end") val verseEnd: Int?,
    @ColumnInfo(name = "intro") val intro: String?,
    @ColumnInfo(name = "summary") val summary: String?,
    @ColumnInfo(name = "accessories") val accessories: String?
)
