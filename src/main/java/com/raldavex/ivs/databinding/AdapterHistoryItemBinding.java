/*
 * Typed holder for a row layout with three text views (title, detail and date) and no binding
 * variables. Subclass constructors hand it the views already found in the layout, and the static
 * inflate methods create one through the data-binding library.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for adapter_history_item: one row of the allergies, personal or family history lists.
 */
public abstract class AdapterHistoryItemBinding extends ViewDataBinding {
  public final android.widget.TextView tvHistoryDate;
  public final android.widget.TextView tvHistoryDetail;
  public final android.widget.TextView tvHistoryTitle;

  public AdapterHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHistoryDate,
      android.widget.TextView tvHistoryDetail,
      android.widget.TextView tvHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryDetail = tvHistoryDetail;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  public static AdapterHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal receives this layout id and returns its binding; the cast holds only because
    // the library maps adapter_history_item to this class.
    return (AdapterHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.adapter_history_item, root, attachToRoot, component);
  }
}
