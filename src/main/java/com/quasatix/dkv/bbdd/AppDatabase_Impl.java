/*
 * Provides the concrete Room database: it defines a schema of seven tables, the open helper that
 * creates, migrates and validates them, change tracking, a full wipe, and one lazily built DAO per
 * accessor. When the helper opens the file, RoomOpenHelper runs createAllTables for a new file, or
 * migrations followed by validateMigration, and then onCreate or onOpen. onOpen sets mDatabase and
 * starts the invalidation tracker before user callbacks run. The seven table names recur in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so any table change must be mirrored in each of them. The DAO getters all use this object as
 * their lock.
 */
package com.quasatix.dkv.bbdd;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quasatix.dkv.bbdd.dao.DocumentsDao;
import com.quasatix.dkv.bbdd.dao.DocumentsDao_Impl;
import com.quasatix.dkv.bbdd.dao.FamiliarDao;
import com.quasatix.dkv.bbdd.dao.FamiliarDao_Impl;
import com.quasatix.dkv.bbdd.dao.PendingDocumentDao;
import com.quasatix.dkv.bbdd.dao.PendingDocumentDao_Impl;
import com.quasatix.dkv.bbdd.dao.TypeDocumentDao;
import com.quasatix.dkv.bbdd.dao.TypeDocumentDao_Impl;
import com.quasatix.dkv.bbdd.dao.UserDataDao;
import com.quasatix.dkv.bbdd.dao.UserDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile lets the getter's unlocked
   * read see a fully built instance that another thread wrote.
   */
  public volatile UserDataDao userDataDao;

  public volatile DocumentsDao documentsDao;

  public volatile TypeDocumentDao typeDocumentDao;

  public volatile FamiliarDao familiarDao;

  public volatile PendingDocumentDao pendingDocumentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 10 is the schema version Room compares with the file's stored version to choose
    // creation, migration or destructive rebuild; the two hash strings passed after the delegate
    // are checked against the identity hash kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      protected void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL columns here are exactly the ones validateMigration marks notNull true, and
        // each table has a single-column primary key; changing a column here without changing its
        // TableInfo below makes validation of a migrated file throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userdata` (`msad_id` INTEGER NOT NULL, `mdk_id` TEXT, `bdu_id` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `second_surname` TEXT, `dni` TEXT, `birth_date` TEXT, `email` TEXT, `mobile_phone` TEXT, `postal_code` TEXT, `name_image` TEXT, `informed_acquiescence` INTEGER NOT NULL, `profile` TEXT, `gender` TEXT, PRIMARY KEY(`msad_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `editable` INTEGER, `documentExtension` TEXT, `document_name` TEXT, `description` TEXT, `typeMime` TEXT, `insertDate` TEXT, `path` TEXT, `sizeBytes` TEXT, `documentType` INTEGER, `msadId` INTEGER, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_types` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `description` TEXT, `extensions` TEXT, `bytesMax` TEXT, `msadId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadedFile` (`id` TEXT NOT NULL, `description` TEXT, `insertDate` TEXT, `documentName` TEXT, `documentExtension` TEXT, `documentType` INTEGER, `documentValueB64` TEXT, `downloadUri` TEXT, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `familiar` (`msadId` INTEGER NOT NULL, `mdkId` TEXT, `name` TEXT, `lastName` TEXT, `birthDate` TEXT, `gender` TEXT, `kindred` INTEGER, `dni` TEXT, `policy` TEXT, `isLoggedUser` INTEGER NOT NULL, `fatherMsadId` INTEGER NOT NULL, PRIMARY KEY(`msadId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `registered_familiars` (`msadId` INTEGER NOT NULL, `mdkId` TEXT, `name` TEXT, `lastName` TEXT, `secondName` TEXT, `birthDate` TEXT, `gender` TEXT, `kindred` INTEGER, `dni` TEXT, `isLoggedUser` INTEGER NOT NULL, `fatherMsadId` INTEGER NOT NULL, PRIMARY KEY(`msadId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_documents` (`id` TEXT NOT NULL, `msadId` INTEGER NOT NULL, `createDocumentRequest` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row, id 42, whose identity_hash RoomOpenHelper reads on open
        // to confirm the file matches this schema; INSERT OR REPLACE keeps it at one row if
        // creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d9f70d436f89d3fac60ab29d0d09e48a\")");
      }

      // Runs on a destructive rebuild before createAllTables; it drops only the seven entity
      // tables, and room_master_table is then overwritten by createAllTables.
      @Override
      protected void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `userdata`");
        _db.execSQL("DROP TABLE IF EXISTS `documents`");
        _db.execSQL("DROP TABLE IF EXISTS `document_types`");
        _db.execSQL("DROP TABLE IF EXISTS `downloadedFile`");
        _db.execSQL("DROP TABLE IF EXISTS `familiar`");
        _db.execSQL("DROP TABLE IF EXISTS `registered_familiars`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_documents`");
      }

      // Runs once after createAllTables for a new file and passes the database to each callback
      // added on the builder; a null list means none were added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and the callbacks run, so any query they issue
        // through this object finds the open database.
        AppDatabase_Impl.this.mDatabase = _db;
        // Sets up tracking on this connection for the seven tables listed in
        // createInvalidationTracker.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table in turn it builds the expected TableInfo, reads the
      // actual one from the file, and throws IllegalStateException at the first table whose
      // columns, foreign keys or indices differ, so later tables are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserdata = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, declared type, notNull and primary-key position; msad_id has
        // position 1 as the only key column and every other column has 0. If the file's userdata
        // lacked email, the read map would hold 14 columns against these 15, equals would be
        // false, and the exception would print both descriptions.
        _columnsUserdata.put("msad_id", new TableInfo.Column("msad_id", "INTEGER", true, 1));
        _columnsUserdata.put("mdk_id", new TableInfo.Column("mdk_id", "TEXT", false, 0));
        _columnsUserdata.put("bdu_id", new TableInfo.Column("bdu_id", "INTEGER", true, 0));
        _columnsUserdata.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserdata.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        _columnsUserdata.put("second_surname", new TableInfo.Column("second_surname", "TEXT", false, 0));
        _columnsUserdata.put("dni", new TableInfo.Column("dni", "TEXT", false, 0));
        _columnsUserdata.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0));
        _columnsUserdata.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserdata.put("mobile_phone", new TableInfo.Column("mobile_phone", "TEXT", false, 0));
        _columnsUserdata.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0));
        _columnsUserdata.put("name_image", new TableInfo.Column("name_image", "TEXT", false, 0));
        _columnsUserdata.put("informed_acquiescence", new TableInfo.Column("informed_acquiescence", "INTEGER", true, 0));
        _columnsUserdata.put("profile", new TableInfo.Column("profile", "TEXT", false, 0));
        _columnsUserdata.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        // No table declares foreign keys or indices, so empty sets are expected; a migration that
        // adds an index makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserdata = new TableInfo("userdata", _columnsUserdata, _foreignKeysUserdata, _indicesUserdata);
        // TableInfo.read inspects the table's current columns, keys and indices in the opened
        // file; a missing table yields an info with no columns, which also fails the comparison.
        final TableInfo _existingUserdata = TableInfo.read(_db, "userdata");
        if (! _infoUserdata.equals(_existingUserdata)) {
          throw new IllegalStateException("Migration didn't properly handle userdata(com.quasatix.dkv.entity.UserInfoDataEntity).\n"
                  + " Expected:\n" + _infoUserdata + "\n"
                  + " Found:\n" + _existingUserdata);
        }
        // documents keys on a TEXT id, and isDownloaded is its only other notNull column, so
        // editable, documentType and msadId may hold null.
        final HashMap<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(12);
        _columnsDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDocuments.put("editable", new TableInfo.Column("editable", "INTEGER", false, 0));
        _columnsDocuments.put("documentExtension", new TableInfo.Column("documentExtension", "TEXT", false, 0));
        _columnsDocuments.put("document_name", new TableInfo.Column("document_name", "TEXT", false, 0));
        _columnsDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDocuments.put("typeMime", new TableInfo.Column("typeMime", "TEXT", false, 0));
        _columnsDocuments.put("insertDate", new TableInfo.Column("insertDate", "TEXT", false, 0));
        _columnsDocuments.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsDocuments.put("sizeBytes", new TableInfo.Column("sizeBytes", "TEXT", false, 0));
        _columnsDocuments.put("documentType", new TableInfo.Column("documentType", "INTEGER", false, 0));
        _columnsDocuments.put("msadId", new TableInfo.Column("msadId", "INTEGER", false, 0));
        _columnsDocuments.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        final TableInfo _existingDocuments = TableInfo.read(_db, "documents");
        if (! _infoDocuments.equals(_existingDocuments)) {
          throw new IllegalStateException("Migration didn't properly handle documents(com.quasatix.dkv.entity.DocumentDataEntity).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        // document_types uses an INTEGER id, and its msadId is notNull here, whereas msadId in
        // documents may be null.
        final HashMap<String, TableInfo.Column> _columnsDocumentTypes = new HashMap<String, TableInfo.Column>(7);
        _columnsDocumentTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDocumentTypes.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDocumentTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDocumentTypes.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDocumentTypes.put("extensions", new TableInfo.Column("extensions", "TEXT", false, 0));
        _columnsDocumentTypes.put("bytesMax", new TableInfo.Column("bytesMax", "TEXT", false, 0));
        _columnsDocumentTypes.put("msadId", new TableInfo.Column("msadId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentTypes = new TableInfo("document_types", _columnsDocumentTypes, _foreignKeysDocumentTypes, _indicesDocumentTypes);
        final TableInfo _existingDocumentTypes = TableInfo.read(_db, "document_types");
        if (! _infoDocumentTypes.equals(_existingDocumentTypes)) {
          throw new IllegalStateException("Migration didn't properly handle document_types(com.quasatix.dkv.entity.DocumentTypeDataEntity).\n"
                  + " Expected:\n" + _infoDocumentTypes + "\n"
                  + " Found:\n" + _existingDocumentTypes);
        }
        // In downloadedFile every column except id and isDownloaded is nullable.
        final HashMap<String, TableInfo.Column> _columnsDownloadedFile = new HashMap<String, TableInfo.Column>(9);
        _columnsDownloadedFile.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownloadedFile.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDownloadedFile.put("insertDate", new TableInfo.Column("insertDate", "TEXT", false, 0));
        _columnsDownloadedFile.put("documentName", new TableInfo.Column("documentName", "TEXT", false, 0));
        _columnsDownloadedFile.put("documentExtension", new TableInfo.Column("documentExtension", "TEXT", false, 0));
        _columnsDownloadedFile.put("documentType", new TableInfo.Column("documentType", "INTEGER", false, 0));
        _columnsDownloadedFile.put("documentValueB64", new TableInfo.Column("documentValueB64", "TEXT", false, 0));
        _columnsDownloadedFile.put("downloadUri", new TableInfo.Column("downloadUri", "TEXT", false, 0));
        _columnsDownloadedFile.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedFile = new TableInfo("downloadedFile", _columnsDownloadedFile, _foreignKeysDownloadedFile, _indicesDownloadedFile);
        final TableInfo _existingDownloadedFile = TableInfo.read(_db, "downloadedFile");
        if (! _infoDownloadedFile.equals(_existingDownloadedFile)) {
          throw new IllegalStateException("Migration didn't properly handle downloadedFile(com.quasatix.dkv.entity.DownloadFileDataEntity).\n"
                  + " Expected:\n" + _infoDownloadedFile + "\n"
                  + " Found:\n" + _existingDownloadedFile);
        }
        // familiar and registered_familiars share most columns, but familiar has policy where
        // registered_familiars has secondName, so each table is validated against its own map.
        final HashMap<String, TableInfo.Column> _columnsFamiliar = new HashMap<String, TableInfo.Column>(11);
        _columnsFamiliar.put("msadId", new TableInfo.Column("msadId", "INTEGER", true, 1));
        _columnsFamiliar.put("mdkId", new TableInfo.Column("mdkId", "TEXT", false, 0));
        _columnsFamiliar.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFamiliar.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsFamiliar.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0));
        _columnsFamiliar.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsFamiliar.put("kindred", new TableInfo.Column("kindred", "INTEGER", false, 0));
        _columnsFamiliar.put("dni", new TableInfo.Column("dni", "TEXT", false, 0));
        _columnsFamiliar.put("policy", new TableInfo.Column("policy", "TEXT", false, 0));
        _columnsFamiliar.put("isLoggedUser", new TableInfo.Column("isLoggedUser", "INTEGER", true, 0));
        _columnsFamiliar.put("fatherMsadId", new TableInfo.Column("fatherMsadId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamiliar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFamiliar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFamiliar = new TableInfo("familiar", _columnsFamiliar, _foreignKeysFamiliar, _indicesFamiliar);
        final TableInfo _existingFamiliar = TableInfo.read(_db, "familiar");
        if (! _infoFamiliar.equals(_existingFamiliar)) {
          throw new IllegalStateException("Migration didn't properly handle familiar(com.quasatix.dkv.entity.FamiliarDataEntity).\n"
                  + " Expected:\n" + _infoFamiliar + "\n"
                  + " Found:\n" + _existingFamiliar);
        }
        final HashMap<String, TableInfo.Column> _columnsRegisteredFamiliars = new HashMap<String, TableInfo.Column>(11);
        _columnsRegisteredFamiliars.put("msadId", new TableInfo.Column("msadId", "INTEGER", true, 1));
        _columnsRegisteredFamiliars.put("mdkId", new TableInfo.Column("mdkId", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("secondName", new TableInfo.Column("secondName", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("kindred", new TableInfo.Column("kindred", "INTEGER", false, 0));
        _columnsRegisteredFamiliars.put("dni", new TableInfo.Column("dni", "TEXT", false, 0));
        _columnsRegisteredFamiliars.put("isLoggedUser", new TableInfo.Column("isLoggedUser", "INTEGER", true, 0));
        _columnsRegisteredFamiliars.put("fatherMsadId", new TableInfo.Column("fatherMsadId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegisteredFamiliars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegisteredFamiliars = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegisteredFamiliars = new TableInfo("registered_familiars", _columnsRegisteredFamiliars, _foreignKeysRegisteredFamiliars, _indicesRegisteredFamiliars);
        final TableInfo _existingRegisteredFamiliars = TableInfo.read(_db, "registered_familiars");
        if (! _infoRegisteredFamiliars.equals(_existingRegisteredFamiliars)) {
          throw new IllegalStateException("Migration didn't properly handle registered_familiars(com.quasatix.dkv.entity.RegisteredFamiliarDataEntity).\n"
                  + " Expected:\n" + _infoRegisteredFamiliars + "\n"
                  + " Found:\n" + _existingRegisteredFamiliars);
        }
        // pending_documents expects id to be TEXT, notNull and at primary-key position 1; a file
        // whose id column is declared INTEGER fails here on type alone.
        final HashMap<String, TableInfo.Column> _columnsPendingDocuments = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPendingDocuments.put("msadId", new TableInfo.Column("msadId", "INTEGER", true, 0));
        _columnsPendingDocuments.put("createDocumentRequest", new TableInfo.Column("createDocumentRequest", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingDocuments = new TableInfo("pending_documents", _columnsPendingDocuments, _foreignKeysPendingDocuments, _indicesPendingDocuments);
        final TableInfo _existingPendingDocuments = TableInfo.read(_db, "pending_documents");
        if (! _infoPendingDocuments.equals(_existingPendingDocuments)) {
          throw new IllegalStateException("Migration didn't properly handle pending_documents(com.quasatix.dkv.entity.PendingDocument).\n"
                  + " Expected:\n" + _infoPendingDocuments + "\n"
                  + " Found:\n" + _existingPendingDocuments);
        }
      }
    }, "d9f70d436f89d3fac60ab29d0d09e48a", "67a08c25553643d0cb4aa19b9cb8b6e4");
    // The helper takes its context and file name from Room's DatabaseConfiguration, and the
    // callback above drives creation, upgrade and opening of that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation behind the
    // helper is chosen there rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes are reported to observers; the names must match the created
   * tables exactly.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "userdata","documents","document_types","downloadedFile","familiar","registered_familiars","pending_documents");
  }

  /**
   * Empties every entity table in one transaction, then checkpoints the write-ahead log and
   * compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which RoomDB does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own begin and end transaction are used so that the invalidation tracker learns of
      // the deletions once the transaction ends.
      super.beginTransaction();
      // No table has foreign keys, so the delete order does not matter; room_master_table is left
      // alone, so the identity hash survives the wipe.
      _db.execSQL("DELETE FROM `userdata`");
      _db.execSQL("DELETE FROM `documents`");
      _db.execSQL("DELETE FROM `document_types`");
      _db.execSQL("DELETE FROM `downloadedFile`");
      _db.execSQL("DELETE FROM `familiar`");
      _db.execSQL("DELETE FROM `registered_familiars`");
      _db.execSQL("DELETE FROM `pending_documents`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs; if any DELETE threw, setTransactionSuccessful was skipped and
      // all deletions roll back together.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had a transaction
      // open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns an existing DAO quickly, and the second
   * check under the lock stops two threads from each building one. All five getters lock on this
   * same object, so first calls to different getters wait on each other.
   */
  @Override
  public UserDataDao getUserDataDao() {
    if (userDataDao != null) {
      return userDataDao;
    } else {
      synchronized(this) {
        if(userDataDao == null) {
          userDataDao = new UserDataDao_Impl(this);
        }
        return userDataDao;
      }
    }
  }

  /**
   * Same pattern as getUserDataDao, caching the documents DAO.
   */
  @Override
  public DocumentsDao getDocumentsDao() {
    if (documentsDao != null) {
      return documentsDao;
    } else {
      synchronized(this) {
        if(documentsDao == null) {
          documentsDao = new DocumentsDao_Impl(this);
        }
        return documentsDao;
      }
    }
  }

  @Override
  public TypeDocumentDao getTypeDocumentDao() {
    if (typeDocumentDao != null) {
      return typeDocumentDao;
    } else {
      synchronized(this) {
        if(typeDocumentDao == null) {
          typeDocumentDao = new TypeDocumentDao_Impl(this);
        }
        return typeDocumentDao;
      }
    }
  }

  @Override
  public FamiliarDao getFamiliarDao() {
    if (familiarDao != null) {
      return familiarDao;
    } else {
      synchronized(this) {
        if(familiarDao == null) {
          familiarDao = new FamiliarDao_Impl(this);
        }
        return familiarDao;
      }
    }
  }

  /**
   * Same pattern again, and the last of the five cached DAOs.
   */
  @Override
  public PendingDocumentDao getPendingDocumentDao() {
    if (pendingDocumentDao != null) {
      return pendingDocumentDao;
    } else {
      synchronized(this) {
        if(pendingDocumentDao == null) {
          pendingDocumentDao = new PendingDocumentDao_Impl(this);
        }
        return pendingDocumentDao;
      }
    }
  }
}
