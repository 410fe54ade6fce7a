/*
 * Binds a click listener and a clickable flag onto actionTextView and drives the included
 * component binding along with its own views. The two setters, or setVariable with ids 8 and 10,
 * store the value, set bit 0x2L or 0x4L and request a rebind, while invalidateAll sets 0x20L and
 * also invalidates the child. executeBindings clears the flags, applies each variable whose own
 * bit or 0x20L is set, and always ends with executeBindingsOn for the child, whose changes arrive
 * through onFieldChange as bit 0x1L.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.binding.BindingAdapter;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class FragmentDoctor24BindingImpl extends FragmentDoctor24Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots. Slot 1, the inner ConstraintLayout, contains one include of
        // doctor_24_component whose binding lands in slot 3; slot 0 is the NestedScrollView root
        // and slot 2 is actionTextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"doctor_24_component"},
            new int[] {3},
            new int[] { R.layout.doctor_24_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_view, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.etFamiliar, 7);
        sViewsWithIds.put(R.id.etCause, 8);
        sViewsWithIds.put(R.id.etPhone, 9);
        sViewsWithIds.put(R.id.etLanguage, 10);
        sViewsWithIds.put(R.id.recycler_added_documents, 11);
        sViewsWithIds.put(R.id.add_folder, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    public final NestedScrollView mboundView0;
    public final ConstraintLayout mboundView1;

    public FragmentDoctor24BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentDoctor24BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field id 0 is the included component binding, which is watched so
        // that its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (Doctor24ComponentBinding) bindings[3]
            , (CustomClearEditText) bindings[8]
            , (CustomSelectTextView) bindings[7]
            , (CustomSelectTextView) bindings[10]
            , (CustomClearEditText) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ProgressBar) bindings[13]
            , (RecyclerView) bindings[11]
            );
        // Tags are cleared on the three views that hold slots 0 to 2.
        this.actionTextView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x20L so that the first pass applies both variables, and passes the invalidation on
        // to the included binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;
        Boolean clickable = mClickable;

        // 0x22L is the listener bit 0x2L plus the invalidate bit 0x20L, and 0x24L pairs 0x20L with
        // the clickable bit 0x4L. Bit 0x1L, set by the child, matches neither, so a change in the
        // child leads only to the call below.
        if ((dirtyFlags & 0x22L) != 0) {
            this.actionTextView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapter.setClickableColor(this.actionTextView, clickable);
        }
        // Runs on every pass, not only when a bit is set, so the included binding's pending
        // changes are applied together with this binding's own.
        executeBindingsOn(doctor24Component);
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickable(Boolean Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setClickable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDoctor24Component((Doctor24ComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDoctor24Component(Doctor24ComponentBinding Doctor24Component, int fieldId) {
        // fieldId 0 is BR._all.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1L only keeps this binding reporting pending work, and returning true
                    // marks the change as handled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Pending work in the included binding also counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (doctor24Component.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidating the child as well makes the next executeBindingsOn redraw the whole
        // component and not just this binding's views.
        doctor24Component.invalidateAll();

        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: clickListener
        0x4L: clickable
        0x20L: null
    flag mapping end*/
}
