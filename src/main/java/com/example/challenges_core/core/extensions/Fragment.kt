/*
 * Shows a toast from a fragment using its current context, short by default.
 */
package com.example.challenges_core.core.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, duration).show()
}
