package com.ml.preference;

/**
 * Exception type of {@link PreferenceManager}. This type of exception is returned
 * when some problem is encoutered through the usage of
 * <strong>cast / parsing of a json</strong>.
 * 
 * @see PreferenceManager
 */
public class PreferenceJsonParseException extends Exception {

	/**
	 * %s receives the target class name. This is a checked exception that getJSON throws without
	 * declaring it.
	 */
	public static final String PREFERENCE_EXCEPTION_JSON = "JSON preference can't cast to %s"; //$NON-NLS-1$

	public PreferenceJsonParseException(String msg) {
		super(msg);
	}

	public PreferenceJsonParseException(String msg, Throwable t) {
		super(msg, t);
	}
}
