/*
 * ListView whose constructors each call initBase, an empty hook that subclasses can override to
 * run setup once, whichever constructor the inflater uses.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class GenericListView extends ListView
{
    public GenericListView(Context context) {
        super(context);
        this.initBase();
    }

    public GenericListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initBase();
    }

    public GenericListView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.initBase();
    }

    public void initBase() {

    }
}
