/*
 * Lists active specialties sorted by name in a RecyclerView with a fast scroller, and offers a
 * search menu that opens GlosarySearchFragment with that list. On resume it subscribes to
 * SpecialtyVL messages and calls updateData, which first shows the specialties read through
 * SpecialtyBO.getAllSpecialtys and then starts doSyncCategories. Every list, whether from storage
 * or from a message, passes through loadSpecialties, which filters and sorts it, gives it to the
 * adapter and stores it in the specialties field for the search menu. onPause removes all bus
 * subscriptions.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.DictionarySpecialtiesAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.FastScroller;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.Collections;
import java.util.Comparator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class DictionarySpecialtiesFragment extends GenericFragment {

    public RecyclerView rvSummaryList;
    public SessionVO currentSession;
    public DictionarySpecialtiesAdapter adapter;
    public FastScroller fastScroller;
    public GlosarySearchFragment fragment;
    public SpecialtyVL specialties;

    // --------------------------------------------------------------------------------------------
    // PUBLIC
    // --------------------------------------------------------------------------------------------
    public DictionarySpecialtiesAdapter getAdapter() {
        return adapter;
    }

    // --------------------------------------------------------------------------------------------
    // PRIVATE
    // --------------------------------------------------------------------------------------------
    public void init() {
        // Rebinds only once onCreateView has created the adapter, list and scroller; before that
        // it does nothing.
        if (adapter != null && rvSummaryList != null && fastScroller != null) {
            rvSummaryList.setAdapter(adapter);
            fastScroller.setRecyclerView(rvSummaryList);
        }
    }

    // Order specialties ASC
    private SpecialtyVL orderSpecialties(SpecialtyVL specialties) {

        // Builds a new list, so the caller's list is not changed. For example, active
        // "Cardiología" and "Alergología" plus an inactive "Dermatología" give "Alergología",
        // "Cardiología".
        SpecialtyVL res = new SpecialtyVL();

        // Filter only active specialties
        for (SpecialtyVO specialty: specialties) {
            // Both flags must be true for an entry to be kept.
            if (specialty.isSpecialty() && specialty.isActive()) {
                res.add(specialty);
            }
        }

        // Order by name
        try {
            if (res.size() > 0) {
                // String.compareTo is case-sensitive and gives accents no special treatment. If a
                // comparison throws, for instance on a null name, the exception is dropped and the
                // filtered list is returned without a guaranteed order.
                Collections.sort(res, new Comparator<SpecialtyVO>() {

                    @Override
                    public int compare(SpecialtyVO c1, SpecialtyVO c2) {
                        return c1.getName().compareTo(c2.getName());
                    }
                });
            }
        }
        catch (Exception ex) {
        }


        return res;
    }

    private void loadSpecialties(SpecialtyVL specialties) {
        // The field is set only after the adapter has the filtered, sorted list, so search
        // receives the same list the screen shows.
        specialties = orderSpecialties(specialties);
        adapter.setItems(specialties);
        adapter.notifyDataSetChanged();
        this.specialties = specialties;
    }

    private void refreshSectionsFromDisk() {
        // The field briefly holds the unfiltered list from storage until loadSpecialties replaces
        // it with the filtered one.
        specialties = MediktorCoreApp.getBO(SpecialtyBO.class).getAllSpecialtys();
        loadSpecialties(specialties);
    }

    // --------------------------------------------------------------------------------------------
    // FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_dictionary_specialties, container, false);

        rvSummaryList = (RecyclerView) view.findViewById(R.id.rvGenericRecyclerView);
        // Each view creation makes a new adapter bound to the current context.
        adapter = MediktorApp.getInstance().getNewInstance(DictionarySpecialtiesAdapter.class, getContext());
        rvSummaryList.setAdapter(adapter);
        fastScroller = (FastScroller) view.findViewById(R.id.fastscroller);
        fastScroller.setRecyclerView(rvSummaryList);

        setHasOptionsMenu(true); // needs to be true to receive callbacks from onCreateOptionsMenu and onOptionsItemSelected

        return view;
    }

    @Override
    public void onPause() {

        // Unsubscribes before super.onPause, matching the subscription made in onResume.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes before updateData so that a SpecialtyVL message arriving after the sync
        // starts can reach processMessage.
        RFMessage.addSubscriberForClass(SpecialtyVL.class, this);
        updateData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_glosary, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search screen opens in the overlay container and receives the last loaded
        // specialties if navigation returned a fragment; the event still goes to super.
        if (id == R.id.menu_search_glosary) {
            fragment = (GlosarySearchFragment) navigateToGlosarySearchFragment();
            if (fragment != null) {
                fragment.setSearch(specialties);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    // --------------------------------------------------------------------------------------------
    // GENERIC FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------
    public GenericFragment navigateToGlosarySearchFragment() {
        return this.navigateTo(MediktorApp.getInstance().getExtendedClass(GlosarySearchFragment.class), true, R.id.content_frame_overlay);
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);

        // The message itself is the new list, and it goes through the same filter and sort as the
        // stored list.
        if (message instanceof SpecialtyVL) {
            loadSpecialties((SpecialtyVL) message);
        }
    }

    @Override
    public void updateData() {
        // Shows the stored data first so the screen is filled without waiting for the sync.
        refreshSectionsFromDisk();
        MediktorCoreApp.getBO(SpecialtyBO.class).doSyncCategories();
    }
}
