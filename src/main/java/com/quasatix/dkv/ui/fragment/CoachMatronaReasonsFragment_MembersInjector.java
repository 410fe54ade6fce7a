/*
 * Writes the reasons fragment's presenter field from a Provider. create wraps the provider.
 * injectMembers fetches one presenter per call and stores it through the static helper, which
 * writes the public field directly.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaReasonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMatronaReasonsFragment_MembersInjector implements MembersInjector<CoachMatronaReasonsFragment> {
  public final Provider<CoachMatronaReasonsPresenter> mCoachReasonsPresenterProvider;

  public CoachMatronaReasonsFragment_MembersInjector(
      Provider<CoachMatronaReasonsPresenter> mCoachReasonsPresenterProvider) {
    this.mCoachReasonsPresenterProvider = mCoachReasonsPresenterProvider;
  }

  public static MembersInjector<CoachMatronaReasonsFragment> create(
      Provider<CoachMatronaReasonsPresenter> mCoachReasonsPresenterProvider) {
    return new CoachMatronaReasonsFragment_MembersInjector(mCoachReasonsPresenterProvider);
  }

  @Override
  public void injectMembers(CoachMatronaReasonsFragment instance) {
    // The provider is asked on each injection, so scoping decides whether fragments share one
    // presenter.
    injectMCoachReasonsPresenter(instance, mCoachReasonsPresenterProvider.get());
  }

  public static void injectMCoachReasonsPresenter(CoachMatronaReasonsFragment instance,
      CoachMatronaReasonsPresenter mCoachReasonsPresenter) {
    instance.mCoachReasonsPresenter = mCoachReasonsPresenter;
  }
}
