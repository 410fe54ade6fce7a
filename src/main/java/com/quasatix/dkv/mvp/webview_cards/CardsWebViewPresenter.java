package com.quasatix.dkv.mvp.webview_cards;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;

/**
 * Hands the URL a card sends to the web view screen, and sets the screen up when it attaches.
 */
public class CardsWebViewPresenter extends Presenter<CardsWebViewView> {

    public CardsWebViewPresenter(ViewInjector viewInjector) {
        super(viewInjector, CardsWebViewView.class);
    }

    public void loadReceived(String url) {
        getView().loadUrl(url);
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }
}
