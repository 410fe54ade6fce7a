package com.quasatix.dkv.mvp.webview_cards;

/**
 * The detached view: every call does nothing.
 */
public class NullCardsWebViewView implements CardsWebViewView {

    @Override
    public void initUi() {
    }

    @Override
    public void loadUrl(String url) {
    }
}
