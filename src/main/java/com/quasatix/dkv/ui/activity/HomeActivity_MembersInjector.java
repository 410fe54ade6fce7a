/*
 * Supplies a HomeActivity with its HomePresenter. The provider given at construction is asked for
 * a presenter on each injectMembers call, and the static setter writes that presenter straight
 * into the activity's public field.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  public final Provider<HomePresenter> mHomePresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeActivity_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() is called once per injection, so the activity receives whatever instance the provider
    // hands out at that moment.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(HomeActivity instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
