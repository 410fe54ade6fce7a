package com.quasatix.dkv.mvp.webview_cards;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * The card web page screen (WebViewFragment): set up once attached, then shown the URL it was sent.
 */
@ThreadDecoratedView
public interface CardsWebViewView {
    void initUi();
    void loadUrl(String url);
}
