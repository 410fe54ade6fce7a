/*
 * Shows the profiles list by placing ProfilesFragment in the generic single-fragment layout.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ProfilesFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class ProfilesActivity extends GenericSingleActivity
{
	// Methods

	public void initView(Bundle bundle)
	{
		setContentView(R.layout.layout_activity_generic);
		initToolbar();
		navigateTo(MediktorApp.getInstance().getExtendedClass(ProfilesFragment.class), false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
	}

}
