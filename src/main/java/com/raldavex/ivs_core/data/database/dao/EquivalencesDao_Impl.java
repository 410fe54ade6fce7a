/*
 * Implements EquivalencesDao directly on SQLite through Room helpers held for this DAO's lifetime.
 * The constructor builds an insert adapter and a reusable delete statement once, and each call
 * borrows them. Searches read rows through a pooled query and map every row to a DbEquivalence.
 * Inserts and deletes each run in their own transaction on the shared database object, so a
 * failure leaves the table unchanged.
 */
package com.raldavex.ivs_core.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldavex.ivs_core.data.database.model.DbEquivalence;

import java.util.ArrayList;
import java.util.List;

public final class EquivalencesDao_Impl implements EquivalencesDao {
  public final RoomDatabase __db;

  /**
   * Binds a DbEquivalence to the four placeholders of its INSERT statement; a null field becomes
   * SQL NULL.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDbEquivalence;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllEquivalences;

  public EquivalencesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbEquivalence = new EntityInsertionAdapter<DbEquivalence>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose _id already exists is overwritten instead of failing the
        // whole batch.
        return "INSERT OR REPLACE INTO `equivalence_table`(`_id`,`code`,`name`,`equivalence`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbEquivalence value) {
        if (value.get_id() == null) {
          // A null _id leaves the id to SQLite, which assigns the next AUTOINCREMENT value.
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEquivalence() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEquivalence());
        }
      }
    };
    // One compiled DELETE statement reused across calls through acquire/release.
    this.__preparedStmtOfDeleteAllEquivalences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM equivalence_table";
        return query;
      }
    };
  }

  @Override
  public List<DbEquivalence> searchEquivalences(String searchText) {
    // The caller's text is used as the LIKE pattern for both columns, with no wildcards added; for
    // example "%eur%" matches an equivalence of "EUR/USD", while plain "eur" matches only an exact
    // value in either case.
    final String _sql = "SELECT * FROM equivalence_table WHERE UPPER(equivalence) like UPPER(?) OR UPPER(name) like UPPER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    // The same text fills both placeholders; a null binds NULL, and LIKE NULL is never true, so a
    // null search returns an empty list.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEquivalence = _cursor.getColumnIndexOrThrow("equivalence");
      // Sized to the row count up front; an empty result gives an empty list, not null.
      final List<DbEquivalence> _result = new ArrayList<DbEquivalence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbEquivalence _item;
        final Long _tmpId;
        // _id is read as a nullable Long, so the NULL check is needed before getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEquivalence;
        _tmpEquivalence = _cursor.getString(_cursorIndexOfEquivalence);
        _item = new DbEquivalence(_tmpId,_tmpCode,_tmpName,_tmpEquivalence);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool, so it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<Long> insertEquivalences(List<DbEquivalence> equivalences) {
    // setTransactionSuccessful() is reached only if every row was inserted without throwing.
    // endTransaction() runs on every path,
    // including failures.
    __db.beginTransaction();
    try {
      // The returned list holds one row id per input element, in input order.
      List<Long> _result = __insertionAdapterOfDbEquivalence.insertAndReturnIdsList(equivalences);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEquivalences() {
    // The shared statement is acquired before the block and released in finally, after endTransaction(), so it
    // can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEquivalences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEquivalences.release(_stmt);
    }
  }
}
