/*
 * Attaches CustomDialog's five view fields to views found under the given root and routes taps on
 * the positive and negative buttons to onPositiveButtonClick and onNegativeButtonClick through
 * debouncing listeners. The two button views are kept in fields so unbind can remove their
 * listeners after nulling the target's fields. unbind throws if it is called twice.
 */
package com.quasatix.dkv.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class CustomDialog_ViewBinding implements Unbinder {
    public CustomDialog target;

    public View view7f0a00fa;
    public View view7f0a00f6;

    public CustomDialog_ViewBinding(final CustomDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if the id is absent from the layout or the view has
        // another type.
        target.mTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvDialogMessage'", TextView.class);
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvDialogTitle'", TextView.class);
        // The button is looked up once as a plain View so the same object receives both the field
        // cast and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_positive_button, "field 'mButtonPositive' and method 'onPositiveButtonClick'");
        target.mButtonPositive = Utils.castView(view, R.id.btn_positive_button, "field 'mButtonPositive'", Button.class);
        view7f0a00fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_negative_button, "field 'mButtonNegative' and method 'onNegativeButtonClick'");
        target.mButtonNegative = Utils.castView(view, R.id.btn_negative_button, "field 'mButtonNegative'", Button.class);
        view7f0a00f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeButtonClick();
            }
        });
        target.mIconDialog = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconDialog'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomDialog target = this.target;
        // The target is cleared first, so a repeated unbind fails here rather than touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDialogMessage = null;
        target.mTvDialogTitle = null;
        target.mButtonPositive = null;
        target.mButtonNegative = null;
        target.mIconDialog = null;

        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
    }
}
