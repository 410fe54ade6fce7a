package com.ml.preference;

/**
 * Exception type of {@link PreferenceManager}. This type of exception is returned
 * when some generic problem is encoutered through the usage of
 * shared-preferences.
 * 
 * @see PreferenceManager
 */
public class PreferenceGenericException extends RuntimeException {

	/**
	 * Message thrown by PreferenceManager.getInstance when init has not been called yet.
	 */
	public static final String PREFERENCE_EXCEPTION_NOTCREATED = "PreferenceManager instance not created"; //$NON-NLS-1$

	public PreferenceGenericException(String msg) {
		super(msg);
	}

	public PreferenceGenericException(String msg, Throwable t) {
		super(msg, t);
	}
}
