/*
 * Calls initUi when a view is attached, and passes each URL given to loadReceived unchanged to the
 * view's loadUrl. configWebView is never called here.
 */
package com.quasatix.dkv.mvp.privacity;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;

public class PrivacityPresenter extends Presenter<PrivacityView> {


    public PrivacityPresenter(ViewInjector viewInjector) {
        super(viewInjector, PrivacityView.class);
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

    public void loadReceived(String url) {
        getView().loadUrl(url);
    }
}
