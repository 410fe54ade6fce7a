/*
 * Ties the four view fields of a CustomSymptomDialog to a view tree that the caller supplies, and
 * clears them again; unlike the activity bindings, it attaches no click listeners to any of them.
 */
package com.quasatix.dkv.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

/**
 * Binds the message, the family list, the close icon and the progress bar. Each required lookup
 * throws if the layout has no view with that id.
 */
public class CustomSymptomDialog_ViewBinding implements Unbinder {
    public CustomSymptomDialog target;

    /**
     * source must be the dialog's inflated root; the lookups run in field order, and the first
     * missing id throws, leaving the earlier fields set and the later ones unset.
     */
    public CustomSymptomDialog_ViewBinding(CustomSymptomDialog target, View source) {
        this.target = target;

        target.mTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvDialogMessage'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_registered_symptom_family, "field 'mRecyclerView'", RecyclerView.class);
        target.mImageCancel = Utils.findRequiredViewAsType(source, R.id.iv_image_cancel_dialog, "field 'mImageCancel'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_user_data, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CustomSymptomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the old views, so they can be
        // collected while the dialog object itself stays alive.
        target.mTvDialogMessage = null;
        target.mRecyclerView = null;
        target.mImageCancel = null;
        target.mProgressBar = null;
    }
}
