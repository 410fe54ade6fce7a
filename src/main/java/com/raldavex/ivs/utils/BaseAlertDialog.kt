/*
 * Shared base that turns a subclass's AlertDialog.Builder into a dialog. It applies the cancelable
 * flag and a transparent window background, and keeps the dialog so subclasses can dismiss it
 * later.
 */
package com.raldavex.ivs.utils

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

abstract class BaseAlertDialog {

    private var dialog: AlertDialog? = null
    private var cancelable: Boolean = false
    private var transparentBackground: Boolean = true

    /**
     * setCancelable only takes effect if called before this; each call builds a new dialog and
     * replaces the stored one.
     */
    fun createDialog(): AlertDialog {
        val dialog = this.createBuilder().setCancelable(this.isCancelable()).create()
        this.setDialog(dialog)
        if (this.isTransparentBackground()) this.dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        return dialog
    }

    fun setDialog(alertDialog: AlertDialog?) {
        dialog = alertDialog
    }

    fun getDialog(): AlertDialog? {
        return dialog
    }

    fun isCancelable(): Boolean {
        return this.cancelable
    }

    fun isTransparentBackground(): Boolean {
        return this.transparentBackground
    }

    fun setCancelable(value: Boolean) {
        cancelable = value
    }

    abstract fun createBuilder(): AlertDialog.Builder
}
