/*
 * Shows glossary content as tabbed pages: a ViewPager backed by a GlosaryPagerAdapter, with a
 * TabLayout bound after each refresh. Each onResume logs a page view and calls updateData, which
 * refreshes the adapter and rebinds the tabs. Bus subscriptions are dropped on pause. The tab
 * layout may be absent from the layout, so every use of it is null-checked.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.GlosaryPagerAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessageBus;

public class GlosaryFragment extends GenericFragment {
    public ViewPager vpGlosaryData;
    public GlosaryPagerAdapter gpaAdapter;
    public TabLayout tlGlosaryTabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_glosary, container, false);


        vpGlosaryData = (ViewPager) view.findViewById(R.id.vpGlosaryData);
        tlGlosaryTabs = (TabLayout) view.findViewById(R.id.tlGlosaryTabs);

        if (tlGlosaryTabs != null) {
            tlGlosaryTabs.setTabTextColors(ContextCompat.getColor(getContext(), R.color.Blanco), ContextCompat.getColor(getContext(), R.color.Blanco));
        }


        gpaAdapter = MediktorApp.getInstance().getNewInstance(GlosaryPagerAdapter.class, getChildFragmentManager());

        vpGlosaryData.setAdapter(gpaAdapter);

        return view;
    }

    @Override
    public void onResume() {
        // Logs the same page path as EvaluatorSummaryFragment.
        MediktorApp.getInstance().TrackPage("/PreDiagnostico");

        // The refresh runs on every resume, before super.onResume is called.
        updateData();

        super.onResume();
    }

    @Override
    public void onPause() {
        //Cuando se pausa el fragmento, ya no escucho ningun mensaje asi que me desvinculo del Bus INMEDIATAMENTE
        RFMessageBus.getInstance().unsubscribeAll(this);

        super.onPause();
    }

    /**
     * Refreshes the existing adapter through set(), or builds and attaches a new one if none
     * exists, then notifies it and rebinds the tabs.
     */
    private void checkData() {

        if (gpaAdapter != null) {
            gpaAdapter.set();
        } else {
            gpaAdapter = MediktorApp.getInstance().getNewInstance(GlosaryPagerAdapter.class, getChildFragmentManager());

            vpGlosaryData.setAdapter(gpaAdapter);
        }


        gpaAdapter.notifyDataSetChanged();


        if (tlGlosaryTabs != null) {
            // Posted so that tab setup runs after the adapter change has been applied.
            tlGlosaryTabs.post(new Runnable() {
                @Override
                public void run() {
                    tlGlosaryTabs.setupWithViewPager(vpGlosaryData);
                }
            });
        }
    }

    @Override
    public void updateData() {
        super.updateData();

        checkData();
    }

    @Override
    public String getTitle() {

        return Utils.getText("tmk372");
    }


}
