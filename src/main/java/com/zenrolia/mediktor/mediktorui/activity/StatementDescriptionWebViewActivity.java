/*
 * Sets the generic layout and toolbar before anything else, then fills the content frame with a
 * web view control and loads the body string into it.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;

/**
 * Shows the extended description of a statement: the "title" extra as the toolbar title and the
 * "body" extra (HTML) in a web view.
 */
public class StatementDescriptionWebViewActivity extends GenericActivity {

    public GenericWebViewControl webViewControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which finds the content frame only in this layout.
        setContentView(R.layout.layout_activity_generic);
        initToolbar();

        String title = getIntent().getStringExtra("title");
        String body = getIntent().getStringExtra("body");
        // Without a title extra, the existing title stays.
        if (title != null) {
            setTitle(title);
        }

        webViewControl = new GenericWebViewControl(this);
        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        contentFrame.addView(webViewControl, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A missing body extra loads an empty page instead of passing null.
        webViewControl.getWebView().loadDataWithBaseURL(null, body != null ? body : "", "text/html", "UTF-8", null);
    }
}
