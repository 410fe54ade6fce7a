/*
 * Unchecked exception for log-writer failures, with an optional cause.
 */
package com.ml.logs;

public class LogWritterGenericException extends RuntimeException
{
	/**
	 * Preset message text that callers can pass to either constructor.
	 */
	public static final String LOGWRITTER_EXCEPTION_NOTCREATED = "LogcatWritter instance not created";
	
	public LogWritterGenericException(String message)
	{
		super(message);
	}

	public LogWritterGenericException(String message, Throwable e)
	{
		super(message, e);
	}
}
