/*
 * Dagger members injector for OnlineAppointmentsConfiguratorFragment. It holds a presenter
 * Provider and, on each injectMembers call, takes one value from it and assigns it to the
 * fragment's onlineAppointmentsConfiguratorPresenter field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsConfiguratorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAppointmentsConfiguratorFragment_MembersInjector
    implements MembersInjector<OnlineAppointmentsConfiguratorFragment> {
  public final Provider<OnlineAppointmentsConfiguratorPresenter>
      onlineAppointmentsConfiguratorPresenterProvider;

  public OnlineAppointmentsConfiguratorFragment_MembersInjector(
      Provider<OnlineAppointmentsConfiguratorPresenter>
          onlineAppointmentsConfiguratorPresenterProvider) {
    this.onlineAppointmentsConfiguratorPresenterProvider =
        onlineAppointmentsConfiguratorPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsConfiguratorFragment> create(
      Provider<OnlineAppointmentsConfiguratorPresenter>
          onlineAppointmentsConfiguratorPresenterProvider) {
    return new OnlineAppointmentsConfiguratorFragment_MembersInjector(
        onlineAppointmentsConfiguratorPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineAppointmentsConfiguratorFragment instance) {
    // The provider is read at each injection rather than when the injector is created.
    injectOnlineAppointmentsConfiguratorPresenter(
        instance, onlineAppointmentsConfiguratorPresenterProvider.get());
  }

  public static void injectOnlineAppointmentsConfiguratorPresenter(
      OnlineAppointmentsConfiguratorFragment instance,
      OnlineAppointmentsConfiguratorPresenter onlineAppointmentsConfiguratorPresenter) {
    // Direct field assignment, so the field must be visible from this package; any earlier
    // presenter is replaced.
    instance.onlineAppointmentsConfiguratorPresenter =
        onlineAppointmentsConfiguratorPresenter;
  }
}
