/*
 * Lists an external user's products in a vertical list with dividers, in one of two modes chosen
 * at construction by the editable flag. Read-only mode uses a SpecialistDetailProductsAdapter
 * built from the user. Editable mode uses an ExternUserProductStatusListItemAdapter filled with
 * the user's product list. Each onCreateView creates just one of the two adapters, and
 * setExternUser routes the data according to which adapter field is non-null. setExternUserProduct
 * passes a single product to the editable adapter only.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.ExternUserProductStatusListItemAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistDetailProductsAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.DividerItemDecoration;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SpecialistDetailProductsFragment extends GenericFragment {

    public RecyclerView rvExternUserProducts;
    public SpecialistDetailProductsAdapter rvExternUserProductsAdapter;
    /**
     * Assigned only in editable mode, so it stays null in read-only mode.
     */
    public ExternUserProductStatusListItemAdapter externUserProductStatusListItemAdapter;

    public View mainLayout;
    public ExternUserVO externUser;
    /**
     * Defaults to false, so the one-argument constructor gives read-only mode. The flag is read in
     * onCreateView to pick the adapter and in setExternUserProduct.
     */
    public boolean editable = false;

    public SpecialistDetailProductsFragment(ExternUserVO externUser) {
        super();
        this.externUser = externUser;
    }

    public SpecialistDetailProductsFragment(ExternUserVO externUser, boolean editable) {
        super();
        this.externUser = externUser;
        this.editable = editable;
    }

    public ExternUserVO getExternUser() {
        return externUser;
    }

    @Override
    public String getTitle() {
        return Utils.getText("products");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        mainLayout =  inflater.inflate(R.layout.layout_specialist_products, container, false);
        // Paints the root view with the Blanco color resource.
        mainLayout.setBackgroundColor(getResources().getColor(R.color.Blanco));

        rvExternUserProducts = mainLayout.findViewById(R.id.rvExternUserProducts);
        rvExternUserProducts.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (editable) {
            // This adapter is created without the user, so its rows come only from the
            // setExternUser call at the end of onCreateView.
            externUserProductStatusListItemAdapter = MediktorApp.getInstance().getNewInstance(ExternUserProductStatusListItemAdapter.class);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(MediktorApp.getInstance().getAppContext(), R.drawable.divider);
            rvExternUserProducts.setAdapter(externUserProductStatusListItemAdapter);
            rvExternUserProducts.addItemDecoration(itemDecoration);
        } else {
            // In read-only mode the adapter receives the user at creation. The setExternUser call
            // below then fills it again from the same user.
            rvExternUserProductsAdapter = MediktorApp.getInstance().getNewInstance(SpecialistDetailProductsAdapter.class, externUser);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(MediktorApp.getInstance().getAppContext(), R.drawable.divider);
            rvExternUserProducts.setAdapter(rvExternUserProductsAdapter);
            rvExternUserProducts.addItemDecoration(itemDecoration);
        }

        // Runs after the adapter is attached, so whichever adapter was just created is loaded. In
        // editable mode it reads externUser.getExternUserProducts(), so externUser must be
        // non-null there.
        setExternUser(externUser);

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

        message.hasError();

    }

    @Override
    public void updateData() {

        super.updateData();

    }

    /**
     * The read-only adapter is checked first. Because of the else-if, only one adapter is ever
     * updated. When neither exists yet, as before onCreateView, only the field is stored and
     * onCreateView applies it later.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;
        if (rvExternUserProductsAdapter != null)
            rvExternUserProductsAdapter.setExternUserProductsFromExternUser(externUser);
        else if (externUserProductStatusListItemAdapter != null)
            externUserProductStatusListItemAdapter.setItems(externUser.getExternUserProducts());
    }

    /**
     * Ignored unless editable. In editable mode it expects onCreateView to have run already, since
     * the adapter is created there.
     */
    public void setExternUserProduct(ExternUserProductVO externUserProduct) {
        if (editable)
            externUserProductStatusListItemAdapter.setExternUserProduct(externUserProduct);
    }
}
