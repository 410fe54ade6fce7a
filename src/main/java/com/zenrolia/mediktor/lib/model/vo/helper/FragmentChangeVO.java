/*
 * Bundles display flags and two optional strings for a fragment change. Every flag starts false
 * and both strings start null, so callers set only what differs from that state.
 */
package com.zenrolia.mediktor.lib.model.vo.helper;

import com.zenrolia.mediktor.lib.model.vo.GenericVO;

public class FragmentChangeVO extends GenericVO {

	public boolean hideBar;
	public String hint;
	public String input;
	public boolean openNewActivity;
	public boolean visible;
	/**
	 * These assignments equal Java's field defaults; they are written out so the starting state of
	 * every field can be seen in one place.
	 */
	public FragmentChangeVO() {
		super();
		this.visible = false;
		this.openNewActivity = false;
		this.hideBar = false;
		this.input = null;
		this.hint = null;
	}

	/*
	 * GETTERS AND SETTERS
	 */

	public String getHint() {
		return hint;
	}
	public String getInput() {
		return input;
	}
	public boolean isHideBar() {
		return hideBar;
	}
	public boolean isOpenNewActivity() {
		return openNewActivity;
	}
	public boolean isVisible() {
		return visible;
	}

	public void setHideBar(final boolean vHideBar) {
		this.hideBar = vHideBar;
	}
	public void setHint(final String vHint) {
		this.hint = vHint;
	}
	public void setInput(final String vInput) {
		this.input = vInput;
	}
	public void setOpenNewActivity(final boolean vOpenNewActivity) {
		this.openNewActivity = vOpenNewActivity;
	}
	public void setVisible(final boolean vVisible) {
		this.visible = vVisible;
	}
}
