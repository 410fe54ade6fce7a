/*
 * Extension helpers for Android views: visibility toggles, inflation, question button styling,
 * EditText setup for time and date pickers, length limits, a tinted leading icon, input types, and
 * spinner items. The picker helpers make the field unfocusable and open a dialog on click whose
 * listener writes the formatted choice back into the same EditText. The top-level functions at the
 * end wrap several extensions under distinct JVM names, since each would otherwise compile to the
 * same static signature as its extension.
 */
package com.raldavex.ivs_core.extension

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.raldavex.ivs_core.domain.Constant

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * attachToRoot is false, so the view gets this group's layout params but the caller must add it to
 * a parent.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View =
        LayoutInflater.from(context).inflate(layoutRes, this, false)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

/**
 * Both background and text colour are set on every call, so a reused button is fully reset
 * whichever state it had before.
 */
fun Button.styleAsClickedQuestion(clicked: Boolean) {
    val textColor: String
    if (clicked) {
        setBackgroundColor(Color.parseColor("#98a92a"))
        textColor = "#FFFFFFFF"
    } else {
        setBackgroundColor(Color.parseColor("#EBEBEB"))
        textColor = "#000000"
    }
    setTextColor(Color.parseColor(textColor))
}

fun EditText.showTime() {
    // Unfocusable so a tap reaches the click listener instead of starting text entry.
    isFocusable = false

    // Pads single digits to two places: 9 hours and 5 minutes become 09:05.
    val timeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        val timeString = (if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()) + ":" +
                (if (minute < 10) "0$minute" else minute.toString())
        setText(timeString)
    }

    setOnClickListener {
        // The dialog opens at 00:00 in 24-hour mode every time, not at the field's current value.
        TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, timeListener, 0, 0, true).show()
    }
}

fun EditText.setMaxLength(length: Int) {
    // Replaces all existing input filters with this single length limit.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

fun EditText.tintDrawable(drawableRes: Int, colorRes: Int) {
    // A drawable that cannot be resolved throws NullPointerException instead of leaving the field
    // unchanged.
    ContextCompat.getDrawable(context, drawableRes)?.let {
        val icon = DrawableCompat.wrap(it)
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorRes))

        // The tinted icon is placed in the left slot only, and the other three slots are cleared.
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    } ?: throw NullPointerException()
}

fun EditText.setInputTypeFor(type: String) {
    // An unmatched type returns early and leaves the current inputType as it was.
    inputType = when (type) {
        Constant.QuestionAdapter.decimalNumberType -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Slider values may be signed decimals, such as -2.5.
        Constant.QuestionAdapter.sliderType -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        Constant.QuestionAdapter.durationType, Constant.QuestionAdapter.integerNumberType -> InputType.TYPE_CLASS_NUMBER
        Constant.QuestionAdapter.timeType -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
        // TYPE_NULL gives no soft keyboard, pairing with a date picker on the field.
        Constant.QuestionAdapter.dateType -> InputType.TYPE_NULL
        Constant.QuestionAdapter.textType -> InputType.TYPE_CLASS_TEXT
        else -> return
    }
}

fun EditText.showDatePicker(startDate: Date? = null, printFormat: String = "yyyy-MM-dd") {
    // One Calendar is shared by the listener and the click handler, so with no startDate the next
    // dialog opens on the last date picked.
    val cal = Calendar.getInstance()

    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        cal.set(Calendar.YEAR, year)
        // The picker's month is zero-based, as Calendar expects, so it is stored unchanged.
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        formatDateInto(cal, this, printFormat)
    }

    isFocusable = false
    setOnClickListener {
        // A non-null startDate resets the calendar on each click, overriding any earlier pick.
        if (startDate != null) cal.time = startDate

        DatePickerDialog(context,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show()
    }
}

fun Spinner.setSpinnerItems(list: List<String>) {

    // context!! throws if the spinner has no context.
    val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, list)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

    this.adapter = adapter
}

private fun formatDateInto(calendar: Calendar, editText: EditText, format: String) {
    // Locale.US keeps digits and month names the same whatever the device locale, unlike
    // parseDate, which uses the default locale.
    val sdf = SimpleDateFormat(format, Locale.US)
    editText.setText(sdf.format(calendar.time))
}

@JvmName("setEnabledStateOf") fun setEnabledState(view: View, state: Boolean) = view.setEnabledState(state)

@JvmName("setSpinnerItemsOf") fun setSpinnerItems(spinner: Spinner, list: List<String>) = spinner.setSpinnerItems(list)

@JvmName("showDatePickerOn") fun showDatePicker(editText: EditText, startDate: Date?, printFormat: String) = editText.showDatePicker(startDate, printFormat)

@JvmName("goneOf") fun gone(view: View) = view.gone()

@JvmName("visibleOf") fun visible(view: View) = view.visible()
