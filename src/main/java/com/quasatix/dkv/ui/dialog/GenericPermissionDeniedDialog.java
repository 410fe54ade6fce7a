/*
 * Builds and shows an AlertDialog whose message comes from the chosen TypeMessage. It always has a
 * cancel button. When a listener was set before show, it also has a settings button that closes
 * the dialog and then calls the listener.
 */
package com.quasatix.dkv.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ml.pemission.PermissionDeniedDialog;
import com.quasatix.dkv.R;

/**
 * Explains why a permission the user denied is needed; its action (setListener) usually opens
 * the app's system settings.
 */
public class GenericPermissionDeniedDialog implements PermissionDeniedDialog {

    /**
     * Each constant holds the string resource id that is shown as the dialog message.
     */
    public enum TypeMessage {
        GENERIC(R.string.dialog_genericpermissiondenied_text_generic),
        READ_STORAGE_PICKTICKET(R.string.dialog_genericpermissiondenied_text_read_storage),
        WRITE_STORAGE_PICKTICKET(R.string.dialog_genericpermissiondenied_text_write_storage);

        public final int textId;

        TypeMessage(int textId) {
            this.textId = textId;
        }
    }

    public interface OnSettingsListener {
        void onGoToSettings();
    }

    public final Context context;
    public final TypeMessage typeMessage;
    public OnSettingsListener listener;

    public GenericPermissionDeniedDialog(Context context, TypeMessage typeMessage) {
        this.context = context;
        this.typeMessage = typeMessage;
    }

    public void setListener(OnSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(typeMessage.textId)
                .setNegativeButton(R.string.dialog_genericpermissiondenied_cancel, (dialog, which) -> dialog.dismiss());
        // setListener must run before show; a listener set later does not add the settings button
        // to a dialog already shown.
        if (listener != null) {
            builder.setPositiveButton(R.string.dialog_genericpermissiondenied_settings, (dialog, which) -> {
                // The dialog is dismissed before the callback runs, so the listener runs while the
                // dialog is already closing.
                dialog.dismiss();
                listener.onGoToSettings();
            });
        }
        builder.show();
    }
}
