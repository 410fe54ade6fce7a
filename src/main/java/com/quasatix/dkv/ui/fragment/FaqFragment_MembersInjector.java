/*
 * Fills FaqFragment.faqPresenter from a Provider. Each injectMembers call takes a fresh get() from
 * the provider, so whether fragments share a presenter depends on how that provider is scoped.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.faq.FaqPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  public final Provider<FaqPresenter> faqPresenterProvider;

  public FaqFragment_MembersInjector(Provider<FaqPresenter> faqPresenterProvider) {
    this.faqPresenterProvider = faqPresenterProvider;
  }

  public static MembersInjector<FaqFragment> create(Provider<FaqPresenter> faqPresenterProvider) {
    return new FaqFragment_MembersInjector(faqPresenterProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // The provided value is written straight into the field without a null check.
    injectFaqPresenter(instance, faqPresenterProvider.get());
  }

  /**
   * Static so the field can be set without creating an injector instance.
   */
  public static void injectFaqPresenter(FaqFragment instance, FaqPresenter faqPresenter) {
    instance.faqPresenter = faqPresenter;
  }
}
