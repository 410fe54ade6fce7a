/*
 * Builds the concrete binding for the portrait variant. The static table maps each view id to a
 * slot index, mapBindings fills 20 slots from the inflated tree, and the constructor hands those
 * slots to the base class. Dirty flags track pending work: bit 0 stands for the chart variable and
 * bit 1 for a full refresh. Setters and invalidateAll set the flags under the object lock and
 * request a rebind, and executeBindings clears them without touching any view.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs_core.domain.model.IndicatorChartView;

/**
 * Portrait fragment_indicator_detail: every panel is looked up by id; the chart variable binds nothing here (the
 * landscape layout shows it).
 */
public class FragmentIndicatorDetailBindingImpl extends FragmentIndicatorDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers here are indices into the constructor's bindings array. Slot 0 is the root, and
     * slots 8, 9 and 13 are never mapped, so indicatorTitle, indicatorDescription and landChart
     * receive null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSaveQuestionary, 1);
        sViewsWithIds.put(R.id.containerLinear, 2);
        sViewsWithIds.put(R.id.fileCard, 3);
        sViewsWithIds.put(R.id.helpCarrousel, 4);
        sViewsWithIds.put(R.id.indicators, 5);
        sViewsWithIds.put(R.id.indicatorsRecycler, 6);
        sViewsWithIds.put(R.id.nameDateText, 7);
        sViewsWithIds.put(R.id.noQuestionaryCard, 10);
        sViewsWithIds.put(R.id.noQuestionaryRecycler, 11);
        sViewsWithIds.put(R.id.questionaryView, 12);
        sViewsWithIds.put(R.id.rootLayout, 14);
        sViewsWithIds.put(R.id.rvQuestions, 15);
        sViewsWithIds.put(R.id.titleText, 16);
        sViewsWithIds.put(R.id.tvQuestionaryInfo, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.rvPerformedActivities, 19);
    }

    public FragmentIndicatorDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover index 0 for the root and 1 to 19 for the views. sIncludes is null
        // because the layout includes no other bound layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public FragmentIndicatorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.raldavex.ivs.ui.custom_views.HelpCarrouselView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.raldavex.ivs.ui.custom_views.IndicatorsRecycler) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , null
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[12]
            , null
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the binding runtime find this binding again from its view.
        setRootTag(root);
        // Marks the whole binding dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces every earlier bit, including the all-ones start
            // value, with the full-refresh bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the indicatorChart id is accepted. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.indicatorChart == variableId) {
            setIndicatorChart((IndicatorChartView) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIndicatorChart(IndicatorChartView indicatorChart) {
        this.mIndicatorChart = indicatorChart;
        synchronized(this) {
            // For example, a call on a binding whose flags are 0x2 leaves 0x3 until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicatorChart);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here (the local field count is 0), so no field change
        // can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
