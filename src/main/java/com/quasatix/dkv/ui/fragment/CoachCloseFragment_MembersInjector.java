/*
 * Fills the fragment's presenter field. injectMembers asks the stored Provider for a value and
 * writes it into mClosePresenter through the static helper. The helper can also be called directly
 * with a presenter already at hand, and create wraps the constructor.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachCloseFragment_MembersInjector implements MembersInjector<CoachCloseFragment> {
  public final Provider<CoachClosePresenter> mClosePresenterProvider;

  public CoachCloseFragment_MembersInjector(Provider<CoachClosePresenter> mClosePresenterProvider) {
    this.mClosePresenterProvider = mClosePresenterProvider;
  }

  public static MembersInjector<CoachCloseFragment> create(
      Provider<CoachClosePresenter> mClosePresenterProvider) {
    return new CoachCloseFragment_MembersInjector(mClosePresenterProvider);
  }

  @Override
  public void injectMembers(CoachCloseFragment instance) {
    injectMClosePresenter(instance, mClosePresenterProvider.get());
  }

  public static void injectMClosePresenter(CoachCloseFragment instance,
      CoachClosePresenter mClosePresenter) {
    instance.mClosePresenter = mClosePresenter;
  }
}
