/*
 * Hosts the filter fragment and passes back presses to it, so that the fragment ends the filtering
 * itself.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.FilterFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * Filter screen.
 */

public class FilterActivity extends GenericSingleActivity {


    /* *********** */
    /* Public Data */
    /* *********** */

    public ExternUserVL filters;


    /* ********** */
    /** InitUI    */
    /* ********** */

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_activity_generic);

        initToolbar();

        // Unlike the sibling screens, this call passes true as navigateTo's second argument.
        navigateTo((MediktorApp.getInstance().getExtendedClass(FilterFragment.class)), true);
    }


    /* *************** */
    /* Overrides Activity */
    /* *************** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {

            // Assumes the first fragment in the manager is the FilterFragment; an empty list or a
            // different fragment type would throw here.
            FilterFragment commonMedicalFilesListFragment = (FilterFragment)getSupportFragmentManager().getFragments().get(0);
            // The default back behaviour is not called, so leaving the screen depends on
            // finishFilter.
            commonMedicalFilesListFragment.finishFilter();

    }

    @Override
    public void updateData() {
        super.updateData();
    }

}
