/*
 * Concrete profile binding that collects seven views by id into fixed slots and hands them to the
 * holder. It declares no variables and observes no fields, so after construction its only state is
 * a dirty flag that invalidateAll sets to 0x1 and executeBindings clears.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;

public class FragmentHowAmIBindingImpl extends FragmentHowAmIBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bloodGroupSpinner, 1);
        sViewsWithIds.put(R.id.editTextBirthDate, 2);
        sViewsWithIds.put(R.id.genderSpinner, 3);
        sViewsWithIds.put(R.id.history, 4);
        sViewsWithIds.put(R.id.ivsText, 5);
        sViewsWithIds.put(R.id.nameText, 6);
        // Slots 1 to 7 must match the casts in the constructor. bloodGroupSpinner and
        // genderSpinner share a type, so swapping their numbers would swap the two fields without
        // any error.
        sViewsWithIds.put(R.id.userImageView, 7);
    }

    public FragmentHowAmIBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentHowAmIBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The history view is kept as a plain View; nothing inside it is bound here.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only hasPendingBindings reads the flags, and it turns false once this reset runs.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
