/*
 * Provides a SupportProvider by fetching an ApiService and an ApiOauthService from their providers
 * and passing them to ApiModule.getSupportProvider. The factory keeps no state beyond its three
 * final references, and it refuses to hand back null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.SupportProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getSupportProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetSupportProviderFactory implements Factory<SupportProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiServiceProvider;
  /**
   * Queried on every get(), after the ApiService provider.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetSupportProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public SupportProvider get() {
    // Each invocation resolves both services and calls the module again. No SupportProvider is
    // retained between calls.
    SupportProvider provider = module.getSupportProvider(apiServiceProvider.get(), apiOauthServiceProvider.get());
    // Throws a NullPointerException with this message if the module yields null.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Creates the factory with arguments in constructor order.
   */
  public static Factory<SupportProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetSupportProviderFactory(module, apiServiceProvider, apiOauthServiceProvider);
  }
}
