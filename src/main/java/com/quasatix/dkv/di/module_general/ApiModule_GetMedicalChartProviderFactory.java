/*
 * Produces a MedicalChartProvider on demand. It resolves an ApiService and an ApiOauthService from
 * the providers given at construction and passes them to ApiModule.getMedicalChartProvider. A null
 * result is rejected with an exception, so callers only ever receive a non-null provider.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.MedicalChartProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getMedicalChartProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetMedicalChartProviderFactory implements Factory<MedicalChartProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiRestServiceProvider;
  /**
   * Asked for the OAuth service once per get(), after the REST service has been obtained.
   */
  public final Provider<ApiOauthService> oauthServiceProvider;

  public ApiModule_GetMedicalChartProviderFactory(
    ApiModule module,
    Provider<ApiService> apiRestServiceProvider,
    Provider<ApiOauthService> oauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
  }

  @Override
  public MedicalChartProvider get() {
    // Every call repeats the lookups and the module invocation. Two get() calls, for instance,
    // produce two separate calls to getMedicalChartProvider.
    MedicalChartProvider provider = module.getMedicalChartProvider(apiRestServiceProvider.get(), oauthServiceProvider.get());
    // A null MedicalChartProvider becomes a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Creates the factory with arguments in constructor order.
   */
  public static Factory<MedicalChartProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> oauthServiceProvider) {
    return new ApiModule_GetMedicalChartProviderFactory(module, apiRestServiceProvider, oauthServiceProvider);
  }
}
