/*
 * Shows the glossary as the one fragment in the generic activity layout.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.GlosaryFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * Hosts the glossary. The intent extras reach the fragment as its arguments.
 */
public class GlosaryActivity extends GenericSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_generic);
        initToolbar();
        // The fragment class comes from MediktorApp.getExtendedClass rather than being used
        // directly, so whatever that returns for GlosaryFragment is the screen opened.
        navigateTo(MediktorApp.getInstance().getExtendedClass(GlosaryFragment.class), false);
    }
}
