package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.IntroFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * First-run intro, opened by MediktorChatbotActivity. It hosts IntroFragment, whose button calls
 * permission(): the camera, microphone and storage permissions are asked for, and the screen
 * closes once they are answered.
 */
public class IntroActivity extends GenericSingleActivity {

    public static final int REQUEST_CODE_PERMISSIONS = 207;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_generic);
        initToolbar();
        navigateTo(MediktorApp.getInstance().getExtendedClass(IntroFragment.class), false);
    }

    public void permission() {
        checkListOfPermisions(REQUEST_CODE_PERMISSIONS, VID_PERM, AUD_PERM, STO_PERM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            finish();
        }
    }
}
