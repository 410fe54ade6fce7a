/*
 * Lists ProductsItem entries as rv_products_health_wellness rows. Each row gets the item's title
 * and description text, and the shop button shows only for items whose getIsShop is true. The list
 * is supplied through setProductsData and must be set before the adapter is attached, since
 * getItemCount calls size on it.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ProductsItem;
import com.quasatix.dkv.api.entity.cards.CardsItem;

import java.util.List;

public class HealthWellnessProductsAdapter extends RecyclerView.Adapter<HealthWellnessProductsAdapter.ProductsViewHolder> {

    public Context mContext;
    public List<ProductsItem> mProductsItems;

    /**
     * Joins a card's title and URL with one space; for example, title Yoga and URL u give "Yoga
     * u".
     */
    private String getTextToShare(CardsItem cardsItem) {
        return cardsItem.getTitle() + " " + cardsItem.getUrl();
    }

    @Override
    public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_products_health_wellness,  parent, false);
        mContext = v.getContext();
        return new ProductsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductsViewHolder holder, int position) {
        holder.mTitleProduct.setText(mProductsItems.get(position).getTitleProduct());
        holder.mDescriptionProduct.setText(mProductsItems.get(position).getDescriptionProduct());

        boolean shop = mProductsItems.get(position).getIsShop();

        // Visibility is set in both directions on every bind, because a recycled holder may carry
        // GONE or VISIBLE from its previous item. GONE also removes the button's space from the
        // row.
        holder.mButtonShop.setVisibility(shop ? View.VISIBLE: View.GONE);
    }

    @Override
    public int getItemCount() {
        return mProductsItems.size();
    }

    /**
     * Keeps the caller's list reference, so changes reach the screen only after
     * notifyDataSetChanged.
     */
    public void setProductsData(List<ProductsItem> productsItems) {
        this.mProductsItems = productsItems;
    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleProduct;
        public TextView mDescriptionProduct;
        public ImageView mImageProduct;
        public Button mButtonShop;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
