/*
 * Implements PrivacityView with empty methods, so every call on it is ignored.
 */
package com.quasatix.dkv.mvp.privacity;

public class NullPrivacityView implements PrivacityView {
    @Override
    public void configWebView() {

    }

    @Override
    public void initUi()
    {

    }

    @Override
    public void loadUrl(String url) {

    }
}
