/*
 * Supplies CvdReasonsFragment with its presenter: it keeps a provider, and injectMembers takes one
 * presenter from it and writes it into the fragment's public field through the static helper,
 * which can also assign a presenter obtained some other way.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CvdReasonsFragment_MembersInjector implements MembersInjector<CvdReasonsFragment> {
  public final Provider<CoachReasonsPresenter> mCoachReasonsPresenterProvider;

  public CvdReasonsFragment_MembersInjector(
      Provider<CoachReasonsPresenter> mCoachReasonsPresenterProvider) {
    this.mCoachReasonsPresenterProvider = mCoachReasonsPresenterProvider;
  }

  public static MembersInjector<CvdReasonsFragment> create(
      Provider<CoachReasonsPresenter> mCoachReasonsPresenterProvider) {
    return new CvdReasonsFragment_MembersInjector(mCoachReasonsPresenterProvider);
  }

  @Override
  public void injectMembers(CvdReasonsFragment instance) {
    // Calls get on the provider each time a fragment is injected; whether that yields a shared
    // presenter depends on the provider's scope.
    injectMCoachReasonsPresenter(instance, mCoachReasonsPresenterProvider.get());
  }

  public static void injectMCoachReasonsPresenter(CvdReasonsFragment instance,
      CoachReasonsPresenter mCoachReasonsPresenter) {
    instance.mCoachReasonsPresenter = mCoachReasonsPresenter;
  }
}
