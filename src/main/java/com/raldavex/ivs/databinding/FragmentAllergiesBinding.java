/*
 * Typed holder for a form layout with a Button, three EditText fields, a Spinner and a Switch, and
 * no binding variables. Subclass constructors pass the six views into final fields in parameter
 * order. The inflate methods build an instance from fragment_allergies through the data-binding
 * library, with either the default component or a given one.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for fragment_allergies; the fragment finds its views by id.
 */
public abstract class FragmentAllergiesBinding extends ViewDataBinding {
  public final android.widget.Button btnSave;
  public final android.widget.EditText etAllergieDescription;
  public final android.widget.EditText etCalendarFirstManifestation;
  public final android.widget.EditText etSpinnerAllergieType;
  public final android.widget.Spinner spinnerAllergie;
  public final android.widget.Switch swAlergies;

  /**
   * The parameters follow field-name order, not layout order. A caller must pass each view in its
   * matching position; the three EditTexts share a type, so swapping two of them compiles and
   * assigns the wrong views.
   */
  public FragmentAllergiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSave,
      android.widget.EditText etAllergieDescription,
      android.widget.EditText etCalendarFirstManifestation,
      android.widget.EditText etSpinnerAllergieType,
      android.widget.Spinner spinnerAllergie,
      android.widget.Switch swAlergies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAllergieDescription = etAllergieDescription;
    this.etCalendarFirstManifestation = etCalendarFirstManifestation;
    this.etSpinnerAllergieType = etSpinnerAllergieType;
    this.spinnerAllergie = spinnerAllergie;
    this.swAlergies = swAlergies;
  }

  public static FragmentAllergiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllergiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentAllergiesBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.fragment_allergies, root, attachToRoot, component);
  }
}
