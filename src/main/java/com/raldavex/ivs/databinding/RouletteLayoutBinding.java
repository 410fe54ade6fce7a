/*
 * Declares the roulette layout's views and its Ivs variable, and inflates roulette_layout. Of the
 * nine views passed in, only the progress bar, container and total text are kept as fields. The
 * pie chart, number layout, guidelines and second total text are not reachable through this type.
 * Callers set content with setIvs.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs_core.domain.model.Ivs;

public abstract class RouletteLayoutBinding extends ViewDataBinding {
    public final com.raldavex.ivs.ui.custom_views.CircleProgressBar progressBar;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final android.widget.TextView totalText;
  public Ivs mIvs;
  /**
   * Six of the nine view arguments are discarded; only three are stored.
   */
  public RouletteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clNumbers,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.constraintlayout.widget.Guideline guideline2,
      androidx.constraintlayout.widget.Guideline guideline4,
      com.github.mikephil.charting.charts.PieChart ivsChart,
      com.raldavex.ivs.ui.custom_views.CircleProgressBar progressBar,
      androidx.appcompat.widget.LinearLayoutCompat container, android.widget.TextView ivsTotalText,
      android.widget.TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
    this.totalText = totalText;
  }
  /**
   * The implementation stores the Ivs and schedules a rebind; this type offers no getter for it.
   */
  public abstract void setIvs(Ivs ivs);
  public static RouletteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RouletteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the component to the shared inflater and casts the result to this type.
    return (RouletteLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.roulette_layout, root, attachToRoot, component);
  }
}
