/*
 * Lists MatronaItem entries as rows showing an icon and a title. setmMatronaItem must be called
 * before the list counts its items, since getItemCount reads the list directly. The icon drawable
 * is resolved with a context captured when a row is created.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MatronaItem;

import java.util.List;

public class MatronaWelcomeAdapter extends RecyclerView.Adapter<MatronaWelcomeAdapter.MatronaViewHolder>  {

    public List<MatronaItem> mMatronaItems;
    public Context mContext;

    public MatronaWelcomeAdapter() {
    }

    public void setmMatronaItem(List<MatronaItem> matronaItems) {
        this.mMatronaItems = matronaItems;
    }

    @Override
    public MatronaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_digital_matrona_item, parent, false);
        // A holder is always created before it is bound, so mContext is set by the time
        // onBindViewHolder reads it.
        mContext = item_view.getContext();
        return new MatronaViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(MatronaViewHolder holder, final int position) {

        // The list is read by reference, so later changes to it show only after the caller
        // notifies the adapter.
        holder.mTextTitleMatrona.setText(mMatronaItems.get(position).getTitle());
        // getIcon is used as a drawable resource id.
        holder.mImageMatrona.setImageDrawable(mContext.getDrawable(mMatronaItems.get(position).getIcon()));
        holder.mConstraintLayout.setOnClickListener(view -> {

        });
    }

    @Override
    public int getItemCount() {
        return mMatronaItems.size();
    }

    public class MatronaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_item_matrona)
        public ConstraintLayout mConstraintLayout;

        @BindView(R.id.image_matrona)
        public ImageView mImageMatrona;

        @BindView(R.id.text_title_item_matrona)
        public TextView mTextTitleMatrona;

        public MatronaViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; a missing id makes binding throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
