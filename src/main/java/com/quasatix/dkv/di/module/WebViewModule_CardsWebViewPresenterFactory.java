/*
 * Wraps WebViewModule.provideCardsWebViewPresenter as a Factory. get() resolves the view injector
 * and passes it, with the module, to the static method, which delegates to the module and so
 * yields a new presenter per call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.webview_cards.CardsWebViewPresenter;

import dagger.internal.Factory;

public final class WebViewModule_CardsWebViewPresenterFactory implements Factory<CardsWebViewPresenter> {
    private final WebViewModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;

    /**
     * Stores both references without checks; a null module or provider fails only when get() runs.
     */
    public WebViewModule_CardsWebViewPresenterFactory(WebViewModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    @Override
    public CardsWebViewPresenter get() {
        return provideCardsWebViewPresenter(module, viewInjectorProvider.get());
    }

    public static WebViewModule_CardsWebViewPresenterFactory create(WebViewModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        return new WebViewModule_CardsWebViewPresenterFactory(module, viewInjectorProvider);
    }

  public static CardsWebViewPresenter provideCardsWebViewPresenter(WebViewModule module, ViewInjector viewInjector) {
    return module.provideCardsWebViewPresenter(viewInjector);
  }
}
