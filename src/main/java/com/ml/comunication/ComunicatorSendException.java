/*
 * Checked exception for failed sends, so callers must catch or declare it.
 */
package com.ml.comunication;

public class ComunicatorSendException extends Exception
{
	/**
	 * Preset messages that tell a missing channel apart from a missing communicator target.
	 */
	public static final String COMUNICATOR_EXCEPTION_FAILSEND_CHANNEL = "Send can't be send, channel not found";
	public static final String COMUNICATOR_EXCEPTION_FAILSEND_COMUNICATOR = "Message can't be send, comunnicator not found";
	
	public ComunicatorSendException(String message)
	{
		super(message);
	}
	
	public ComunicatorSendException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
