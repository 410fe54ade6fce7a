/*
 * Binds a HealthFolderFragment to its inflated layout. Eight views are found by id and written
 * into the fragment's fields. Two of them, the bottom layout and the ivChange icon, get debounced
 * click listeners that call addFile and onChangeFamiliar. Those two views are also held here so
 * unbind can remove their listeners after it has cleared the fragment's fields.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthFolderFragment_ViewBinding implements Unbinder {
  public HealthFolderFragment target;

  public View viewBottom;

  public View viewSwitchButton;

  /**
   * Every lookup is required, so a missing id in the layout makes this constructor throw and
   * leaves the fragment partly bound.
   */
  public HealthFolderFragment_ViewBinding(final HealthFolderFragment target, View source) {
    this.target = target;

    View view;
    target.mRvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'mRvDocuments'", RecyclerView.class);
    target.mRvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'mRvOptions'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'mTvYears'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mClBottom' and method 'addFile'");
    target.mClBottom = Utils.castView(view, R.id.bottom_layout, "field 'mClBottom'", ConstraintLayout.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFile();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // ivChange is both the mSwitchButton field and the click target, so one View is fetched, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'mSwitchButton' and method 'onChangeFamiliar'");
    target.mSwitchButton = Utils.castView(view, R.id.ivChange, "field 'mSwitchButton'", ImageView.class);
    viewSwitchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeFamiliar();
      }
    });
    target.mClNameBackground = Utils.findRequiredViewAsType(source, R.id.cl_background, "field 'mClNameBackground'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HealthFolderFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDocuments = null;
    target.mRvOptions = null;
    target.mTvName = null;
    target.mTvYears = null;
    target.mClBottom = null;
    target.mProgressBar = null;
    target.mSwitchButton = null;
    target.mClNameBackground = null;

    // The fragment's fields are already null at this point, which is why the clickable views are
    // kept in this object's own fields.
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewSwitchButton.setOnClickListener(null);
    viewSwitchButton = null;
  }
}
