/*
 * Connects CoachMed24CloseFragment to its layout. The constructor looks up each required view by
 * id and casts it into the fragment's public fields. It also wires the rating button to closeCase
 * and the no-rating text to noValuate. unbind clears those fields and listeners, so the fragment's
 * views are null again afterward.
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

public class CoachMed24CloseFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks these bindings as already cleared.
   */
  public CoachMed24CloseFragment target;

  public View viewValuateApp;

  public View viewNoValuate;

  public CoachMed24CloseFragment_ViewBinding(final CoachMed24CloseFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has the wrong type, so the layout
    // must contain every id used here.
    target.mCustomTvReasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'mCustomTvReasons'", CustomSelectTextView.class);
    target.mProgressClose = Utils.findRequiredViewAsType(source, R.id.progress_bar_close, "field 'mProgressClose'", ProgressBar.class);
    target.rbMidWife = Utils.findRequiredViewAsType(source, R.id.rb_midwife_experience, "field 'rbMidWife'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.valuate_app, "field 'bValuateApp' and method 'closeCase'");
    target.bValuateApp = Utils.castView(view, R.id.valuate_app, "field 'bValuateApp'", Button.class);
    // The raw views are kept so unbind can remove their click listeners.
    viewValuateApp = view;
    // Rapid repeated taps are debounced, so one tap sends at most one close request from here.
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
  }

  @Override
  public void unbind() {
    CoachMed24CloseFragment target = this.target;
    // A second unbind call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTvReasons = null;
    target.mProgressClose = null;
    target.rbMidWife = null;
    target.bValuateApp = null;
    target.mMessage = null;
    target.mNoValuateTv = null;

    // Removing the listeners stops later taps from calling into a fragment that no longer holds
    // its views.
    viewValuateApp.setOnClickListener(null);
    viewValuateApp = null;
    viewNoValuate.setOnClickListener(null);
    viewNoValuate = null;
  }
}
