/*
 * Typed holder for a help-screen layout: a title and a description filled from one HelpData
 * variable, and an image button. The subclass stores the value in mHelpData and updates the two
 * text views on rebind. getHelpData returns the stored value, which is null until one is set.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for fragment_help: the whole help text (from helpData) and the button that closes it.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
  public final android.widget.TextView descriptionText;
  /**
   * No expression in this binding touches the exit button; it is only exposed as a field.
   */
  public final android.widget.ImageButton exitButton;
  public final android.widget.TextView titleText;

  public com.raldavex.ivs_core.domain.model.HelpData mHelpData;

  public FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descriptionText,
      android.widget.ImageButton exitButton,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.exitButton = exitButton;
    this.titleText = titleText;
  }

  public abstract void setHelpData(com.raldavex.ivs_core.domain.model.HelpData helpData);

  public com.raldavex.ivs_core.domain.model.HelpData getHelpData() {
    return mHelpData;
  }

  public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentHelpBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.fragment_help, root, attachToRoot, component);
  }
}
