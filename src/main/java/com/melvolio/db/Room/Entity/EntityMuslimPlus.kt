/*
 * Maps rows with _id, sura_no_end, Verse_No_end and Cal_type columns, where every column except
 * _id may be null.
 */
package com.melvolio.db.Room.Entity

import androidx.room.ColumnInfo

data class EntityMuslimPlus(
    @ColumnInfo(name = "_id") val id: Int,
    @ColumnInfo(name = "sura_no_end") val suraNoEnd: String?,
    @ColumnInfo(name = "Verse_No_end") val verseNoEnd: String?,
    @ColumnInfo(name = "Cal_type") val calType: String?,
)
