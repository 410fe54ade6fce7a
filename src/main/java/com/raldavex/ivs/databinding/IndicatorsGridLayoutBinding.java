/*
 * Base binding type for a card that shows a grid title over a RecyclerView of indicators. It keeps
 * the card, grid and title as fields, holds the current dimension model and offers static inflate
 * methods for the indicators_grid_layout resource.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldavex.ivs.R;
import com.raldavex.ivs_core.domain.model.IndicatorsDimension;

public abstract class IndicatorsGridLayoutBinding extends ViewDataBinding {
  public final CardView root;

  public final RecyclerView gridIndicators;

  public final TextView gridTitle;

  /**
   * Written by the subclass's setDimension; its dimension name becomes the title text.
   */
  public IndicatorsDimension mDimension;

  public IndicatorsGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root, RecyclerView gridIndicators, TextView gridTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.gridIndicators = gridIndicators;
    this.gridTitle = gridTitle;
  }

  public abstract void setDimension(IndicatorsDimension dimension);

  public static IndicatorsGridLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorsGridLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns its binding, which is cast to this
    // type.
    return (IndicatorsGridLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.indicators_grid_layout, root, attachToRoot, component);
  }
}
