/*
 * Inflates a message view with one button, from values the Builder copies into public fields, and
 * can replace the view's background. The button forwards its click to the stored listener as a
 * positive-button click on the current dialog. Nothing in this class closes the dialog; only that
 * listener can.
 */
package com.quasatix.dkv.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quasatix.dkv.R;

/**
 * A message on a coloured toast-like background with one button; the button's listener decides
 * whether the dialog closes.
 */
public class ToastDialog extends DialogFragment {

    public String mMessage;
    public int mBackground;
    public View mParentView;
    public DialogInterface.OnClickListener mButtonListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_toast, container, false);
        TextView message = view.findViewById(R.id.dialog_toast_message);
        message.setText(mMessage);
        // Zero, the Builder default, keeps the layout's own background. Any other value is applied
        // through setBackgroundResource, so it is taken as a resource id.
        if (mBackground != 0) {
            view.setBackgroundResource(mBackground);
        }
        view.findViewById(R.id.dialog_toast_button).setOnClickListener(v -> {
            // Without a listener the button does nothing. If the dialog is also not cancelable,
            // back presses and outside taps won't close it either.
            if (mButtonListener != null) {
                Dialog dialog = getDialog();
                mButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        return view;
    }

    public static class Builder {
        public String message;
        public boolean cancelable = true;
        public DialogInterface.OnClickListener buttonListener;
        public View view;
        public int background;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setButton(DialogInterface.OnClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        /** The screen the dialog is shown over. */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setBackgroundColor(int background) {
            this.background = background;
            return this;
        }

        /**
         * Only fields are set, with no arguments, so the values are held by this instance alone;
         * cancelable defaults to true.
         */
        public ToastDialog build() {
            ToastDialog dialog = new ToastDialog();
            dialog.mMessage = message;
            dialog.mBackground = background;
            dialog.mParentView = view;
            dialog.mButtonListener = buttonListener;
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
