package com.quasatix.dkv.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quasatix.dkv.R;

import java.util.Calendar;

/**
 * DatePickerFragment. Dialog fragment which shows a date picker
 * initialised to the current date.
 *
 */

public class DatePickerFragment extends DialogFragment {

  /**
   * Listener notified when the user sets a date
   */
  public DatePickerDialog.OnDateSetListener listener;

  /**
   * The listener lives only in a field, not in the arguments, so a fragment recreated by the
   * system starts with it null.
   */
  public static DatePickerFragment newInstance(DatePickerDialog.OnDateSetListener listener) {
    DatePickerFragment pickerFragment = new DatePickerFragment();
    pickerFragment.setListener(listener);
    return pickerFragment;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use the current date as the default date in the picker
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based (January is 0), which is what DatePickerDialog expects, so no
    // adjustment is made.
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);

    // Create a new instance of DatePickerDialog and return it
    return new DatePickerDialog(getActivity(), R.style.Dialog_Theme, listener, year, month, day);
  }

  public void setListener(DatePickerDialog.OnDateSetListener listener) {
    this.listener = listener;
  }
}
