/*
 * Connects an inflated view tree to the fields of an OnlineAppointmentsSearchFormFragment and
 * routes two clicks to its methods, and unbind undoes all of it. The constructor finds each
 * required id under source, casts it, and stores it on target. It also keeps the two clickable
 * views in its own fields so that unbind can later remove their listeners. Construct one binding
 * per inflated view and call unbind only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomAutoCompleteTextView;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.custom_view.CustomSwitch;

public class OnlineAppointmentsSearchFormFragment_ViewBinding implements Unbinder {
  public OnlineAppointmentsSearchFormFragment target;

  public View view7f0a020e;

  public View view7f0a00bf;

  public OnlineAppointmentsSearchFormFragment_ViewBinding(
      final OnlineAppointmentsSearchFormFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    // The view is first taken as a plain View, so one reference serves as both the cast field and
    // the holder of the listener. A missing id makes findRequiredView throw with this description
    // text.
    view = Utils.findRequiredView(source, R.id.etCitaOnlineFamiliar, "field 'customSelectTextViewFamiliar' and method 'clickFamily'");
    target.customSelectTextViewFamiliar = Utils.castView(view, R.id.etCitaOnlineFamiliar, "field 'customSelectTextViewFamiliar'", CustomSelectTextView.class);
    view7f0a020e = view;
    // doClick calls clickFamily on the constructor's final target argument, which the anonymous
    // class captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFamily();
      }
    });
    target.customAutocompleteTextViewCiudad = Utils.findRequiredViewAsType(source, R.id.etCiudad, "field 'customAutocompleteTextViewCiudad'", CustomAutoCompleteTextView.class);
    target.customSelectTextViewEspecialidad = Utils.findRequiredViewAsType(source, R.id.etEspecialidad, "field 'customSelectTextViewEspecialidad'", CustomSelectTextView.class);
    target.customClearEditTextDoctor = Utils.findRequiredViewAsType(source, R.id.etDoctor, "field 'customClearEditTextDoctor'", CustomClearEditText.class);
    target.customClearEditTextCentro = Utils.findRequiredViewAsType(source, R.id.etCentro, "field 'customClearEditTextCentro'", CustomClearEditText.class);
    target.customSwitchCitaOnline = Utils.findRequiredViewAsType(source, R.id.etCitaOnline, "field 'customSwitchCitaOnline'", CustomSwitch.class);
    view = Utils.findRequiredView(source, R.id.btSearchDoctor, "field 'buttonSearchDoctor' and method 'navigateToDoctorSearchView'");
    target.buttonSearchDoctor = Utils.castView(view, R.id.btSearchDoctor, "field 'buttonSearchDoctor'", Button.class);
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToDoctorSearchView();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineAppointmentsSearchFormFragment target = this.target;
    // A second unbind throws IllegalStateException because the target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.customSelectTextViewFamiliar = null;
    target.customAutocompleteTextViewCiudad = null;
    target.customSelectTextViewEspecialidad = null;
    target.customClearEditTextDoctor = null;
    target.customClearEditTextCentro = null;
    target.customSwitchCitaOnline = null;
    target.buttonSearchDoctor = null;

    // The listeners are detached from the stored views because the view tree can outlive this
    // binding, and otherwise later clicks would still reach the fragment.
    view7f0a020e.setOnClickListener(null);
    view7f0a020e = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}
