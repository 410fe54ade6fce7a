/*
 * Base message receiver shared by the business objects. It gives them fixed subscription settings
 * and an always-active state, with empty handlers for subclasses to override.
 */
package com.zenrolia.mediktor.lib.business;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

/***
 * Generic business object - Base class for all BO
 */
public class GenericBO implements RFMessageReceiver {

	/**
	 * Returns subscription settings with the BACKGROUND_BLOCKING execution mode.
	 */
	@Override
	public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
		// Subscription receiver default config
		return new RFMessageSubscriptionParams(RFThreadExecutionMode.BACKGROUND_BLOCKING);
	}

	@Override
	public int getPriority() {
		return 100;
	}

	/**
	 * Always true, so the receiver is never reported as inactive.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

	/**
	 * Empty by design; subclasses call it first and then add their own handling.
	 */
	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage message) {

	}

	public void processMessageProgress(RFMessageNotifyParams params, RFMessage message) {

	}

}
