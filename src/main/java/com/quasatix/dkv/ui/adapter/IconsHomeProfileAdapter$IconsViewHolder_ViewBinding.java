/*
 * Finds the six icon cells of a home profile row by id, stores them as TextViews in the holder,
 * and nulls them again when unbind runs. The cells are bound in order from one to six, each with
 * its own id.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class IconsHomeProfileAdapter$IconsViewHolder_ViewBinding implements Unbinder {
  public IconsHomeProfileAdapter.IconsViewHolder target;

  public IconsHomeProfileAdapter$IconsViewHolder_ViewBinding(
      IconsHomeProfileAdapter.IconsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException with the quoted field name if the id
    // is absent from the layout or the view is not a TextView.
    target.mIconOne = Utils.findRequiredViewAsType(source, R.id.main_one, "field 'mIconOne'", TextView.class);
    target.mIconTwo = Utils.findRequiredViewAsType(source, R.id.main_two, "field 'mIconTwo'", TextView.class);
    target.mIconThree = Utils.findRequiredViewAsType(source, R.id.main_three, "field 'mIconThree'", TextView.class);
    target.mIconFour = Utils.findRequiredViewAsType(source, R.id.main_four, "field 'mIconFour'", TextView.class);
    target.mIconFive = Utils.findRequiredViewAsType(source, R.id.main_five, "field 'mIconFive'", TextView.class);
    target.mIconSix = Utils.findRequiredViewAsType(source, R.id.main_six, "field 'mIconSix'", TextView.class);
  }

  @Override
  public void unbind() {
    IconsHomeProfileAdapter.IconsViewHolder target = this.target;
    // Guards against a second unbind: the first call leaves target null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconOne = null;
    target.mIconTwo = null;
    target.mIconThree = null;
    target.mIconFour = null;
    target.mIconFive = null;
    target.mIconSix = null;
  }
}
