package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ActivityListFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * The symptom checker's home: hosts the list of the user's activities. The intent extras reach the fragment as its arguments.
 */
public class MediktorNowActivity extends GenericSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_generic);
        initToolbar();
        navigateTo(MediktorApp.getInstance().getExtendedClass(ActivityListFragment.class), false);
    }
}
