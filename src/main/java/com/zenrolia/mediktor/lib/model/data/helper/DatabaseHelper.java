/*
 * Opens the local SQLite database through ORMLite and creates or rebuilds its nine entity tables.
 * Table definitions come from a raw configuration resource instead of runtime annotation scanning.
 * Any version change drops every table and recreates it. Each creation clears stored user data and
 * starts a full sync. DAOs are cached per entity class until close().
 */
package com.zenrolia.mediktor.lib.model.data.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.R;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.data.GroupDO;
import com.zenrolia.mediktor.lib.model.data.GroupUserDO;
import com.zenrolia.mediktor.lib.model.data.MessageDO;
import com.zenrolia.mediktor.lib.model.data.ProductDO;
import com.zenrolia.mediktor.lib.model.data.SessionDO;
import com.zenrolia.mediktor.lib.model.data.SpecialtyDO;
import com.zenrolia.mediktor.lib.model.data.UserDO;
import com.zenrolia.mediktor.lib.model.data.UserProductDO;
import com.zenrolia.mediktor.lib.model.data.UserSpecialtyDO;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Database helper to manage DB creation and update
 */
public class DatabaseHelper<T> extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "ormliteDb.dat";
    /**
     * Raising this number makes onUpgrade run on existing installs, and onUpgrade drops and
     * rebuilds every table, so all local rows are lost.
     */
    public static final int DATABASE_VERSION = 22;

    /**
     * The cache is keyed by entity class and limited to the helper's type parameter T. close()
     * empties it.
     */
    public Hashtable<Class<T>, Dao<T, Integer>> entityDAO = new Hashtable<Class<T>, Dao<T, Integer>>();

    public DatabaseHelper(Context context) {
        super(context,
                DATABASE_NAME,
                null,
                DATABASE_VERSION,
                R.raw.ormlite_config);
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cache stops DAOs built on the closed connection from being handed out
        // again.
        entityDAO.clear();
    }

    /**
     * The first call for a class builds the DAO with getDao and caches it, and later calls return
     * the cached one. The method is synchronized so two threads cannot build and store separate
     * DAOs for the same class.
     */
    public synchronized Dao<T, Integer> getEntityDao(Class<T> clazz) throws java.sql.SQLException {
        Dao<T, Integer> dao = entityDAO.get(clazz);
        if (dao == null){
            dao = getDao(clazz);
            entityDAO.put(clazz, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.i(DatabaseHelper.class.getName(), "onCreate");
            TableUtils.createTable(connectionSource, MessageDO.class);
            TableUtils.createTable(connectionSource, GroupDO.class);
            TableUtils.createTable(connectionSource, GroupUserDO.class);
            TableUtils.createTable(connectionSource, UserDO.class);
            TableUtils.createTable(connectionSource, ProductDO.class);
            TableUtils.createTable(connectionSource, SpecialtyDO.class);
            TableUtils.createTable(connectionSource, UserProductDO.class);
            TableUtils.createTable(connectionSource, UserSpecialtyDO.class);
            TableUtils.createTable(connectionSource, SessionDO.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        } finally {
            // These calls sit in finally, so they run both after a successful creation and after a
            // failure, before the RuntimeException propagates.
            MediktorCoreApp.getBO(ConfigurationBO.class).removeUserData();
            MediktorCoreApp.getInstance().doFullSync();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            Log.i(DatabaseHelper.class.getName(), "onUpgrade");
            // Passing true ignores errors, so a table that does not exist does not stop the
            // remaining drops.
            TableUtils.dropTable(connectionSource, MessageDO.class, true);
            TableUtils.dropTable(connectionSource, GroupDO.class, true);
            TableUtils.dropTable(connectionSource, GroupUserDO.class, true);
            TableUtils.dropTable(connectionSource, UserDO.class, true);
            TableUtils.dropTable(connectionSource, ProductDO.class, true);
            TableUtils.dropTable(connectionSource, SpecialtyDO.class, true);
            TableUtils.dropTable(connectionSource, UserProductDO.class, true);
            TableUtils.dropTable(connectionSource, UserSpecialtyDO.class, true);
            TableUtils.dropTable(connectionSource, SessionDO.class, true);
            // Recreation runs for any old and new version pair. A RuntimeException thrown from
            // onCreate passes straight through the SQLException catch below.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }
}
