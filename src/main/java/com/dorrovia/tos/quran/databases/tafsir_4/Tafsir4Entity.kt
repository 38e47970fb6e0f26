package com.dorrovia.tos.quran.databases.tafsir_4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One tafsir entry for the verses verse_start..verse_end of a sura.
 */
@Entity(tableName = "tafsir")
data class Tafsir4Entity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_start") val verseStart: Int?,
    @ColumnInfo(name = "verse_end") val verseEnd: Int?,
    @ColumnInfo(name = "intro") val intro: String?,
    @ColumnInfo(name = "summary") val summary: String?,
    @ColumnInfo(name = "accessories") val accessories: String?
)
