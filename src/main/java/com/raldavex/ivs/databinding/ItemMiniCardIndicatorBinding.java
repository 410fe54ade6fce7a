/*
 * Declares the mini card item's views and its Indicator variable, and inflates
 * item_mini_card_indicator. The constructor accepts three guidelines but does not keep them, so
 * only the button, card, icon and two texts are reachable. Callers inflate the layout, then call
 * setIndicator to fill the views.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs_core.domain.model.Indicator;

public abstract class ItemMiniCardIndicatorBinding extends ViewDataBinding {
    public final android.widget.ImageButton favoriteButton;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
  public Indicator mIndicator;
  /**
   * The guideline arguments are dropped; only five views become fields.
   */
  public ItemMiniCardIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton favoriteButton, androidx.cardview.widget.CardView cardView,
      androidx.constraintlayout.widget.Guideline guideline5,
      androidx.constraintlayout.widget.Guideline guideline7,
      androidx.constraintlayout.widget.Guideline guideline8, android.widget.ImageView iconImage,
      android.widget.TextView titleText, android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  /**
   * Returns the last value given to setIndicator, or null until one is set.
   */
  public Indicator getIndicator() {
    return mIndicator;
  }

  public abstract void setIndicator(Indicator indicator);
  public static ItemMiniCardIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemMiniCardIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the component to the shared inflater and casts the result to this type.
    return (ItemMiniCardIndicatorBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.item_mini_card_indicator, root, attachToRoot, component);
  }
}
