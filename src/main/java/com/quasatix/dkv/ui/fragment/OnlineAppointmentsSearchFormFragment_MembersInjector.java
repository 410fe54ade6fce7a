/*
 * Puts a presenter into the presenter field of an OnlineAppointmentsSearchFormFragment.
 * injectMembers takes one presenter from the provider and passes it to the static setter. The
 * setter writes the field directly, and it can also be called on its own with any presenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAppointmentsSearchFormFragment_MembersInjector implements MembersInjector<OnlineAppointmentsSearchFormFragment> {
  public final Provider<OnlineAppointmentsSearchFormPresenter> onlineAppointmentsSearchFormPresenterProvider;

  public OnlineAppointmentsSearchFormFragment_MembersInjector(
      Provider<OnlineAppointmentsSearchFormPresenter> onlineAppointmentsSearchFormPresenterProvider) {
    this.onlineAppointmentsSearchFormPresenterProvider = onlineAppointmentsSearchFormPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsSearchFormFragment> create(
      Provider<OnlineAppointmentsSearchFormPresenter> onlineAppointmentsSearchFormPresenterProvider) {
    return new OnlineAppointmentsSearchFormFragment_MembersInjector(onlineAppointmentsSearchFormPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineAppointmentsSearchFormFragment instance) {
    // get() runs on every call, so injecting the same fragment twice can replace its presenter,
    // depending on how the provider is scoped.
    injectOnlineAppointmentsSearchFormPresenter(instance, onlineAppointmentsSearchFormPresenterProvider.get());
  }

  public static void injectOnlineAppointmentsSearchFormPresenter(
      OnlineAppointmentsSearchFormFragment instance,
      OnlineAppointmentsSearchFormPresenter onlineAppointmentsSearchFormPresenter) {
    // The field is assigned as given, so passing null clears it.
    instance.onlineAppointmentsSearchFormPresenter = onlineAppointmentsSearchFormPresenter;
  }
}
