/*
 * Binds a row with four id-mapped views under a ConstraintLayout root. mapBindings fills a
 * five-slot array; the base class receives slots 1 to 4, and this class keeps slot 0 as
 * rootLayout. No variables are bound, so the binding state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasatix.dkv.R;

public class RvItemsDiseasesBindingImpl extends RvItemsDiseasesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * The root is kept here rather than in the base class, which declares only the four child
     * views.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slot numbers 1 to 4 follow the base constructor's parameter order, so bindings[1]
        // through bindings[4] are passed in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illness, 1);
        sViewsWithIds.put(R.id.info_illness, 2);
        sViewsWithIds.put(R.id.speciality, 3);
        sViewsWithIds.put(R.id.urgency_percent, 4);
    }

    public RvItemsDiseasesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public RvItemsDiseasesBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because it requests a rebind that may run
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
