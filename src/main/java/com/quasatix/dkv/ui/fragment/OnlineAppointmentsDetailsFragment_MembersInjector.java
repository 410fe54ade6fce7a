/*
 * Sets the presenter field of OnlineAppointmentsDetailsFragment from a Dagger provider.
 * injectMembers takes one instance from the provider per call and hands it to the static setter.
 * The setter writes the public field directly, so the field must stay non-private.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAppointmentsDetailsFragment_MembersInjector implements MembersInjector<OnlineAppointmentsDetailsFragment> {
  public final Provider<OnlineAppointmentsDetailsPresenter> onlineAppointmentsDetailsPresenterProvider;

  public OnlineAppointmentsDetailsFragment_MembersInjector(
      Provider<OnlineAppointmentsDetailsPresenter> onlineAppointmentsDetailsPresenterProvider) {
    this.onlineAppointmentsDetailsPresenterProvider = onlineAppointmentsDetailsPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsDetailsFragment> create(
      Provider<OnlineAppointmentsDetailsPresenter> onlineAppointmentsDetailsPresenterProvider) {
    return new OnlineAppointmentsDetailsFragment_MembersInjector(
        onlineAppointmentsDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineAppointmentsDetailsFragment instance) {
    // Calls get once per injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    injectOnlineAppointmentsDetailsPresenter(instance, onlineAppointmentsDetailsPresenterProvider.get());
  }

  public static void injectOnlineAppointmentsDetailsPresenter(
      OnlineAppointmentsDetailsFragment instance,
      OnlineAppointmentsDetailsPresenter onlineAppointmentsDetailsPresenter) {
    instance.onlineAppointmentsDetailsPresenter = onlineAppointmentsDetailsPresenter;
  }
}
