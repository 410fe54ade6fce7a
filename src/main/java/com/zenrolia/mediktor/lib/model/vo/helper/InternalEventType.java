/*
 * Four navigation event kinds: page and consultation, each backward or forward.
 */
package com.zenrolia.mediktor.lib.model.vo.helper;

public enum InternalEventType {

	PREVIOUS_PAGE, 
	NEXT_PAGE, 
	PREVIOUS_CONSULTATION, 
	NEXT_CONSULTATION,
}
