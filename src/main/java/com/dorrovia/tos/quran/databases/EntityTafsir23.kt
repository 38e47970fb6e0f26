package com.dorrovia.tos.quran.databases

import androidx.room.ColumnInfo

/**
 * A numbered tafsir entry of one verse (database types 2 and 3).
 */
data class EntityTafsir23(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_id") val verseId: Int?,
    @ColumnInfo(name = "tafsir_id") val tafsirId: Int?,
    @ColumnInfo(name = "content") val content: String?
)
