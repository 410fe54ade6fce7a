/*
 * Fills CoachMed24CloseFragment's public presenter field: injectMembers takes a presenter from the
 * provider on each call and assigns it through the static helper, which can also be used directly
 * with an existing instance.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMed24CloseFragment_MembersInjector implements MembersInjector<CoachMed24CloseFragment> {
  public final Provider<CoachClosePresenter> mClosePresenterProvider;

  public CoachMed24CloseFragment_MembersInjector(
      Provider<CoachClosePresenter> mClosePresenterProvider) {
    this.mClosePresenterProvider = mClosePresenterProvider;
  }

  public static MembersInjector<CoachMed24CloseFragment> create(
      Provider<CoachClosePresenter> mClosePresenterProvider) {
    return new CoachMed24CloseFragment_MembersInjector(mClosePresenterProvider);
  }

  @Override
  public void injectMembers(CoachMed24CloseFragment instance) {
    // Each injection asks the provider again, so whether instances are shared depends on the
    // provider's scope.
    injectMClosePresenter(instance, mClosePresenterProvider.get());
  }

  public static void injectMClosePresenter(CoachMed24CloseFragment instance,
      CoachClosePresenter mClosePresenter) {
    instance.mClosePresenter = mClosePresenter;
  }
}
