/*
 * Sets the presenter field of an OnVideoCallUnlock from a provider: create or the constructor
 * keeps the provider, and each injectMembers call asks it for a presenter and writes it through
 * the static helper.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnVideoCallUnlock_MembersInjector implements MembersInjector<OnVideoCallUnlock> {
  public final Provider<OnCallNewPresenter> mOnCallNewPresenterProvider;

  public OnVideoCallUnlock_MembersInjector(Provider<OnCallNewPresenter> mOnCallNewPresenterProvider) {
    this.mOnCallNewPresenterProvider = mOnCallNewPresenterProvider;
  }

  public static MembersInjector<OnVideoCallUnlock> create(
      Provider<OnCallNewPresenter> mOnCallNewPresenterProvider) {
    return new OnVideoCallUnlock_MembersInjector(mOnCallNewPresenterProvider);
  }

  @Override
  public void injectMembers(OnVideoCallUnlock instance) {
    // A new get on every call, so whether two screens share one presenter depends on the
    // provider's scoping.
    injectMOnCallNewPresenter(instance, mOnCallNewPresenterProvider.get());
  }

  public static void injectMOnCallNewPresenter(OnVideoCallUnlock instance,
      OnCallNewPresenter mOnCallNewPresenter) {
    instance.mOnCallNewPresenter = mOnCallNewPresenter;
  }
}
