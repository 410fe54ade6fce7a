/*
 * Binds the card row's views into a CardsAdapter.CardViewHolder and later releases them. The
 * constructor looks up each view by id in the source view and assigns it to the matching holder
 * field. unbind nulls those fields so the holder no longer references the views.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class CardsAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public CardsAdapter.CardViewHolder target;

  public CardsAdapter$CardViewHolder_ViewBinding(CardsAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'mCardTitle'", AppCompatTextView.class);
    target.mCardDescription = Utils.findRequiredViewAsType(source, R.id.card_description, "field 'mCardDescription'", AppCompatTextView.class);
    target.mImageCard = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'mImageCard'", ImageView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIconRight'", ImageView.class);
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CardsAdapter.CardViewHolder target = this.target;
    // unbind can run only once per binding; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTitle = null;
    target.mCardDescription = null;
    target.mImageCard = null;
    target.mIconRight = null;
    target.tvReadMore = null;
  }
}
