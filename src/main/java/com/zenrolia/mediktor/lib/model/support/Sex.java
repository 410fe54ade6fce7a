/*
 * Gives the string form of each sex, and null for UNKNOWN.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum Sex {
	UNKNOWN,
	MALE,
	FEMALE;
	
	public String getValue() {
		String ret;
		if (this == MALE) ret = "MALE";
		else if (this == FEMALE) ret = "FEMALE";
		else ret = null;
		return ret;
	}
}
