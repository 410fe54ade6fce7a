/*
 * Typed holder for a card layout with a title, a description and a read-more button, plus one
 * binding variable, a HelpData. The subclass fills mHelpData through setHelpData and writes its
 * title and description into the two text views. getHelpData returns whatever was last set, which
 * is null before any call.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for custom_card: a help text's title and description (from helpData) and its read-more button.
 */
public abstract class CustomCardBinding extends ViewDataBinding {
  public final android.widget.Button buttonReadMore;
  public final android.widget.TextView descriptionText;
  public final android.widget.TextView titleText;

  /**
   * Set by setHelpData in the subclass; the views show the new value only after the next
   * executeBindings.
   */
  public com.raldavex.ivs_core.domain.model.HelpData mHelpData;

  public CustomCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonReadMore,
      android.widget.TextView descriptionText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReadMore = buttonReadMore;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setHelpData(com.raldavex.ivs_core.domain.model.HelpData helpData);

  public com.raldavex.ivs_core.domain.model.HelpData getHelpData() {
    return mHelpData;
  }

  public static CustomCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (CustomCardBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.custom_card, root, attachToRoot, component);
  }
}
