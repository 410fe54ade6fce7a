/*
 * Edits a filter made of a name plus selected specialties and products, and returns it to the
 * calling activity. The candidate lists, the current name and the preselected ids all come from
 * the fragment arguments. The lists are parsed from JSON and handed to a FilterSpecialtyAdapter in
 * a RecyclerView, which holds the selection. finishFilter reads the selection back, serializes it
 * with Gson, sets RESULT_OK with the extras "specialtys", "products" and "name", and finishes the
 * activity.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.FilterSpecialtyAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class FilterFragment extends GenericFragment {
    public View mainLayout;
    /**
     * Replaced in onCreateView by the list parsed from the "specialtyList" argument.
     */
    public SpecialtyVL specialtyList = new SpecialtyVL();
    public ProductVL productList = new ProductVL();
    public FilterSpecialtyAdapter lvFilterListAdapter;
    public EditText etFilterName;
    public RecyclerView mRecyclerView;

    /**
     * Must run after onCreateView, since it reads the adapter and the name field created there.
     */
    public void finishFilter() {

        //preparo intento de resultado
        Gson gson = new Gson();
        Intent returnIntent = new Intent();
        // Selections leave as JSON strings although they arrive as string array lists, so the
        // caller has to parse them.
        returnIntent.putExtra("specialtys", gson.toJson(lvFilterListAdapter.getmData1Selected()));
        returnIntent.putExtra("products", gson.toJson(lvFilterListAdapter.getmData2Selected()));
        returnIntent.putExtra("name", etFilterName.getText().toString());
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainLayout = inflater.inflate(R.layout.layout_filter, container, false);

        Bundle args = getArguments();
        // Requires arguments; a null Bundle throws here.
        specialtyList = GenericVL.fromJsonString(SpecialtyVL.class, args.getString("specialtyList"));
        productList = GenericVL.fromJsonString(ProductVL.class, args.getString("productList"));

        etFilterName = (EditText) mainLayout.findViewById(R.id.etFilterName);
        etFilterName.setHint(Utils.getText("tmk243"));

        // A null name leaves the field empty with its hint visible. A non-empty name puts the
        // cursor at the end; for example, "abc" places it at index 3.
        String name = this.getArguments().getString("name");
        if (name != null) {
            etFilterName.setText(name);
            if (!("").equals(name)) {
                etFilterName.setSelection(name.length());
            }
        }

        mRecyclerView = (RecyclerView) mainLayout.findViewById(R.id.lvFilterItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        this.lvFilterListAdapter = MediktorApp.getInstance().getNewInstance(FilterSpecialtyAdapter.class, getContext(), specialtyList, productList, this);
        // Missing preselection lists become empty lists, so the adapter never receives null.
        ArrayList<String> filtersSpecialists = this.getArguments().getStringArrayList("filtersSpecialists");
        if (filtersSpecialists == null) {
            filtersSpecialists = new ArrayList<String>();
        }
        ArrayList<String> filtersProducts = this.getArguments().getStringArrayList("filtersProducts");
        if (filtersProducts == null) {
            filtersProducts = new ArrayList<String>();
        }
        this.lvFilterListAdapter.setmData1Selected(filtersSpecialists);
        this.lvFilterListAdapter.setmData2Selected(filtersProducts);
        mRecyclerView.setAdapter(this.lvFilterListAdapter);

        return mainLayout;

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {

        RFMessageBus.getInstance().unsubscribeAll(this);

        super.onPause();
    }

    @Override
    public String getTitle() {
        // Returns an empty title when the application singleton is not available.
        if (MediktorApp.getInstance() != null) {
            return Utils.getText("titulo_filtro");
        } else {
            return "";
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams rmnp, RFMessage message) {
        super.processMessage(rmnp, message);
        if (!message.hasError()) {
            if (message instanceof SpecialtyVL) {

            }
        }
    }
}
