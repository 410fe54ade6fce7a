/*
 * Connects the evisit close fragment to its layout. The constructor looks up each required view by
 * id and stores it in the fragment. It also gives two of those views debounced click listeners,
 * which call closeCase and noValuate. unbind reverses this, so it must come after the constructor
 * and only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class EvisitCloseFragment_ViewBinding implements Unbinder {
  public EvisitCloseFragment target;

  /**
   * This reference is held apart from the fragment's field so that unbind can still reach the view
   * and remove its listener after the fragment's references have been nulled.
   */
  public View viewValuateApp;

  public View viewNoValuate;

  @UiThread
  public EvisitCloseFragment_ViewBinding(final EvisitCloseFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressClose = Utils.findRequiredViewAsType(source, R.id.progress_bar_close, "field 'mProgressClose'", ProgressBar.class);
    target.rbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rbExperience'", RatingBar.class);
    // The view is looked up once as a plain View because the same object is cast into bValuateApp
    // and also given the click listener. A missing id fails here with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.valuate_app, "field 'bValuateApp' and method 'closeCase'");
    target.bValuateApp = Utils.castView(view, R.id.valuate_app, "field 'bValuateApp'", Button.class);
    viewValuateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeCase();
      }
    });
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.thanks, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_valuate, "field 'mNoValuateTv' and method 'noValuate'");
    target.mNoValuateTv = Utils.castView(view, R.id.no_valuate, "field 'mNoValuateTv'", TextView.class);
    viewNoValuate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noValuate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvisitCloseFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressClose = null;
    target.rbExperience = null;
    target.bValuateApp = null;
    target.mMessage = null;
    target.mNoValuateTv = null;

    // The listeners are removed only after the fragment fields are cleared, which works because
    // these two views are kept in this object.
    viewValuateApp.setOnClickListener(null);
    viewValuateApp = null;
    viewNoValuate.setOnClickListener(null);
    viewNoValuate = null;
  }
}
