/*
 * Offers a single raw-query entry point: callers build any SupportSQLiteQuery and get back a
 * Cursor, which they must close.
 */
package com.melvolio.db.Room.Dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface HafiziDatabaseDao {

    @RawQuery
    fun getCursor(roomSqliteQuery: SupportSQLiteQuery): Cursor
}
