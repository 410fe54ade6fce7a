/*
 * Lists documents in a RecyclerView, each row showing a description, a converted insert date, an
 * icon chosen from the file extension, and either an add label or an added marker. The caller
 * fills the rows with setDocuments or addMoreDocuments, passes the documents already chosen with
 * setSelectedDocuments, and sets the listener before any row is tapped. onBindViewHolder draws
 * each row, and handleAddButton decides its added state by matching ids against
 * mSelectedDocuments. Tapping the add label calls the listener and switches that row to added on
 * screen. None of the setters notify the RecyclerView, so the caller has to do that after changing
 * the lists.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DocumentDetailComponentAdapter extends RecyclerView.Adapter<DocumentDetailComponentAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public ImageView ivAdded;
        public TextView tvDocumentName;
        public TextView tvDate;
        public TextView tvAddText;

        public MyViewHolder(View v) {
            super(v);
            this.ivIcon = v.findViewById(R.id.iv_icon);
            this.ivAdded = v.findViewById(R.id.iv_added);
            this.tvDocumentName = v.findViewById(R.id.tv_document_name);
            this.tvDate = v.findViewById(R.id.tv_document_date);
            this.tvAddText = v.findViewById(R.id.tv_add);
        }
    }

    public AddDocumentListener mListener;
    public List<DocumentDataEntity> mDocumentDataEntities = new ArrayList<>();
    public List<DocumentDataEntity> mSelectedDocuments = new ArrayList<>();
    /**
     * Holds the most recently bound holder. Every bind overwrites it, so it points to whichever
     * row was drawn last rather than to any particular position.
     */
    public MyViewHolder mHolder;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_detail_component_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        mHolder = holder;
        holder.tvDocumentName.setText(mDocumentDataEntities.get(position).getDescription());
        // The stored insert date goes through two conversions: first from UTC to the dash form,
        // then to the slash form shown in the row.
        String date = DateUtils.toSlashDate(DateUtils.toDashDateFromUtc(mDocumentDataEntities.get(position).getInsertDate()));
        holder.tvDate.setText(date);
        handleIcon(holder.ivIcon, mDocumentDataEntities.get(position).getDocumentExtension());
        // The handler keeps the position from this bind. If the list changes without a rebind, a
        // tap reports whatever document is now at that index.
        holder.tvAddText.setOnClickListener(v -> toggleCheckIcon(holder, position));
        // Runs on every bind because recycled holders may still show another row's added state.
        handleAddButton(holder, position);
    }

    /**
     * Ids are compared ignoring case. Every selected document needs a non-null id, or the
     * comparison throws. This method resets the row to the not-added state, then switches it into
     * the added state and stops at the first match.
     */
    private void handleAddButton(MyViewHolder holder, int position) {
        holder.ivAdded.setVisibility(View.GONE);
        holder.tvAddText.setVisibility(View.VISIBLE);
        for (DocumentDataEntity doc : mSelectedDocuments) {
            if (doc.getId().equalsIgnoreCase(mDocumentDataEntities.get(position).getId())) {
                holder.ivAdded.setVisibility(View.VISIBLE);
                holder.tvAddText.setVisibility(View.GONE);

                break;
            }
        }
    }

    private void handleIcon(ImageView ivIcon, String extensionDocument) {
        ivIcon.setImageResource(Utils.getDocumentFileIcon(extensionDocument));
    }

    private void toggleCheckIcon(MyViewHolder holder, int position) {
        // The listener is called before the views change. mListener must have been set through
        // setmListener first, or the tap throws a NullPointerException.
        mListener.onAddDocument(mDocumentDataEntities.get(position));

        // This only moves the row into the added state and never back. The tapped document isn't
        // put into mSelectedDocuments here, so after a rebind the row shows as added only if the
        // caller has passed that document in through setSelectedDocuments.
        if (holder.ivAdded.getVisibility() == View.GONE) {
            holder.ivAdded.setVisibility(View.VISIBLE);
            holder.tvAddText.setVisibility(View.GONE);
        }
    }

    public void setSelectedDocuments(List<DocumentDataEntity> documentDataEntities) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // don't reach the adapter. A null argument throws from addAll.
        mSelectedDocuments.clear();

        mSelectedDocuments.addAll(documentDataEntities);
    }

    public void setDocuments(List<DocumentDataEntity> documentDataEntities) {
        mDocumentDataEntities.clear();

        mDocumentDataEntities.addAll(documentDataEntities);
    }

    /**
     * Appends without checking for duplicates, so a document passed twice appears as two rows.
     */
    public void addMoreDocuments(List<DocumentDataEntity> documentDataEntities) {
        mDocumentDataEntities.addAll(documentDataEntities);
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView only reuses a holder for that
        // same position. onCreateViewHolder ignores the type and always inflates the same row
        // layout.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list starts non-null, but the field is public, so a null value is reported as zero
        // rows.
        if (mDocumentDataEntities != null) {
            return mDocumentDataEntities.size();
        } else {
            return 0;
        }
    }

    public void setmListener(AddDocumentListener addDocumentListener) {
        mListener = addDocumentListener;
    }

    public interface AddDocumentListener {
        void onAddDocument(DocumentDataEntity documentDataEntity);
    }
}
