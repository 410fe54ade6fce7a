/*
 * Hosts the password-change fragment and sets it up from the intent that launched the screen.
 * initView sets the generic layout and toolbar, shows the fragment resolved through MediktorApp's
 * extended-class lookup, and only then copies intent state into it, because the setters need the
 * fragment instance. Two inputs are read: a boolean extra that marks the forgotten-password flow,
 * and a deep-link URI whose validationId query parameter switches the fragment into validation
 * mode.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ChangePasswordFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * Implements the activity for changing the user password.
 */

public class ChangePasswordActivity extends GenericSingleActivity {


    /**
     * Extras key for a boolean; when the extra is absent, the flow defaults to false.
     */
    public static final String PASSWORD_FORGOTTEN = "password_forgotten";

    //Attributes
    public ChangePasswordFragment fragment;


    /* ************** */
    /* Public Methods */
    /* ************** */

    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.layout_activity_generic);

        initToolbar();

        fragment = navigateTo((MediktorApp.getInstance().getExtendedClass(ChangePasswordFragment.class)), false);

        if (getIntent() != null) {
            Bundle bParams = getIntent().getExtras();

            if (bParams != null) {
                boolean p = bParams.getBoolean(PASSWORD_FORGOTTEN
                        , false);

                fragment.setPassword_forgotten(p);
            }

            Uri uri = getIntent().getData();
            if (uri != null) {
                String validationId = uri.getQueryParameter("validationId");
                // Blank or whitespace-only ids are ignored, so a link such as ?validationId= with
                // only spaces leaves the fragment in its normal mode.
                if ((validationId != null) && (!"".equals(validationId.trim()))) {
                    fragment.setPassword_forgotten_validation(true);
                    fragment.setPassword_forgotten_validation_id(validationId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is delegated only once the fragment has been created; before that, the press is
        // dropped.
        if (fragment != null)
            super.onBackPressed();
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
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void updateData() {
        super.updateData();
    }
}
