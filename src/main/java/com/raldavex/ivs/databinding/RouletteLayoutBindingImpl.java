/*
 * Binds an Ivs to a progress bar and a total text. setIvs stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock. When bit 0x1 or
 * the invalidate-all bit 0x2 is set, it reads one integer and shows it both as progress and as
 * text. The flags are the only state the setter and the binding pass share.
 */
package com.raldavex.ivs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs_core.domain.model.Ivs;

public class RouletteLayoutBindingImpl extends RouletteLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views (the chart, three guidelines, the number layout and tvIvsTotal) are located by id
     * into slots 3 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivsChart, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.clNumbers, 7);
        sViewsWithIds.put(R.id.tvIvsTotal, 8);
    }

    public RouletteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the container root in 0, the progress bar in 1, the total text in 2 and the
        // six id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RouletteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (com.raldavex.ivs.ui.custom_views.CircleProgressBar) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 0 to 2 are located by tag, so those tags are reset after mapping.
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass; it falls inside the 0x3 mask tested in executeBindings.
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

    /**
     * There is no equality check, so setting the same Ivs again still rebinds.
     */
    @Override
    public void setIvs(Ivs Ivs) {
        this.mIvs = Ivs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ivs);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a value that is not an Ivs fails the cast.
        if (com.raldavex.ivs.BR.ivs == variableId) {
            setIvs((com.raldavex.ivs_core.domain.model.Ivs) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen together, so a setIvs during the pass re-marks the flag and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int ivsValue = 0;
            java.lang.String ivsIvsValue = null;
            com.raldavex.ivs_core.domain.model.Ivs ivs = mIvs;

            if ((dirtyFlags & 0x3L) != 0) {


                    // With a null Ivs the number stays 0, so the bar shows 0 and the text shows
                    // "0", since the string conversion runs either way.
                    if (ivs != null) {
                        // read ivs.getVersion()
                        ivsValue = ivs.getVersion();
                    }


                    // read Integer.toString(ivsValue)
                    ivsIvsValue = java.lang.Integer.toString(ivsValue);
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: getVersion returning 42 gives progress 42 and the text "42".
            this.progressBar.setProgress(ivsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, ivsIvsValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ivs
    flag mapping end*/
}
