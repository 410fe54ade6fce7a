/*
 * Shows a bitmap in the share image view. setBitmap or setVariable stores the bitmap and sets a
 * dirty bit; the next executeBindings pass reads and clears the bits under the object's lock and
 * hands the stored bitmap to BindingsKt.setBitmap. The constructor maps six slots, with the image
 * at slot 1 found by its binding tag and the others by id, then forces a first pass.
 */
package com.raldavex.ivs.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs.utils.BindingsKt;

public class FragmentShareIvsBindingImpl extends FragmentShareIvsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed because the share image is found by its binding tag, not by id.
        sViewsWithIds.put(R.id.containerImg, 2);
        sViewsWithIds.put(R.id.brandingLogo, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    // Constructor
    public FragmentShareIvsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentShareIvsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its binding tag is cleared once the view is held in a field.
        this.shareImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit 0x2, so the first pass runs even if no bitmap has been
                // set yet.
                mDirtyFlags = 0x2L;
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
    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        synchronized(this) {
            // Or-ing keeps a pending 0x2, giving 0x3, so neither reason for the next pass is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bitmap);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A non-Bitmap value throws ClassCastException in the cast.
        if (com.raldavex.ivs.BR.bitmap == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setBitmap call during the pass
            // sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap bitmap = mBitmap;

        // Either flag triggers the update: 0x1 after setBitmap, 0x2 after invalidateAll(). A null bitmap is
        // passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingsKt.setBitmap(this.shareImage, bitmap);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bitmap
        flag 1 (0x2L): null
    flag mapping end*/
}
