/*
 * Declares the Room database type and its five DAO accessors; AppDatabase_Impl supplies the
 * schema, the open helper and one cached DAO instance per accessor.
 */
package com.quasatix.dkv.bbdd;

import androidx.room.RoomDatabase;

import com.quasatix.dkv.bbdd.dao.DocumentsDao;
import com.quasatix.dkv.bbdd.dao.FamiliarDao;
import com.quasatix.dkv.bbdd.dao.PendingDocumentDao;
import com.quasatix.dkv.bbdd.dao.TypeDocumentDao;
import com.quasatix.dkv.bbdd.dao.UserDataDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDataDao getUserDataDao();

    public abstract DocumentsDao getDocumentsDao();

    public abstract TypeDocumentDao getTypeDocumentDao();

    public abstract FamiliarDao getFamiliarDao();

    public abstract PendingDocumentDao getPendingDocumentDao();
}
