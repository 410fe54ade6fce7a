/*
 * Lists added documents in a RecyclerView, each row showing a type icon chosen from the file
 * extension, the description, the insert date in slash form, and edit and delete buttons.
 * setDocuments swaps in a new list and refreshes every row. Taps on the buttons go to the listener
 * given to setListener, which has to be set before a row is tapped.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DocumentAddedAdapter extends RecyclerView.Adapter<DocumentAddedAdapter.MyViewHolder> {

    /**
     * Starts as an empty list so the adapter can be attached before setDocuments; afterwards it
     * holds the caller's own list reference.
     */
    public List<DocumentDataEntity> documentDataEntities = new ArrayList<>();
    public onSwipeListener listener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.added_document_row, parent, false);
        return new DocumentAddedAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each field is read again through get(position) on the current list.
        handleIcon(holder.ivIcon, documentDataEntities.get(position).getDocumentExtension());
        holder.tvDocumentName.setText(documentDataEntities.get(position).getDescription());
        handleEditIcon(holder.ivEdit, documentDataEntities.get(position).getEditable());
        // The ISO insert date is first turned into dash form, and that result into slash form.
        holder.tvDocumentDate.setText(DateUtils.toSlashDate(DateUtils.formatIsoAsDashDate(documentDataEntities.get(position).getInsertDate())));

        // Listeners are set again on every bind because holders are reused; the lambdas capture
        // position as it was when this row was bound.
        holder.ivEdit.setOnClickListener(view -> listener.onEditClicked(documentDataEntities.get(position), position));
        holder.ivDelete.setOnClickListener(view -> listener.onDeleteClicked(documentDataEntities.get(position)));

    }

    private void handleIcon(ImageView view, String documentExtension) {
        view.setImageResource(Utils.getDocumentFileIcon(documentExtension));
    }

    private void handleEditIcon(ImageView view, Boolean documentEdit) {
        // An editable document gets rounded_edit_background, any other gets
        // rounded_editable_background; the Boolean is unboxed here.
        view.setImageResource(documentEdit ? R.drawable.rounded_edit_background : R.drawable.rounded_editable_background);
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setDocuments(null), counts as zero rows.
        if (documentDataEntities != null)
            return documentDataEntities.size();
        else
            return 0;
    }

    public void setDocuments(List<DocumentDataEntity> documentDataEntityList) {
        documentDataEntities = null;
        documentDataEntities = documentDataEntityList;
        // Full refresh, since the new list may differ in size and order.
        notifyDataSetChanged();
    }

    public void setListener(onSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; the five views
     * are looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDocumentName;
        public TextView tvDocumentDate;
        public ImageView ivIcon;
        public ImageView ivEdit;
        public ImageView ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvDocumentName = itemView.findViewById(R.id.tv_document_name);
            tvDocumentDate = itemView.findViewById(R.id.tv_document_date);
            ivDelete = itemView.findViewById(R.id.delete_item);
            ivEdit = itemView.findViewById(R.id.edit_item);
        }

    }

    /**
     * Row button callbacks; edit also receives the position captured at bind time.
     */
    public interface onSwipeListener {
        void onDeleteClicked(DocumentDataEntity documentDataEntity);

        void onEditClicked(DocumentDataEntity documentDataEntity, int position);
    }

}
