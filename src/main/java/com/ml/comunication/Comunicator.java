/*
 * Receiver contract: accepts messages and reports whether it is currently blocked.
 */
package com.ml.comunication;

public interface Comunicator 
{
	boolean isBlocked();
	void receiveMessage(Message message);
}
