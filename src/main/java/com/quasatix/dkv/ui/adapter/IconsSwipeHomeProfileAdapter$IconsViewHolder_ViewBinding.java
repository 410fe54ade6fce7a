/*
 * Finds the icon, the label and the clickable row container of a carousel item by id and assigns
 * them to the holder, then nulls them on unbind.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class IconsSwipeHomeProfileAdapter$IconsViewHolder_ViewBinding implements Unbinder {
  public IconsSwipeHomeProfileAdapter.IconsViewHolder target;

  public IconsSwipeHomeProfileAdapter$IconsViewHolder_ViewBinding(
      IconsSwipeHomeProfileAdapter.IconsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when the id is missing or the view has
    // another type.
    target.mIconSwipe = Utils.findRequiredViewAsType(source, R.id.icon_swipe, "field 'mIconSwipe'", ImageView.class);
    target.mTextSwipe = Utils.findRequiredViewAsType(source, R.id.text_swipe, "field 'mTextSwipe'", TextView.class);
    target.mRow = Utils.findRequiredViewAsType(source, R.id.icon_row, "field 'mRow'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    IconsSwipeHomeProfileAdapter.IconsViewHolder target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconSwipe = null;
    target.mTextSwipe = null;
    target.mRow = null;
  }
}
