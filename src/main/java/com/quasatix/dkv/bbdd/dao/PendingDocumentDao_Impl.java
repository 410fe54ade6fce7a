/*
 * Keeps pending document requests in the pending_documents table through Room. Each row holds an
 * id, an msadId and the request turned into JSON text by one Converters instance. insert and
 * getAll both use that instance, so its two directions must agree on the format. insert writes one
 * row in a transaction and skips it if it breaks a constraint. deleteByIdAndMsadId removes rows
 * that match both values, and getAll rebuilds every stored entity by parsing the JSON back into a
 * request.
 */
package com.quasatix.dkv.bbdd.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.general.converters.Converters;

import java.util.ArrayList;
import java.util.List;

public final class PendingDocumentDao_Impl implements PendingDocumentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPendingDocument;

  /**
   * Used by the bind routine through toJson on the way in and by getAll through fromJson on the
   * way out.
   */
  public final Converters __converters = new Converters();

  /**
   * One compiled DELETE reused across calls; each call acquires it and must release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByIdAndMsadId;

  public PendingDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingDocument = new EntityInsertionAdapter<PendingDocument>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pending_documents`(`id`,`msadId`,`createDocumentRequest`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDocument value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getMsadId());
        // The request is stored as JSON text. A null result from the converter is bound as SQL
        // NULL, because bindString takes only a value.
        final String _tmp = __converters.toJson(value.getCreateDocumentRequest());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByIdAndMsadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pending_documents WHERE id = ? AND msadId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PendingDocument pendingDocument) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingDocument.insert(pendingDocument);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIdAndMsadId(String id, int msadId) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even if the delete throws. Both conditions must hold: a row
    // with the same id but another msadId stays. A null id compares as NULL, which matches
    // nothing, so no row is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdAndMsadId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, msadId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdAndMsadId.release(_stmt);
    }
  }

  @Override
  public List<PendingDocument> getAll() {
    final String _sql = "SELECT * FROM pending_documents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsadId = _cursor.getColumnIndexOrThrow("msadId");
      final int _cursorIndexOfCreateDocumentRequest = _cursor.getColumnIndexOrThrow("createDocumentRequest");
      final List<PendingDocument> _result = new ArrayList<PendingDocument>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingDocument _item;
        final int _tmpMsadId;
        _tmpMsadId = _cursor.getInt(_cursorIndexOfMsadId);
        final CreateDocumentRequest _tmpCreateDocumentRequest;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreateDocumentRequest);
        _tmpCreateDocumentRequest = __converters.fromJson(_tmp);
        // The constructor takes msadId and the parsed request; id is set afterwards from its own
        // column.
        _item = new PendingDocument(_tmpMsadId,_tmpCreateDocumentRequest);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
