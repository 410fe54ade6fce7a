/*
 * Implements ConfigurationView with empty methods, so any call on it has no effect.
 */
package com.quasatix.dkv.mvp.configuration;

public class NullConfigurationView implements ConfigurationView {

    @Override public void configWebView() {

    }

    @Override public void initUi() {

    }

    @Override
    public void loadUrl(String data) {

    }
}
