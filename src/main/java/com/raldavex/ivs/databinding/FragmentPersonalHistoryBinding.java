/*
 * Base binding type for a form with a save button, four text fields and two spinners; the
 * constructor forwards only the binding component, root and field count.
 */
package com.raldavex.ivs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPersonalHistoryBinding extends ViewDataBinding {
  public FragmentPersonalHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etCalendarAntecedentFetch,
      EditText etObservation, EditText etOperationSpinner, EditText etOperationTypeSpinner,
      Spinner spinnerOperation, Spinner spinnerOperationType) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
