/*
 * Maps family-member entities to and from two SQLite tables, familiar and registered_familiars,
 * through Room. The constructor builds one insertion adapter per table; each pairs an INSERT OR
 * IGNORE statement with a bind routine that copies entity getters into its eleven placeholders.
 * insertFamiliars and insertRegisteredFamiliars run those adapters inside a transaction.
 * findRegisteredFamiliars reads registered_familiars rows for one parent id and rebuilds entities
 * column by column. Every method uses the RoomDatabase passed to the constructor and runs on the
 * calling thread.
 */
package com.quasatix.dkv.bbdd.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class FamiliarDao_Impl implements FamiliarDao {
  /**
   * Database that every adapter and query here is bound to; it supplies the transactions and
   * cursors the methods use.
   */
  public final RoomDatabase __db;

  /**
   * Writes FamiliarDataEntity rows into familiar. With OR IGNORE, a row that breaks a table
   * constraint, such as a duplicate key, is skipped without error and the stored row stays as it
   * was.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFamiliarDataEntity;

  /**
   * Same skip-on-conflict insert for registered_familiars, whose column list has secondName where
   * familiar has policy.
   */
  public final EntityInsertionAdapter __insertionAdapterOfRegisteredFamiliarDataEntity;

  public FamiliarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamiliarDataEntity = new EntityInsertionAdapter<FamiliarDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `familiar`(`msadId`,`mdkId`,`name`,`lastName`,`birthDate`,`gender`,`kindred`,`dni`,`policy`,`isLoggedUser`,`fatherMsadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamiliarDataEntity value) {
        if (value.getMsadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMsadId());
        }
        if (value.getMdkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMdkId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthDate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getKindred() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getKindred());
        }
        if (value.getDni() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDni());
        }
        if (value.getPolicy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPolicy());
        }
        // The boolean is stored as an integer, with true as 1 and false as 0.
        final int _tmp;
        _tmp = value.isLoggedUser() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getFatherMsadId());
      }
    };
    this.__insertionAdapterOfRegisteredFamiliarDataEntity = new EntityInsertionAdapter<RegisteredFamiliarDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `registered_familiars`(`msadId`,`mdkId`,`name`,`lastName`,`secondName`,`birthDate`,`gender`,`kindred`,`dni`,`isLoggedUser`,`fatherMsadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegisteredFamiliarDataEntity value) {
        if (value.getMsadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMsadId());
        }
        if (value.getMdkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMdkId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getSecondName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondName());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthDate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getKindred() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getKindred());
        }
        if (value.getDni() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDni());
        }
        // Stored as 1 or 0; findRegisteredFamiliars reads any non-zero value back as true.
        final int _tmp;
        _tmp = value.isLoggedUser() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getFatherMsadId());
      }
    };
    // Not kept in a field; no method of this class runs these statements.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM familiar";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM familiar where fatherMsadId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFamiliars(List<FamiliarDataEntity> familiars) {
    // The whole list goes in under one transaction. setTransactionSuccessful is reached only if
    // every insert returns, so if the third of five rows throws, endTransaction also rolls back
    // the first two. Rows skipped by OR IGNORE do not throw and do not stop the rest.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFamiliarDataEntity.insert(familiars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRegisteredFamiliars(
      List<RegisteredFamiliarDataEntity> familiars) {
    // Same all-or-nothing transaction as insertFamiliars, applied to registered_familiars.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegisteredFamiliarDataEntity.insert(familiars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RegisteredFamiliarDataEntity> findRegisteredFamiliars(Integer fatherMsadId) {
    // LIKE with a bound number and no wildcard matches rows whose fatherMsadId reads as that same
    // number: 42 matches 42 but not 420. A null argument compares as NULL, which matches no row,
    // so the list comes back empty.
    final String _sql = "SELECT * FROM registered_familiars where fatherMsadId LIKE ?";
    // Borrowed from Room's shared query pool with one argument slot. It must be released once the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fatherMsadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fatherMsadId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of filling the wrong fields.
      final int _cursorIndexOfMsadId = _cursor.getColumnIndexOrThrow("msadId");
      final int _cursorIndexOfMdkId = _cursor.getColumnIndexOrThrow("mdkId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfSecondName = _cursor.getColumnIndexOrThrow("secondName");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birthDate");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfKindred = _cursor.getColumnIndexOrThrow("kindred");
      final int _cursorIndexOfDni = _cursor.getColumnIndexOrThrow("dni");
      final int _cursorIndexOfIsLoggedUser = _cursor.getColumnIndexOrThrow("isLoggedUser");
      final int _cursorIndexOfFatherMsadId = _cursor.getColumnIndexOrThrow("fatherMsadId");
      // Sized from the row count so the list does not grow while it is filled; no matching rows
      // gives an empty list, not null.
      final List<RegisteredFamiliarDataEntity> _result = new ArrayList<RegisteredFamiliarDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegisteredFamiliarDataEntity _item;
        _item = new RegisteredFamiliarDataEntity();
        final Integer _tmpMsadId;
        // Nullable integer columns are tested with isNull first, so a stored NULL comes back as
        // null rather than a number; kindred below is handled the same way.
        if (_cursor.isNull(_cursorIndexOfMsadId)) {
          _tmpMsadId = null;
        } else {
          _tmpMsadId = _cursor.getInt(_cursorIndexOfMsadId);
        }
        _item.setMsadId(_tmpMsadId);
        final String _tmpMdkId;
        _tmpMdkId = _cursor.getString(_cursorIndexOfMdkId);
        _item.setMdkId(_tmpMdkId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpSecondName;
        _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
        _item.setSecondName(_tmpSecondName);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _item.setBirthDate(_tmpBirthDate);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final Integer _tmpKindred;
        if (_cursor.isNull(_cursorIndexOfKindred)) {
          _tmpKindred = null;
        } else {
          _tmpKindred = _cursor.getInt(_cursorIndexOfKindred);
        }
        _item.setKindred(_tmpKindred);
        final String _tmpDni;
        _tmpDni = _cursor.getString(_cursorIndexOfDni);
        _item.setDni(_tmpDni);
        final boolean _tmpIsLoggedUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLoggedUser);
        _tmpIsLoggedUser = _tmp != 0;
        _item.setLoggedUser(_tmpIsLoggedUser);
        final int _tmpFatherMsadId;
        _tmpFatherMsadId = _cursor.getInt(_cursorIndexOfFatherMsadId);
        _item.setFatherMsadId(_tmpFatherMsadId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
