/*
 * Names who concluded a session, each with a fixed integer code from 0 to 2.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum SessionConclusionOrigin {
	MEDIKTOR (0),
	USER (1),
	SPECIALIST (2);
	
	public int value;
	
	private SessionConclusionOrigin (int value) {
		this.value = value;
	}
	
	public int getValue() { return value; }
}
