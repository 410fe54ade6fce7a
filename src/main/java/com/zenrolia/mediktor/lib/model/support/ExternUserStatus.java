/*
 * Maps integer codes 0 to 2 onto the availability states of a user.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum ExternUserStatus {
	UNAVAILABLE (0),
	BUSY (1),
	AVAILABLE (2);
	
	public int value;
	
	private ExternUserStatus (int value) {
		this.value = value;
	}
	
	/**
	 * Null, or an unmatched code such as 5, yields UNAVAILABLE and never null.
	 */
	public static ExternUserStatus valueOf(Integer valueUser) {
		if (valueUser == null)
			return UNAVAILABLE;
		else {
			for (ExternUserStatus s : values())
				if (s.getValue() == valueUser)
					return s;
		}
		return UNAVAILABLE;
	}
	
	public int getValue() {
		return value;
	}
}
