/*
 * Implements the DAO by passing any SupportSQLiteQuery straight to the RoomDatabase it was built
 * with, and returns the Cursor, which the caller must close.
 */
package com.melvolio.db.Room.Dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class HafiziDatabaseDao_Impl implements HafiziDatabaseDao {
  private final RoomDatabase __db;

  public HafiziDatabaseDao_Impl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public Cursor getCursor(SupportSQLiteQuery musicQuery) {
    return __db.query(musicQuery);
  }
}
