/*
 * Binds the parent row layout: the root LinearLayout plus a text view and an indicator image, both
 * found by id. No variables are bound, so the binding state is only a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasatix.dkv.R;

public class ItemParentBindingImpl extends ItemParentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Maps view ids to slots in the bindings array: the text view to 1 and the indicator to 2;
        // slot 0 holds the root, which is read below as llRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_ill, 1);
        sViewsWithIds.put(R.id.iv_indicator, 2);
    }

    public ItemParentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ItemParentBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The superclass parameter order differs from the slot order: the image comes from slot 2,
        // the root from 0 and the text from 1. Swapping indexes 1 and 2 casts a text view to
        // AppCompatImageView and throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.llRoot.setTag(null);
        setRootTag(root);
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
