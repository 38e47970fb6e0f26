/*
 * Maps a row holding an _id and a nullable text column.
 */
package com.melvolio.db.Room.Entity

import androidx.room.ColumnInfo

data class EntityNoTable(
    @ColumnInfo(name = "_id") val id: Int,
    @ColumnInfo(name = "text") val text: String?,
)
