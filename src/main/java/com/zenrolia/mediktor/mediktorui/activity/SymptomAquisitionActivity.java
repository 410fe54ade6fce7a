/*
 * Hosts the symptom acquisition flow in one activity: it inflates the generic layout with an
 * overlay frame, sets up the toolbar and opens the SymptomAquisitionFragment class that
 * MediktorApp supplies. It listens for FragmentChangeVO messages only between onResume and
 * onPause.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenrolia.mediktor.lib.model.vo.helper.FragmentChangeVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.SymptomAquisitionFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

import quatavel.controller.RFMessage;

public class SymptomAquisitionActivity extends GenericSingleActivity {
    /**
     * Overlay frame from the generic layout, kept in a field so other code can reach it through
     * this activity.
     */
    public FrameLayout contentFrameOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onPause() {
        // The subscription is removed before the superclass pauses, so no fragment-change message
        // is handled while the screen is not in the foreground.
        RFMessage.removeSubscriberForClass(FragmentChangeVO.class, this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is added after the superclass resumes, so it is in place on every
        // return to the screen.
        RFMessage.addSubscriberForClass(FragmentChangeVO.class, this);
    }

    public void initView(@Nullable Bundle savedInstanceState){
        this.setContentView(R.layout.layout_activity_generic_with_overlay);
        contentFrameOverlay = (FrameLayout)this.findViewById(R.id.content_frame_overlay);
        this.initToolbar();

        // Uses whatever subclass getExtendedClass returns for SymptomAquisitionFragment, not the
        // base class directly.
        navigateTo(MediktorApp.getInstance().getExtendedClass(SymptomAquisitionFragment.class), false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
