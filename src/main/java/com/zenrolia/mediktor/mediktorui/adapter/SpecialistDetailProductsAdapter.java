/*
 * Lists a specialist's products as rows of SpecialistDetailProductViewHolder.
 * setExternUserProductsFromExternUser keeps only the products that are visible and active for that
 * specialist, orders them by price, and refreshes the list. Binding passes each holder the
 * product, the specialist, and the relation from SpecialistDetailActivity when that activity is
 * current. Otherwise it passes null, and the holder looks the relation up itself.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserProductVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SpecialistDetailActivity;

public class SpecialistDetailProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType returns 0 for every position, which matches this
     * constant.
     */
    public static final int VIEWTYP_EXTERNUSERDETAIL_PRODUCT = 0;

    public ExternUserVO externUser;
    public ExternUserProductVL externUserProducts;
    public ExternUserProductVL getExternUserProducts() {
        return externUserProducts;
    }

    // Constructor

    public SpecialistDetailProductsAdapter(ExternUserVO externUser) {
        this.setExternUserProductsFromExternUser(externUser);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public int getItemCount() {
        // A null product list, from a null user or a user without products, shows zero rows.
        if(this.externUserProducts != null) {
            return externUserProducts.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if(viewType == VIEWTYP_EXTERNUSERDETAIL_PRODUCT) {
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_externuserdetail_product, parent, false);
            // The holder is built through the app's getNewInstance with the inflated row as its
            // single constructor argument; any other view type yields null.
            viewHolder = MediktorApp.getInstance().getNewInstance(SpecialistDetailProductViewHolder.class, new Object[]{viewRow});
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);

        if(holder instanceof SpecialistDetailProductViewHolder) {

            // Recibir los datos y añadirlos

            SpecialistDetailProductViewHolder viewHolder = (SpecialistDetailProductViewHolder)holder;

            ExternUserProductVO externUserProduct = this.externUserProducts.get(position);

            ExternUserExternUserVO externUserExternUser = null;

            // The relation is read only when the current activity is SpecialistDetailActivity; in
            // any other case null is passed.
            if(MediktorApp.getInstance().getCurrentActivity() instanceof SpecialistDetailActivity) {

                externUserExternUser = ((SpecialistDetailActivity)MediktorApp.getInstance().getCurrentActivity()).getRelation();

            }

            if(externUserExternUser != null) {
                viewHolder.setExternUserProductFromExternUser(externUserProduct, externUser, externUserExternUser);
            } else {
                viewHolder.setExternUserProductFromExternUser(externUserProduct, externUser, null);
            }

        }

    }


    // Data

    public void setExternUserProductsFromExternUser(ExternUserVO externUser) {

        // Replaces the data and refreshes; the constructor also routes through here, so a null
        // user yields an empty adapter.
        this.externUser = externUser;

        ExternUserProductVL externUserProducts = null;

        if(externUser != null) {
            externUserProducts = externUser.getExternUserProducts();
        }

        // Filters run in order: visible first, then active with this user; sortByPrice is then
        // called on that filtered list itself.
        if(externUserProducts != null) {
            externUserProducts = externUserProducts.filterByVisible();
            externUserProducts = externUserProducts.filterByActiveWith(externUser);
            externUserProducts.sortByPrice();
        }

        this.externUserProducts = externUserProducts;

        // A failure while notifying is printed and swallowed, so the new list stays in place
        // either way.
        try {
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
