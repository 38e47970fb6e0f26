package com.dorrovia.tos.quran.databases

import androidx.room.ColumnInfo

/**
 * A translation row as the translation DAOs return it. id is the verse's number in the whole Quran.
 */
data class EntitySingleTranslation(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_id") val verseId: Int?,
    @ColumnInfo(name = "content") val content: String?
)
