/*
 * Abstract base binding that exposes three views of a parent row as final fields: an indicator
 * image, the root LinearLayout and a text view. The constructor sets these fields once, after
 * ViewDataBinding is initialised.
 */
package com.quasatix.dkv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemParentBinding extends ViewDataBinding {
    //Bindings
    public final AppCompatImageView ivIndicator;
    public final LinearLayout llRoot;
    public final AppCompatTextView tvSelectIll;

    public ItemParentBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivIndicator
            , LinearLayout llRoot
            , AppCompatTextView tvSelectIll
    ) {
        super(bindingComponent, root, localFieldCount);
        //Bindings
        this.ivIndicator = ivIndicator;
        this.llRoot = llRoot;
        this.tvSelectIll = tvSelectIll;
    }
}
