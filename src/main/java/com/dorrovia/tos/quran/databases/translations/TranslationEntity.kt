package com.dorrovia.tos.quran.databases.translations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one table of every translation database: id is the verse's number in the whole Quran.
 */
@Entity(tableName = "translation")
data class TranslationEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_id") val verseId: Int?,
    @ColumnInfo(name = "content") val content: String?
)
