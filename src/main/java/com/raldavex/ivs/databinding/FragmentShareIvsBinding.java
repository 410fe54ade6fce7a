/*
 * Base binding type for a share screen. It keeps the two buttons, an image container and the image
 * view as fields, and it holds the bitmap that subclasses show through setBitmap.
 */
package com.raldavex.ivs.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShareIvsBinding extends ViewDataBinding {

    public final Button btnCancel;
    public final Button btnShare;
    public final ConstraintLayout containerImg;
    public final ImageView shareImage;

    public FragmentShareIvsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView brandingLogo
        , Button btnCancel
        , Button btnShare
        , ConstraintLayout containerImg
        , ImageView shareImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.containerImg = containerImg;
        this.shareImage = shareImage;
    }


    public abstract void setBitmap(Bitmap bitmap);

    /**
     * Written by setBitmap and read by each binding pass; it stays null until a bitmap is given.
     */
    public Bitmap mBitmap;

}
