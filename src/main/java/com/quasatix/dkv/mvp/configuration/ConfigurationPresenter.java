/*
 * Presenter for the configuration screen that sets up the view's UI when the view is attached and
 * passes received strings on to the view.
 */
package com.quasatix.dkv.mvp.configuration;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;

public class ConfigurationPresenter extends Presenter<ConfigurationView> {

    public ConfigurationPresenter(ViewInjector viewInjector) {
        super(viewInjector, ConfigurationView.class);
    }
    /**
     * Passes data unchanged to the view's loadUrl.
     */
    public void loadReceived(String data) {
        getView().loadUrl(data);
    }

    @Override public void onViewAttached() {
        getView().initUi();
    }
}
