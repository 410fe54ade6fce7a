/*
 * Hosts ValuatedSessionFragment in the generic overlay layout and keeps the fragment returned by
 * navigateTo so updateValuation can reach it. A ConclusionVO can be stored and read through the
 * setter and getter; updateValuation reloads the fragment's custom conclusion and then leaves
 * through the back action.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ValuatedSessionFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

public class ValuatedSessionActivity extends GenericSingleActivity {
    public ValuatedSessionFragment fragment;
    public ConclusionVO conclusion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(@Nullable Bundle savedInstanceState){
        this.setContentView(R.layout.layout_activity_generic_with_overlay);
        this.initToolbar();

        // Keeps the return value of navigateTo; updateValuation does nothing while this is null.
        fragment = this.navigateTo(MediktorApp.getInstance().getExtendedClass(ValuatedSessionFragment.class), false);
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    /**
     * The conclusion is reloaded before onBackPressed so that the reload runs before the back
     * navigation.
     */
    public void updateValuation() {
        if(this.fragment != null){
            this.fragment.loadConclusionCustom();
            this.onBackPressed();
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
     * Stores the conclusion only; nothing in this class reads it except getConclusion.
     */
    public void setConclusion(ConclusionVO conclusion) {
        this.conclusion = conclusion;
    }

    public ConclusionVO getConclusion() {
        return conclusion;
    }
}
