/*
 * Connects RegisterFamiliarFragment's fields to views in its layout and the register button to
 * onRegisterButtonClicked. The constructor looks up each view by id in the source view, failing
 * when a view is missing or has the wrong type. unbind undoes the work by nulling every field and
 * the click listener, and it may run only once per binding.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.custom_view.CustomTextView;

public class RegisterFamiliarFragment_ViewBinding implements Unbinder {
  public RegisterFamiliarFragment target;

  /**
   * Kept so unbind can remove the listener after the target's registerButton field has been
   * cleared.
   */
  public View registerButtonView;

  public RegisterFamiliarFragment_ViewBinding(final RegisterFamiliarFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomClearEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", CustomClearEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", CustomTextView.class);
    target.selectFamiliar = Utils.findRequiredViewAsType(source, R.id.etFamiliar, "field 'selectFamiliar'", CustomSelectTextView.class);
    target.selectGender = Utils.findRequiredViewAsType(source, R.id.etGender, "field 'selectGender'", CustomSelectTextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", TextView.class);
    // The register button is found as a plain View first so that the same reference can serve both
    // as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onRegisterButtonClicked'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    registerButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks sends one registration
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterButtonClicked();
      }
    });
    target.ctDni = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'ctDni'", CustomClearEditText.class);
    target.mConstraintParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mConstraintParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFamiliarFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etLastName = null;
    target.etDate = null;
    target.selectFamiliar = null;
    target.selectGender = null;
    target.deleteButton = null;
    target.registerButton = null;
    target.ctDni = null;
    target.mConstraintParent = null;

    // Clears the listener so the detached button no longer holds the fragment.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
