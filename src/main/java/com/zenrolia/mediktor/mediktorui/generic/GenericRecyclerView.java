/*
 * RecyclerView whose constructors each call the empty initBase hook after the parent constructor,
 * so an override runs once per view, but before the subclass's own field initializers run.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class GenericRecyclerView extends RecyclerView
{
    public GenericRecyclerView(Context context) {
        super(context);
        this.initBase();
    }

    public GenericRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initBase();
    }

    public GenericRecyclerView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.initBase();
    }

    public void initBase() {

    }
}
