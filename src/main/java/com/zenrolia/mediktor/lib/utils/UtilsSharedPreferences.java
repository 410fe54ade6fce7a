/*
 * Reads and writes single values in one app-private SharedPreferences file, which all the helpers
 * here share. Each save opens an editor, puts one key and commits it synchronously. Each load
 * returns the stored value, or the given default when the key is absent.
 */
package com.zenrolia.mediktor.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UtilsSharedPreferences {

	public static final String MEDIKTOR_SP_FILE = "mediktor_sp_file";

	public static SharedPreferences getSP(Context context) {
		// Every helper goes through this method, so all of them read and write the same file;
		// MODE_PRIVATE limits that file to this app.
		return context.getSharedPreferences(MEDIKTOR_SP_FILE, Context.MODE_PRIVATE);
	}

	public static boolean loadBoolean(Activity activity, String key, boolean defValue) {
		SharedPreferences sharedPref = getSP(activity);
		// SharedPreferences throws ClassCastException when the key holds a value of another type,
		// for example an int saved by saveInt.
		return sharedPref.getBoolean(key, defValue);
	}

	public static int loadInt(Activity activity, String key, int defValue) {
		SharedPreferences sharedPref = getSP(activity);
		return sharedPref.getInt(key, defValue);
	}

	public static String loadString(Context context, String key, String defValue) {
		SharedPreferences sharedPref = getSP(context);
		String value = sharedPref.getString(key, defValue);
		// Values come back trimmed, so "  ab " reads back as "ab"; a non-null default is trimmed
		// as well, and a null result stays null.
		return value != null ? value.trim() : null;
	}

	public static void saveBoolean(Activity activity, String key, boolean value) {
		SharedPreferences sharedPref = getSP(activity);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPref.edit();
		sharedPreferencesEditor.putBoolean(key, value);
		// commit writes on the calling thread and returns whether the write succeeded; that result
		// is not checked here.
		sharedPreferencesEditor.commit();
	}

	public static void saveInt(Activity activity, String key, int value) {
		SharedPreferences sharedPref = getSP(activity);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPref.edit();
		sharedPreferencesEditor.putInt(key, value);
		sharedPreferencesEditor.commit();
	}

	public static void saveString(Activity activity, String key, String value) {
		SharedPreferences sharedPref = getSP(activity);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPref.edit();
		sharedPreferencesEditor.putString(key, value);
		sharedPreferencesEditor.commit();
	}
}
