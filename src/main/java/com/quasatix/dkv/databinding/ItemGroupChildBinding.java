/*
 * Holds one view handle, childRecyclerView, for a layout with no binding variables; the
 * constructor passes the binding arguments up and stores the RecyclerView.
 */
package com.quasatix.dkv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGroupChildBinding extends ViewDataBinding {
  public final RecyclerView childRecyclerView;

  public ItemGroupChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecyclerView = childRecyclerView;
  }
}
