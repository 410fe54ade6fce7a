/*
 * Hosts a single fragment in an overlay layout and passes the outcome of the audio permission
 * request on to it. onCreate builds the view: it sets the layout, sets up the toolbar, and
 * navigates to the fragment class resolved through the app's extended-class lookup, keeping the
 * returned instance. The other lifecycle overrides only delegate to the superclass.
 */
package com.zenrolia.mediktor.evaluatorlib.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.AutoReplaceFragment;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class AutoReplaceActivity extends GenericSingleActivity {

    public AutoReplaceFragment fragment;

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_activity_generic_with_overlay);
        initToolbar();

        // The fragment goes into the overlay container instead of the default frame, and the
        // instance navigateTo returns is kept so permission results can reach it.
        this.fragment = navigateTo(MediktorApp.getInstance().getExtendedClass(AutoReplaceFragment.class), false, R.id.content_frame_overlay);

    }

    //region Overriden methods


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
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // 205: speech recognition record permission request
        if (requestCode == AUD_PERM){
            // Voice recognition starts only when the fragment exists and the permission is granted
            // at this moment, so a denied request does nothing. Other request codes are ignored
            // and never reach the superclass.
            if(this.fragment!=null && ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                this.fragment.startVoiceRecognitionActivity();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    //endregion

}
