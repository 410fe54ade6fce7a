// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase: its native library is built for
// Android devices and doesn't load in the JVM under Robolectric, so this one keeps the calls working on the
// platform SQLite (no encryption).
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    /** The factory type the open helper's constructor takes; callers pass null. */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Nothing to load: the platform SQLite is already there. */
    public static void loadLibs(Context context) {
    }
}
