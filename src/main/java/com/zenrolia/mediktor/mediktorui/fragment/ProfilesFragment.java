/*
 * Shows the signed-in external user as a one-row list in a RecyclerView, and rebuilds that list
 * whenever the data is refreshed. onCreateView first calls init to build the list, then inflates
 * the layout; initView binds the RecyclerView and loads it. onResume calls updateData, which
 * re-reads the user and reloads, so the list and adapter are rebuilt on every resume. If the user
 * is not authenticated, loading closes the current activity instead. The menu's settings item
 * starts the settings screen from the application context.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SettingsActivity;
import com.zenrolia.mediktor.mediktorui.adapter.ProfilesAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class ProfilesFragment extends GenericFragment {

    public ExternUserVL profilesVL;
    public RecyclerView rvProfiles;
    public ProfilesAdapter profilesAdapter;

    private void init(){

        // profilesVL must be set before initView runs loadProfiles, which is why onCreateView
        // calls init before loadView.
        profilesVL = getProfiles();
    }

    private void initView(View contentView){

        rvProfiles = contentView.findViewById(R.id.rv_profiles);

        loadProfiles();
    }

    public ExternUserVL getProfiles(){
        ExternUserVL lst = new ExternUserVL();
        // The list always holds exactly one entry, the current external user held by the app
        // singleton.
        lst.add(MediktorApp.getInstance().getExternUser());

        return lst;
    }

    @Override
    public void updateData(){
        // Rebuilding the list first means loadProfiles binds the current user rather than the one
        // captured in init.
        profilesVL = getProfiles();
        loadProfiles();
        super.updateData();
    }

    public void loadProfiles(){

        // Confirm that User is logged in
        if(MediktorApp.getInstance().isAuthenticatedUser()) {

            // A new adapter is created and attached on each load, so any earlier adapter and its
            // items are replaced, not updated.
            profilesAdapter = MediktorApp.getInstance().getNewInstance(ProfilesAdapter.class);
            rvProfiles.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvProfiles.setAdapter(profilesAdapter);

            profilesAdapter.setItems(profilesVL);
            profilesAdapter.notifyDataSetChanged();
        }
        else {
            // When not authenticated, the current activity is closed instead of showing a list,
            // and rvProfiles keeps whatever adapter it had before.
            MediktorApp.getInstance().getCurrentActivity().finish();
        }
    }

    @Override
    public String getTitle() {
        return Utils.getText("tmk266");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init();

        return loadView(inflater, container, savedInstanceState);
    }

    private View loadView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_profiles, container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_profiles, menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == R.id.menu_drawer_settings) {
            openSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void openSettings(){
        Context appContext = MediktorApp.getInstance().getAppContext();
        if (appContext != null) {
            // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on an application
            // Context rather than an Activity.
            appContext.startActivity(new Intent(appContext, MediktorApp.getInstance().getExtendedClass(SettingsActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
