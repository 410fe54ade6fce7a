/*
 * Hosts VitalSignsFragment in the generic content frame and hands its current session back to the
 * caller. Backing out of the root screen serializes the session to JSON under the "currentSession"
 * extra and finishes with RESULT_OK. A permission result for BOD_PERM turns on the fragment's
 * check flag once body-sensor access is confirmed.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.VitalSignsFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class VitalSignsActivity extends GenericSingleActivity {
    public static final int PICK_VITALSIGNS_OPTIONS = 2;

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_activity_generic);

        initToolbar();

        navigateTo(MediktorApp.getInstance().getExtendedClass(VitalSignsFragment.class), false);
    }

    @Override
    public void onBackPressed() {
        // With fragments on the back stack, back pops them as usual; only at the root does it
        // deliver the session result and finish, in place of the default cancel.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            saveResult();
        }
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // A missing fragment skips the update. grantResults is not read; the permission state
            // is queried directly, and below API 20 it is taken as granted.
            case BOD_PERM: {
                VitalSignsFragment vitalSignsFragment = getVitalSignsFragment();
                // Below API 20 BODY_SENSORS does not exist, so only newer versions check the
                // grant.
                if (vitalSignsFragment != null &&
                        ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH || ContextCompat.checkSelfPermission(getVitalSignsFragment().getActivity(), Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED)))
                {
                    getVitalSignsFragment().setCheckFit(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callers read the session JSON from the result Intent's extras after this finishes.
     */
    public void saveResult() {
        Bundle extras = new Bundle();
        // Requires the fragment in content_frame to be present.
        extras.putString("currentSession", this.getVitalSignsFragment().getCurrentSession().toJsonString());
        Intent returnIntent = new Intent();
        returnIntent.putExtras(extras);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    public VitalSignsFragment getVitalSignsFragment() {
        // Returns null when content_frame holds no fragment, and the cast throws
        // ClassCastException if it holds a fragment of another type.
        return (VitalSignsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
