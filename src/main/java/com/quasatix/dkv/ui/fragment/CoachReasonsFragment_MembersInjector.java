/*
 * Sets the fragment's presenter field from a Provider: create wraps the provider, and
 * injectMembers fetches a presenter and assigns it through the static
 * injectMCoachReasonsPresenter. Because the field is public, the assignment writes it directly
 * with no setter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachReasonsFragment_MembersInjector implements MembersInjector<CoachReasonsFragment> {
  public final Provider<CoachReasonsPresenter> mCoachReasonsPresenterProvider;

  public CoachReasonsFragment_MembersInjector(Provider<CoachReasonsPresenter> mCoachReasonsPresenterProvider) {
    this.mCoachReasonsPresenterProvider = mCoachReasonsPresenterProvider;
  }

  public static MembersInjector<CoachReasonsFragment> create(
      Provider<CoachReasonsPresenter> mCoachReasonsPresenterProvider) {
    return new CoachReasonsFragment_MembersInjector(mCoachReasonsPresenterProvider);
  }

  @Override
  public void injectMembers(CoachReasonsFragment instance) {
    // The provider is asked on every injection, so whether the fragment gets a fresh or a shared
    // presenter depends on the provider's scope.
    injectMCoachReasonsPresenter(instance, mCoachReasonsPresenterProvider.get());
  }

  public static void injectMCoachReasonsPresenter(CoachReasonsFragment instance,
      CoachReasonsPresenter mCoachReasonsPresenter) {
    instance.mCoachReasonsPresenter = mCoachReasonsPresenter;
  }
}
