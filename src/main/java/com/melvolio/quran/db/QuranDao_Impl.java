/*
 * Runs whatever SupportSQLiteQuery the caller builds against the Room database and returns the raw
 * Cursor to that caller.
 */
package com.melvolio.quran.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranDao_Impl implements QuranDao {
  private final RoomDatabase db;

  public QuranDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public Cursor getCursor(final SupportSQLiteQuery query) {
    return db.query(query);
  }
}
