/*
 * Holds a single connection flag, readable as the public field or through its accessor; a fresh
 * instance reads false.
 */
package com.zenrolia.mediktor.lib.model.vo.helper;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;

public class ConnectionChangeVO extends GenericVO {

	public boolean connectionOk;

	/*
	 * GETTERS AND SETTERS
	 */

	public boolean isConnectionOk() {
		return connectionOk;
	}
	public void setConnectionOk(final boolean vConnectionOk) {
		this.connectionOk = vConnectionOk;
	}

}
