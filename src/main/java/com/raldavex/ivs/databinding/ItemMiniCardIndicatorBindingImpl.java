/*
 * Binds an Indicator to the mini card's favorite button, icon and two text views. setIndicator
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then reads the indicator and its nested data object before pushing values to the
 * views. Reading is null-safe at both levels: a missing indicator or missing data leaves the
 * affected values null or false.
 */
package com.raldavex.ivs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raldavex.ivs.BR;
import com.raldavex.ivs.R;
import com.raldavex.ivs_core.domain.model.Indicator;
import com.raldavex.ivs_core.domain.model.IndicatorData;

public class ItemMiniCardIndicatorBindingImpl extends ItemMiniCardIndicatorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three guidelines are located by id, in slots 5 to 7; slots 0 to 4 hold the card and
     * the four bound views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
        sViewsWithIds.put(R.id.guideline8, 7);
    }

    public ItemMiniCardIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemMiniCardIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tag-located views in slots 0 to 4 get their tags reset once the array is built.
        this.favoriteButton.setTag(null);
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the 0x3 mask in executeBindings catches it as
                // well as the indicator bit.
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
     * Setting the same indicator again still triggers a rebind, because old and new are not
     * compared.
     */
    @Override
    public void setIndicator(Indicator Indicator) {
        this.mIndicator = Indicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicator);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value that is not an Indicator under this id fails the
        // cast.
        if (com.raldavex.ivs.BR.indicator == variableId) {
            setIndicator((com.raldavex.ivs_core.domain.model.Indicator) variable);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing together keeps a concurrent setIndicator from being lost: it
            // sets the bit again and asks for another pass.
            mDirtyFlags = 0;
        }
            IndicatorData indicatorData = null;
            boolean indicatorFavorite = false;
            java.lang.String indicatorData2 = null;
            java.lang.String indicatorIcon = null;
            com.raldavex.ivs_core.domain.model.Indicator indicator = mIndicator;
            java.lang.String indicatorName = null;

            if ((dirtyFlags & 0x3L) != 0) {



                    // Favorite state comes from isEnabled and the title text from getKey.
                    if (indicator != null) {
                        // read indicator.getData()
                        indicatorData = indicator.getData();
                        // read indicator.isEnabled()
                        indicatorFavorite = indicator.isEnabled();
                        // read indicator.getKey()
                        indicatorName = indicator.getKey();
                    }


                    // Example: if getData returns null, icon and subtitle stay null, while title
                    // and favorite still come from the indicator itself.
                    if (indicatorData != null) {
                        // read indicatorData.getValue()
                        indicatorData2 = indicatorData.getValue();
                        // read indicatorData.icon
                        indicatorIcon = indicatorData.icon;
                    }
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.raldavex.ivs.utils.BindingsKt.setFavorite(this.favoriteButton, indicatorFavorite);
            // The icon string goes to the app's setImageFromSource adapter, and the data value
            // becomes the subtitle text.
            com.raldavex.ivs.utils.BindingsKt.setImageFromSource(this.iconImage, indicatorIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, indicatorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, indicatorData2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicator
    flag mapping end*/
}
