package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * The type Permanent dialog fragment.
 */
public class PermanentDialogFragment extends DialogFragment {

    /**
     * Boxed so null means not set; onCreateDialog then reads the value from saved state.
     */
    public Integer contentViewId = null;
    public Integer styleId = null;

    /**
     * Instantiates a new Permanent dialog fragment.
     */
    public PermanentDialogFragment() {
        // Every instance is not cancelable, since the two-argument constructor calls this one
        // first.
        this.setCancelable(false);
    }

    /**
     * Instantiates a new Permanent dialog fragment.
     *
     * @param contentViewId the content view id
     * @param styleId       the style id
     */
    public PermanentDialogFragment(int contentViewId, int styleId) {
        this();
        this.contentViewId = contentViewId;
        this.styleId = styleId;
    }

    /**
     * Gets content view id.
     *
     * @return the content view id
     */
    public int getContentViewId() {
        return contentViewId;
    }

    /**
     * Gets style id.
     *
     * @return the style id
     */
    public int getStyleId() {
        return styleId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After re-creation the ids come from the keys that onSaveInstanceState writes.
        if (this.contentViewId == null) {
            this.contentViewId = savedInstanceState.getInt("contentViewId");
        }
        if (this.styleId == null) {
            this.styleId = savedInstanceState.getInt("styleId");
        }
        Dialog dialog = new Dialog(this.getActivity(), styleId);
        dialog.setContentView(this.contentViewId);
        // Back and outside taps are both blocked, keeping the dialog on screen until the code
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.contentViewId != null) {
            outState.putInt("contentViewId", this.contentViewId);
        }
        if (this.styleId != null) {
            outState.putInt("styleId", this.styleId);
        }
    }


    /**
     * Sets content view id.
     *
     * @param value the value
     */
    public void setContentViewId(int value) {
        this.contentViewId = value;
    }

    /**
     * Sets style id.
     *
     * @param styleId the style id
     */
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}
