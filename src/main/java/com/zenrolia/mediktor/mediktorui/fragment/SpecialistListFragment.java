/*
 * Shows the list of external users fetched through ExternUserBO. updateData starts a request with
 * a new ExternUserVL. The result comes back as an ExternUserVL message, which processMessage hands
 * to the SpecialistItemAdapter. The fragment subscribes to these messages in onResume and drops
 * all subscriptions with unsubscribeAll in onPause. The header area is a
 * SpecialistListHeaderFragment.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistItemAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericHeaderFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class SpecialistListFragment extends GenericFragment {

    /**
     * Created together with the fragment, so getHeaderFragment returns the same header instance on
     * every call.
     */
    public SpecialistListHeaderFragment header = new SpecialistListHeaderFragment();
    public RecyclerView lvSpecialists;
    public SpecialistItemAdapter lvSpecialistAdapter;

    public View mainLayout;

    @Override
    public GenericHeaderFragment getHeaderFragment() {
        return header;
    }

    @Override
    public String getTitle() {
        // Returns an empty title.
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mainLayout =  inflater.inflate(R.layout.layout_specialists, container, false);

        lvSpecialists = (RecyclerView) mainLayout.findViewById(R.id.lvSpecialists);
        // The adapter is built with this fragment's context, which is available once the fragment
        // is attached.
        lvSpecialistAdapter = MediktorApp.getInstance().getNewInstance(SpecialistItemAdapter.class, this.getContext());
        lvSpecialists.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvSpecialists.setAdapter(lvSpecialistAdapter);

        return mainLayout;
    }

    @Override
    public void onPause() {
        // Subscriptions are removed before the superclass pause runs.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Records the page path "/PhysicianList" with the app's tracking on every resume, not only
        // the first.
        MediktorApp.getInstance().TrackPage("/PhysicianList");

        // Registers this fragment for ExternUserVL messages so that list results reach
        // processMessage.
        RFMessage.addSubscriberForClass(ExternUserVL.class, this);
        super.onResume();
    }

    @Override
    public void processMessage(RFMessageNotifyParams messageSource, RFMessage message) {
        super.processMessage(messageSource, message);

        // Only error-free ExternUserVL messages replace the adapter's items. A message with an
        // error leaves the current list as it is.
        if (message instanceof ExternUserVL) {
            if (!message.hasError()) {
                lvSpecialistAdapter.setItems((ExternUserVL)message);
            }
        }
    }

    @Override
    public void updateData() {
        // A fresh ExternUserVL is created for each call and passed to doGetExternUserList. No
        // return value is read, and the adapter is filled in processMessage when an ExternUserVL
        // message arrives.
        ExternUserVL vl = new ExternUserVL();
        ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);
        externUserBO.doGetExternUserList(vl);

        super.updateData();

    }
}
