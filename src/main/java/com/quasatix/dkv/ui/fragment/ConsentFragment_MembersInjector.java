/*
 * Gives a ConsentFragment its presenter. injectMembers takes a ConsentPresenter from the Provider
 * on each call and assigns it to the fragment's public mConsentPresenter through the static
 * helper, which a Dagger component can also call directly.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.consent.ConsentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentFragment_MembersInjector implements MembersInjector<ConsentFragment> {
  public final Provider<ConsentPresenter> mConsentPresenterProvider;

  public ConsentFragment_MembersInjector(Provider<ConsentPresenter> mConsentPresenterProvider) {
    this.mConsentPresenterProvider = mConsentPresenterProvider;
  }

  public static MembersInjector<ConsentFragment> create(
      Provider<ConsentPresenter> mConsentPresenterProvider) {
    return new ConsentFragment_MembersInjector(mConsentPresenterProvider);
  }

  @Override
  public void injectMembers(ConsentFragment instance) {
    // A fresh get per injection, so presenter sharing follows the provider's scope.
    injectMConsentPresenter(instance, mConsentPresenterProvider.get());
  }

  public static void injectMConsentPresenter(ConsentFragment instance,
      ConsentPresenter mConsentPresenter) {
    instance.mConsentPresenter = mConsentPresenter;
  }
}
