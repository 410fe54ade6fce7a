package com.zenrolia.mediktor.lib.model.ws;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;

/**
 * The Class GenericResponse.
 * 
 */
public class GenericResponse extends GenericVO {

	/** The request. */
	public GenericRequest request;

	/**
	 * Gets the request.
	 * 
	 * @return the request
	 */
	public GenericRequest getRequest() {
		return request;
	}

	/**
	 * Sets the request.
	 * 
	 * @param request
	 *            the request to set
	 */
	public void setRequest(final GenericRequest request) {
		// request is null until setRequest is called.
		this.request = request;
	}

}
