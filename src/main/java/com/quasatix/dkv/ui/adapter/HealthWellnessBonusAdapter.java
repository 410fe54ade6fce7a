/*
 * Lists bonus items in a RecyclerView, one rv_bonus_health_wellness row each, and fills the title,
 * place and street text from the item at each position. The list comes from setBonusData, which
 * must run before the adapter is attached because getItemCount reads the list's size.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.BonusItem;

import java.util.List;

public class HealthWellnessBonusAdapter extends RecyclerView.Adapter<HealthWellnessBonusAdapter.BonusViewHolder> {

    public Context mContext;
    public List<BonusItem> mBonusItems;

    @Override
    public BonusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_bonus_health_wellness, parent, false);
        // mContext keeps the context of the last inflated row, and each new holder overwrites it.
        mContext = v.getContext();
        return new BonusViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final BonusViewHolder holder, int position) {
        holder.mBonusTitle.setText(mBonusItems.get(position).getTitleBonus());
        holder.mBonusPlace.setText(mBonusItems.get(position).getPlaceBonus());
        holder.mStreetBonus.setText(mBonusItems.get(position).getStreetBonus());
    }

    @Override
    public int getItemCount() {
        return mBonusItems.size();
    }

    /**
     * Stores the list reference without notifying the RecyclerView, so call notifyDataSetChanged
     * afterwards if rows are already shown.
     */
    public void setBonusData(List<BonusItem> bonusItems) {
        this.mBonusItems = bonusItems;
    }

    public class BonusViewHolder extends RecyclerView.ViewHolder {

        public TextView mBonusTitle;
        public TextView mBonusPlace;
        public TextView mStreetBonus;
        public ImageView mImageBonus;

        public BonusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
