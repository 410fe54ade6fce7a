/*
 * Implements IndicatorIconDao with Room helpers built once in the constructor. Inserts bind each
 * DBIndicatorIcon into a REPLACE statement inside one transaction. Deletes reuse a compiled
 * statement. Reads map every row straight into the domain IndicatorIcon type without an
 * intermediate database object.
 */
package com.raldavex.ivs_core.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldavex.ivs_core.data.database.model.DBIndicatorIcon;
import com.raldavex.ivs_core.domain.model.IndicatorIcon;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorIconDao_Impl implements IndicatorIconDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfDBIndicatorIcon;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllIndicatorIcons;

  public IndicatorIconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds code, name and image64 in that order to the three placeholders; a null field becomes
    // SQL NULL.
    this.__insertionAdapterOfDBIndicatorIcon = new EntityInsertionAdapter<DBIndicatorIcon>(__db) {
      @Override
      public String createQuery() {
        // code is the primary key, so inserting an icon whose code already exists replaces the
        // stored name and image.
        return "INSERT OR REPLACE INTO `indicator_icon_table`(`code`,`name`,`image64`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBIndicatorIcon value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage64() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage64());
        }
      }
    };
    // Reusable compiled DELETE for the whole table, borrowed and returned on each call.
    this.__preparedStmtOfDeleteAllIndicatorIcons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM indicator_icon_table";
        return query;
      }
    };
  }

  @Override
  public List<Long> insertIndicatorIcons(List<DBIndicatorIcon> results) {
    // setTransactionSuccessful() runs only after every icon was inserted without throwing.
    // endTransaction() runs even when an insert fails.
    __db.beginTransaction();
    try {
      // Each element's row id is returned in input order; with REPLACE an overwritten code yields
      // the id of the new row.
      List<Long> _result = __insertionAdapterOfDBIndicatorIcon.insertAndReturnIdsList(results);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllIndicatorIcons() {
    // The statement is acquired first and released in finally after endTransaction(), so a failed delete still
    // returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIndicatorIcons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIndicatorIcons.release(_stmt);
    }
  }

  @Override
  public List<IndicatorIcon> getAllIndicatorIcons() {
    // No ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM indicator_icon_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage64 = _cursor.getColumnIndexOrThrow("image64");
      // Presized to the row count; an empty table gives an empty list.
      final List<IndicatorIcon> _result = new ArrayList<IndicatorIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndicatorIcon _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage64;
        _tmpImage64 = _cursor.getString(_cursorIndexOfImage64);
        _item = new IndicatorIcon(_tmpCode,_tmpName,_tmpImage64);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool after the cursor is closed.
      _statement.release();
    }
  }
}
