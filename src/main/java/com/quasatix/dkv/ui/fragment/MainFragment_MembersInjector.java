/*
 * Dagger members injector that supplies MainFragment with its MainPresenter: injectMembers fetches
 * one presenter from the held provider and passes it to injectMMainPresenter, which assigns the
 * fragment's mMainPresenter field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  public final Provider<MainPresenter> mMainPresenterProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> mMainPresenterProvider) {
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainPresenter> mMainPresenterProvider) {
    return new MainFragment_MembersInjector(mMainPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectMMainPresenter(instance, mMainPresenterProvider.get());
  }

  /**
   * Static entry point that sets the field directly; the presenter passed in is stored without
   * checks.
   */
  public static void injectMMainPresenter(MainFragment instance, MainPresenter mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }
}
