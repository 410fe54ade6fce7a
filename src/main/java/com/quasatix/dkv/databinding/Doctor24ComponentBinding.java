/*
 * Declares the view handles and click-listener variables for a component made of title, detail and
 * action text views inside a constraint layout. The concrete binding passes these views in from
 * its mapped array and implements the three setters, each of which stores its listener in the
 * matching m-field and schedules a rebind.
 */
package com.quasatix.dkv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class Doctor24ComponentBinding extends ViewDataBinding {
  public final TextView actionView;

  public final TextView detailView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  /**
   * Holds the last listener passed to setActionClickListener; executeBindings reads it from here.
   */
  public View.OnClickListener mActionClickListener;

  public View.OnClickListener mDetailClickListener;

  public View.OnClickListener mTitleClickListener;

  public Doctor24ComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView detailView, ConstraintLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.detailView = detailView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setActionClickListener(View.OnClickListener actionClickListener);

  public abstract void setDetailClickListener(View.OnClickListener detailClickListener);

  public abstract void setTitleClickListener(View.OnClickListener titleClickListener);
}
