/*
 * Wires PersonalDataEditFragment's widget fields and click handlers to views in an inflated
 * layout. The constructor looks up each view by id and casts it to the field's type. For the save
 * button, the password link and the avatar it also installs a debouncing listener that calls the
 * matching fragment method. unbind reverses this by nulling the fields and removing those three
 * listeners, and it may run only once per binding.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quasatix.dkv.R;

public class PersonalDataEditFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public PersonalDataEditFragment target;

  /**
   * Kept so unbind can still detach the listener after the fragment's own field has been set to
   * null.
   */
  public View saveView;

  public View passChangeView;

  public View avatarView;

  public PersonalDataEditFragment_ViewBinding(final PersonalDataEditFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at once with the quoted field name in the
    // message instead of leaving the field null.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_name, "field 'et_name'", EditText.class);
    target.et_surname = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_surname, "field 'et_surname'", EditText.class);
    target.et_surname_second = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_seconsurname, "field 'et_surname_second'", EditText.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_email, "field 'tv_email'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_personaldata_edit_save, "field 'b_save' and method 'onClickSave'");
    target.b_save = Utils.castView(view, R.id.fragment_personaldata_edit_save, "field 'b_save'", Button.class);
    saveView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a quick
    // double tap calls onClickSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personaldata_edit_pass_change, "field 'tv_changePass' and method 'onClickPassChange'");
    target.tv_changePass = Utils.castView(view, R.id.fragment_personaldata_edit_pass_change, "field 'tv_changePass'", TextView.class);
    passChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personaldata_edit_avatar, "field 'ivEditAvatar' and method 'onClickChangeAvatar'");
    target.ivEditAvatar = Utils.castView(view, R.id.fragment_personaldata_edit_avatar, "field 'ivEditAvatar'", SimpleDraweeView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeAvatar();
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_date, "field 'tv_date'", TextView.class);
    target.et_cp = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_cp, "field 'et_cp'", EditText.class);
    target.sp_sex = Utils.findRequiredViewAsType(source, R.id.fragment_personaldata_edit_sex, "field 'sp_sex'", AppCompatSpinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PersonalDataEditFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_surname = null;
    target.et_surname_second = null;
    target.tv_email = null;
    target.et_phone = null;
    target.b_save = null;
    target.tv_changePass = null;
    target.ivEditAvatar = null;
    target.tv_date = null;
    target.et_cp = null;
    target.sp_sex = null;
    target.progressBar = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through them.
    saveView.setOnClickListener(null);
    saveView = null;
    passChangeView.setOnClickListener(null);
    passChangeView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
