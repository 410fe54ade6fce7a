/*
 * Puts a presenter into the presenter field of an OnlineAppointmentsSecondOpinionFragment.
 * injectMembers takes one presenter from the provider and passes it to the static setter. The
 * setter writes the field directly, and it can also be called alone with any presenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAppointmentsSecondOpinionFragment_MembersInjector implements MembersInjector<OnlineAppointmentsSecondOpinionFragment> {
  public final Provider<OnlineAppointmentsSecondOpinionPresenter> onlineAppointmentsSecondOpinionPresenterProvider;

  public OnlineAppointmentsSecondOpinionFragment_MembersInjector(
      Provider<OnlineAppointmentsSecondOpinionPresenter> onlineAppointmentsSecondOpinionPresenterProvider) {
    this.onlineAppointmentsSecondOpinionPresenterProvider = onlineAppointmentsSecondOpinionPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsSecondOpinionFragment> create(
      Provider<OnlineAppointmentsSecondOpinionPresenter> onlineAppointmentsSecondOpinionPresenterProvider) {
    return new OnlineAppointmentsSecondOpinionFragment_MembersInjector(onlineAppointmentsSecondOpinionPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineAppointmentsSecondOpinionFragment instance) {
    // get() runs on every call, so injecting the fragment again can replace the presenter it
    // already holds, depending on the provider's scope.
    injectOnlineAppointmentsSecondOpinionPresenter(instance, onlineAppointmentsSecondOpinionPresenterProvider.get());
  }

  public static void injectOnlineAppointmentsSecondOpinionPresenter(
      OnlineAppointmentsSecondOpinionFragment instance,
      OnlineAppointmentsSecondOpinionPresenter onlineAppointmentsSecondOpinionPresenter) {
    // Direct assignment, so null is stored as given.
    instance.onlineAppointmentsSecondOpinionPresenter = onlineAppointmentsSecondOpinionPresenter;
  }
}
