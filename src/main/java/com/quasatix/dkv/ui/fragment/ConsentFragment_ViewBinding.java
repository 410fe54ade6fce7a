/*
 * Connects ConsentFragment to its consent layout when constructed. It stores the WebView, the
 * progress bar, the accept button and the cancel text in the fragment's fields. It also wires the
 * accept, cancel and see-more views to onAcceptClicked, onCancelClicked and seeMoreClicked through
 * debouncing listeners. unbind reverses all of this once and throws on a second call.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class ConsentFragment_ViewBinding implements Unbinder {
    public ConsentFragment target;

    /**
     * Kept so that unbind can remove the click listeners; the see-more view has no fragment field,
     * so seeMoreView is its only reference here.
     */
    public View acceptView;
    public View cancelView;
    public View seeMoreView;

    public ConsentFragment_ViewBinding(ConsentFragment target, View source) {
        this.target = target;

        target.mWebViewBody = Utils.findRequiredViewAsType(source, R.id.fragment_consent_body, "field 'mWebViewBody'", WebView.class);
        target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.fragment_consent_loading, "field 'mProgressBarLoading'", ProgressBar.class);
        View view;
        // Looks up the view once and uses it both as the button field and as the click source, so
        // a missing id fails with a message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.fragment_consent_accept, "field 'mButtonAccept' and method 'onAcceptClicked'");
        target.mButtonAccept = Utils.castView(view, R.id.fragment_consent_accept, "field 'mButtonAccept'", Button.class);
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_consent_cancel, "field 'mTvCancel' and method 'onCancelClicked'");
        target.mTvCancel = Utils.castView(view, R.id.fragment_consent_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
        // Only a click handler is needed here; the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.fragment_consent_seemore, "method 'seeMoreClicked'");
        seeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.seeMoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConsentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewBody = null;
        target.mProgressBarLoading = null;
        target.mButtonAccept = null;
        target.mTvCancel = null;

        // Removing the listeners drops the anonymous listeners that refer to target, so the views
        // no longer hold the fragment.
        acceptView.setOnClickListener(null);
        acceptView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        seeMoreView.setOnClickListener(null);
        seeMoreView = null;
    }
}
