/*
 * Puts a TermsPresenter into a TermsFragment's public field. injectMembers pulls one value from
 * the provider on each call and passes it to the static setter. That setter can also be called
 * directly with an existing presenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.terms.TermsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  public final Provider<TermsPresenter> termsPresenterProvider;

  public TermsFragment_MembersInjector(Provider<TermsPresenter> termsPresenterProvider) {
    this.termsPresenterProvider = termsPresenterProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<TermsPresenter> termsPresenterProvider) {
    return new TermsFragment_MembersInjector(termsPresenterProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {
    // get() runs on every injection, so sharing depends on the provider's scope.
    injectTermsPresenter(instance, termsPresenterProvider.get());
  }

  public static void injectTermsPresenter(TermsFragment instance,
      TermsPresenter termsPresenter) {
    instance.termsPresenter = termsPresenter;
  }
}
