/*
 * Room database class that builds the SQLite schema, checks it and hands out the two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and checks the two
 * tables. That helper is then passed to the factory supplied in the configuration.
 * createInvalidationTracker watches the same two tables so that writes through either DAO are
 * reported to observers. clearAllTables empties both tables in one transaction and then compacts
 * the file. The DAO getters create each implementation lazily on first use and share it for the
 * life of this database object.
 */
package com.raldavex.ivs_core.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raldavex.ivs_core.data.database.dao.EquivalencesDao;
import com.raldavex.ivs_core.data.database.dao.EquivalencesDao_Impl;
import com.raldavex.ivs_core.data.database.dao.IndicatorIconDao;
import com.raldavex.ivs_core.data.database.dao.IndicatorIconDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class IvsDB_Impl extends IvsDB {
  /**
   * Volatile so the unsynchronized null check in indicatorIconDao() sees a fully built instance
   * published by another thread.
   */
  public volatile IndicatorIconDao _indicatorIconDao;

  public volatile EquivalencesDao _equivalencesDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate; the two strings after it are the identity hashes
    // RoomOpenHelper compares against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is AUTOINCREMENT, so inserting a row with a NULL _id makes SQLite assign a new,
        // never reused id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equivalence_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `equivalence` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `indicator_icon_table` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `image64` TEXT NOT NULL, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is handed to RoomOpenHelper, so a later open of this
        // file matches and is not treated as a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4effa14bc137aaf21be245175254afff\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `equivalence_table`");
        _db.execSQL("DROP TABLE IF EXISTS `indicator_icon_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before user callbacks run, so a
        // callback can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEquivalenceTable = new HashMap<String, TableInfo.Column>(4);
        // notNull is false and primary-key position is 1, matching the INTEGER PRIMARY KEY column
        // without NOT NULL in createAllTables.
        _columnsEquivalenceTable.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsEquivalenceTable.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsEquivalenceTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsEquivalenceTable.put("equivalence", new TableInfo.Column("equivalence", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquivalenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquivalenceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquivalenceTable = new TableInfo("equivalence_table", _columnsEquivalenceTable, _foreignKeysEquivalenceTable, _indicesEquivalenceTable);
        final TableInfo _existingEquivalenceTable = TableInfo.read(_db, "equivalence_table");
        if (! _infoEquivalenceTable.equals(_existingEquivalenceTable)) {
          throw new IllegalStateException("Migration didn't properly handle equivalence_table(com.raldavex.ivs_core.data.database.model.DbEquivalence).\n"
                  + " Expected:\n" + _infoEquivalenceTable + "\n"
                  + " Found:\n" + _existingEquivalenceTable);
        }
        final HashMap<String, TableInfo.Column> _columnsIndicatorIconTable = new HashMap<String, TableInfo.Column>(3);
        // code is the primary key here (position 1), so each code appears at most once in this
        // table.
        _columnsIndicatorIconTable.put("code", new TableInfo.Column("code", "TEXT", true, 1));
        _columnsIndicatorIconTable.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsIndicatorIconTable.put("image64", new TableInfo.Column("image64", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndicatorIconTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndicatorIconTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndicatorIconTable = new TableInfo("indicator_icon_table", _columnsIndicatorIconTable, _foreignKeysIndicatorIconTable, _indicesIndicatorIconTable);
        final TableInfo _existingIndicatorIconTable = TableInfo.read(_db, "indicator_icon_table");
        if (! _infoIndicatorIconTable.equals(_existingIndicatorIconTable)) {
          throw new IllegalStateException("Migration didn't properly handle indicator_icon_table(com.raldavex.ivs_core.data.database.model.DBIndicatorIcon).\n"
                  + " Expected:\n" + _infoIndicatorIconTable + "\n"
                  + " Found:\n" + _existingIndicatorIconTable);
        }
      }
    }, "4effa14bc137aaf21be245175254afff", "7890c9bc78e80e2d8e812af74cee4ef7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual helper; this method only supplies the database name
    // and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both table names must be listed here for observers to be notified when their rows change.
    return new InvalidationTracker(this, "equivalence_table","indicator_icon_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `equivalence_table`");
      _db.execSQL("DELETE FROM `indicator_icon_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction, so the deletions are written from the WAL into
      // the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, so it is skipped when the caller still
      // holds an outer one and the tables are only emptied.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EquivalencesDao equivalencesDao() {
    // Double-checked locking: the fast path skips synchronization once the DAO exists, and the
    // second check inside the lock stops two threads each creating one.
    if (_equivalencesDao != null) {
      return _equivalencesDao;
    } else {
      synchronized(this) {
        if(_equivalencesDao == null) {
          _equivalencesDao = new EquivalencesDao_Impl(this);
        }
        return _equivalencesDao;
      }
    }
  }

  @Override
  public IndicatorIconDao indicatorIconDao() {
    // Same lazy pattern as equivalencesDao(); both getters lock on this database object.
    if (_indicatorIconDao != null) {
      return _indicatorIconDao;
    } else {
      synchronized(this) {
        if(_indicatorIconDao == null) {
          _indicatorIconDao = new IndicatorIconDao_Impl(this);
        }
        return _indicatorIconDao;
      }
    }
  }
}
