/*
 * Dagger members injector that assigns NewAppointmentFragment's public mNewDatePresenter field,
 * taking the presenter from a Provider once for each injectMembers call.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.new_date.NewAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAppointmentFragment_MembersInjector implements MembersInjector<NewAppointmentFragment> {
  public final Provider<NewAppointmentPresenter> mNewDatePresenterProvider;

  public NewAppointmentFragment_MembersInjector(Provider<NewAppointmentPresenter> mNewDatePresenterProvider) {
    this.mNewDatePresenterProvider = mNewDatePresenterProvider;
  }

  public static MembersInjector<NewAppointmentFragment> create(Provider<NewAppointmentPresenter> mNewDatePresenterProvider) {
    return new NewAppointmentFragment_MembersInjector(mNewDatePresenterProvider);
  }

  @Override
  public void injectMembers(NewAppointmentFragment instance) {
    // The provider is read at injection time, not when the injector is built, so each injected
    // fragment triggers its own get call.
    injectMNewDatePresenter(instance, mNewDatePresenterProvider.get());
  }

  /**
   * The assignment replaces any presenter the fragment already held.
   */
  public static void injectMNewDatePresenter(NewAppointmentFragment instance, NewAppointmentPresenter mNewDatePresenter) {
    instance.mNewDatePresenter = mNewDatePresenter;
  }
}
