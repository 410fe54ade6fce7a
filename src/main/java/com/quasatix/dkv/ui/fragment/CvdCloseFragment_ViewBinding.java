/*
 * Connects CvdCloseFragment to its layout. The constructor looks up each required view by id,
 * checks its type and stores it in the matching fragment field, then attaches debouncing click
 * listeners that call closeCase and noValuate. The two clickable views are also kept in fields of
 * their own, so unbind can remove their listeners after clearing every fragment field.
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

public class CvdCloseFragment_ViewBinding implements Unbinder {
  public CvdCloseFragment target;

  public View view7f0a0825;

  public View view7f0a04fa;

  public CvdCloseFragment_ViewBinding(final CvdCloseFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.mCustomTvReasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'mCustomTvReasons'", CustomSelectTextView.class);
    target.mProgressClose = Utils.findRequiredViewAsType(source, R.id.progress_bar_close, "field 'mProgressClose'", ProgressBar.class);
    target.rbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rbExperience'", RatingBar.class);
    // A single lookup serves both the button field and the closeCase click handler.
    view = Utils.findRequiredView(source, R.id.valuate_app, "field 'bValuateApp' and method 'closeCase'");
    target.bValuateApp = Utils.castView(view, R.id.valuate_app, "field 'bValuateApp'", Button.class);
    view7f0a0825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCase();
      }
    });
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.thanks, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_valuate, "field 'mNoValuateTv' and method 'noValuate'");
    target.mNoValuateTv = Utils.castView(view, R.id.no_valuate, "field 'mNoValuateTv'", TextView.class);
    view7f0a04fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noValuate();
      }
    });
  }

  @Override
  public void unbind() {
    CvdCloseFragment target = this.target;
    // A second call throws. target is nulled before the fields are cleared, so any repeat is
    // caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTvReasons = null;
    target.mProgressClose = null;
    target.rbExperience = null;
    target.bValuateApp = null;
    target.mMessage = null;
    target.mNoValuateTv = null;

    view7f0a0825.setOnClickListener(null);
    view7f0a0825 = null;
    view7f0a04fa.setOnClickListener(null);
    view7f0a04fa = null;
  }
}
