/*
 * Extends the notification parameter type with one untyped operation object, which a sender sets
 * and a receiver reads back.
 */
package com.zenrolia.mediktor.lib.model.support;

import quatavel.controller.RFMessageNotifyParams;

public class GenericBusParams extends RFMessageNotifyParams {
	
	public Object operationObject;

	public GenericBusParams() {
		super();
	}

	public Object getOperationObject() {
		return operationObject;
	}

	public void setOperationObject(Object operationObject) {
		this.operationObject = operationObject;
	}
	
}
