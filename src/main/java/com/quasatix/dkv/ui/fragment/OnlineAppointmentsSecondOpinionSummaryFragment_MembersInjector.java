/*
 * Injects the summary fragment's presenter field through Dagger's MembersInjector contract. A
 * Provider is given at construction, either directly or through create, and injectMembers calls
 * its get() on every injection. Whether each fragment then receives a new or a shared presenter
 * depends on that provider. The static helper does the actual field write and can also be called
 * on its own.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionSummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked"})
public final class OnlineAppointmentsSecondOpinionSummaryFragment_MembersInjector
    implements
    MembersInjector<OnlineAppointmentsSecondOpinionSummaryFragment> {

  // Queried once per injectMembers call, never cached here.
  public final Provider<OnlineAppointmentsSecondOpinionSummaryPresenter>
      mOnlineAppointmentsSecondOpinionSummaryPresenterProvider;

  public OnlineAppointmentsSecondOpinionSummaryFragment_MembersInjector(
      Provider<OnlineAppointmentsSecondOpinionSummaryPresenter> mOnlineAppointmentsSecondOpinionSummaryPresenterProvider
  ) {
    this.mOnlineAppointmentsSecondOpinionSummaryPresenterProvider =
        mOnlineAppointmentsSecondOpinionSummaryPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsSecondOpinionSummaryFragment> create(
      Provider<OnlineAppointmentsSecondOpinionSummaryPresenter> mOnlineAppointmentsSecondOpinionSummaryPresenterProvider
  ) {
    return new OnlineAppointmentsSecondOpinionSummaryFragment_MembersInjector(mOnlineAppointmentsSecondOpinionSummaryPresenterProvider);
  }

  // Writes the field directly, so the fragment's presenter field cannot be private.
  public static void injectMOnlineAppointmentsSecondOpinionSummaryPresenter(
      OnlineAppointmentsSecondOpinionSummaryFragment instance,
      OnlineAppointmentsSecondOpinionSummaryPresenter mOnlineAppointmentsSecondOpinionSummaryPresenter
  ) {
    instance.mOnlineAppointmentsSecondOpinionSummaryPresenter =
        mOnlineAppointmentsSecondOpinionSummaryPresenter;
  }

  @Override
  public void injectMembers(OnlineAppointmentsSecondOpinionSummaryFragment instance) {
    // A fresh get() each time means injecting the same fragment twice may replace its presenter.
    injectMOnlineAppointmentsSecondOpinionSummaryPresenter(instance, mOnlineAppointmentsSecondOpinionSummaryPresenterProvider.get());
  }
}
