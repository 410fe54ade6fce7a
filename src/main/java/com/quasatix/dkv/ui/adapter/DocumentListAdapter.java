/*
 * Shows a user's documents as cards, and falls back to a single empty card while there is no data
 * or the document list is empty. setDocuments swaps in a UserDocumentListDataEntity, which holds
 * both the documents and the document types used to pick each card's icon. onCreateViewHolder
 * chooses the layout from the state at the moment of creation. onBindViewHolder fills document
 * cards only and leaves the empty card untouched. Tapping a card passes its document to the
 * CarouselDocumentListener and sends an analytics event.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;

public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDocumentName;
        public TextView tvDate;
        public ImageView ivIcon;
        public CardView cardView;

        public MyViewHolder(View v) {
            super(v);
            this.tvDate = v.findViewById(R.id.tv_date);
            this.tvDocumentName = v.findViewById(R.id.tv_documentname);
            this.ivIcon = v.findViewById(R.id.iv_icon);
            this.cardView = v.findViewById(R.id.cardView);
        }
    }

    public DkvApp mApplication;

    public CarouselDocumentListener mListener;

    public UserDocumentListDataEntity mDocumentDataEntities;

    public DocumentListAdapter(CarouselDocumentListener listener, DkvApp application) {
        mListener = listener;
        mApplication = application;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Both the null case and the empty case inflate the empty card. getItemCount reports one
        // row for either, so exactly one such card is created.
        if (mDocumentDataEntities == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_card_layout, parent, false);
        } else if (mDocumentDataEntities.getDocumentDataEntities().isEmpty()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_card_layout, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_list_row, parent, false);
        }

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Binding is skipped in the empty state, so the views looked up by the empty card's holder
        // are never touched here.
        if (mDocumentDataEntities != null) {
            if (!mDocumentDataEntities.getDocumentDataEntities().isEmpty()) {
                // Unlike the detail list, the date here goes through only the UTC-to-dash
                // conversion.
                holder.tvDate.setText(DateUtils.toDashDateFromUtc(mDocumentDataEntities.getDocumentDataEntities().get(position).getInsertDate()));
                holder.tvDocumentName.setText(mDocumentDataEntities.getDocumentDataEntities().get(position).getDescription());
                // The icon is chosen from the document's type id, resolved against the types held
                // in the same entity.
                handleIcon(holder.ivIcon, mDocumentDataEntities.getDocumentDataEntities().get(position).getDocumentType());
                holder.cardView.setOnClickListener(v -> {
                    mListener.onDocumentClicked(mDocumentDataEntities.getDocumentDataEntities().get(position));

                    // The label puts a literal zero before the position. Position 2 gives
                    // folder_card02_click, and position 12 gives folder_card012_click.
                    Utils.sendAnalyticsEvent(mApplication, "Carpeta de salud", "documento recibido " + position, "click", "/folder", "folder_card0" + position + "_click");
                });
            }
        }
    }

    /**
     * Looks up the row's document type by id. The loop doesn't break, so the last matching type
     * sets the icon. With no match, the icon is left empty.
     */
    private void handleIcon(ImageView ivIcon, int documentType) {
        ivIcon.setImageDrawable(null);
        for (DocumentTypeDataEntity documentTypeDataEntity: mDocumentDataEntities.getDocumentTypes()) {
            if (documentTypeDataEntity.getId() == documentType) {
                ivIcon.setImageResource(Utils.getDocumentCodeIcon(documentTypeDataEntity.getCode()));
            }
        }
    }

    /**
     * Replaces the reference without notifying RecyclerView, so the caller must notify. Holders
     * already created keep the layout chosen when they were inflated.
     */
    public void setDocuments(UserDocumentListDataEntity documentDataEntities) {
        mDocumentDataEntities = documentDataEntities;
    }

    @Override
    public int getItemCount() {
        // While the entity is null or its list is empty, a single empty card is shown.
        if (mDocumentDataEntities == null || mDocumentDataEntities.getDocumentDataEntities().isEmpty()) {
            return 1;
        }
        return mDocumentDataEntities.getDocumentDataEntities().size();
    }

    public interface CarouselDocumentListener {
        void onDocumentClicked(DocumentDataEntity documentDataEntity);
    }
}
