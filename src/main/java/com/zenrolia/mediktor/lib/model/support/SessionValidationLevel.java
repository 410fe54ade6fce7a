/*
 * Lists session validation levels with integer codes 0 to 3, read through getValue().
 */
package com.zenrolia.mediktor.lib.model.support;

public enum SessionValidationLevel {
	NONE (0),
	TEST (1),
	USER (2),
	SPECIALIST (3);
	
	public int value;
	
	private SessionValidationLevel (int value) {
		this.value = value;
	}
	
	public int getValue() { return value; }
}
