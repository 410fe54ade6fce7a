/*
 * Puts an OnCallNewPresenter into an OnVideoCallNotificationActivity. create wraps a provider,
 * injectMembers asks that provider for a presenter on every call, and the static setter assigns it
 * to the activity's public field. The field stays null until this runs, and onCreate calls
 * attachView on it right after the component's inject call.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.oncallnew.OnCallNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnVideoCallNotificationActivity_MembersInjector implements MembersInjector<OnVideoCallNotificationActivity> {
  public final Provider<OnCallNewPresenter> mOnCallNewPresenterProvider;

  public OnVideoCallNotificationActivity_MembersInjector(Provider<OnCallNewPresenter> mOnCallNewPresenterProvider) {
    this.mOnCallNewPresenterProvider = mOnCallNewPresenterProvider;
  }

  public static MembersInjector<OnVideoCallNotificationActivity> create(
      Provider<OnCallNewPresenter> mOnCallNewPresenterProvider) {
    return new OnVideoCallNotificationActivity_MembersInjector(mOnCallNewPresenterProvider);
  }

  @Override
  public void injectMembers(OnVideoCallNotificationActivity instance) {
    injectMOnCallNewPresenter(instance, mOnCallNewPresenterProvider.get());
  }

  public static void injectMOnCallNewPresenter(OnVideoCallNotificationActivity instance,
      OnCallNewPresenter mOnCallNewPresenter) {
    instance.mOnCallNewPresenter = mOnCallNewPresenter;
  }
}
