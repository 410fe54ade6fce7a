/*
 * Typed holder for a form layout with a save button, three EditText fields and a Spinner, and no
 * binding variables. Subclass constructors pass the views into final fields in parameter order.
 * The inflate methods create an instance from fragment_family_history through the data-binding
 * library, with either the default component or a given one.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for fragment_family_history; the fragment finds its views by id.
 */
public abstract class FragmentFamilyHistoryBinding extends ViewDataBinding {
  public final android.widget.Button btnSave;
  public final android.widget.EditText etDisease;
  public final android.widget.EditText etFamilyName;
  public final android.widget.EditText etSpinnerFamily;
  public final android.widget.Spinner spinnerFamily;

  /**
   * The three EditText parameters share a type, so a caller that swaps two of them still compiles
   * and assigns the wrong views.
   */
  public FragmentFamilyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSave,
      android.widget.EditText etDisease,
      android.widget.EditText etFamilyName,
      android.widget.EditText etSpinnerFamily,
      android.widget.Spinner spinnerFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDisease = etDisease;
    this.etFamilyName = etFamilyName;
    this.etSpinnerFamily = etSpinnerFamily;
    this.spinnerFamily = spinnerFamily;
  }

  public static FragmentFamilyHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFamilyHistoryBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.fragment_family_history, root, attachToRoot, component);
  }
}
