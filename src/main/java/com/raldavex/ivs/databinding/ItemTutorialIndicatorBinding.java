/*
 * Holds the tutorial item's card and inner card view, and inflates item_tutorial_indicator. The
 * constructor also receives the guideline, image and two text views but keeps only the two cards,
 * and there is no data variable to set.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTutorialIndicatorBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.view.View cardTutorial;
  /**
   * Only cardView and cardTutorial are stored; the other four view arguments are discarded.
   */
  public ItemTutorialIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      androidx.constraintlayout.widget.Guideline guideline6, android.widget.ImageView imageView4,
      android.widget.TextView tvSubtitle, android.widget.TextView tvTitle, android.view.View cardTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardTutorial = cardTutorial;
  }
  public static ItemTutorialIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemTutorialIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Delegates to the shared inflater with the given component and casts the result.
    return (ItemTutorialIndicatorBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.item_tutorial_indicator, root, attachToRoot, component);
  }
}
