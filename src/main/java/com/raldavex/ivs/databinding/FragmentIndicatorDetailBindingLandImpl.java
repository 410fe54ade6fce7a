/*
 * Binds an indicator chart model to a title text view and a description text view, and also holds
 * a chart view, all taken from one inflated layout. The constructor maps the view tree into an
 * array, passes the views to the base class and marks everything dirty. setIndicatorChart stores
 * the model and sets a dirty bit. A later executeBindings pass reads and clears the bits under the
 * object's lock, then copies the model's name and level into the two text views.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs.ui.custom_views.ChartView;
import com.raldavex.ivs_core.domain.model.IndicatorChartView;

public class FragmentIndicatorDetailBindingLandImpl extends FragmentIndicatorDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart is found by this id and placed at slot 3, while slots 1 and 2 are found by
        // their binding tags.
        sViewsWithIds.put(R.id.land_chart, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    // Constructor
    public FragmentIndicatorDetailBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root layout, 1 and 2 for the text views, 3 for the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentIndicatorDetailBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the title, description and chart slots of the base constructor get views here;
        // every other view argument is null.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , null
            , null
            , null
            , (ChartView) bindings[3]
            , null
            , null
            , null
            , null
            , null
            , null
        );
        // These two views were matched by their binding tags, which are cleared once the views are
        // held in fields.
        this.indicatorTitle.setTag(null);
        this.indicatorDescription.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is replaced here by 0x2, so the first pass sees only the
        // invalidate bit and still writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setIndicatorChart(IndicatorChartView IndicatorChart) {
        this.mIndicatorChart = IndicatorChart;
        synchronized(this) {
            // Or-ing keeps a pending bit, so 0x2 from the constructor becomes 0x3, and the next
            // pass still updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicatorChart);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of another type throws ClassCastException in the
        // cast.
        if (com.raldavex.ivs.BR.indicatorChart == variableId) {
            setIndicatorChart((com.raldavex.ivs_core.domain.model.IndicatorChartView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter running during the pass
            // sets a new bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndicatorChartView indicatorChart = mIndicatorChart;
        java.lang.String javaLangStringIndicatorChartIndicatorName = null;
        java.lang.String indicatorChartLevel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null chart both strings stay null, and both text views are set to null.
                if (indicatorChart != null) {
                    // read indicatorChart.indicatorName
                    javaLangStringIndicatorChartIndicatorName = indicatorChart.getIndicatorName();
                    // read indicatorChart.level
                    indicatorChartLevel = indicatorChart.getLevel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.indicatorTitle, javaLangStringIndicatorChartIndicatorName);
            TextViewBindingAdapter.setText(this.indicatorDescription, indicatorChartLevel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicatorChart
        flag 1 (0x2L): null
    flag mapping end*/
}
