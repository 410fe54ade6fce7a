/*
 * Variant of the legal terms screen that uses the update layout and the toolbar specs. The
 * navigation button is removed and back presses are ignored, so leaving the screen is left to the
 * fragment.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.LegalTermsFragment2;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * Implements the Legal terms screen.
 */

public class LegalTermsActivity2 extends GenericSingleActivity {


    public static final String INTENT_PARAM_SKIPTERMS = "skipTerms";

    /* ************** */
    /* Public Methods */
    /* ************** */

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_activity_generic_update);

        initToolbarSpecs();

        // Together with the empty onBackPressed below, this leaves no toolbar or back-key exit.
        removeNavigationButton();


        // The fragment class is used directly, not through the MediktorApp extended-class lookup
        // that the other screens use.
        navigateTo((LegalTermsFragment2.class), false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /* ****************** */
    /* Overrides Activity */
    /* ****************** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    @Override
    public void onBackPressed() {
       // Back navigation is disabled on this screen
    }

}
