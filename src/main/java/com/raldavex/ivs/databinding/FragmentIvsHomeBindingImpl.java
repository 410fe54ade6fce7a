/*
 * Builds the home screen binding from a fifteen-slot view array and passes thirteen of the views
 * to the base class. It keeps the two layouts at slots 0 and 1 in its own fields. It accepts a
 * view model variable, but executeBindings writes nothing to the views and only clears the flags.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.R;
import com.raldavex.ivs.ui.custom_views.HelpCarrouselView;
import com.raldavex.ivs.ui.custom_views.RouletteView;
import com.raldavex.ivs.viewmodel.HomeIvsViewModel;

public class FragmentIvsHomeBindingImpl extends FragmentIvsHomeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is the inner layout found by its
        // binding tag.
        sViewsWithIds.put(R.id.indicators, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.roulette, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.accessIndicators, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.helpCarrousel, 14);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;

    // Constructor
    public FragmentIvsHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 and 1 for the two layouts, and 2 to 14 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentIvsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 8, the accessIndicators layout, which the base class
        // stores as containerLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ImageButton) bindings[6]
            , (Guideline) bindings[5]
            , (HelpCarrouselView) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (View) bindings[2]
            , (RouletteView) bindings[4]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[10]
            , (View) bindings[7]
            , (View) bindings[12]
            , (View) bindings[13]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This second layout is not in sViewsWithIds, so it was matched by its binding tag, which
        // is cleared like the root's.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings() reports pending work until the next pass clears it.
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
    public void setViewModel(HomeIvsViewModel viewModel) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. The value is cast first, so a different type throws
        // ClassCastException.
        if (com.raldavex.ivs.BR.viewModel == variableId) {
            setViewModel((com.raldavex.ivs.viewmodel.HomeIvsViewModel) variable);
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
        // No bound expressions exist, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
