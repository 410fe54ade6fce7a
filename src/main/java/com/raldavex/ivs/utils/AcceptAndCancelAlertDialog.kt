/*
 * Builds a two-button confirmation dialog on top of BaseAlertDialog. The layout is inflated once
 * and set as the builder's view, then filled through setInformation and the click setters before
 * createDialog is called. Each button runs its optional callback and then dismisses the dialog
 * that createDialog stored.
 */
package com.raldavex.ivs.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.raldavex.ivs.R

class AcceptAndCancelAlertDialog(context: Context) : BaseAlertDialog() {

    /**
     * Declared before builder because builder's initializer reads dialogView, and that read forces
     * this inflation while the object is being constructed.
     */
    private val dialogViewDelegate: Lazy<View> = lazy {  LayoutInflater.from(context).inflate(
        R.layout.accept_and_cancel_alert_dialog, null) }

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogView:View
        get() = dialogViewDelegate.value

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

    fun setOnCancelClick(onCancel: (() -> Unit)?){
        setDismissingClickListener(dialogView.findViewById<Button>(R.id.btnCancel), onCancel)
    }

    override fun createBuilder() = builder
}
