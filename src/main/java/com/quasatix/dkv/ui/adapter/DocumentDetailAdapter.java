/*
 * Shows a user's documents as rows with name, date, type icon and delete, edit, download and share
 * buttons. Icons and handled taps change with connectivity. setDocuments supplies the list and a
 * permission flag, setConnectivityFlag switches between online and offline behaviour, and
 * setDocumentDownloaded and addMoreDocuments change the held list; each of these refreshes every
 * row. Taps go to the SwipeOptionsListener given to setListener. setDocuments has to run before
 * rows bind, because binding reads both the list and mHasPermission.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;

import java.util.List;

public class DocumentDetailAdapter extends RecyclerView.Adapter<DocumentDetailAdapter.MyViewHolder> {

    public SwipeOptionsListener listener;
    /**
     * Set by the constructor and by setConnectivityFlag; read on every bind and by the icon
     * helpers.
     */
    public boolean mIsOnline;
    public UserDocumentListDataEntity mDocumentDataEntities;
    /**
     * Boxed flag from setDocuments, unboxed on each bind and in the delete and edit icon helpers.
     */
    public Boolean mHasPermission;

    public DocumentDetailAdapter(boolean isOnline) {
        this.mIsOnline = isOnline;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item_row, parent, false);
        return new DocumentDetailAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each value is read through get(position) on the held entity's list, so rows follow any
        // change made by addMoreDocuments or setDocumentDownloaded.
        holder.tvName.setText(mDocumentDataEntities.getDocumentDataEntities().get(position).getDescription());
        holder.tvDate.setText(DateUtils.toSlashDate(DateUtils.formatIsoAsDashDate(mDocumentDataEntities.getDocumentDataEntities().get(position).getInsertDate())));

        handleIcon(holder.ivIcon, mDocumentDataEntities.getDocumentDataEntities().get(position).getDocumentExtension());
        // Delete and edit icons depend on connectivity and permission, so they are set on every
        // bind for recycled holders.
        handleDeleteIcon(holder.deleteItem);
        handleEditIcon(holder.editItem, mDocumentDataEntities.getDocumentDataEntities().get(position).getEditable());
        handleDownloadIcon(holder.downloadItem, mDocumentDataEntities.getDocumentDataEntities().get(position).isDownloaded(), holder.tvDownloadItem);

        // Without permission, delete and edit are disabled whether online or not.
        holder.deleteItem.setEnabled(mHasPermission);
        holder.editItem.setEnabled(mHasPermission);

        if (mIsOnline) {
            // Downloaded state is read at bind time; the download tap reports that value, not one
            // read at tap time.
            boolean isDocumentDownloaded=mDocumentDataEntities.getDocumentDataEntities().get(position).isDownloaded();

            holder.deleteItem
                    .setOnClickListener(view -> listener.onSwipeButtonDeleteClicked(mDocumentDataEntities.getDocumentDataEntities().get(position)));
            holder.editItem
                    .setOnClickListener(view -> listener.onSwipeEditButtonClicked(mDocumentDataEntities.getDocumentDataEntities().get(position)));
            holder.constraintLayout
                    .setOnClickListener(view -> listener.onDocumentClicked(mDocumentDataEntities.getDocumentDataEntities().get(position)));
            holder.downloadItem
                    .setOnClickListener(view -> listener.onSwipeButtonDownloadClicked(mDocumentDataEntities.getDocumentDataEntities().get(position), isDocumentDownloaded));
            // Online, the share tap always reports isShared as false.
            holder.shareItem
                    .setOnClickListener(view -> listener.onSwipeButtonSharedClicked(mDocumentDataEntities.getDocumentDataEntities().get(position), false));

        } else {
            // Offline, delete and edit listeners are cleared so a recycled holder keeps none from
            // an earlier online bind.
            holder.deleteItem.setOnClickListener(null);
            holder.editItem.setOnClickListener(null);
            // Offline downloaded rows report share false and download true and open on row tap;
            // offline rows not yet downloaded report share true and download false, and a row tap
            // does nothing.
            if (mDocumentDataEntities.getDocumentDataEntities().get(position).isDownloaded()) {
                holder.shareItem
                        .setOnClickListener(view -> listener.onSwipeButtonSharedClicked(mDocumentDataEntities.getDocumentDataEntities().get(position), false));
                holder.downloadItem
                        .setOnClickListener(view -> listener.onSwipeButtonDownloadClicked(mDocumentDataEntities.getDocumentDataEntities().get(position), true));
                holder.constraintLayout
                        .setOnClickListener(view -> listener.onDocumentClicked(mDocumentDataEntities.getDocumentDataEntities().get(position)));
            } else {
                holder.shareItem
                        .setOnClickListener(view -> listener.onSwipeButtonSharedClicked(mDocumentDataEntities.getDocumentDataEntities().get(position), true));
                holder.downloadItem
                        .setOnClickListener(view -> listener.onSwipeButtonDownloadClicked(mDocumentDataEntities.getDocumentDataEntities().get(position), false));
                holder.constraintLayout.setOnClickListener(null);

                handleShareIcon(holder.shareItem);
            }
        }

    }

    private void handleIcon(ImageView view, String documentExtension) {
        view.setImageResource(Utils.getDocumentFileIcon(documentExtension));
    }

    private void handleDeleteIcon(ImageView view) {
        // The white delete variant shows only when online and permitted; any other case gets
        // rounded_delete_background.
        view.setImageResource(mIsOnline && mHasPermission ? R.drawable.rounded_delete_background_white_button_documents : R.drawable.rounded_delete_background);
    }

    private void handleEditIcon(ImageView view, Boolean documentEdit) {
        // The active edit icon needs all three: online, permitted and editable. E.g. online with
        // permission but not editable gives rounded_editable_background.
        if (mIsOnline && mHasPermission && documentEdit) {
            view.setImageResource(R.drawable.rounded_edit_background);
        } else {
            view.setImageResource(R.drawable.rounded_editable_background);
        }
    }

    /**
     * Icon comes from the four online and downloaded combinations: online gives downloaded or
     * download backgrounds, offline gives downloaded_online or offline_download; the label text
     * depends only on isDownloaded.
     */
    private void handleDownloadIcon(ImageView view, boolean isDownloaded, TextView text) {
        int icon;
        if (mIsOnline) {
            if (isDownloaded) {
                icon = R.drawable.rounded_downloaded_background;
                text.setText("Descargado");
            } else {
                icon = R.drawable.rounded_download_background;
                text.setText("Descargar");
            }
        } else {
            if (isDownloaded) {
                icon = R.drawable.rounded_downloaded_online_background;
                text.setText("Descargado");
            } else {
                icon = R.drawable.rounded_offline_download_background;
                text.setText("Descargar");
            }
        }
        view.setImageResource(icon);
    }

    private void handleShareIcon(ImageView view) {
        view.setImageResource(R.drawable.rounded_shared_offline_background);
    }

    @Override
    public int getItemCount() {
        // No list yet counts as zero rows, so the adapter can be attached before setDocuments.
        if (mDocumentDataEntities != null)
            return mDocumentDataEntities.getDocumentDataEntities().size();
        else
            return 0;
    }

    /**
     * Full refresh so every row rebinds with the other set of listeners and icons.
     */
    public void setConnectivityFlag(boolean connected) {
        mIsOnline = connected;
        notifyDataSetChanged();
    }

    public void setDocuments(UserDocumentListDataEntity mUserDocumentDataEntity, Boolean hasPermission) {
        this.mDocumentDataEntities = null;
        this.mDocumentDataEntities = mUserDocumentDataEntity;
        // mHasPermission is replaced together with the list, so every rebind uses the permission
        // of the current list.
        this.mHasPermission = hasPermission;
        notifyDataSetChanged();
    }

    public void setListener(SwipeOptionsListener listener) {
        this.listener = listener;
    }

    /**
     * Marks every entry whose id equals the given id, not only the first, then rebinds all rows so
     * their download icon and label update.
     */
    public void setDocumentDownloaded(String selectedDocumentId) {
        for (DocumentDataEntity documentDataEntity : mDocumentDataEntities.getDocumentDataEntities()) {
            if (documentDataEntity.getId().equals(selectedDocumentId)) {
                documentDataEntity.setDownloaded(true);
            }
        }
        notifyDataSetChanged();
    }

    public void addMoreDocuments(List<DocumentDataEntity> documentDataEntities) {
        // Appends to the held entity's own list, so new rows bind from the added entries;
        // setDocuments must have run first.
        this.mDocumentDataEntities.getDocumentDataEntities().addAll(documentDataEntities);
        notifyDataSetChanged();
    }

    /**
     * The boolean in the share and download callbacks carries the case chosen in onBindViewHolder
     * from connectivity and downloaded state.
     */
    public interface SwipeOptionsListener {
        void onDocumentClicked(DocumentDataEntity documentDataEntity);

        void onSwipeButtonDeleteClicked(DocumentDataEntity documentDataEntity);

        void onSwipeButtonSharedClicked(DocumentDataEntity documentDataEntity, boolean isShared);

        void onSwipeButtonDownloadClicked(DocumentDataEntity documentDataEntity, boolean isDownloaded);

        void onSwipeEditButtonClicked(DocumentDataEntity documentDataEntity);
    }

    /**
     * Inner class holding the row's views, each looked up once by id when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvDate;
        public ImageView ivIcon;
        public ImageView deleteItem;
        public ImageView shareItem;
        public ImageView downloadItem;
        public ImageView editItem;
        public ConstraintLayout constraintLayout;
        public TextView tvDownloadItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_documentname);
            tvDate = itemView.findViewById(R.id.tv_date);
            ivIcon = itemView.findViewById(R.id.iv_typefileicon);
            deleteItem = itemView.findViewById(R.id.delete_item);
            editItem = itemView.findViewById(R.id.edit_item);
            downloadItem = itemView.findViewById(R.id.download_item);
            shareItem = itemView.findViewById(R.id.share_item);
            constraintLayout = itemView.findViewById(R.id.constraintLayoutfile);
            tvDownloadItem = itemView.findViewById(R.id.download_item_text);
        }

    }

}
