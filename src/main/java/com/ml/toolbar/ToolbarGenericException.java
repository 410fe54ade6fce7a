package com.ml.toolbar;

/**
 * Exception type of {@link ToolbarManager}. This type of exception is returned
 * when some generic problem is encoutered through the usage of
 * the toolbar.
 *
 * @see ToolbarManager
 */
public class ToolbarGenericException extends RuntimeException {

	/**
	 * Message for use when ToolbarManager is reached before its instance exists.
	 */
	public static final String TOOLBAR_EXCEPTION_NOTCREATED = "ToolbarManager instance not created"; //$NON-NLS-1$

	public ToolbarGenericException(String msg) {
		super(msg);
	}

	public ToolbarGenericException(String msg, Throwable t) {
		super(msg, t);
	}
}
