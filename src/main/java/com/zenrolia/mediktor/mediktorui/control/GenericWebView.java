/*
 * Sets up JavaScript and its own WebViewClient from either constructor; the client's page-start
 * and page-finish callbacks both go through notifyState, which passes true at start and false at
 * finish to the one listener, if any.
 */
package com.zenrolia.mediktor.mediktorui.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view with JavaScript on that tells its listener when a page starts and finishes loading
 * (GenericWebViewControl shows its loader from it).
 */
public class GenericWebView extends WebView {

    public interface OnWebViewStateChangedListener {
        void onPageStateChanged(boolean pageLoading);
    }

    public OnWebViewStateChangedListener onWebViewStateChangedListener;

    public GenericWebView(Context context) {
        super(context);
        init();
    }

    public GenericWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // A later setWebViewClient call would replace this client, and the listener would then
        // hear nothing.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The super calls keep WebViewClient's default handling before notifying.
                super.onPageStarted(view, url, favicon);
                notifyState(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                notifyState(false);
            }
        });
    }

    /**
     * Events with no listener set are dropped, not replayed when one is set later.
     */
    private void notifyState(boolean loading) {
        if (onWebViewStateChangedListener != null) {
            onWebViewStateChangedListener.onPageStateChanged(loading);
        }
    }

    public void setOnWebViewStateChangedListener(OnWebViewStateChangedListener listener) {
        this.onWebViewStateChangedListener = listener;
    }
}
