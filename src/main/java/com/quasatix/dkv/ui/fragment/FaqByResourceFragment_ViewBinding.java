/*
 * Fills the recyclerView field of FaqByResourceFragment from the fragment_faq_list view, and
 * clears it again on unbind.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

/**
 * Binds the FAQ list of the fragment_faq layout into FaqByResourceFragment; unbind clears it and may run only once.
 */
public class FaqByResourceFragment_ViewBinding implements Unbinder {
    public FaqByResourceFragment target;

    @UiThread
    public FaqByResourceFragment_ViewBinding(FaqByResourceFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView,
        // so binding fails at once instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_faq_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaqByResourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
