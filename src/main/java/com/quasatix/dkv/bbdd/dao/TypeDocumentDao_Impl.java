/*
 * Stores document type entities in the document_types table through Room and reads them back.
 * insertAll writes a whole list in one transaction with INSERT OR REPLACE, so saving a list again
 * overwrites rows that clash on a unique key instead of failing. getAll returns every row mapped
 * back to an entity. Both use the RoomDatabase given to the constructor, which prepares their
 * statements.
 */
package com.quasatix.dkv.bbdd.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class TypeDocumentDao_Impl implements TypeDocumentDao {
  public final RoomDatabase __db;

  /**
   * Insert adapter behind insertAll. A row that clashes with a stored one on a unique key replaces
   * it: SQLite deletes the old row and inserts the new one. Columns left null in the new entity
   * therefore end up null rather than keeping their old values.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDocumentTypeDataEntity_1;

  public TypeDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Not kept in a field; insertAll uses the replacing adapter below.
    new EntityInsertionAdapter<DocumentTypeDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `document_types`(`id`,`code`,`name`,`description`,`extensions`,`bytesMax`,`msadId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTypeDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getExtensions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtensions());
        }
        if (value.getBytesMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBytesMax());
        }
        stmt.bindLong(7, value.getMsadId());
      }
    };
    this.__insertionAdapterOfDocumentTypeDataEntity_1 = new EntityInsertionAdapter<DocumentTypeDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_types`(`id`,`code`,`name`,`description`,`extensions`,`bytesMax`,`msadId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTypeDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getExtensions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtensions());
        }
        if (value.getBytesMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBytesMax());
        }
        stmt.bindLong(7, value.getMsadId());
      }
    };
    new EntityDeletionOrUpdateAdapter<DocumentTypeDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_types` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTypeDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<DocumentTypeDataEntity> documentTypeDataEntities) {
    // One transaction covers the list. If any row throws, endTransaction rolls back every row
    // already written in this call; an empty list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentTypeDataEntity_1.insert(documentTypeDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DocumentTypeDataEntity> getAll() {
    final String _sql = "SELECT * FROM document_types";
    // Borrowed from Room's query pool with no argument slots and released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop; a missing column throws instead of
      // mapping wrong values.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfExtensions = _cursor.getColumnIndexOrThrow("extensions");
      final int _cursorIndexOfBytesMax = _cursor.getColumnIndexOrThrow("bytesMax");
      final int _cursorIndexOfMsadId = _cursor.getColumnIndexOrThrow("msadId");
      final List<DocumentTypeDataEntity> _result = new ArrayList<DocumentTypeDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentTypeDataEntity _item;
        _item = new DocumentTypeDataEntity();
        final Integer _tmpId;
        // Only id is tested for NULL, so a stored NULL id reaches the entity as null rather than
        // as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpExtensions;
        _tmpExtensions = _cursor.getString(_cursorIndexOfExtensions);
        _item.setExtensions(_tmpExtensions);
        final String _tmpBytesMax;
        // Read as a string, matching how the adapters bind bytesMax.
        _tmpBytesMax = _cursor.getString(_cursorIndexOfBytesMax);
        _item.setBytesMax(_tmpBytesMax);
        final int _tmpMsadId;
        _tmpMsadId = _cursor.getInt(_cursorIndexOfMsadId);
        _item.setMsadId(_tmpMsadId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are reached even if building an entity throws, so the cursor is closed and the pooled
      // statement is returned.
      _cursor.close();
      _statement.release();
    }
  }
}
