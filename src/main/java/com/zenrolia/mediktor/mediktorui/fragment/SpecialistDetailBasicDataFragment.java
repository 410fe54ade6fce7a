/*
 * Shows an external user's basic data in a vertical list. The fragment holds the user and hands it
 * to a SpecialistBasicDataAdapter when the view is built. setExternUser keeps the field and the
 * adapter in step after that. The title comes from Utils.getText with the key "title_profile".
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
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistBasicDataAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SpecialistDetailBasicDataFragment extends GenericFragment {

    public RecyclerView rvBasicData;
    public SpecialistBasicDataAdapter rvBasicDataAdapter;
    public View mainLayout;
    /**
     * The user whose data is listed. onCreateView passes whatever value this holds at that moment
     * to the adapter, so it may be set through the constructor or through setExternUser before the
     * view exists.
     */
    public ExternUserVO externUser;

    /**
     * Leaves externUser null until setExternUser is called or the fields are assigned directly.
     */
    public SpecialistDetailBasicDataFragment() {
        super();
    }

    public SpecialistDetailBasicDataFragment(ExternUserVO externUser) {
        super();
        this.externUser = externUser;
    }

    public ExternUserVO getExternUser() {
        return externUser;
    }

    @Override
    public String getTitle() {
        return Utils.getText("title_profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mainLayout =  inflater.inflate(R.layout.layout_specialist_basicdata, container, false);

        // The list views exist only after this inflation, so rvBasicData and rvBasicDataAdapter
        // stay null until onCreateView has run.
        rvBasicData = (RecyclerView) mainLayout.findViewById(R.id.rvBasicData);
        rvBasicData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created with the current externUser, so a user supplied before the view
        // existed still reaches the list without another call.
        rvBasicDataAdapter = MediktorApp.getInstance().getNewInstance(SpecialistBasicDataAdapter.class, externUser);
        rvBasicData.setAdapter(rvBasicDataAdapter);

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
     * Always stores the user so a later onCreateView picks it up. It forwards the user to the
     * adapter only when the adapter exists, which means only after onCreateView; before that, the
     * null check skips forwarding.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;
        if (rvBasicDataAdapter != null)
            rvBasicDataAdapter.setExternUser(externUser);
    }
}
