/*
 * Room DAO with one raw-query method that runs caller-built SQL and returns the open Cursor.
 */
package com.melvolio.quran.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface QuranDao {

    @RawQuery
    fun getCursor(supportSQLiteQuery: SupportSQLiteQuery): Cursor


}
