package com.zenrolia.mediktor.lib.model.ws;

/**
 * The answer of the session notification service; its request names the session.
 */
public class SessionNotificationResponse extends GenericResponse {
}
