/*
 * Formats a Date as text in the device's default locale, by default as date plus 24-hour time.
 */
package com.example.challenges_core.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format: String = "yyyy-MM-dd HH:mm:ss"): String? =
    SimpleDateFormat(format, Locale.getDefault())
        .let {
            // Any exception thrown while formatting gives null instead.
            try {
                it.format(this@formatDate)
            } catch (e: Exception) {
                null
            }
        }
