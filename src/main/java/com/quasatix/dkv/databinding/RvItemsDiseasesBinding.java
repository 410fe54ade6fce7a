/*
 * Abstract base binding that holds four views of a row layout as final fields: two text views, an
 * image and a seek bar. The constructor passes the component, root and field count to
 * ViewDataBinding and then stores the views.
 */
package com.quasatix.dkv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


public abstract class RvItemsDiseasesBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView illness;
    public final androidx.appcompat.widget.AppCompatImageView infoIllness;
    public final androidx.appcompat.widget.AppCompatTextView speciality;
    public final androidx.appcompat.widget.AppCompatSeekBar urgencyPercent;

    public RvItemsDiseasesBinding(Object bindingComponent , View root, int localFieldCount
            //Bindings
            , androidx.appcompat.widget.AppCompatTextView illness
            , androidx.appcompat.widget.AppCompatImageView infoIllness
            , androidx.appcompat.widget.AppCompatTextView speciality
            , androidx.appcompat.widget.AppCompatSeekBar urgencyPercent
    ) {
        // The view fields are assigned only after this call, so they are still unset while
        // ViewDataBinding's constructor runs.
        super(bindingComponent,root, localFieldCount);
        this.illness = illness;
        this.infoIllness = infoIllness;
        this.speciality = speciality;
        this.urgencyPercent = urgencyPercent;
    }
}
