/*
 * Adapts OnboardingModule.provideOnboardingPresenter to the Factory interface. The constructor
 * stores the module and a ViewInjector provider. get() resolves that provider, calls the module
 * and turns a null result into a NullPointerException.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.onboarding.OnboardingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideOnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  private final OnboardingModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  public OnboardingModule_ProvideOnboardingPresenterFactory(
      OnboardingModule module, Provider<ViewInjector> viewInjectorProvider) {
    // These asserts run only when assertions are enabled. Without them, a null module is accepted
    // here and fails on the first get().
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
  }

  /**
   * Each call resolves the ViewInjector again and, with the shown module, constructs a new
   * presenter.
   */
  @Override
  public OnboardingPresenter get() {
    return
        Preconditions.checkNotNull(
            module.provideOnboardingPresenter(viewInjectorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingPresenter> create(
      OnboardingModule module, Provider<ViewInjector> viewInjectorProvider) {
    return new OnboardingModule_ProvideOnboardingPresenterFactory(module, viewInjectorProvider);
  }

  /**
   * Direct path for a caller that already holds a ViewInjector; it skips the null check that get()
   * applies.
   */
  public static OnboardingPresenter provideOnboardingPresenter(
      OnboardingModule module, ViewInjector viewInjector) {
    return module.provideOnboardingPresenter(viewInjector);
  }
}
