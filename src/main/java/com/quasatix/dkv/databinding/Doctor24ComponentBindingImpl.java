/*
 * Wires three click listeners onto the component's text views through a dirty-flag scheme. Each
 * setter stores its listener, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears the flags under the lock, then reattaches only the listeners whose own
 * bit, or the invalidate-all bit 0x8, is set. setVariable routes the numeric ids 14, 11 and 13 to
 * the same setters, so both paths share this flag state.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Doctor24ComponentBindingImpl extends Doctor24ComponentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public Doctor24ComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3: the root layout, then the action, title and detail views,
        // with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public Doctor24ComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.actionView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x8L, so the first executeBindings sets
        // all three listeners, even if they are still null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs after this point marks
            // a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener actionClickListener = mActionClickListener;
        View.OnClickListener detailClickListener = mDetailClickListener;
        View.OnClickListener titleClickListener = mTitleClickListener;

        // 0x9 is the action bit 0x1 plus the invalidate bit 0x8, and 0xa and 0xc pair 0x8 with the
        // detail and title bits. After invalidateAll (flags 0x8) all three branches run; after
        // only setDetailClickListener (flags 0x2) only the second one does.
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionView.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.detailView.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setOnClickListener(titleClickListener);
        }
    }
    @Override
    public void setActionClickListener(View.OnClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDetailClickListener(View.OnClickListener DetailClickListener) {
        this.mDetailClickListener = DetailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitleClickListener(View.OnClickListener TitleClickListener) {
        this.mTitleClickListener = TitleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setActionClickListener((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setDetailClickListener((View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setTitleClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionClickListener
        flag 1 (0x2L): detailClickListener
        flag 2 (0x4L): titleClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
