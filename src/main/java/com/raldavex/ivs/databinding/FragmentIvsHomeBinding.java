/*
 * Base binding type for the home screen. Its constructor takes thirteen views, keeps five as
 * public fields and declares an abstract setter that receives a view model.
 */
package com.raldavex.ivs.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.ui.custom_views.HelpCarrouselView;
import com.raldavex.ivs.ui.custom_views.RouletteView;
import com.raldavex.ivs.viewmodel.HomeIvsViewModel;

public abstract class FragmentIvsHomeBinding extends ViewDataBinding {

    /**
     * Holds the view passed in as accessIndicators; the field name and the parameter name differ.
     */
    public final ConstraintLayout containerLayout;
    public final ImageButton btnShare;
    public final HelpCarrouselView helpCarrousel;
    /**
     * Typed as plain View, so using anything more specific needs a cast.
     */
    public final View indicators;
    public final RouletteView roulette;

    public FragmentIvsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout accessIndicators
        , ImageButton btnShare
        , Guideline guideline3
        , HelpCarrouselView helpCarrousel
        , ImageView imageView
        , ImageView imageView2
        , View indicators
        , RouletteView roulette
        , NestedScrollView scroll
        , TextView textView
        , View view
        , View view1
        , View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = accessIndicators;
        this.btnShare = btnShare;
        this.helpCarrousel = helpCarrousel;
        this.indicators = indicators;
        this.roulette = roulette;
    }


    /**
     * Implementations get the view model either here or through setVariable with the viewModel id.
     */
    public abstract void setViewModel(HomeIvsViewModel viewModel);

}
