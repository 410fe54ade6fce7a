/*
 * Sets the presenter field of a VirtualVisitNewAppointmentFragment from a Dagger Provider. create
 * builds an injector around a provider. injectMembers asks that provider for a presenter and
 * passes it to the static helper, which assigns the fragment's public field directly. The
 * fragment's createCustomView runs this injection through its component, so the presenter field is
 * null before that point.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitNewAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualVisitNewAppointmentFragment_MembersInjector
    implements MembersInjector<VirtualVisitNewAppointmentFragment> {
  public final Provider<VirtualVisitNewAppointmentPresenter>
      mVirtualVisitNewAppointmentPresenterProvider;

  public VirtualVisitNewAppointmentFragment_MembersInjector(
      Provider<VirtualVisitNewAppointmentPresenter> mVirtualVisitNewAppointmentPresenterProvider) {
    this.mVirtualVisitNewAppointmentPresenterProvider =
        mVirtualVisitNewAppointmentPresenterProvider;
  }

  public static MembersInjector<VirtualVisitNewAppointmentFragment> create(
      Provider<VirtualVisitNewAppointmentPresenter> mVirtualVisitNewAppointmentPresenterProvider) {
    return new VirtualVisitNewAppointmentFragment_MembersInjector(
        mVirtualVisitNewAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(VirtualVisitNewAppointmentFragment instance) {
    // get() is called once per injection, so injecting twice may give two presenters or the same
    // one, depending on the provider's scope.
    injectMVirtualVisitNewAppointmentPresenter(instance, mVirtualVisitNewAppointmentPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without a provider; it only writes the field and
   * checks nothing.
   */
  public static void injectMVirtualVisitNewAppointmentPresenter(
      VirtualVisitNewAppointmentFragment instance,
      VirtualVisitNewAppointmentPresenter mVirtualVisitNewAppointmentPresenter) {
    instance.mVirtualVisitNewAppointmentPresenter = mVirtualVisitNewAppointmentPresenter;
  }
}
