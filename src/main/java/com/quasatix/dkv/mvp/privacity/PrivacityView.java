/*
 * Calls made by PrivacityPresenter on the privacy screen, decorated by DecoratedPrivacityView.
 */
package com.quasatix.dkv.mvp.privacity;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface PrivacityView {

    void configWebView();
    void initUi();
    void loadUrl(String url);
}
