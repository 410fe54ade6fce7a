/*
 * Hosts the registration-or-login screen. On creation it reads an optional integer warning flag
 * from the launching intent, inflates the launcher layout, sets up the toolbar and navigates to
 * the fragment class that the app resolves for RegOrLoginFragment. The touch, pause, resume and
 * update overrides only delegate to the superclass.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.RegOrLoginFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class RegOrLoginActivity extends GenericSingleActivity {
	public final static String OPENED_FROM = "openedFrom";
	public final static String SHOW_WARNING_OPT = "showWarning";
	public final static int SCREEN_CHAT = 1;
	public final static int SCREEN_PROFILE = 2;

	/**
	 * Stays 0 when the intent has no extras or no SHOW_WARNING_OPT key; otherwise it holds the
	 * integer passed under that key.
	 */
	public int showWarning = 0;

	public void initView(Bundle savedInstanceState) {

		Bundle params = getIntent().getExtras();
		if (params != null) {
			if (params.containsKey(SHOW_WARNING_OPT))
				showWarning = params.getInt(SHOW_WARNING_OPT);
		}

		setContentView(R.layout.layout_activity_launcher);
		initToolbar();
		navigateTo(MediktorApp.getInstance().getExtendedClass(RegOrLoginFragment.class), false);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void updateData() {
		super.updateData();
	}
}
