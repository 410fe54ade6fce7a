/*
 * Maps a layout whose root is a NestedScrollView and whose ten child views are all found by id,
 * with no variables or expressions to bind. executeBindings only clears mDirtyFlags, so the flag
 * word serves hasPendingBindings and the rebind scheduling that invalidateAll starts.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasatix.dkv.R;

public class FragmentCheckSymptomAskDoctorBindingImpl extends FragmentCheckSymptomAskDoctorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array; slots 1 to 10 come from
        // here, and slot 0 is the root.
        sViewsWithIds.put(R.id.ask_toolbar, 1);
        sViewsWithIds.put(R.id.image_arrow, 2);
        sViewsWithIds.put(R.id.toolbar_text, 3);
        sViewsWithIds.put(R.id.title_call, 4);
        sViewsWithIds.put(R.id.call_you, 5);
        sViewsWithIds.put(R.id.call_you_view, 6);
        sViewsWithIds.put(R.id.videocall, 7);
        sViewsWithIds.put(R.id.videocall_view, 8);
        sViewsWithIds.put(R.id.chat, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }
    public final NestedScrollView mboundView0;

    public FragmentCheckSymptomAskDoctorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at index 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentCheckSymptomAskDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[6]
            , (Button) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[8]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Only the root has its tag cleared; the child views are located by id through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1L, replacing the all-ones initial value, so hasPendingBindings
        // stays true until the next executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
