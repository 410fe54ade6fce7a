/*
 * Connects CoachCloseFragment's view fields to views in source and wires clicks: valuate_app calls
 * closeCase and no_valuate calls noValuate. The constructor looks up each required id and throws,
 * naming the quoted field, when a view is missing or of the wrong type. unbind nulls the
 * fragment's fields and removes both listeners, and may succeed only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class CoachCloseFragment_ViewBinding implements Unbinder {
  public CoachCloseFragment target;

  /**
   * Kept so unbind can remove its click listener after the fragment's field has been cleared.
   */
  public View viewValuateApp;

  public View viewNoValuate;

  public CoachCloseFragment_ViewBinding(final CoachCloseFragment target, View source) {
    this.target = target;

    View view;
    target.mCustomTvReasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'mCustomTvReasons'", CustomSelectTextView.class);
    target.mProgressClose = Utils.findRequiredViewAsType(source, R.id.progress_bar_close, "field 'mProgressClose'", ProgressBar.class);
    target.rbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rbExperience'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.valuate_app, "field 'bValuateApp' and method 'closeCase'");
    target.bValuateApp = Utils.castView(view, R.id.valuate_app, "field 'bValuateApp'", Button.class);
    viewValuateApp = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // dispatched, so one tap sends one close request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCase();
      }
    });
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.thanks, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_valuate, "field 'mNoValuateTv' and method 'noValuate'");
    target.mNoValuateTv = Utils.castView(view, R.id.no_valuate, "field 'mNoValuateTv'", TextView.class);
    viewNoValuate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noValuate();
      }
    });
    target.lyInfoDiary = Utils.findRequiredView(source, R.id.cl_historical_folder_info, "field 'lyInfoDiary'");
    target.lyInfoHealthFolder = Utils.findRequiredView(source, R.id.cl_folder_info, "field 'lyInfoHealthFolder'");
  }

  @Override
  public void unbind() {
    CoachCloseFragment target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTvReasons = null;
    target.mProgressClose = null;
    target.rbExperience = null;
    target.bValuateApp = null;
    target.mMessage = null;
    target.mNoValuateTv = null;
    target.lyInfoDiary = null;
    target.lyInfoHealthFolder = null;

    viewValuateApp.setOnClickListener(null);
    viewValuateApp = null;
    viewNoValuate.setOnClickListener(null);
    viewNoValuate = null;
  }
}
