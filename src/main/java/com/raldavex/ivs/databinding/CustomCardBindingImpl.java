/*
 * Concrete card binding that pushes HelpData text into the title and description views. Two dirty
 * bits drive it: 0x1 marks a new helpData from setHelpData or setVariable, and 0x2 marks
 * invalidateAll. requestRebind schedules executeBindings, which takes and clears the flags under
 * the lock and rewrites both texts when either bit is set.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;

public class CustomCardBindingImpl extends CustomCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button has an id entry. The title and description reach slots 1 and 2 through
        // the layout's binding tags, which the constructor clears afterwards with setTag(null).
        sViewsWithIds.put(R.id.buttonReadMore, 3);
    }

    public CustomCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CustomCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every bit, including a pending 0x1, with 0x2; executeBindings still rebinds
            // because its mask of 0x3 covers both bits.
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
        if (BR.helpData == variableId) {
            setHelpData((com.raldavex.ivs_core.domain.model.HelpData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHelpData(com.raldavex.ivs_core.domain.model.HelpData helpData) {
        this.mHelpData = helpData;
        synchronized(this) {
            // OR keeps a pending 0x2, and the lock stops a running executeBindings from losing
            // this bit between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.helpData);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.raldavex.ivs_core.domain.model.HelpData helpData = mHelpData;
        String title = null;
        String description = null;
        // Example: a new card given a HelpData has flags 0x2|0x1 = 0x3, so both getters run. With
        // helpData null, title and description stay null and null goes to both views, which clears
        // their old text.
        if ((dirtyFlags & 0x3L) != 0 && helpData != null) {
            title = helpData.getTitle();
            description = helpData.getDescription();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
