/*
 * Wires CustomCardDialog's annotated fields to views found under the given root and routes taps on
 * the read-more view to onClicReadMore through a debouncing listener. unbind clears those fields
 * and that listener, and may run only once per binding.
 */
package com.quasatix.dkv.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class CustomCardDialog_ViewBinding implements Unbinder {
    public CustomCardDialog target;

    public View view7f0a0749;

    public CustomCardDialog_ViewBinding(final CustomCardDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type, naming the field in its message.
        target.tvtTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'tvtTitle'", TextView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'ivCard'", ImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.card_description, "field 'tvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvReadMore, "field 'tvReadMore' and method 'onClicReadMore'");
        target.tvReadMore = Utils.castView(view, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
        // Kept so unbind can detach the click listener after the target's fields are cleared.
        view7f0a0749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicReadMore();
            }
        });
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomCardDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvtTitle = null;
        target.ivCard = null;
        target.tvDescription = null;
        target.tvReadMore = null;
        target.ivClose = null;

        view7f0a0749.setOnClickListener(null);
        view7f0a0749 = null;
    }
}
