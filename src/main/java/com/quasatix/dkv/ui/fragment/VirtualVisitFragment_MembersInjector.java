/*
 * Sets the presenter field of a VirtualVisitFragment from a Dagger Provider. create wraps a
 * provider in a new injector. injectMembers asks the provider for a presenter and hands it to the
 * static helper, which writes it straight into the fragment's field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.virtual_visit.VirtualVisitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualVisitFragment_MembersInjector
    implements MembersInjector<VirtualVisitFragment> {
  public final Provider<VirtualVisitPresenter> mVirtualVisitPresenterProvider;

  public VirtualVisitFragment_MembersInjector(
      Provider<VirtualVisitPresenter> mVirtualVisitPresenterProvider) {
    this.mVirtualVisitPresenterProvider = mVirtualVisitPresenterProvider;
  }

  public static MembersInjector<VirtualVisitFragment> create(
      Provider<VirtualVisitPresenter> mVirtualVisitPresenterProvider) {
    return new VirtualVisitFragment_MembersInjector(mVirtualVisitPresenterProvider);
  }

  @Override
  public void injectMembers(VirtualVisitFragment instance) {
    // Calls get() again on every injection, so whether fragments share one presenter depends on
    // the provider's scope, not on this class.
    injectMVirtualVisitPresenter(instance, mVirtualVisitPresenterProvider.get());
  }

  public static void injectMVirtualVisitPresenter(VirtualVisitFragment instance,
      VirtualVisitPresenter mVirtualVisitPresenter) {
    instance.mVirtualVisitPresenter = mVirtualVisitPresenter;
  }
}
