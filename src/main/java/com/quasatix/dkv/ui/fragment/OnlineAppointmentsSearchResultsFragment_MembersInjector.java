/*
 * Puts a presenter into the presenter field of an OnlineAppointmentsSearchResultsFragment.
 * injectMembers asks the provider for one presenter per call and hands it to the static setter.
 * The setter assigns the field directly, and it can also be called on its own with any presenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineAppointmentsSearchResultsFragment_MembersInjector implements MembersInjector<OnlineAppointmentsSearchResultsFragment> {
  public final Provider<OnlineAppointmentsSearchResultsPresenter> onlineAppointmentsSearchResultsPresenterProvider;

  public OnlineAppointmentsSearchResultsFragment_MembersInjector(
      Provider<OnlineAppointmentsSearchResultsPresenter> onlineAppointmentsSearchResultsPresenterProvider) {
    this.onlineAppointmentsSearchResultsPresenterProvider = onlineAppointmentsSearchResultsPresenterProvider;
  }

  public static MembersInjector<OnlineAppointmentsSearchResultsFragment> create(
      Provider<OnlineAppointmentsSearchResultsPresenter> onlineAppointmentsSearchResultsPresenterProvider) {
    return new OnlineAppointmentsSearchResultsFragment_MembersInjector(onlineAppointmentsSearchResultsPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineAppointmentsSearchResultsFragment instance) {
    // A new get() happens on each call, so a repeated injection can swap the fragment's presenter,
    // depending on the provider's scope.
    injectOnlineAppointmentsSearchResultsPresenter(instance, onlineAppointmentsSearchResultsPresenterProvider.get());
  }

  public static void injectOnlineAppointmentsSearchResultsPresenter(
      OnlineAppointmentsSearchResultsFragment instance,
      OnlineAppointmentsSearchResultsPresenter onlineAppointmentsSearchResultsPresenter) {
    // Plain assignment, so a null argument leaves the field null.
    instance.onlineAppointmentsSearchResultsPresenter = onlineAppointmentsSearchResultsPresenter;
  }
}
