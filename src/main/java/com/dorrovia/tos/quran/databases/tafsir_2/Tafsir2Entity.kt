package com.dorrovia.tos.quran.databases.tafsir_2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Numbered tafsir entries per verse; tafsir_id orders the entries of one verse.
 */
@Entity(tableName = "tafsir")
data class Tafsir2Entity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_id") val verseId: Int?,
    @ColumnInfo(name = "tafsir_id") val tafsirId: Int?,
    @ColumnInfo(name = "content") val content: String?
)
