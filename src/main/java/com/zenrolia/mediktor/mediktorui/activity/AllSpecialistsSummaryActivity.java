/*
 * Shows the all-specialists summary inside the shared generic layout. onCreate runs the base
 * setup, then initView sets the layout and toolbar and opens the summary fragment, whose class is
 * resolved through MediktorApp.getExtendedClass.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.AllSpecialistsSummaryFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class AllSpecialistsSummaryActivity extends GenericSingleActivity {

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
    //initilize activity
        super.onCreate (savedInstanceState);
        initView(savedInstanceState);
    }

    //initilize view and cand create other views
    public void initView(Bundle savedInstanceState)
    {
        setContentView(R.layout.layout_activity_generic);
        initToolbar();
        navigateTo(MediktorApp.getInstance().getExtendedClass(AllSpecialistsSummaryFragment.class), false);
    }
}
