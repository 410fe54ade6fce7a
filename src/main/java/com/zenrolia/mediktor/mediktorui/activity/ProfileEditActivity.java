/*
 * Hosts ProfileEditFragment and holds back navigation behind a save prompt. While the back flag is
 * false, a back press asks the fragment to show its save dialog instead of leaving; only after
 * setBack(true) does back behave normally. The flag is reset to false on every resume.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ProfileEditFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class ProfileEditActivity extends GenericSingleActivity
{
	// Variables
	public Boolean back = false;


	// UI
	public ProfileEditFragment fragment = null;


	// Methods

	public void initView(Bundle bundle)
	{
		setContentView(R.layout.layout_activity_generic);
		initToolbar();
		// Kept so onBackPressed can reach the fragment's save dialog.
		fragment = navigateTo(MediktorApp.getInstance().getExtendedClass(ProfileEditFragment.class), false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// Resetting on resume means returning to the screen requires the save prompt again before
		// back can leave.
		back = false;
		super.onResume();

	}

	@Override
	public void updateData()
	{
		super.updateData();
	}

    @Override
    public void onBackPressed()
    {
		if(back)
		{
        	super.onBackPressed();
		}
		else
		{
			// Let the edit fragment ask about saving before leaving
			if(fragment!=null)
            {
				fragment.showDialogSave();
            }
		}
    }

	// Getters
	public Boolean getBack()
	{
		return back;
	}

	// Setters
	public void setBack(Boolean back)
	{
		this.back = back;
	}
}
