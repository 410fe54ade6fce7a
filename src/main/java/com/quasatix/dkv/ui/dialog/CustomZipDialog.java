/*
 * Shows a title, a postal-code field and an accept button. Builder.build sets the texts and both
 * listeners on the instance, and it also copies the title and button text into the arguments. Only
 * those two strings are read back when the system recreates the dialog. A click on accept first
 * passes the typed code to the accept listener and then calls the positive listener. When the
 * dialog was recreated, it first looks for a replacement accept listener among the fragment
 * manager's fragments.
 */
package com.quasatix.dkv.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quasatix.dkv.R;

/**
 * Asks for a postal code; the accept button hands it to OnClickAcceptZipListener and then calls
 * the positive button's listener.
 */
public class CustomZipDialog extends DialogFragment {

    public interface OnClickAcceptZipListener {
        void onClickAcceptZip(String codePostal);
    }

    public String mTitle;
    public String mPositiveText;
    public DialogInterface.OnClickListener mPositiveListener;
    /**
     * The listeners live only in these fields, so a recreated instance starts with both null until
     * the accept click restores them.
     */
    public OnClickAcceptZipListener mAcceptZipListener;

    private static final String ARG_TITLE = "title";
    private static final String ARG_POSITIVE_TEXT = "positive_text";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The arguments are read only on recreation; a first showing uses the fields set by build.
        // When a key is absent, the current field value is kept as the fallback.
        if (savedInstanceState != null && args != null) {
            mTitle = args.getString(ARG_TITLE, mTitle);
            mPositiveText = args.getString(ARG_POSITIVE_TEXT, mPositiveText);
        }
        View view = inflater.inflate(R.layout.dialog_zip, container, false);
        ((TextView) view.findViewById(R.id.dialog_zip_title)).setText(mTitle);
        EditText zip = view.findViewById(R.id.dialog_zip_code);
        Button accept = view.findViewById(R.id.dialog_zip_accept);
        accept.setText(mPositiveText);
        accept.setOnClickListener(v -> {
            // If no fragment matches, the accept listener stays null and this lookup runs again on
            // the next click. Once one is found, later clicks skip the lookup.
            if (savedInstanceState != null && mAcceptZipListener == null) {
                // Made again by the system, which keeps no listeners: the screen that asks for the
                // code takes it, and accepting closes the dialog.
                for (Fragment fragment : getParentFragmentManager().getFragments()) {
                    // If several fragments match, the last one in the list wins.
                    if (fragment instanceof OnClickAcceptZipListener) {
                        mAcceptZipListener = (OnClickAcceptZipListener) fragment;
                    }
                }
                mPositiveListener = (dialog, which) -> dismiss();
            }
            if (mAcceptZipListener != null) {
                // The text goes out as typed, with no check, so an empty field sends an empty
                // string.
                mAcceptZipListener.onClickAcceptZip(zip.getText().toString());
            }
            if (mPositiveListener != null) {
                mPositiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
        return view;
    }

    public static class Builder {
        public String title;
        public String positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public OnClickAcceptZipListener acceptZipListener;
        public boolean cancelable = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setOnClickAcceptZipListener(OnClickAcceptZipListener listener) {
            this.acceptZipListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Fields are copied one to one, and cancelable is applied through setCancelable; it stays
         * true unless the caller changed it.
         */
        public CustomZipDialog build() {
            CustomZipDialog dialog = new CustomZipDialog();
            dialog.mTitle = title;
            dialog.mPositiveText = positiveText;
            dialog.mPositiveListener = positiveListener;
            dialog.mAcceptZipListener = acceptZipListener;
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_POSITIVE_TEXT, positiveText);
            dialog.setArguments(args);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
