/*
 * Dagger members injector for WebViewFragment. It holds a presenter provider, and injectMembers
 * fetches one presenter from it and writes it straight into the fragment's public field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.webview_cards.CardsWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  public final Provider<CardsWebViewPresenter> cardsWebViewPresenterProvider;

  public WebViewFragment_MembersInjector(Provider<CardsWebViewPresenter> cardsWebViewPresenterProvider) {
    this.cardsWebViewPresenterProvider = cardsWebViewPresenterProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<CardsWebViewPresenter> cardsWebViewPresenterProvider) {
    return new WebViewFragment_MembersInjector(cardsWebViewPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The provider is queried on every call, so whether the fragment gets a shared or a new
    // presenter depends on the provider's scope.
    injectCardsWebViewPresenter(instance, cardsWebViewPresenterProvider.get());
  }

  public static void injectCardsWebViewPresenter(WebViewFragment instance,
      CardsWebViewPresenter cardsWebViewPresenter) {
    instance.cardsWebViewPresenter = cardsWebViewPresenter;
  }
}
