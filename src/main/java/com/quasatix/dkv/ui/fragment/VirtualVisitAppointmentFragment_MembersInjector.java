/*
 * Dagger members injector that sets the fragment's presenter field from a provider each time
 * injectMembers runs.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualVisitAppointmentFragment_MembersInjector implements MembersInjector<VirtualVisitAppointmentFragment> {
  public final Provider<VirtualVisitAppointmentPresenter> mVirtualVisitAppointmentPresenterProvider;

  public VirtualVisitAppointmentFragment_MembersInjector(Provider<VirtualVisitAppointmentPresenter> mVirtualVisitAppointmentPresenterProvider) {
    this.mVirtualVisitAppointmentPresenterProvider = mVirtualVisitAppointmentPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<VirtualVisitAppointmentFragment> create(Provider<VirtualVisitAppointmentPresenter> mVirtualVisitAppointmentPresenterProvider) {
    return new VirtualVisitAppointmentFragment_MembersInjector(mVirtualVisitAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(VirtualVisitAppointmentFragment instance) {
    // Calls the provider's get for every injection; whether that yields a new presenter depends on
    // the provider's scope.
    injectMVirtualVisitAppointmentPresenter(instance, mVirtualVisitAppointmentPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the presenter field is not private.
   */
  public static void injectMVirtualVisitAppointmentPresenter(VirtualVisitAppointmentFragment instance, VirtualVisitAppointmentPresenter mVirtualVisitAppointmentPresenter) {
    instance.mVirtualVisitAppointmentPresenter = mVirtualVisitAppointmentPresenter;
  }
}
