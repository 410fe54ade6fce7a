/*
 * Screen contract for configuration; the annotation marks it for thread decoration by the
 * threaddecoratedview library.
 */
package com.quasatix.dkv.mvp.configuration;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface ConfigurationView {
    void initUi();
    void configWebView();
    void loadUrl(String data);
}
