/*
 * Callbacks for toolbar icon clicks; only the main icon passes an id.
 */
package com.ml.toolbar;

public interface ToolbarListener {
	void onFirstIconClick();

	void onMainIconClick(int id);

	void onSecondIconClick();
}
