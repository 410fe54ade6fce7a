/*
 * Holds one process-wide SQLCipher helper. init builds it and getInstance returns it, throwing if
 * init has not run. openEncrypted derives a passphrase and opens the writable database with it.
 */
package com.quasatix.dkv.bbdd;

import android.content.Context;

import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.general.Encryption;

import net.sqlcipher.database.SQLiteDatabase;

/** DatabaseManager - Database class instantiates database helper.*/
public class DatabaseManager {

    public static DatabaseManager instance = null;
    public SQLiteHelper helper;

    public DatabaseManager(Context context) {
        // The native SQLCipher libraries must be loaded before the helper opens any database.
        SQLiteDatabase.loadLibs(context);
        helper = new SQLiteHelper(context);
    }

    //region Public
    public static DatabaseManager getInstance() {
        if (instance == null) {
            throw new DatabaseGenericException("DatabaseManager instance not created");
        } else {
            return instance;
        }
    }
    /**
     * A second call replaces the instance, and earlier references keep the old helper.
     */
    public static void init(Context context) { instance = new DatabaseManager(context); }
    public void openEncrypted(String encryptedPass, String encryptedDbBytes) {
        try {
            final Encryption encryption = new Encryption(encryptedPass);
            final byte[] encryptedBytes;
            final String unencrypted;

            // The string is encrypted and then decrypted with the same key, and the result is used
            // as the passphrase.
            encryptedBytes = encryption.encrypt(encryptedDbBytes);
            unencrypted = encryption.decrypt(encryptedBytes);

            helper.getWritableDatabase(unencrypted);
        } catch (Exception e) {
            LogcatWritter.getInstance().error(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("DatabaseManager:openWithResult")
                    .addThrowable(e));
        }
    }
    //endregion

}
