/*
 * Dagger members injector for OnboardingActivity. The static create wraps a Provider of the
 * presenter. Each injectMembers call takes one presenter from that provider and hands it to
 * injectMOnboardingPresenter, which assigns it to the activity field and can be used on its own
 * with any presenter.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.onboarding.OnboardingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing OnboardingActivity; it must run before the activity uses
 * mOnboardingPresenter.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  public final Provider<OnboardingPresenter> mOnboardingPresenterProvider;

  public OnboardingActivity_MembersInjector(Provider<OnboardingPresenter> mOnboardingPresenterProvider) {
    this.mOnboardingPresenterProvider = mOnboardingPresenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<OnboardingPresenter> mOnboardingPresenterProvider) {
    return new OnboardingActivity_MembersInjector(mOnboardingPresenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectMOnboardingPresenter(instance, mOnboardingPresenterProvider.get());
  }

  public static void injectMOnboardingPresenter(OnboardingActivity instance, OnboardingPresenter mOnboardingPresenter) {
    // Assigns the field directly, so the field must stay visible within the package.
    instance.mOnboardingPresenter = mOnboardingPresenter;
  }
}
