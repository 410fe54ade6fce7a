/*
 * Builds the indicators screen binding by finding eleven views by id under a root layout and
 * passing them to the base class. mapBindings fills a twelve-slot array, the second constructor
 * casts each slot to its view type, tags the root and requests a first pass. No variables are
 * bound, so a pass only clears the dirty flag.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.R;
import com.raldavex.ivs.ui.custom_views.IndicatorsCarrouselView;
import com.raldavex.ivs.ui.custom_views.IndicatorsRecycler;

public class FragmentIndicatorsBindingImpl extends FragmentIndicatorsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor below; slot 0 is left for the
        // root, which mapBindings fills itself.
        sViewsWithIds.put(R.id.search_toolbar, 1);
        sViewsWithIds.put(R.id.etSearchBar, 2);
        sViewsWithIds.put(R.id.indicatorsRecycler, 3);
        sViewsWithIds.put(R.id.cardHowIam, 4);
        sViewsWithIds.put(R.id.accessHowAmI, 5);
        sViewsWithIds.put(R.id.ivHowIam, 6);
        sViewsWithIds.put(R.id.tvHowIamTitle, 7);
        sViewsWithIds.put(R.id.tvHowIamSubtitle, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.tvAllIndicators, 10);
        sViewsWithIds.put(R.id.indicatorsCarrousel, 11);
    }
    // views
    public final ConstraintLayout mboundView0;

    // Constructor
    public FragmentIndicatorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentIndicatorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[4]
            , (AutoCompleteTextView) bindings[2]
            , (IndicatorsCarrouselView) bindings[11]
            , (IndicatorsRecycler) bindings[3]
            , (ImageView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() true, and 0x1 is the only mapped
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag, after which hasPendingBindings()
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
