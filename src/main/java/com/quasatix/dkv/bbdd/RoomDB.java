/*
 * Builds the app's single Room database, named dkv-database, and records the schema migrations it
 * may apply. The static getDatabase creates the holder on its first call and returns the same
 * database afterwards. The builder permits main-thread queries and falls back to a destructive
 * rebuild when no migration path exists.
 */
package com.quasatix.dkv.bbdd;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** RoomDB - Room class for create and migrations.*/
public class RoomDB {

    public static RoomDB instance;
    public AppDatabase database;
    /**
     * Filled by the static block below before any constructor can run, so every builder receives
     * all four migrations.
     */
    private static final List<Migration> MIGRATIONS = new ArrayList<>();

    public RoomDB(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                "dkv-database");
        // Lets DAO calls and clearAllTables run on the main thread without Room's thread assertion
        // throwing.
        builder.allowMainThreadQueries();
        builder.addMigrations(MIGRATIONS.toArray(new Migration[0]));
        // When the registered steps give no path from the stored version to the version
        // AppDatabase_Impl declares, Room drops and recreates all tables, losing their rows,
        // instead of failing.
        builder.fallbackToDestructiveMigration();
        database = builder.build();
    }

    /**
     * The first caller's context decides the database, and later contexts are ignored; the
     * application context is taken, so no activity is held.
     */
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new RoomDB(context);
        }
        return instance.getDatabase();
    }

    public final AppDatabase getDatabase() {
        return database;
    }

    static {
        // Jumps from version 1 to 4 with no SQL, so a version 1 file continues along the chain
        // unchanged.
        MIGRATIONS.add(new Migration(1, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                //NOTHING
            }
        });

        // Adds pending_documents with an INTEGER id.
        MIGRATIONS.add(new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE pending_documents("
                        + "id INTEGER,"
                        + "msadId INTEGER,"
                        + "createDocumentRequest TEXT,"
                        + "PRIMARY KEY(id))");
            }
        });

        // SQLite cannot change a column's type in place, so the table is rebuilt with a TEXT id:
        // create the copy, move the rows, drop the old table, then rename the copy. This order
        // keeps the rows until the old table is gone.
        MIGRATIONS.add(new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL(
                        "CREATE TABLE pending_documents_new("
                                + "id TEXT,"
                                + "msadId INTEGER,"
                                + "createDocumentRequest TEXT,"
                                + "PRIMARY KEY(id))");

                database.execSQL("INSERT INTO pending_documents_new (id,msadId,createDocumentRequest) "
                        + "SELECT id, msadId, createDocumentRequest FROM pending_documents ");
                database.execSQL("DROP TABLE pending_documents");
                database.execSQL("ALTER TABLE pending_documents_new RENAME TO pending_documents");
            }
        });

        // Creates userdata only if it is absent, so a file that already has the table keeps its
        // existing columns.
        MIGRATIONS.add(new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS userdata("
                        + "msad_id INTEGER,"
                        + "bdu_id INTEGER,"
                        + "name TEXT,"
                        + "surname TEXT,"
                        + "second_surname TEXT,"
                        + "dni TEXT,"
                        + "birth_date TEXT,"
                        + "email TEXT,"
                        + "mobile_phone TEXT,"
                        + "postal_code TEXT,"
                        + "name_image TEXT,"
                        + "informed_acquiescence TEXT,"
                        + "profile TEXT, "
                        + "gender TEXT,"
                        + "PRIMARY KEY(msad_id)"
                        +")"
                );
            }
        });
    }

}
