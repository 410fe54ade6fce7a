/*
 * Creates a HealthDiaryProvider for injection. It obtains an ApiService and an ApiOauthService
 * from the providers captured in the constructor and passes them, in that order, to
 * ApiModule.getHealthDiaryProvider. A null result fails immediately instead of being handed out.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getHealthDiaryProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetHealthDiaryProviderFactory implements Factory<HealthDiaryProvider> {
  public final ApiModule module;
  /**
   * First argument source for getHealthDiaryProvider. It is queried on every get().
   */
  public final Provider<ApiService> apiRestServiceProvider;
  /**
   * Second argument source. It is queried right after the REST service on each call.
   */
  public final Provider<ApiOauthService> oauthServiceProvider;

  public ApiModule_GetHealthDiaryProviderFactory(
    ApiModule module,
    Provider<ApiService> apiRestServiceProvider,
    Provider<ApiOauthService> oauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
  }

  @Override
  public HealthDiaryProvider get() {
    // No result is kept between calls, so each get() runs the module method with freshly obtained
    // services.
    HealthDiaryProvider provider = module.getHealthDiaryProvider(apiRestServiceProvider.get(), oauthServiceProvider.get());
    // If the module yields null, a NullPointerException with this message is thrown.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Builds the factory with the same argument order as the constructor.
   */
  public static Factory<HealthDiaryProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetHealthDiaryProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
