/*
 * Shared helpers: getLocaleTag turns the default locale into one of two language tags, which
 * Headers sends as Accept-Language; translateError passes a string to ErrorConverter; showSnackbar
 * builds a top-anchored snackbar whose text and close icon come from an inflated custom view;
 * getBearerToken builds a "Bearer " value from a token stored in preferences.
 */
package com.example.challenges_core.core.utils

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.example.challenges_core.R
import com.google.android.material.snackbar.Snackbar
import com.ml.preference.PreferenceJsonParseException
import com.ml.preference.PreferenceManager
import com.quasatix.dkv.entity.AuthToken
import java.util.Locale

// Get devices locale
internal fun getLocaleTag(): String {

    val locale = Locale.getDefault()
    val lang = locale.displayLanguage

    // For a Spanish default locale shown in Spanish the name is "español", giving "es-ES"; a name
    // such as "Spanish" or "English" gives "en-US".
    return if (lang.equals("español", ignoreCase = true)) {
        "es-ES"
    } else {
        return "en-US"
    }
}

fun String.translateError(): String {
    // The receiver is passed as both arguments to ErrorConverter.fetchErrorMessage.
    return ErrorConverter
        .fetchErrorMessage( this,  this )
}

fun showSnackbar(
    v: View,
    errorMessage: String,
    backgroundDrawable: Drawable,
    callback: () -> Unit)
{
    // The one fixed message lasts 3000 ms and later gets the warning background; any other stays
    // until dismissed and uses backgroundDrawable.
    val snackbar: Snackbar = if (errorMessage.equals("No ha sido posible recuperar la información, por favor intentelo de nuevo.", ignoreCase = true))  {
        Snackbar.make(v, errorMessage, 3000)
    } else {
        Snackbar.make(v, errorMessage, Snackbar.LENGTH_INDEFINITE)
    }

    val layout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout

    // top snackbar
    when (layout.layoutParams) {
        is CoordinatorLayout.LayoutParams -> {
            val params = (layout.layoutParams as CoordinatorLayout.LayoutParams)
            params.gravity = Gravity.TOP

            params.leftMargin = 10
            params.rightMargin = 10
        }
        else -> {
            // Any parent other than CoordinatorLayout must supply FrameLayout.LayoutParams for
            // this cast to succeed.
            val params = (layout.layoutParams as FrameLayout.LayoutParams)
            params.gravity = Gravity.TOP

            params.leftMargin = 10
            params.rightMargin = 10
        }
    }

    // Assigning the params back makes the view request a new layout, so the top gravity and 10 px
    // side margins take effect.
    layout.layoutParams = layout.layoutParams

    if (errorMessage.equals("No ha sido posible recuperar la información, por favor intentelo de nuevo.", ignoreCase = true)) {
        layout.background = ContextCompat.getDrawable(
            layout.context,
            R.drawable.toast_background_warning
        )
    } else {
        layout.background = backgroundDrawable
    }

    val textView = layout.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
    // The stock text is hidden rather than removed, and the inflated custom view is inserted at
    // index 0 to show the message instead.
    textView.visibility = View.INVISIBLE

    val snackView = LayoutInflater.from(v.context)
        .inflate(R.layout.custom_snackbar_view, null)
    val tvText = snackView.findViewById(R.id.tv_text) as TextView
    val icClose = snackView.findViewById(R.id.ic_close) as ImageView

    if (errorMessage.count() > 0) {
        tvText.text = errorMessage
    }
    icClose.setOnClickListener {
        callback()
        layout.visibility = View.INVISIBLE
        snackbar.dismiss()
    }

    layout.addView(snackView, 0)

    // stay hidden until the snackbar is actually shown
    snackbar.view.visibility = View.INVISIBLE
    snackbar.addCallback(
        object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
                sb!!.view.visibility = View.VISIBLE
            }
        }
    )

    snackbar.show()
}

fun getBearerToken(): String {
    var auth: AuthToken? = null
    try {
        auth = PreferenceManager.getInstance().getJSON("preferences_token", AuthToken::class.java)
    } catch (e: PreferenceJsonParseException) {
        // unreadable stored token: continue without one
    }
    // A missing or unparseable token yields "Bearer " with nothing after the space.
    val token = if (auth != null) auth.getAccesToken() else ""
    return "Bearer $token"
}
