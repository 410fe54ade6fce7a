package com.quasatix.dkv.mvp.webview_cards;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

/**
 * Wraps the view so loadUrl runs through the given ThreadSpec; initUi runs on the calling thread.
 */
public class DecoratedCardsWebViewView implements CardsWebViewView {
    public final CardsWebViewView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedCardsWebViewView(CardsWebViewView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    @Override
    public void loadUrl(final String url) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.loadUrl(url);
            }
        });
    }
}
