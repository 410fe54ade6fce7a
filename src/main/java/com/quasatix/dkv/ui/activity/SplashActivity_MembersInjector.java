/*
 * Dagger members injector for SplashActivity. create wraps the presenter provider, and
 * injectMembers pulls one presenter from it per call. It stores that presenter in the activity
 * through injectMSplashPresenter, a static method usable on its own.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.splash.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing SplashActivity; it must run before the activity uses
 * mSplashPresenter.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<SplashPresenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  public static void injectMSplashPresenter(SplashActivity instance, SplashPresenter mSplashPresenter) {
    // This direct field write rules out a private field.
    instance.mSplashPresenter = mSplashPresenter;
  }
}
