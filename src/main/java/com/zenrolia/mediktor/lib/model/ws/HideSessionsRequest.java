package com.zenrolia.mediktor.lib.model.ws;

import java.util.List;

/**
 * The sessions to hide from the history.
 */
public class HideSessionsRequest extends GenericRequest {

	public List<String> sessionIds;

	public List<String> getSessionIds() {
		return sessionIds;
	}

	public void setSessionIds(List<String> sessionIds) {
		this.sessionIds = sessionIds;
	}
}
