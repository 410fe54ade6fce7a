/*
 * Dagger members injector for LoginActivity. create wraps the presenter provider, and
 * injectMembers takes one presenter from it per call. It writes that presenter into the activity
 * through the static injectMLoginPresenter, which can also be called with a presenter made
 * elsewhere.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing LoginActivity; it must run before the activity uses
 * mLoginPresenter.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<LoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMLoginPresenter(LoginActivity instance, LoginPresenter mLoginPresenter) {
    // This is a direct field write, so the field cannot be private.
    instance.mLoginPresenter = mLoginPresenter;
  }
}
