/*
 * Ignores the measure specs it is given and takes the measured width and height of its parent
 * view, so the image covers whatever size the parent last recorded.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class BackgroundImageView extends ImageView{

    public BackgroundImageView(Context context) {
        super(context);
    }

    public BackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewParent parent = getParent();
        int width = 0;
        int height = 0;
        // Without a View parent, such as before attachment or under a parent that is not a View,
        // both sizes stay 0 and the view measures as empty.
        if(parent != null && parent instanceof View) {
            View v = (View) parent;
            width = v.getMeasuredWidth();
            height = v.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }
}
