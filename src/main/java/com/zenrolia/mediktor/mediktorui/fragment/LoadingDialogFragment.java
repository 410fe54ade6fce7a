/*
 * A progress dialog that cannot be dismissed by the user, shown as a TransparentProgressDialog
 * with an optional message. onSaveInstanceState stores the message, and on recreation
 * onCreateDialog restores it when none was set, then calls preDoAnimations on the new dialog.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.zenrolia.mediktor.mediktorui.control.TransparentProgressDialog;

/**
 * Indicador de loading en modo dialog
 */
public class LoadingDialogFragment extends PermanentDialogFragment{
    public String txtMsg=null;

    public TransparentProgressDialog progressDialog= null;
    public String getTxtMsg() {
        return txtMsg;
    }

    public void setTxtMsg(String txtMsg) {
        this.txtMsg = txtMsg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean doAnimationsInicials = false;
        // Restores only when no message was set before creation and saved state exists; only in
        // that case does preDoAnimations run.
        if(txtMsg==null && savedInstanceState != null){
            txtMsg = savedInstanceState.getString("txtMsg");
            doAnimationsInicials = true;
        }


        // Usando un estilo personalizado
        progressDialog = new TransparentProgressDialog(getContext(), txtMsg);

        // Indicamos que no se puede cancelar con un simple toque
        progressDialog.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key closes the dialog, so the code that shows it
        // must dismiss it.
        progressDialog.setCancelable(false);

        if(doAnimationsInicials){
            progressDialog.preDoAnimations();
        }


        return progressDialog;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null message is not stored, so after recreation getString gives null and the dialog is
        // built without a message.
        if(txtMsg!=null) {
            outState.putString("txtMsg", txtMsg);
        }
    }
}
