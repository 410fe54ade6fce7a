/*
 * Maps a six-slot layout and passes binding work to the included component, having no variables of
 * its own. Its own flags record only invalidation (0x2L) or a change in the child (0x1L).
 * executeBindings clears them and runs the child's pending bindings, and hasPendingBindings
 * reports work on either side.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.quasatix.dkv.R;

public class FragmentDocumentViewerBindingImpl extends FragmentDocumentViewerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 is the content layout that contains the
        // doctor_24_component include bound into slot 2, and slots 3 to 5 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"doctor_24_component"},
            new int[] {2},
            new int[] { R.layout.doctor_24_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_doctor, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    public final ConstraintLayout rootLayout;

    public FragmentDocumentViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentDocumentViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the included binding, which onFieldChange sees as local field
        // 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (View) bindings[3]
            , (Doctor24ComponentBinding) bindings[2]
            , (ImageView) bindings[5]
            , (PDFView) bindings[4]
            );
        // Tags are cleared on slots 1 and 0, the two plain views that are not found by id.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs whether or not a flag was set, because the child keeps track of its own dirty
        // state.
        executeBindingsOn(doctor24Component);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
                    // Bit 0x1L is never tested on its own; it only keeps hasPendingBindings true
                    // until the next pass.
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
        if (doctor24Component.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the next pass redraws the included component.
        doctor24Component.invalidateAll();

        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
