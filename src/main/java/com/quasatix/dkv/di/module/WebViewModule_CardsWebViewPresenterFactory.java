package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.webview_cards.CardsWebViewPresenter;

import dagger.internal.Factory;

public final class WebViewModule_CardsWebViewPresenterFactory implements Factory<CardsWebViewPresenter> {
  /**
   * The supplied module does the work, so a module subclass can change the returned presenter.
   */
  public static CardsWebViewPresenter provideCardsWebViewPresenter(WebViewModule module, ViewInjector viewInjector) {
    return module.provideCardsWebViewPresenter(viewInjector);
  }
}
