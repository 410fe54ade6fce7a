/*
 * Connects an IndicatorChartView to the card item's views. setIndicator stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock. If bit 0x1 or the invalidate-all bit 0x2 is set, it reads the indicator's fields and
 * pushes them to the favorite button, the date text and three text views. The flags are the only
 * state the setter and the binding pass share, so every access to them is synchronized.
 */
package com.raldavex.ivs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs_core.domain.model.IndicatorChartView;

public class ItemCardIndicatorBindingImpl extends ItemCardIndicatorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id (the guideline, chart, cardChart and the date and state texts) take
     * slots 6 to 10; slots 0 to 5 hold the root card and the views that receive data.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLineFavButton, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.cardChart, 8);
        sViewsWithIds.put(R.id.tvIndicatorDate, 9);
        sViewsWithIds.put(R.id.tvIndicatorState, 10);
    }

    public ItemCardIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root card in 0, the five bound views in 1 to 5 and the five id-located
        // views in 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemCardIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.raldavex.ivs.ui.custom_views.ChartView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The views in slots 0 to 5 are located by tag rather than by id, so their tags are reset
        // to null once mapped.
        this.cardView.setTag(null);
        this.favoriteButton.setTag(null);
        this.dataText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests against 0x3, so this bit
                // alone forces a full refresh even when no indicator is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does not compare against the old value, so setting the same indicator again still marks bit
     * 0x1 and rebinds. notifyPropertyChanged lets observers of this binding see the change.
     */
    @Override
    public void setIndicator(IndicatorChartView Indicator) {
        this.mIndicator = Indicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicator);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so callers can tell the variable is not part of this layout;
        // a value of another type fails the cast with ClassCastException.
        if (com.raldavex.ivs.BR.indicator == variableId) {
            setIndicator((com.raldavex.ivs_core.domain.model.IndicatorChartView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields were registered and there is nothing observable
        // to react to.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means that a setIndicator arriving during
            // the pass sets the bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String indicatorName = null;
            java.lang.String indicatorValue = null;
            java.lang.String indicatorDate = null;
            boolean indicatorFavorite = false;
            java.lang.String indicatorTitle = null;
            com.raldavex.ivs_core.domain.model.IndicatorChartView indicator = mIndicator;

            // Example: after setIndicator on an already bound card the flags are 0x1, and 0x1 &
            // 0x3 is nonzero, so the fields are read.
            if ((dirtyFlags & 0x3L) != 0) {



                    // With a null indicator every string stays null and favorite stays false, but
                    // the views below are still updated, with those empty values.
                    if (indicator != null) {
                        // read indicator.getName()
                        indicatorName = indicator.getName();
                        // read indicator.getValue()
                        indicatorValue = indicator.getValue();
                        // read indicator.getSelected()
                        indicatorFavorite = indicator.getSelected();
                        // read indicator.getUnity()
                        indicatorTitle = indicator.getUnity();
                        // read indicator.getInsertionDate()
                        indicatorDate = indicator.getInsertionDate();
                    }
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Favorite state and insertion date go through the app's own adapters rather than
            // plain setText.
            com.raldavex.ivs.utils.BindingsKt.setFavorite(this.favoriteButton, indicatorFavorite);
            com.raldavex.ivs.utils.BindingsKt.setDateText(this.dataText, indicatorDate);
            // The name goes to titleText, the value to nameText and the unity to valueText; a
            // change on either side must keep this pairing in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, indicatorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, indicatorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, indicatorTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicator
    flag mapping end*/
}
