package com.zenrolia.mediktor.lib.model.ws;

/**
 * The session whose notification is asked for.
 */
public class SessionNotificationRequest extends GenericRequest {

	public String sessionId;
}
