/*
 * Puts a presenter into the evisit close fragment's presenter field. create wraps a presenter
 * provider, and injectMembers takes one presenter from it and passes it to the static setter,
 * which writes it into the fragment.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvisitCloseFragment_MembersInjector implements MembersInjector<EvisitCloseFragment> {
  public final Provider<CoachClosePresenter> mClosePresenterProvider;

  public EvisitCloseFragment_MembersInjector(Provider<CoachClosePresenter> mClosePresenterProvider) {
    this.mClosePresenterProvider = mClosePresenterProvider;
  }

  public static MembersInjector<EvisitCloseFragment> create(
      Provider<CoachClosePresenter> mClosePresenterProvider) {
    return new EvisitCloseFragment_MembersInjector(mClosePresenterProvider);
  }

  @Override
  public void injectMembers(EvisitCloseFragment instance) {
    // get is called on every injection, so whether two fragments share a presenter depends on how
    // the provider is scoped.
    injectMClosePresenter(instance, mClosePresenterProvider.get());
  }

  public static void injectMClosePresenter(EvisitCloseFragment instance,
      CoachClosePresenter mClosePresenter) {
    instance.mClosePresenter = mClosePresenter;
  }
}
