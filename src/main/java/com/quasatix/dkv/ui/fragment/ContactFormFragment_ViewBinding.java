/*
 * Connects ContactFormFragment to its form layout when constructed. It stores the message field,
 * the send button and the two labels in the fragment, and routes send clicks through a debouncing
 * listener to SendEmail. unbind nulls those fields and removes the listener, and a second call
 * throws.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class ContactFormFragment_ViewBinding implements Unbinder {
    public ContactFormFragment target;

    public View sendView;

    public ContactFormFragment_ViewBinding(ContactFormFragment target, View source) {
        this.target = target;

        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        View view;
        // One lookup serves both as the btnSend field and as the click source for SendEmail.
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'SendEmail'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SendEmail();
            }
        });
        // The name and email fields are bound to views with different ids, tvUserLabel and
        // tvMailLabel.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserLabel, "field 'tvUserName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvMailLabel, "field 'tvEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactFormFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMessage = null;
        target.btnSend = null;
        target.tvUserName = null;
        target.tvEmail = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
