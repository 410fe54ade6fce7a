/*
 * ButterKnife binding for CoachMatronaCloseFragment that finds six required views by id, stores
 * them in the fragment's fields and sends clicks on valuate_app and no_valuate to closeCase and
 * noValuate. unbind reverses this: it clears the fields and the listeners so the binding no longer
 * holds the fragment or its views.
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

public class CoachMatronaCloseFragment_ViewBinding implements Unbinder {
  public CoachMatronaCloseFragment target;

  public View valuateAppView;
  public View noValuateView;

  public CoachMatronaCloseFragment_ViewBinding(CoachMatronaCloseFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout, so a layout without one
    // of these views fails at bind time.
    target.mCustomTvReasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'mCustomTvReasons'", CustomSelectTextView.class);
    target.mProgressClose = Utils.findRequiredViewAsType(source, R.id.progress_bar_close, "field 'mProgressClose'", ProgressBar.class);
    target.rbMidWife = Utils.findRequiredViewAsType(source, R.id.rb_midwife_experience, "field 'rbMidWife'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.valuate_app, "field 'bValuateApp' and method 'closeCase'");
    target.bValuateApp = Utils.castView(view, R.id.valuate_app, "field 'bValuateApp'", Button.class);
    // The clickable views are kept so unbind can remove their listeners.
    valuateAppView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, which keeps a double tap from
    // sending two close requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeCase();
      }
    });
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.thanks, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_valuate, "field 'mNoValuateTv' and method 'noValuate'");
    target.mNoValuateTv = Utils.castView(view, R.id.no_valuate, "field 'mNoValuateTv'", TextView.class);
    noValuateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noValuate();
      }
    });
  }

  @Override
  public void unbind() {
    CoachMatronaCloseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mCustomTvReasons = null;
    target.mProgressClose = null;
    target.rbMidWife = null;
    target.bValuateApp = null;
    target.mMessage = null;
    target.mNoValuateTv = null;

    valuateAppView.setOnClickListener(null);
    valuateAppView = null;
    noValuateView.setOnClickListener(null);
    noValuateView = null;
  }
}
