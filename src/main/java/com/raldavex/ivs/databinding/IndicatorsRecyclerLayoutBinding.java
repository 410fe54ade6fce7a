/*
 * Base binding type for a layout with a title and a RecyclerView of indicators, which it keeps as
 * fields. It also has static inflate methods that load the indicators_recycler_layout resource.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldavex.ivs.R;

public abstract class IndicatorsRecyclerLayoutBinding extends ViewDataBinding {
  public final RecyclerView rvIndicators;

  public final TextView tvTitle;

  public IndicatorsRecyclerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvIndicators, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvIndicators = rvIndicators;
    this.tvTitle = tvTitle;
  }

  public static IndicatorsRecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorsRecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding, which is cast to this type.
    return (IndicatorsRecyclerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.indicators_recycler_layout, root, attachToRoot, component);
  }
}
