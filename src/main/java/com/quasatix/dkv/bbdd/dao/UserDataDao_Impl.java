/*
 * Stores and reads the single user record in the userdata table of a Room database. One insertion
 * adapter writes a whole UserInfoDataEntity, shared prepared statements handle the narrower column
 * updates and the table wipe, and getUserInfo rebuilds an entity from the first row. Each write
 * acquires its statement, binds arguments by 1-based position and runs inside a transaction. A
 * finally block then ends the transaction and releases the statement so later calls can reuse it.
 * Null Java values become SQL NULL, the consent flag is stored as 0 or 1, and the profile object
 * is kept as the string ProfileConverter produces and rebuilt from it on read.
 */
package com.quasatix.dkv.bbdd.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.converters.ProfileConverter;

/**
 * Every statement helper built here is tied to the database passed to the constructor, so all
 * reads and writes go through that one connection.
 */
public final class UserDataDao_Impl implements UserDataDao {
  /**
   * Used for every transaction and query in this class, and handed to each statement helper when
   * it is built.
   */
  public final RoomDatabase database;

  /**
   * Writes a full row; because the SQL is INSERT OR REPLACE, a conflict on a unique or primary key
   * replaces the existing row instead of aborting the insert.
   */
  public final EntityInsertionAdapter __insertionAdapterOfUserInfoDataEntity;

  /**
   * Backs clear(); its SQL has no WHERE clause, so every row is removed.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Holds the same SQL text as __preparedStmtOfUpdateUserData but is a separate shared statement,
   * so updateUserInfo and updateUserData each acquire and release their own.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserInfo;

  /**
   * Used by updateMsadId; it writes the mdk_id column of the row whose msad_id matches the second
   * argument.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMdkId;

  /**
   * Used by updateLoggedUser; only mobile_phone of the matching row is changed.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMobilePhone;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserData;

  /**
   * Only builds the helper objects and their SQL text; the database itself is not read or written
   * here.
   */
  public UserDataDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfUserInfoDataEntity = new EntityInsertionAdapter<UserInfoDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the index each column gets in bind below: msad_id is 1 and
        // gender is 15. Adding a column means extending this list and bind together, in the same
        // order.
        return "INSERT OR REPLACE INTO `userdata`(`msad_id`,`mdk_id`,`bdu_id`,`name`,`surname`,`second_surname`,`dni`,`birth_date`,`email`,`mobile_phone`,`postal_code`,`name_image`,`informed_acquiescence`,`profile`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDataEntity value) {
        // The id is a boxed value, so null is bound as SQL NULL; passing a null Integer to
        // bindLong would throw on unboxing.
        if (value.getMsad_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMsad_id());
        }
        if (value.getMdk_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMdk_id());
        }
        // bdu_id has no null branch and is always bound as a number, matching the read path, which
        // loads it as a plain int.
        stmt.bindLong(3, value.getBdu_id());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurname());
        }
        if (value.getSecond_surname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecond_surname());
        }
        if (value.getDni() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDni());
        }
        if (value.getBirth_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBirth_date());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getMobile_phone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobile_phone());
        }
        if (value.getPostal_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostal_code());
        }
        if (value.getName_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName_image());
        }
        final int _tmp;
        // Stores the boolean as an integer: true becomes 1 and false becomes 0. getUserInfo turns
        // any non-zero value back into true.
        _tmp = value.isInformed_acquiescence() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final String _tmp_1;
        // The profile is stored as the string returned by ProfileConverter.toJson; if that string
        // is null, the column gets NULL.
        _tmp_1 = ProfileConverter.toJson(value.getProfile());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGender());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<UserInfoDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `userdata` SET `msad_id` = ?,`mdk_id` = ?,`bdu_id` = ?,`name` = ?,`surname` = ?,`second_surname` = ?,`dni` = ?,`birth_date` = ?,`email` = ?,`mobile_phone` = ?,`postal_code` = ?,`name_image` = ?,`informed_acquiescence` = ?,`profile` = ?,`gender` = ? WHERE `msad_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDataEntity value) {
        if (value.getMsad_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMsad_id());
        }
        if (value.getMdk_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMdk_id());
        }
        stmt.bindLong(3, value.getBdu_id());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurname());
        }
        if (value.getSecond_surname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecond_surname());
        }
        if (value.getDni() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDni());
        }
        if (value.getBirth_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBirth_date());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getMobile_phone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobile_phone());
        }
        if (value.getPostal_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostal_code());
        }
        if (value.getName_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName_image());
        }
        final int _tmp;
        _tmp = value.isInformed_acquiescence() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final String _tmp_1;
        _tmp_1 = ProfileConverter.toJson(value.getProfile());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGender());
        }
        if (value.getMsad_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMsad_id());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userdata";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments 1 to 4 are the new name, surname, second surname and mobile phone, and
        // argument 5 selects the row by msad_id.
        final String _query = "UPDATE userdata SET name=?,surname=?,second_surname=?,mobile_phone=? WHERE msad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMdkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userdata SET mdk_id=? WHERE msad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMobilePhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userdata SET mobile_phone=? WHERE msad_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE userdata SET name=?,surname=?,second_surname=?,mobile_phone=? WHERE msad_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserInfoDataEntity userInfo) {
    this.database.beginTransaction();
    try {
      __insertionAdapterOfUserInfoDataEntity.insert(userInfo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateMsadId(String mdkId, Integer msadId) {
    // Acquired before the transaction begins and released in finally, so the shared statement goes
    // back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMdkId.acquire();
    this.database.beginTransaction();
    try {
      if (mdkId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mdkId);
      }
      if (msadId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindLong(2, msadId);
      }
      // The affected-row count is discarded, so the caller cannot tell whether any row matched
      // msadId.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __preparedStmtOfUpdateMdkId.release(_stmt);
    }
  }

  @Override
  public void updateUserInfo(String name, String surname1, String surname2, String phone,
      Integer msadId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserInfo.acquire();
    this.database.beginTransaction();
    try {
      if (name == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, name);
      }
      if (surname1 == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, surname1);
      }
      if (surname2 == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, surname2);
      }
      if (phone == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, phone);
      }
      if (msadId == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindLong(5, msadId);
      }
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __preparedStmtOfUpdateUserInfo.release(_stmt);
    }
  }

  @Override
  public void updateLoggedUser(String mobilePhone, Integer msadId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMobilePhone.acquire();
    this.database.beginTransaction();
    try {
      if (mobilePhone == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mobilePhone);
      }
      if (msadId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindLong(2, msadId);
      }
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __preparedStmtOfUpdateMobilePhone.release(_stmt);
    }
  }

  @Override
  public void updateUserData(String name, String surname, String secondSurname,
      String mobilePhone, Integer msadId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserData.acquire();
    this.database.beginTransaction();
    try {
      if (name == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, name);
      }
      if (surname == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, surname);
      }
      if (secondSurname == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, secondSurname);
      }
      if (mobilePhone == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, mobilePhone);
      }
      if (msadId == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindLong(5, msadId);
      }
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __preparedStmtOfUpdateUserData.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public UserInfoDataEntity getUserInfo() {
    final String _sql = "SELECT * FROM userdata";
    // The query takes zero bind arguments; the pooled query object is handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Column indexes are resolved by name once, before the cursor moves; getColumnIndexOrThrow
      // fails at once if the result lacks any of these columns.
      final int _cursorIndexOfMsadId = _cursor.getColumnIndexOrThrow("msad_id");
      final int _cursorIndexOfMdkId = _cursor.getColumnIndexOrThrow("mdk_id");
      final int _cursorIndexOfBduId = _cursor.getColumnIndexOrThrow("bdu_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSurname = _cursor.getColumnIndexOrThrow("surname");
      final int _cursorIndexOfSecondSurname = _cursor.getColumnIndexOrThrow("second_surname");
      final int _cursorIndexOfDni = _cursor.getColumnIndexOrThrow("dni");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birth_date");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfMobilePhone = _cursor.getColumnIndexOrThrow("mobile_phone");
      final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postal_code");
      final int _cursorIndexOfNameImage = _cursor.getColumnIndexOrThrow("name_image");
      final int _cursorIndexOfInformedAcquiescence = _cursor.getColumnIndexOrThrow("informed_acquiescence");
      final int _cursorIndexOfProfile = _cursor.getColumnIndexOrThrow("profile");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final UserInfoDataEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInfoDataEntity();
        final Integer _tmpMsad_id;
        // msad_id is checked for NULL so that a missing id reaches the entity as null rather than
        // as a number.
        if (_cursor.isNull(_cursorIndexOfMsadId)) {
          _tmpMsad_id = null;
        } else {
          _tmpMsad_id = _cursor.getInt(_cursorIndexOfMsadId);
        }
        _result.setMsad_id(_tmpMsad_id);
        final String _tmpMdk_id;
        _tmpMdk_id = _cursor.getString(_cursorIndexOfMdkId);
        _result.setMdk_id(_tmpMdk_id);
        final int _tmpBdu_id;
        _tmpBdu_id = _cursor.getInt(_cursorIndexOfBduId);
        _result.setBdu_id(_tmpBdu_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        _result.setSurname(_tmpSurname);
        final String _tmpSecond_surname;
        _tmpSecond_surname = _cursor.getString(_cursorIndexOfSecondSurname);
        _result.setSecond_surname(_tmpSecond_surname);
        final String _tmpDni;
        _tmpDni = _cursor.getString(_cursorIndexOfDni);
        _result.setDni(_tmpDni);
        final String _tmpBirth_date;
        _tmpBirth_date = _cursor.getString(_cursorIndexOfBirthDate);
        _result.setBirth_date(_tmpBirth_date);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpMobile_phone;
        _tmpMobile_phone = _cursor.getString(_cursorIndexOfMobilePhone);
        _result.setMobile_phone(_tmpMobile_phone);
        final String _tmpPostal_code;
        _tmpPostal_code = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostal_code(_tmpPostal_code);
        final String _tmpName_image;
        _tmpName_image = _cursor.getString(_cursorIndexOfNameImage);
        _result.setName_image(_tmpName_image);
        final boolean _tmpInformed_acquiescence;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInformedAcquiescence);
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        _tmpInformed_acquiescence = _tmp != 0;
        _result.setInformed_acquiescence(_tmpInformed_acquiescence);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfProfile);
        // Rebuilds the profile from its stored string with ProfileConverter.fromJson, the reverse
        // of the toJson call used when binding.
        _result.setProfile(ProfileConverter.fromJson(_tmp_1));
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed here, even when getColumnIndexOrThrow
      // throws on a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
