/*
 * Supplies a CheckVersionUseCase by giving a SplashProvider, taken from the injected Provider, to
 * the module's provideCheckVersionUseCase. A null result is rejected.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.usecase.check_version.CheckVersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesModule_CheckVersionUseCaseFactory implements Factory<CheckVersionUseCase> {
  public final UseCasesModule module;

  public final Provider<SplashProvider> provider;

  public UseCasesModule_CheckVersionUseCaseFactory(UseCasesModule module, Provider<SplashProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<CheckVersionUseCase> create(UseCasesModule module,
      Provider<SplashProvider> provider) {
    return new UseCasesModule_CheckVersionUseCaseFactory(module, provider);
  }

  /**
   * No instance is kept between calls. Each get() runs the module method again, and the module
   * method builds a new use case.
   */
  @Override
  public CheckVersionUseCase get() {
    CheckVersionUseCase result = module.provideCheckVersionUseCase(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
