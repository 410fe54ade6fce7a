/*
 * Writes the welcome fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call and stores it through the static helper. The
 * helper can also be called alone with a presenter that is already built.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMatronaWelcomeFragment_MembersInjector implements MembersInjector<CoachMatronaWelcomeFragment> {
  public final Provider<CoachMatronaWelcomePresenter> mMatronaWelcomePresenterProvider;

  public CoachMatronaWelcomeFragment_MembersInjector(
      Provider<CoachMatronaWelcomePresenter> mMatronaWelcomePresenterProvider) {
    this.mMatronaWelcomePresenterProvider = mMatronaWelcomePresenterProvider;
  }

  public static MembersInjector<CoachMatronaWelcomeFragment> create(
      Provider<CoachMatronaWelcomePresenter> mMatronaWelcomePresenterProvider) {
    return new CoachMatronaWelcomeFragment_MembersInjector(mMatronaWelcomePresenterProvider);
  }

  @Override
  public void injectMembers(CoachMatronaWelcomeFragment instance) {
    // Each injection asks the provider again. Whether the same presenter comes back depends on the
    // provider's scope.
    injectMMatronaWelcomePresenter(instance, mMatronaWelcomePresenterProvider.get());
  }

  public static void injectMMatronaWelcomePresenter(CoachMatronaWelcomeFragment instance,
      CoachMatronaWelcomePresenter mMatronaWelcomePresenter) {
    instance.mMatronaWelcomePresenter = mMatronaWelcomePresenter;
  }
}
