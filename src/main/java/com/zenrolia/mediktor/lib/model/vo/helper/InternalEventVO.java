/*
 * Pairs an InternalEventType with an untyped source and untyped arguments; since both are Object,
 * readers must cast them to whatever the sender stored.
 */
package com.zenrolia.mediktor.lib.model.vo.helper;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;

public class InternalEventVO extends GenericVO {

	/**
	 * No type checking here, so a wrong cast fails only where the value is read.
	 */
	public Object arguments;
	public InternalEventType eventType;
	public Object source;

	/*
	 * GETTERS AND SETTERS
	 */

	public Object getArguments() {
		return arguments;
	}
	public InternalEventType getEventType() {
		return eventType;
	}
	public Object getSource() {
		return source;
	}
	public void setArguments(final Object vArguments) {
		this.arguments = vArguments;
	}
	public void setEventType(final InternalEventType vEventType) {
		this.eventType = vEventType;
	}
	public void setSource(final Object vSource) {
		this.source = vSource;
	}

}
