/*
 * Implements DocumentsDao on a Room database by running fixed SQL against two tables, documents
 * and downloadedFile. The constructor prepares an insert-or-ignore adapter for each entity type
 * and one shared delete statement, and the write methods reuse them inside a transaction that
 * commits only if every step finishes. Each read copies every cursor row, field by field, into a
 * new entity, then closes the cursor and releases the query in a finally block. Nullable boxed
 * fields map to SQL NULL and back, and booleans are stored as the integers 0 and 1.
 */
package com.quasatix.dkv.bbdd.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class DocumentsDao_Impl implements DocumentsDao {
  /**
   * Database that the adapters and the delete statement are tied to; it also opens the
   * transactions and runs the read queries.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertDocuments. With INSERT OR IGNORE, a row that breaks a uniqueness constraint is
   * skipped without error, so inserting a document that is already stored keeps the stored copy
   * unchanged rather than updating it.
   */
  public final EntityInsertionAdapter<DocumentDataEntity> __insertionAdapterOfDocumentDataEntity_1;

  /**
   * Same ignore-on-conflict insert for downloadedFile rows, used by insertDownloadFile.
   */
  public final EntityInsertionAdapter<DownloadFileDataEntity> __insertionAdapterOfDownloadFileDataEntity;

  /**
   * One DELETE reused across calls to deleteDocumentByIdAndMsadId; each call must acquire it and
   * hand it back with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteDocumentByIdAndMsadId;

  /**
   * Nothing here executes SQL; the objects only hold the query text and the binding rules until a
   * method uses them.
   */
  public DocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentDataEntity_1 = new EntityInsertionAdapter<DocumentDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of these twelve columns fixes the parameter indexes 1 to 12 used by bind
        // below; the name column is document_name in the table, while the property is
        // documentName.
        return "INSERT OR IGNORE INTO `documents`(`id`,`editable`,`documentExtension`,`document_name`,`description`,`typeMime`,`insertDate`,`path`,`sizeBytes`,`documentType`,`msadId`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Integer _tmp;
        // Tri-state editable: null stays NULL, true becomes 1 and false becomes 0, so a reader can
        // tell an unset value from false.
        _tmp = value.getEditable() == null ? null : (value.getEditable() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getDocumentExtension() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentExtension());
        }
        if (value.getDocumentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTypeMime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeMime());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertDate());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getSizeBytes() == null) {
          stmt.bindNull(9);
        } else {
          // sizeBytes is a String, so it is stored as text, and SQL compares it by characters: "9"
          // ranks above "10".
          stmt.bindString(9, value.getSizeBytes());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDocumentType());
        }
        if (value.getMsadId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMsadId());
        }
        final int _tmp_1;
        // isDownloaded is a primitive boolean, so this adapter always writes 0 or 1 and never NULL
        // to this column.
        _tmp_1 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    // Built but never kept; no query uses it
    new EntityInsertionAdapter<DocumentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `documents`(`id`,`editable`,`documentExtension`,`document_name`,`description`,`typeMime`,`insertDate`,`path`,`sizeBytes`,`documentType`,`msadId`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Integer _tmp;
        _tmp = value.getEditable() == null ? null : (value.getEditable() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getDocumentExtension() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentExtension());
        }
        if (value.getDocumentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTypeMime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeMime());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertDate());
        }
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getSizeBytes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSizeBytes());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDocumentType());
        }
        if (value.getMsadId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMsadId());
        }
        final int _tmp_1;
        _tmp_1 = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__insertionAdapterOfDownloadFileDataEntity = new EntityInsertionAdapter<DownloadFileDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns; documentValueB64 is written and read as a single string value, so its
        // whole length passes through one bind and one getString.
        return "INSERT OR IGNORE INTO `downloadedFile`(`id`,`description`,`insertDate`,`documentName`,`documentExtension`,`documentType`,`documentValueB64`,`downloadUri`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadFileDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInsertDate());
        }
        if (value.getDocumentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentName());
        }
        if (value.getDocumentExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocumentExtension());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDocumentType());
        }
        if (value.getDocumentValueB64() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocumentValueB64());
        }
        if (value.getDownloadUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadUri());
        }
        final int _tmp;
        // Always 0 or 1 here, as in the documents adapter.
        _tmp = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Built but never kept; no query uses it
    new EntityDeletionOrUpdateAdapter<DocumentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `documents` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Deletes only when both id and msadId match, so a document id stored under several msadId
    // values is removed for one msadId at a time.
    this.__preparedStmtOfDeleteDocumentByIdAndMsadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM documents WHERE id = ? AND msadId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the batch; rows skipped by OR IGNORE do not
   * count as failures. An empty list commits an empty transaction.
   */
  @Override
  public void insertDocuments(List<DocumentDataEntity> documents) {
    __db.beginTransaction();
    try {
      // Binds and runs the insert once for each element, in list order.
      __insertionAdapterOfDocumentDataEntity_1.insert(documents);
      // Must come after the insert and before endTransaction; marking success is what lets
      // endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every exit, committing if the transaction was marked successful and rolling back
      // otherwise, so the transaction is never left open after a throw.
      __db.endTransaction();
    }
  }

  /**
   * Returns every document whose documentType and msadId both match, as a new list. There is no
   * ORDER BY, so the order is whatever SQLite yields. With no match the list is empty, not null.
   */
  @Override
  public List<DocumentDataEntity> findDocumentsByTypeAndMsadId(int documentType, int msadId) {
    // LIKE without % or _ compares the text forms, so documentType 4 matches a stored 4 but not
    // 40. Rows with NULL in either column never match, because NULL LIKE anything is not true.
    final String _sql = "SELECT * FROM documents where documentType LIKE ? AND msadId LIKE ?";
    // The 2 is the number of ? placeholders; acquire may hand back a pooled query, which is why
    // release is called in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int arguments are bound as longs; widening loses nothing.
    _statement.bindLong(_argIndex, documentType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, msadId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a schema mismatch fails before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEditable = _cursor.getColumnIndexOrThrow("editable");
      final int _cursorIndexOfDocumentExtension = _cursor.getColumnIndexOrThrow("documentExtension");
      final int _cursorIndexOfDocumentName = _cursor.getColumnIndexOrThrow("document_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTypeMime = _cursor.getColumnIndexOrThrow("typeMime");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("insertDate");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfSizeBytes = _cursor.getColumnIndexOrThrow("sizeBytes");
      final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
      final int _cursorIndexOfMsadId = _cursor.getColumnIndexOrThrow("msadId");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      // Sized to the row count up front, so adding rows never has to grow the array.
      final List<DocumentDataEntity> _result = new ArrayList<DocumentDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentDataEntity _item;
        _item = new DocumentDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Boolean _tmpEditable;
        final Integer _tmp;
        // Reads editable back as a tri-state: NULL gives null, 0 gives false and any other
        // integer, e.g. 2, gives true.
        if (_cursor.isNull(_cursorIndexOfEditable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEditable);
        }
        _tmpEditable = _tmp == null ? null : _tmp != 0;
        _item.setEditable(_tmpEditable);
        final String _tmpDocumentExtension;
        _tmpDocumentExtension = _cursor.getString(_cursorIndexOfDocumentExtension);
        _item.setDocumentExtension(_tmpDocumentExtension);
        final String _tmpDocumentName;
        _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        _item.setDocumentName(_tmpDocumentName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTypeMime;
        _tmpTypeMime = _cursor.getString(_cursorIndexOfTypeMime);
        _item.setTypeMime(_tmpTypeMime);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpSizeBytes;
        _tmpSizeBytes = _cursor.getString(_cursorIndexOfSizeBytes);
        _item.setSizeBytes(_tmpSizeBytes);
        final Integer _tmpDocumentType;
        // documentType and msadId are checked with isNull first, so NULL comes back as null rather
        // than a number.
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        }
        _item.setDocumentType(_tmpDocumentType);
        final Integer _tmpMsadId;
        if (_cursor.isNull(_cursorIndexOfMsadId)) {
          _tmpMsadId = null;
        } else {
          _tmpMsadId = _cursor.getInt(_cursorIndexOfMsadId);
        }
        _item.setMsadId(_tmpMsadId);
        final boolean _tmpIsDownloaded;
        final int _tmp_1;
        // isDownloaded is read without a null check; any nonzero stored value becomes true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_1 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception thrown by a setter, so the cursor is closed;
      // the pooled query is released only after the cursor that used it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one row in its own transaction. If the row breaks a uniqueness constraint, the call
   * still returns normally and the stored row is left as it was, so the caller cannot tell from
   * here whether anything was written.
   */
  @Override
  public void insertDownloadFile(DownloadFileDataEntity downloadedFile) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadFileDataEntity.insert(downloadedFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows matching both id and msadId; with no match it deletes nothing and returns
   * normally. A null id binds NULL, and because id = NULL is never true in SQL, such a call
   * deletes nothing.
   */
  @Override
  public void deleteDocumentByIdAndMsadId(String id, int msadId) {
    // Acquired before beginTransaction and released last in finally, after endTransaction, so the
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentByIdAndMsadId.acquire();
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
      // The count of deleted rows that executeUpdateDelete returns is dropped, so the caller gets
      // no signal of how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocumentByIdAndMsadId.release(_stmt);
    }
  }

  /**
   * Loads every downloadedFile row with no filter or order, so memory use grows with the table,
   * including each stored documentValueB64 string. An empty table gives an empty list.
   */
  @Override
  public List<DownloadFileDataEntity> getAllDownloadFiles() {
    final String _sql = "SELECT * FROM downloadedFile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("insertDate");
      // Here the column is documentName, unlike document_name in the documents table.
      final int _cursorIndexOfDocumentName = _cursor.getColumnIndexOrThrow("documentName");
      final int _cursorIndexOfDocumentExtension = _cursor.getColumnIndexOrThrow("documentExtension");
      final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
      final int _cursorIndexOfDocumentValueB64 = _cursor.getColumnIndexOrThrow("documentValueB64");
      final int _cursorIndexOfDownloadUri = _cursor.getColumnIndexOrThrow("downloadUri");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final List<DownloadFileDataEntity> _result = new ArrayList<DownloadFileDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadFileDataEntity _item;
        _item = new DownloadFileDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpDocumentName;
        _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        _item.setDocumentName(_tmpDocumentName);
        final String _tmpDocumentExtension;
        _tmpDocumentExtension = _cursor.getString(_cursorIndexOfDocumentExtension);
        _item.setDocumentExtension(_tmpDocumentExtension);
        final Integer _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        }
        _item.setDocumentType(_tmpDocumentType);
        final String _tmpDocumentValueB64;
        _tmpDocumentValueB64 = _cursor.getString(_cursorIndexOfDocumentValueB64);
        _item.setDocumentValueB64(_tmpDocumentValueB64);
        final String _tmpDownloadUri;
        _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _item.setDownloadUri(_tmpDownloadUri);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most three documents, newest first by insertDate. It returns fewer if the table
   * holds fewer rows, and an empty list if the table is empty.
   */
  @Override
  public List<DocumentDataEntity> getLatestDocuments() {
    // insertDate is text, so DESC orders by character comparison: the string "9" ranks above "10",
    // and the result follows time only if every stored value sorts that way. NULL dates sort last
    // under DESC, so they appear only when fewer than three rows have a date. Rows with equal
    // dates come back in no fixed order.
    final String _sql = "SELECT * FROM documents ORDER BY insertDate DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEditable = _cursor.getColumnIndexOrThrow("editable");
      final int _cursorIndexOfDocumentExtension = _cursor.getColumnIndexOrThrow("documentExtension");
      final int _cursorIndexOfDocumentName = _cursor.getColumnIndexOrThrow("document_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTypeMime = _cursor.getColumnIndexOrThrow("typeMime");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("insertDate");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfSizeBytes = _cursor.getColumnIndexOrThrow("sizeBytes");
      final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
      final int _cursorIndexOfMsadId = _cursor.getColumnIndexOrThrow("msadId");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final List<DocumentDataEntity> _result = new ArrayList<DocumentDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentDataEntity _item;
        _item = new DocumentDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Boolean _tmpEditable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEditable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEditable);
        }
        _tmpEditable = _tmp == null ? null : _tmp != 0;
        _item.setEditable(_tmpEditable);
        final String _tmpDocumentExtension;
        _tmpDocumentExtension = _cursor.getString(_cursorIndexOfDocumentExtension);
        _item.setDocumentExtension(_tmpDocumentExtension);
        final String _tmpDocumentName;
        _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        _item.setDocumentName(_tmpDocumentName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpTypeMime;
        _tmpTypeMime = _cursor.getString(_cursorIndexOfTypeMime);
        _item.setTypeMime(_tmpTypeMime);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpSizeBytes;
        _tmpSizeBytes = _cursor.getString(_cursorIndexOfSizeBytes);
        _item.setSizeBytes(_tmpSizeBytes);
        final Integer _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        }
        _item.setDocumentType(_tmpDocumentType);
        final Integer _tmpMsadId;
        if (_cursor.isNull(_cursorIndexOfMsadId)) {
          _tmpMsadId = null;
        } else {
          _tmpMsadId = _cursor.getInt(_cursorIndexOfMsadId);
        }
        _item.setMsadId(_tmpMsadId);
        final boolean _tmpIsDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_1 != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose id equals the argument, or null when none matches. A null id binds NULL,
   * which equals nothing, so such a call always returns null.
   */
  @Override
  public DownloadFileDataEntity findDownloadFileById(String id) {
    final String _sql = "SELECT * FROM downloadedFile where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("insertDate");
      final int _cursorIndexOfDocumentName = _cursor.getColumnIndexOrThrow("documentName");
      final int _cursorIndexOfDocumentExtension = _cursor.getColumnIndexOrThrow("documentExtension");
      final int _cursorIndexOfDocumentType = _cursor.getColumnIndexOrThrow("documentType");
      final int _cursorIndexOfDocumentValueB64 = _cursor.getColumnIndexOrThrow("documentValueB64");
      final int _cursorIndexOfDownloadUri = _cursor.getColumnIndexOrThrow("downloadUri");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final DownloadFileDataEntity _result;
      // Only the first row is read. If several rows share the id, the rest are ignored, and which
      // one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new DownloadFileDataEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpInsertDate;
        _tmpInsertDate = _cursor.getString(_cursorIndexOfInsertDate);
        _result.setInsertDate(_tmpInsertDate);
        final String _tmpDocumentName;
        _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        _result.setDocumentName(_tmpDocumentName);
        final String _tmpDocumentExtension;
        _tmpDocumentExtension = _cursor.getString(_cursorIndexOfDocumentExtension);
        _result.setDocumentExtension(_tmpDocumentExtension);
        final Integer _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        }
        _result.setDocumentType(_tmpDocumentType);
        final String _tmpDocumentValueB64;
        _tmpDocumentValueB64 = _cursor.getString(_cursorIndexOfDocumentValueB64);
        _result.setDocumentValueB64(_tmpDocumentValueB64);
        final String _tmpDownloadUri;
        _tmpDownloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _result.setDownloadUri(_tmpDownloadUri);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        _result.setDownloaded(_tmpIsDownloaded);
      } else {
        // When no row is found the method returns null rather than throwing, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
