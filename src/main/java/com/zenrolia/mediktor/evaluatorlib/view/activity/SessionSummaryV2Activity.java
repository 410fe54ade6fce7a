package com.zenrolia.mediktor.evaluatorlib.view.activity;

import android.os.Bundle;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.SessionSummaryV2Fragment;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

/**
 * Hosts SessionSummaryV2Fragment, the conclusions of a finished session. The fragment takes the
 * "currentSession" (JSON) and "feedback" extras of the intent as its arguments.
 */
public class SessionSummaryV2Activity extends GenericSingleActivity {

    public SessionSummaryV2Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_evaluador);
        this.fragment = navigateTo(MediktorApp.getInstance().getExtendedClass(SessionSummaryV2Fragment.class), false);
    }
}
