/*
 * Injects OnlineAppointmentsFragment's presenter for Dagger. injectMembers asks the stored
 * Provider for an OnlineAppointmentsPresenter on each call and assigns it through the static
 * injectMOnlineAppointmentsPresenter, which only writes the fragment's field. create does the same
 * as the constructor. The presenter field must stay non-private so this direct assignment
 * compiles.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAppointmentsFragment_MembersInjector implements MembersInjector<OnlineAppointmentsFragment> {
  public final Provider<OnlineAppointmentsPresenter> mOnlineAppointmentsPresenterProvider;

  public OnlineAppointmentsFragment_MembersInjector(
      Provider<OnlineAppointmentsPresenter> mOnlineAppointmentsPresenterProvider) {
    this.mOnlineAppointmentsPresenterProvider = mOnlineAppointmentsPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsFragment> create(
      Provider<OnlineAppointmentsPresenter> mOnlineAppointmentsPresenterProvider) {
    return new OnlineAppointmentsFragment_MembersInjector(mOnlineAppointmentsPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineAppointmentsFragment instance) {
    // Each call asks the provider again, so the provider's scoping decides whether separate
    // fragments share a presenter.
    injectMOnlineAppointmentsPresenter(instance, mOnlineAppointmentsPresenterProvider.get());
  }

  public static void injectMOnlineAppointmentsPresenter(OnlineAppointmentsFragment instance,
      OnlineAppointmentsPresenter mOnlineAppointmentsPresenter) {
    instance.mOnlineAppointmentsPresenter = mOnlineAppointmentsPresenter;
  }
}
