/*
 * Looks up the family fragment's ten views by id in the given layout and stores them in its
 * fields, and unbind sets those same fields back to null. The three separators are kept as plain
 * Views because the fragment only changes their visibility.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class FamilyFragment_ViewBinding implements Unbinder {
  public FamilyFragment target;

  @UiThread
  public FamilyFragment_ViewBinding(FamilyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field. A layout change therefore fails at bind time rather than at first use.
    target.mRvRegistered = Utils.findRequiredViewAsType(source, R.id.rv_registered, "field 'mRvRegistered'", RecyclerView.class);
    target.mRvRegisteredFamily = Utils.findRequiredViewAsType(source, R.id.rv_includedfamily, "field 'mRvRegisteredFamily'", RecyclerView.class);
    target.mTvLabelRegister = Utils.findRequiredViewAsType(source, R.id.tv_label_register, "field 'mTvLabelRegister'", TextView.class);
    target.mIconOldUser = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconOldUser'", ImageView.class);
    target.mTvOlderUser = Utils.findRequiredViewAsType(source, R.id.tv_olderuser_warning, "field 'mTvOlderUser'", TextView.class);
    target.mTvFamilyIncluded = Utils.findRequiredViewAsType(source, R.id.tv_included_family, "field 'mTvFamilyIncluded'", TextView.class);
    // The lookup is not cast, because the field type is View and any view with this id fits.
    target.mViewRvSeparatorFamilyIncluded = Utils.findRequiredView(source, R.id.family_included_rv_separator, "field 'mViewRvSeparatorFamilyIncluded'");
    target.mViewSeparatorFamilyIncluded = Utils.findRequiredView(source, R.id.family_included_separator, "field 'mViewSeparatorFamilyIncluded'");
    target.mViewOlderUserSeparator = Utils.findRequiredView(source, R.id.older_user_separator, "field 'mViewOlderUserSeparator'");
    target.mProgressFamily = Utils.findRequiredViewAsType(source, R.id.progressBarFamilyCl, "field 'mProgressFamily'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyFragment target = this.target;
    // Clearing target first makes a second unbind throw. After that the fragment's view fields are
    // nulled, so the fragment no longer holds references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRegistered = null;
    target.mRvRegisteredFamily = null;
    target.mTvLabelRegister = null;
    target.mIconOldUser = null;
    target.mTvOlderUser = null;
    target.mTvFamilyIncluded = null;
    target.mViewRvSeparatorFamilyIncluded = null;
    target.mViewSeparatorFamilyIncluded = null;
    target.mViewOlderUserSeparator = null;
    target.mProgressFamily = null;
  }
}
