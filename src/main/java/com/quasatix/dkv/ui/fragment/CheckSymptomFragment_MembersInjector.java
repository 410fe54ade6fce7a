/*
 * Sets CheckSymptomFragment's presenter field from a provider: create wraps the provider, and
 * injectMembers takes one instance from it per call and assigns it through
 * injectMSummaryPresenter, which writes the public field directly.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.checksymptom.CheckSymptomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckSymptomFragment_MembersInjector implements MembersInjector<CheckSymptomFragment> {
  public final Provider<CheckSymptomPresenter> mSummaryPresenterProvider;

  public CheckSymptomFragment_MembersInjector(
      Provider<CheckSymptomPresenter> mSummaryPresenterProvider) {
    this.mSummaryPresenterProvider = mSummaryPresenterProvider;
  }

  public static MembersInjector<CheckSymptomFragment> create(
      Provider<CheckSymptomPresenter> mSummaryPresenterProvider) {
    return new CheckSymptomFragment_MembersInjector(mSummaryPresenterProvider);
  }

  @Override
  public void injectMembers(CheckSymptomFragment instance) {
    // Each call asks the provider again, so whether a fresh presenter is assigned depends on the
    // provider.
    injectMSummaryPresenter(instance, mSummaryPresenterProvider.get());
  }

  public static void injectMSummaryPresenter(CheckSymptomFragment instance,
      CheckSymptomPresenter mSummaryPresenter) {
    instance.mSummaryPresenter = mSummaryPresenter;
  }
}
