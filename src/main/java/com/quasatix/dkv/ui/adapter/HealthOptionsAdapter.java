/*
 * Lists document types as tappable option rows, each showing the type's name and an icon that
 * Utils.getDocumentCodeIcon picks from the type's code. The list and HealthOptionListener come
 * from the constructor, and tapping a row reports both its position and its type.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.general.utils.Utils;

import java.util.List;

public class HealthOptionsAdapter extends RecyclerView.Adapter<HealthOptionsAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivIcon, ivArrow;
        public ConstraintLayout constraintLayout;

        public MyViewHolder(View view) {
            super(view);
            this.tvName = view.findViewById(R.id.tvName);
            this.ivIcon = view.findViewById(R.id.iv_icon);
            this.ivArrow = view.findViewById(R.id.iv_arrow);
            this.constraintLayout = view.findViewById(R.id.row);
        }
    }

    /**
     * Kept by reference from the constructor, so getItemCount throws if it is null.
     */
    public List<DocumentTypeDataEntity> documentTypeDataEntities;
    public HealthOptionListener listener;

    public HealthOptionsAdapter(List<DocumentTypeDataEntity> documentTypeDataEntities, HealthOptionListener listener) {
        this.documentTypeDataEntities = documentTypeDataEntities;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.options_item_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvName.setText(documentTypeDataEntities.get(position).getName());
        // The icon is looked up by the type's code, not by its id.
        holder.ivIcon.setImageResource(Utils.getDocumentCodeIcon(documentTypeDataEntities.get(position).getCode()));
        // The reported position is the one captured at bind time. If the list changes without a
        // rebind, it can differ from the entity's current index.
        holder.constraintLayout.setOnClickListener(v -> listener.onOptionClicked(position, documentTypeDataEntities.get(position)));
    }

    @Override
    public int getItemCount() {
        return documentTypeDataEntities.size();
    }

    public interface HealthOptionListener {
        void onOptionClicked(int position, DocumentTypeDataEntity documentTypeDataEntity);
    }
}
