/*
 * Maps integer codes 0 and 1 onto open and closed group states. valueOf(Integer) returns null for
 * null or for any other code.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum GroupStatus {
	OPEN (0),
	CLOSED (1);
	
	public int value;
	
	private GroupStatus (int value) {
		this.value = value;
	}
	
	public static GroupStatus valueOf(Integer valueUser) {
		if (valueUser == null)
			return null;
		else {
			for (GroupStatus s : values())
				if (s.getValue() == valueUser)
					return s;
		}
		return null;
	}
	
	public int getValue() {
		return value;
	}
}
