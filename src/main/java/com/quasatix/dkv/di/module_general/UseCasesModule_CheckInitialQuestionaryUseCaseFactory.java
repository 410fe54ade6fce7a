/*
 * Builds a CheckInitialQuestionaryUseCase on each get(). It takes a SplashProvider from the
 * injected Provider, calls the module's provideCheckInitialQuestionaryUseCase and refuses a null
 * result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesModule_CheckInitialQuestionaryUseCaseFactory implements
    Factory<CheckInitialQuestionaryUseCase> {
  public final UseCasesModule module;

  public final Provider<SplashProvider> provider;

  public UseCasesModule_CheckInitialQuestionaryUseCaseFactory(UseCasesModule module,
      Provider<SplashProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * create returns the same object the constructor would, typed as the Factory interface.
   */
  public static Factory<CheckInitialQuestionaryUseCase> create(UseCasesModule module,
      Provider<SplashProvider> provider) {
    return new UseCasesModule_CheckInitialQuestionaryUseCaseFactory(module, provider);
  }

  /**
   * The provider is queried on every call, so what reaches the module depends on the
   * SplashProvider binding, not on a stored value.
   */
  @Override
  public CheckInitialQuestionaryUseCase get() {
    CheckInitialQuestionaryUseCase result = module.provideCheckInitialQuestionaryUseCase(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
