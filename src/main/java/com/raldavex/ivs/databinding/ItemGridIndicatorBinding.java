/*
 * Holds the three views of the grid indicator item (icon image, container and name text) and
 * inflates item_grid_indicator. It declares no data variable, so callers set content on the views
 * directly after inflating.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGridIndicatorBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView iconImage;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final android.widget.TextView tvIndicatorName;
  /**
   * Stores the resolved views as given; none of them is checked for null here.
   */
  public ItemGridIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView iconImage,
      androidx.appcompat.widget.LinearLayoutCompat container, android.widget.TextView tvIndicatorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.tvIndicatorName = tvIndicatorName;
  }
  public static ItemGridIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemGridIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the given component through to the shared inflater and casts the result to this type.
    return (ItemGridIndicatorBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.item_grid_indicator, root, attachToRoot, component);
  }
}
