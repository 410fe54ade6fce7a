/*
 * Wraps one private SharedPreferences file behind a static instance: init opens the file by name
 * and stores the manager, and getInstance returns it or throws PreferenceGenericException if init
 * has not yet run. Typed getters return fixed defaults for absent keys, and each setter writes
 * through its own editor with apply. Objects are stored as Gson JSON strings and read back through
 * getJSON.
 */
package com.ml.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * This singleton allow to access to the {@link SharedPreferences} of your
 * project.
 * 
 * @see SharedPreferences
 * 
 */
public class PreferenceManager {

	/**
	 * Set only by init; each later init call replaces it, while references taken earlier keep the
	 * old file.
	 */
	public static PreferenceManager instance;

	public SharedPreferences preferences;

	public PreferenceManager(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static PreferenceManager getInstance() {
		if (instance != null) {
			return instance;
		}

		throw new PreferenceGenericException(
				PreferenceGenericException.PREFERENCE_EXCEPTION_NOTCREATED);
	}

	public static void init(Context context, String name) {
		instance = new PreferenceManager(context, name);
	}

	public void delete(String key) {
		preferences.edit().remove(key).apply();
	}

	public boolean getBoolean(final String preference) {
		return preferences.getBoolean(preference, false);
	}

	public float getFloat(final String preference) {
		return preferences.getFloat(preference, 0);
	}

	public int getInt(final String preference) {
		// An absent key yields -1, so a stored -1 cannot be told apart from a missing one.
		return preferences.getInt(preference, -1);
	}

	public <T> T getJSON(final String preference, Class<T> classOfT) throws PreferenceJsonParseException {
		// An absent key and a stored empty string both skip Gson and return null.
		if (!preferences.getString(preference, "").equals("")) {
			Gson gson = new Gson();

			try {
				// Malformed JSON raises JsonSyntaxException, which is reported below as
				// PreferenceJsonParseException naming classOfT.
				return gson.fromJson(preferences.getString(preference, ""),
						classOfT);
			} catch (JsonSyntaxException e) {
				// Rethrows as the checked exception that getJSON declares.
				throw PreferenceManager.<RuntimeException> sneakyThrow(new PreferenceJsonParseException(String.format(
						PreferenceJsonParseException.PREFERENCE_EXCEPTION_JSON,
						classOfT.getName())));
			}
		}

		return null;
	}

	public long getLong(final String preference) {
		return preferences.getLong(preference, 0);
	}

	public String getString(final String preference) {
		return preferences.getString(preference, "");
	}

	public void setBoolean(final String preference, boolean value) {
		preferences.edit().putBoolean(preference, value).apply();
	}

	public void setFloat(final String preference, float value) {
		preferences.edit().putFloat(preference, value).apply();
	}

	public void setInt(final String preference, int value) {
		preferences.edit().putInt(preference, value).apply();
	}

	public void setJSON(final String preference, Object object) {
		Gson gson = new Gson();
		// A null object is stored as the JSON text null, which getJSON parses back to null.
		preferences.edit().putString(preference, gson.toJson(object)).apply();
	}

	public void setLong(final String preference, long value) {
		preferences.edit().putLong(preference, value).apply();
	}

	public void setString(final String preference, String value) {
		preferences.edit().putString(preference, value).apply();
	}

	/**
	 * Throws a checked exception without declaring it in the caller's
	 * signature.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
