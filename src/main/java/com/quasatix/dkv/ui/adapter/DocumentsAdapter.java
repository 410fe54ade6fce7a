/*
 * Lists documents by description and makes every row's name clickable. setDocumentsData must be
 * called before the adapter is attached, because getItemCount and onBindViewHolder read mDocuments
 * without a null check. That same call also supplies the listener. Each holder's view is filled
 * through ButterKnife.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.DocumentDataEntity;

import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder> {

    public class DocumentsViewHolder extends RecyclerView.ViewHolder {

        public TextView mNameDocument;

        public DocumentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public Context mContext;
    public List<DocumentDataEntity> mDocuments;
    public DocumentOptionListener mListener;

    @Override
    public DocumentsViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_documents, viewGroup, false);
        // Set from each newly inflated row, so it holds the context of the last holder created.
        mContext = v.getContext();
        return new DocumentsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DocumentsViewHolder docsViewHolder, int position) {
        DocumentDataEntity doc = mDocuments.get(position);

        docsViewHolder.mNameDocument.setText(doc.getDescription());
        // A tap hands the listener the adapter's whole list, the same reference the adapter
        // displays, rather than the tapped document.
        docsViewHolder.mNameDocument.setOnClickListener(v -> mListener.onOptionDocumentClicked(mDocuments));
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }


    public void setDocumentsData(List<DocumentDataEntity> documentDataEntities, DocumentOptionListener listener) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up once the
        // caller notifies RecyclerView.
        mDocuments = documentDataEntities;
        mListener = listener;
    }

    public interface DocumentOptionListener {
        void onOptionDocumentClicked(List<DocumentDataEntity> documentDataEntities);
    }
}
