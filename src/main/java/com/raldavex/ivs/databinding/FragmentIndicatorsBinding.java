/*
 * Base binding type for a layout with a search bar, a card, labels and two custom indicator views.
 * The constructor takes eleven views but keeps only the carrousel and the recycler as public
 * fields.
 */
package com.raldavex.ivs.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.ui.custom_views.IndicatorsCarrouselView;
import com.raldavex.ivs.ui.custom_views.IndicatorsRecycler;

public abstract class FragmentIndicatorsBinding extends ViewDataBinding {

    public final IndicatorsCarrouselView indicatorsCarrousel;
    public final IndicatorsRecycler indicatorsRecycler;

    public FragmentIndicatorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CardView cardHowIam
        , AutoCompleteTextView etSearchBar
        , IndicatorsCarrouselView indicatorsCarrousel
        , IndicatorsRecycler indicatorsRecycler
        , ImageView ivHowIam
        , Toolbar searchToolbar
        , TextView tvAllIndicators
        , TextView tvHowIamSubtitle
        , TextView tvHowIamTitle
        , View view
    ) {
        // _localFieldCount tells the base class how many observable fields it may watch; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorsCarrousel = indicatorsCarrousel;
        this.indicatorsRecycler = indicatorsRecycler;
    }

}
