/*
 * Supplies a GetHistoricalActivitiesUseCase on demand. It fetches a HealthDiaryProvider from the
 * injected Provider and delegates to the module's provideGetHistoricalActivitiesUseCase, rejecting
 * a null result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.usecase.get_historical_activities.GetHistoricalActivitiesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesModule_GetHistoricalActivitiesUseCaseFactory implements
    Factory<GetHistoricalActivitiesUseCase> {
  public final UseCasesModule module;

  public final Provider<HealthDiaryProvider> provider;

  public UseCasesModule_GetHistoricalActivitiesUseCaseFactory(UseCasesModule module,
      Provider<HealthDiaryProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<GetHistoricalActivitiesUseCase> create(UseCasesModule module,
      Provider<HealthDiaryProvider> provider) {
    return new UseCasesModule_GetHistoricalActivitiesUseCaseFactory(module, provider);
  }

  /**
   * This method does no caching: each call re-reads the provider and runs the module method, which
   * creates a new use case.
   */
  @Override
  public GetHistoricalActivitiesUseCase get() {
    GetHistoricalActivitiesUseCase result = module.provideGetHistoricalActivitiesUseCase(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
