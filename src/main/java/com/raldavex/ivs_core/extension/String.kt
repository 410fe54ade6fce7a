/*
 * String extensions for parsing a date, producing a current UTC timestamp and stripping HTML
 * markup; the functions share no state.
 */
package com.raldavex.ivs_core.extension

import android.os.Build
import android.text.Html

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.formatAnswerValue() = ""

fun String.parseDate(format: String): Date? {

    val formatter = SimpleDateFormat(format, Locale.getDefault())
    // Only parsing failures are caught: unparseable text yields null, while an invalid pattern
    // already throws from the constructor above.
    return try {
        formatter.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.currentDateString(): String {
    // The receiver is ignored; the current time is formatted in UTC and a literal Z is appended,
    // giving the shape yyyy-MM-dd HH:mm:ssZ.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()) + "Z"
}

@Suppress("DEPRECATION")
fun String.stripHtml(): String {
    // Below API 24 the text is returned with its tags left in place.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            this
        }

}
