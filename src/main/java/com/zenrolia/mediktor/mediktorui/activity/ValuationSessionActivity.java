/*
 * Hosts ValuationSessionFragment in the generic overlay layout and keeps the fragment returned by
 * navigateTo. A SessionConclusionVO can be stored with setConclusion. updateValuation then reloads
 * the fragment's custom conclusion, performs a back action, adds the stored conclusion when there
 * is one, and opens the feedback dialog, in that order.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ValuationSessionFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class ValuationSessionActivity extends GenericSingleActivity {
    public ValuationSessionFragment fragment;
    public SessionConclusionVO conclusion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(@Nullable Bundle savedInstanceState){
        this.setContentView(R.layout.layout_activity_generic_with_overlay);
        this.initToolbar();

        // Keeps the return value of navigateTo; every step of updateValuation is skipped while it
        // is null.
        fragment = this.navigateTo(MediktorApp.getInstance().getExtendedClass(ValuationSessionFragment.class), false);
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    public void updateValuation() {
        if(this.fragment != null){
            this.fragment.loadConclusionCustom();
            this.onBackPressed();
            // The stored conclusion is added only when setConclusion was called with a non-null
            // value; the feedback dialog opens either way.
            if(this.conclusion!= null)
                fragment.addConclusion(this.conclusion);
            this.fragment.openDialogFeedback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Set by callers before updateValuation so the conclusion can be added to the fragment there.
     */
    public void setConclusion(SessionConclusionVO conclusion) {
        this.conclusion = conclusion;
    }

    public SessionConclusionVO getConclusion() {
        return conclusion;
    }
}
