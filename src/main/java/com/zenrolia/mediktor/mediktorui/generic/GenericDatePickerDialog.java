/*
 * Date picker dialog that adds minimum and maximum date bounds and a title that stays fixed. On
 * HONEYCOMB and later the bounds are passed to the DatePicker itself. On older versions they are
 * kept in fields, and onDateChanged clamps each selection by hand. setPermanentTitle stores a
 * title that onDateChanged puts back after every change.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;

import java.util.Calendar;

public class GenericDatePickerDialog extends DatePickerDialog {
    /**
     * Read only below HONEYCOMB, where the setters store bounds here instead of on the picker.
     */
    public long maxDate;
    public long minDate;
    /**
     * Set by setPermanentTitle and applied again on every date change.
     */
    public CharSequence title;

    public GenericDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    public void setMinDate(long date) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            getDatePicker().setMinDate(date);
        else
            this.minDate = date;
    }

    public long getMinDate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            return getDatePicker().getMinDate();
        else
            return this.minDate;
    }

    public void setMaxDate(long date) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            getDatePicker().setMaxDate(date);
        else
            this.maxDate = date;
    }

    public long getMaxDate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            return getDatePicker().getMaxDate();
        else
            return this.maxDate;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            super.onDateChanged(view, year, month, day);
        else {
            // getInstance keeps the current time of day, so the comparison uses that time on the
            // chosen date. For example, with a minimum of midnight today, picking today is still
            // at or above the minimum. A date past maxDate moves the picker back to maxDate's
            // year, month and day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            long date = calendar.getTime().getTime();

            if (date >= this.minDate && date <= this.maxDate) {
                calendar.setTimeInMillis(date);
            } else if (date < this.minDate) {
                calendar.setTimeInMillis(this.minDate);
            } else if (date > this.maxDate) {
                calendar.setTimeInMillis(maxDate);
            }
            view.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The date change can rewrite the dialog title, so the stored title is set again after it.
        if (title != null)
            this.setTitle(title);
    }

    public void setPermanentTitle(CharSequence title) {
        this.title = title;
        this.setTitle(title);
    }
}
