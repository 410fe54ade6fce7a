/*
 * Builds the personal history form binding. mapBindings puts the root at slot 0 and the seven form
 * views at slots 1 to 7 by id. The constructor casts them in the base class's parameter order,
 * tags the root and requests a pass. No variables or expressions are bound, so executeBindings
 * only clears the flag.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.R;

public class FragmentPersonalHistoryBindingImpl extends FragmentPersonalHistoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order listed here, not the constructor's parameter order; btnSave, for
        // example, is slot 7 but the first view argument.
        sViewsWithIds.put(R.id.etCalendarAntecedentFetch, 1);
        sViewsWithIds.put(R.id.etOperationSpinner, 2);
        sViewsWithIds.put(R.id.spinnerOperation, 3);
        sViewsWithIds.put(R.id.etOperationTypeSpinner, 4);
        sViewsWithIds.put(R.id.spinnerOperationType, 5);
        sViewsWithIds.put(R.id.etObservation, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }
    // views
    public final ConstraintLayout mboundView0;

    // Constructor
    public FragmentPersonalHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPersonalHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (Spinner) bindings[3]
            , (Spinner) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag, so hasPendingBindings() reports pending work until a pass clears it.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the base was given a field count of 0.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass just resets the flag.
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
