/*
 * Looks up the title, place, street and image views of a bonus row and stores them in a
 * HealthWellnessBonusAdapter.BonusViewHolder. unbind sets them to null and marks the binding as
 * cleared.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthWellnessBonusAdapter$BonusViewHolder_ViewBinding implements Unbinder {
  public HealthWellnessBonusAdapter.BonusViewHolder target;

  public HealthWellnessBonusAdapter$BonusViewHolder_ViewBinding(
      HealthWellnessBonusAdapter.BonusViewHolder target, View source) {
    this.target = target;

    // The ids follow a name_bonus pattern unlike the other card layouts. Each must exist in
    // rv_bonus_health_wellness, or holder creation throws IllegalStateException.
    target.mBonusTitle = Utils.findRequiredViewAsType(source, R.id.title_bonus, "field 'mBonusTitle'", TextView.class);
    target.mBonusPlace = Utils.findRequiredViewAsType(source, R.id.place_bonus, "field 'mBonusPlace'", TextView.class);
    target.mStreetBonus = Utils.findRequiredViewAsType(source, R.id.street_bonus, "field 'mStreetBonus'", TextView.class);
    target.mImageBonus = Utils.findRequiredViewAsType(source, R.id.image_bonus, "field 'mImageBonus'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthWellnessBonusAdapter.BonusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any second unbind meets the null check above.
    this.target = null;

    target.mBonusTitle = null;
    target.mBonusPlace = null;
    target.mStreetBonus = null;
    target.mImageBonus = null;
  }
}
