/*
 * Maps integer role codes onto group member roles and gives each a Spanish display label. The
 * codes do not follow declaration order, so ordinal() differs from getValue() for USER and OWNER.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum GroupMemberRole {
	OBSERVER (0),
	USER (3),
	ADMIN (2),
	OWNER (1);
	
	public int value;
	
	private GroupMemberRole (int value) {
		this.value = value;
	}
	
	/**
	 * Null, or an unmatched code such as 4, yields null rather than a default role.
	 */
	public static GroupMemberRole valueOf(Integer valueUser) {
		if (valueUser == null)
			return null;
		else {
			for (GroupMemberRole s : values())
				if (s.getValue() == valueUser)
					return s;
		}
		return null;
	}
	
	public String getDescription() {
		String ret;
		switch(this) {
		case OWNER: ret = "Propietario"; break;
		case USER: ret = "Colaborador"; break;
		case OBSERVER: ret = "Observador"; break;
		case ADMIN: ret = "Administrador"; break;
		default: ret = "Ninguno"; break;
		}
		return ret;
	}
	
	public int getValue() {
		return value;
	}
}
