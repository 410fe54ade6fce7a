/*
 * Builds a single-button information dialog on BaseAlertDialog. The layout is inflated while the
 * object is constructed and its text is set through setInformation. The accept button runs its
 * optional callback before dismissing the dialog stored by createDialog.
 */
package com.raldavex.ivs.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.raldavex.ivs.R

class InfoAlertDialog(context: Context) : BaseAlertDialog() {

    private val dialogViewDelegate: Lazy<View> = lazy {  LayoutInflater.from(context).inflate(
        R.layout.info_alert_dialog, null) }

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogView:View
        get() = dialogViewDelegate.value

    /**
     * Until createDialog has been called, getDialog returns null and the dismiss step does
     * nothing.
     */
    private fun setDismissingClickListener(view: View, function: (() -> Unit)?){
        view.setOnClickListener {
            function?.invoke()
            getDialog()?.dismiss()
        }
    }

    fun setInformation(information: String){
        dialogView.findViewById<TextView>(R.id.tvinformation).text = information
    }

    fun setOnAcceptClick(onAccept: (() -> Unit)?){
        setDismissingClickListener(dialogView.findViewById<Button>(R.id.btnAccept), onAccept)
    }

    override fun createBuilder() = builder
}
