/*
 * Turns statement response constants into string codes. Five of them return their own names, while
 * RAW returns the decimal text 15.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum StatementResponseEnum {
	YES, P_YES, UNK, P_NO, NO, RAW;
	
	private StatementResponseEnum() {
	}
	
	public String getValue() {
		String ret;
		switch (this) {
		case NO: ret = "NO"; break;
		case P_NO: ret = "P_NO"; break;
		case P_YES: ret = "P_YES"; break;
		case UNK: ret = "UNK"; break;
		case YES: ret = "YES"; break;
		case RAW: ret = String.valueOf(15); break;
		default: ret = null; break;
		}
		
		return ret;
	}
}
