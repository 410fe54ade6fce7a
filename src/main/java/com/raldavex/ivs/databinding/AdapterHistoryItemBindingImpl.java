/*
 * Concrete binding for the history row: it maps the three text views from the inflated layout into
 * fixed slots and passes them to the abstract holder. It has no variables and no observed fields,
 * so its dirty-flag cycle only records that a rebind was requested and clears that record in
 * executeBindings.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;

public class AdapterHistoryItemBindingImpl extends AdapterHistoryItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers matter: the constructor reads the title from 1, the detail from 2 and
        // the date from 3, and passes them to super in date, detail, title order.
        sViewsWithIds.put(R.id.tvHistoryTitle, 1);
        sViewsWithIds.put(R.id.tvHistoryDetail, 2);
        sViewsWithIds.put(R.id.tvHistoryDate, 3);
    }

    public AdapterHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdapterHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit; it keeps hasPendingBindings true until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so executeBindings only consumes the flags; the lock keeps the
            // read and the reset atomic against invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
