/*
 * Carries two Activity references, a new one and an old one, through public fields and matching
 * getters and setters; nothing here links or checks them.
 */
package com.zenrolia.mediktor.lib.model.vo.helper;

import android.app.Activity;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;

public class ActivityChangeVO extends GenericVO {

	public Activity newActivity;
	public Activity oldActivity;

	/*
	 * GETTERS AND SETTERS
	 */

	public Activity getNewActivity() {
		return newActivity;
	}
	public Activity getOldActivity() {
		return oldActivity;
	}
	public void setNewActivity(final Activity vNewActivity) {
		this.newActivity = vNewActivity;
	}
	public void setOldActivity(final Activity vOldActivity) {
		this.oldActivity = vOldActivity;
	}

}
