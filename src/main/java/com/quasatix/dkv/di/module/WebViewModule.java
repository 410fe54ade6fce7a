/*
 * Supplies CardsWebViewPresenter to the injection graph, constructing a new one from the view
 * injector alone on each call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.webview_cards.CardsWebViewPresenter;

import dagger.Module;
import dagger.Provides;

@Module public class WebViewModule {
  @Provides public CardsWebViewPresenter provideCardsWebViewPresenter(ViewInjector viewInjector) {
    return new CardsWebViewPresenter(viewInjector);
  }
}
