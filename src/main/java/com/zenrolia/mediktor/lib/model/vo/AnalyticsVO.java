/*
 * Carries one trackAction string, read and written through a plain getter and setter.
 */
package com.zenrolia.mediktor.lib.model.vo;

public class AnalyticsVO extends GenericVO{

	public String trackAction;

	public String getTrackAction() {
		return trackAction;
	}

	public void setTrackAction(String trackAction) {
		this.trackAction = trackAction;
	}
}
