/*
 * Fills a card's title from an indicators dimension model. setDimension stores the model and sets
 * a dirty bit; executeBindings copies and clears the bits under the lock and, when either bit is
 * set, writes the dimension name to the title. The card is the root at slot 0, the title comes
 * from its binding tag at slot 1, and the grid comes from its id at slot 2.
 */
package com.raldavex.ivs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs_core.domain.model.IndicatorsDimension;

public class IndicatorsGridLayoutBindingImpl extends IndicatorsGridLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_indicators, 2);
    }

    // Constructor
    public IndicatorsGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IndicatorsGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
        );
        // Both views were matched by their binding tags, which are cleared once they are held in
        // fields.
        this.root.setTag(null);
        this.gridTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first pass always writes the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setDimension(IndicatorsDimension Dimension) {
        this.mDimension = Dimension;
        synchronized(this) {
            // Or-ing keeps a pending 0x2; for example, 0x2 | 0x1 = 0x3, and either bit passes the
            // 0x3 test below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dimension);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of another type throws ClassCastException in the
        // cast.
        if (com.raldavex.ivs.BR.dimension == variableId) {
            setDimension((com.raldavex.ivs_core.domain.model.IndicatorsDimension) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndicatorsDimension dimension = mDimension;
        java.lang.String dimensionDimensionName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null dimension leaves the name null, and the title is then set to null.
                if (dimension != null) {
                    // read dimension.dimensionName
                    dimensionDimensionName = dimension.getDimensionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.gridTitle, dimensionDimensionName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dimension
        flag 1 (0x2L): null
    flag mapping end*/
}
