/*
 * Unchecked exception for communicator failures, with an optional underlying cause.
 */
package com.ml.comunication;

public class ComunicatorGenericException extends RuntimeException
{
	/**
	 * Preset message text that callers can pass to either constructor.
	 */
	public static final String COMUNICATOR_EXCEPTION_NOTCREATED = "ComunicatorManager instance not created";
	
	public ComunicatorGenericException(String message)
	{
		super(message);		
	}

	public ComunicatorGenericException(String message, Throwable cause)
	{
		super(message, cause);		
	}
}
