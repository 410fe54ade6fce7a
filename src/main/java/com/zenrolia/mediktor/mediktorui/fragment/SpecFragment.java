/*
 * Shows the list of specialties with pull-to-refresh. updateData first loads the stored home
 * sections from SpecialtyBO so the list fills at once, then shows the refresh spinner and starts a
 * category sync. When a SpecialtyVL message arrives, the spinner is stopped, and on success the
 * sections are read from storage again and handed to the adapter. loadSpecialties removes the
 * first section before display, so the first stored entry never appears in the list.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialtyHomeItemAdapter;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Fragment que muestra la lista de especialidades
 */

public class SpecFragment extends GenericFragment {
    public View mainLayout;

    /**
     * RecyclerView that lists the specialties; its adapter is created in onCreateView.
     */
    public RecyclerView lvSpecialties;

    public GenericWebViewControl gwvcAbout;

    public View rlInfoHeader;
    public SwipeRefreshLayout srlSpecialists;

    /**
     * Receives its items only through loadSpecialties; it stays empty until stored sections exist.
     */
    public SpecialtyHomeItemAdapter specialtyHomeItemAdapter;

    private void loadSpecialties(SpecialtyVL specialties) {

        // A null or empty list leaves the adapter untouched, so the previous rows stay visible.
        if (specialties != null && specialties.size() > 0) {

            // Removes from the list object returned by SpecialtyBO itself; with 5 sections the
            // adapter receives the last 4.
            specialties.remove(0); //ponemos aqui para eliminar la first


            this.specialtyHomeItemAdapter.setItems(specialties);
            specialtyHomeItemAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public String getTitle() {
        return Utils.getText("tmk238");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_fragment_spec, container, false);
        srlSpecialists = (SwipeRefreshLayout) mainLayout.findViewById(R.id.srlSpecialists);

        // Pulling down to refresh runs the same path as updateData, reloading from storage and
        // syncing again.
        srlSpecialists.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                updateData();
            }
        });
        UIUtils.stylizeSwipe(srlSpecialists);


        lvSpecialties = (RecyclerView) mainLayout.findViewById(R.id.lvSpecialists);

        specialtyHomeItemAdapter = MediktorApp.getInstance().getNewInstance(SpecialtyHomeItemAdapter.class, getContext());

        lvSpecialties.setLayoutManager(new LinearLayoutManager(getContext()));

        lvSpecialties.setAdapter(specialtyHomeItemAdapter);

        return mainLayout;
    }

    private void refreshSectionsFromDisk() {
        // Reads from local storage only; fresh data reaches it only after a sync finishes and its
        // SpecialtyVL message arrives.
        SpecialtyVL homesections = MediktorCoreApp.getBO(SpecialtyBO.class).getAllHomeSections();

        loadSpecialties(homesections);
    }

    @Override
    public void onResume() {

        // The four subscriptions are added before super.onResume; only SpecialtyVL is handled
        // here, and the other message types are passed on to the superclass.
        RFMessage.addSubscriberForClass(SpecialtyVL.class, this);
        RFMessage.addSubscriberForClass(MessageVO.class, this);
        RFMessage.addSubscriberForClass(MessageVL.class, this);
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);


        super.onResume();
    }

    @Override
    public void processMessage(RFMessageNotifyParams messageParams, RFMessage message) {
        super.processMessage(messageParams, message);

        if (message instanceof SpecialtyVL) {
            // The spinner is stopped before the error check, so a failed sync does not leave it
            // spinning.
            srlSpecialists.setRefreshing(false);
        }

        if (message.hasError()) return;


        if (message instanceof SpecialtyVL) {
            // On a successful sync the list is rebuilt from storage, which runs loadSpecialties
            // and so drops the first section again.
            refreshSectionsFromDisk();
        }


    }


    @Override
    public void updateData() {

        // Stored data is shown before the sync starts, so the list is filled even if the sync
        // fails or is slow.
        refreshSectionsFromDisk();
        srlSpecialists.setRefreshing(true);

        // Starts the asynchronous category sync; its SpecialtyVL reply ends the refresh in
        // processMessage.
        MediktorCoreApp.getBO(SpecialtyBO.class).doSyncCategories();


        super.updateData();
    }


}
