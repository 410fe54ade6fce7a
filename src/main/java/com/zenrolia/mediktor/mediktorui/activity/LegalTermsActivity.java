/*
 * Shows the legal terms fragment, resolved through MediktorApp's extended-class lookup, inside the
 * generic layout with the standard toolbar. Back handling comes from GenericSingleActivity, and
 * the lifecycle overrides only delegate to it.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.LegalTermsFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * Implements the Legal terms screen.
 */

public class LegalTermsActivity extends GenericSingleActivity {


    /**
     * Public key name for the skip-terms intent extra.
     */
    public static final String INTENT_PARAM_SKIPTERMS = "skipTerms";

    /* ************** */
    /* Public Methods */
    /* ************** */

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_activity_generic);

        initToolbar();

        // Passes false as navigateTo's second argument, as most sibling screens do.
        navigateTo((MediktorApp.getInstance().getExtendedClass(LegalTermsFragment.class)), false);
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

}
