/*
 * Dagger members injector for ChangePasswordFragment: create wraps a provider. injectMembers takes
 * one presenter from that provider and stores it through the static injectChangePasswordPresenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field from a Provider, calling get() once per injectMembers call.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  public final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  public ChangePasswordFragment_MembersInjector(Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    this.changePasswordPresenterProvider = changePasswordPresenterProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached.
   */
  public static MembersInjector<ChangePasswordFragment> create(Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    return new ChangePasswordFragment_MembersInjector(changePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectChangePasswordPresenter(instance, changePasswordPresenterProvider.get());
  }

  /**
   * A plain field write with no null check: passing null leaves the fragment without a presenter.
   */
  public static void injectChangePasswordPresenter(ChangePasswordFragment instance, ChangePasswordPresenter changePasswordPresenter) {
    instance.changePasswordPresenter = changePasswordPresenter;
  }
}
