/*
 * Shows an external user's valuations in a vertical list backed by a
 * SpecialistDetailValuationsAdapter. The constructor stores the user, which onCreateView then
 * passes to the adapter. setExternUser later updates the field and, once it exists, the adapter.
 * The title comes from Utils.getText with the key "valuations".
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistDetailValuationsAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SpecialistDetailValuationsFragment extends GenericFragment {

    public RecyclerView rvExternUserValuations;
    public SpecialistDetailValuationsAdapter rvExternUserValuationsAdapter;
    public View mainLayout;
    /**
     * The user whose valuations are listed. The adapter is created from the value this holds when
     * onCreateView runs.
     */
    public ExternUserVO externUser;

    /**
     * This is the only constructor, so every instance starts with the user the caller passes in,
     * which may be null.
     */
    public SpecialistDetailValuationsFragment(ExternUserVO externUser) {
        super();
        this.externUser = externUser;
    }

    public ExternUserVO getExternUser() {
        return externUser;
    }

    @Override
    public String getTitle() {
        return Utils.getText("valuations");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mainLayout =  inflater.inflate(R.layout.layout_specialist_valuations, container, false);

        // The list view and its adapter exist only from here on, so both fields are null before
        // onCreateView.
        rvExternUserValuations = (RecyclerView) mainLayout.findViewById(R.id.rvExternUserValuations);
        rvExternUserValuations.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with the current externUser, so changes made through setExternUser
        // before this point are already included.
        rvExternUserValuationsAdapter = MediktorApp.getInstance().getNewInstance(SpecialistDetailValuationsAdapter.class, externUser);
        rvExternUserValuations.setAdapter(rvExternUserValuationsAdapter);

        return mainLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void processMessage(RFMessageNotifyParams messageSource, RFMessage message) {
        super.processMessage(messageSource, message);

        if (!message.hasError()) {
            if (message instanceof ExternUserVL) {
            }
        }
    }

    @Override
    public void updateData() {

        super.updateData();
    }

    /**
     * Always stores the user. The null check skips the adapter before onCreateView, and the stored
     * value reaches the adapter when it is created.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;

        if (rvExternUserValuationsAdapter != null)
            rvExternUserValuationsAdapter.setExternUser(externUser);
    }
}
