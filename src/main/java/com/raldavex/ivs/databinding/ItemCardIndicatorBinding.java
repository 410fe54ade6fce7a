/*
 * Declares the view fields and the indicator variable for the indicator card item, and inflates
 * that layout. Callers inflate through the three-argument inflate, which supplies the default
 * binding component. They then call setIndicator on the concrete subclass to push an
 * IndicatorChartView into the views. mIndicator is the only bound state, and getIndicator reads it
 * back.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs_core.domain.model.IndicatorChartView;

public abstract class ItemCardIndicatorBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final com.raldavex.ivs.ui.custom_views.ChartView chart;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageButton favoriteButton;
    public final android.widget.TextView dataText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    public final android.view.View cardChart;
    public final android.widget.TextView tvIndicatorDate;
    public final android.widget.TextView tvIndicatorState;
  public IndicatorChartView mIndicator;
  /**
   * Stores the views already resolved from the inflated tree as given; the local field count goes
   * to the parent unchanged.
   */
  public ItemCardIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, com.raldavex.ivs.ui.custom_views.ChartView chart,
      androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageButton favoriteButton,
      android.widget.TextView dataText, android.widget.TextView titleText,
      android.widget.TextView nameText, android.widget.TextView valueText, android.view.View cardChart,
      android.widget.TextView tvIndicatorDate, android.widget.TextView tvIndicatorState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.chart = chart;
    this.guideline = guideline;
    this.favoriteButton = favoriteButton;
    this.dataText = dataText;
    this.titleText = titleText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.cardChart = cardChart;
    this.tvIndicatorDate = tvIndicatorDate;
    this.tvIndicatorState = tvIndicatorState;
  }

  /**
   * Returns whatever setIndicator last stored, which is null until one is set.
   */
  public IndicatorChartView getIndicator() {
    return mIndicator;
  }
  /**
   * The implementation stores the value and schedules a rebind rather than updating the views at
   * once.
   */
  public abstract void setIndicator(IndicatorChartView indicator);
  public static ItemCardIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemCardIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_card_indicator and casts the result; the cast holds only when that layout's
    // binding is this type.
    return (ItemCardIndicatorBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.item_card_indicator, root, attachToRoot, component);
  }
}
