/*
 * Supplies CvdCloseFragment with its CoachClosePresenter. create wraps a Provider, and
 * injectMembers asks that provider for a presenter on each call and writes it into the fragment's
 * public field through injectMClosePresenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CvdCloseFragment_MembersInjector
    implements MembersInjector<CvdCloseFragment> {
  public final Provider<CoachClosePresenter> mClosePresenterProvider;

  public CvdCloseFragment_MembersInjector(Provider<CoachClosePresenter> mClosePresenterProvider) {
    this.mClosePresenterProvider = mClosePresenterProvider;
  }

  public static MembersInjector<CvdCloseFragment> create(
      Provider<CoachClosePresenter> mClosePresenterProvider) {
    return new CvdCloseFragment_MembersInjector(mClosePresenterProvider);
  }

  @Override
  public void injectMembers(CvdCloseFragment instance) {
    // Calls get once per injection. Whether the same presenter comes back each time depends on the
    // provider's binding.
    injectMClosePresenter(instance, mClosePresenterProvider.get());
  }

  public static void injectMClosePresenter(
      CvdCloseFragment instance, CoachClosePresenter mClosePresenter) {
    instance.mClosePresenter = mClosePresenter;
  }
}
