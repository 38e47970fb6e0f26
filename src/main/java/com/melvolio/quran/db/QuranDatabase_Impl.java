/*
 * Room database with a single table, verses_plain. createOpenHelper sets up a RoomOpenHelper for
 * schema version 5. It creates the table and identity hash in a new file, checks the verses_plain
 * columns on open, and passes create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches verses_plain. The DAO is created once, on first
 * request, under double-checked locking.
 */
package com.melvolio.quran.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranDatabase_Impl extends QuranDatabase {
  // Volatile so that a DAO written inside the synchronized block is visible to threads that read
  // it on the lock-free path.
  private volatile QuranDao _quranDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version. When an existing file has a different version, Room migrates it or
    // drops and recreates it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `verses_plain` (`id` INTEGER, `sura_id` INTEGER, `para_no` INTEGER, `modified_content` TEXT, `special_chars` TEXT, `bookmark` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. On open it is compared with the first hash
        // passed to RoomOpenHelper below, so a schema change without a version bump is detected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a309988ca1cc3d44feedf6943a18388f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `verses_plain`");
        // mCallbacks is null when no callbacks were registered, so every callback loop checks for
        // null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 6 matches the six columns. Only id has primary-key position 1, and no column is
        // marked not-null.
        final HashMap<String, TableInfo.Column> _columnsVersesPlain = new HashMap<String, TableInfo.Column>(6);
        _columnsVersesPlain.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersesPlain.put("sura_id", new TableInfo.Column("sura_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersesPlain.put("para_no", new TableInfo.Column("para_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersesPlain.put("modified_content", new TableInfo.Column("modified_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersesPlain.put("special_chars", new TableInfo.Column("special_chars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersesPlain.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersesPlain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersesPlain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersesPlain = new TableInfo("verses_plain", _columnsVersesPlain, _foreignKeysVersesPlain, _indicesVersesPlain);
        final TableInfo _existingVersesPlain = TableInfo.read(_db, "verses_plain");
        // A mismatch returns an invalid result whose message lists the expected and the found
        // table layout side by side.
        if (! _infoVersesPlain.equals(_existingVersesPlain)) {
          return new RoomOpenHelper.ValidationResult(false, "verses_plain(com.melvolio.quran.db.Entity.VersesPlain).\n"
                  + " Expected:\n" + _infoVersesPlain + "\n"
                  + " Found:\n" + _existingVersesPlain);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a309988ca1cc3d44feedf6943a18388f", "4203252e6076f2478aab0995f1d958b9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the database file named by configuration.name with
    // the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views, so only verses_plain
    // is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "verses_plain");
  }

  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction removes either every row or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `verses_plain`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends. VACUUM then runs only when no outer
      // transaction is open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuranDao getQuranDatabaseDao() {
    // Fast path without the lock. The null check is repeated inside the lock so two threads racing
    // here still create only one DAO.
    if (_quranDao != null) {
      return _quranDao;
    } else {
      synchronized(this) {
        if(_quranDao == null) {
          _quranDao = new QuranDao_Impl(this);
        }
        return _quranDao;
      }
    }
  }
}
