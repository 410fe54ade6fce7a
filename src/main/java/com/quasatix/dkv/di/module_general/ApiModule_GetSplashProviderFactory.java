/*
 * Creates a SplashProvider by resolving an ApiService and an ApiOauthService on each request and
 * delegating to ApiModule.getSplashProvider. The module and providers are captured once in final
 * fields, and a null result is rejected before it can be injected.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.SplashProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getSplashProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetSplashProviderFactory implements Factory<SplashProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiRestServiceProvider;
  /**
   * Second dependency. It is resolved after the REST service on every call.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetSplashProviderFactory(
    ApiModule module,
    Provider<ApiService> apiRestServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public SplashProvider get() {
    // Left-to-right evaluation fixes the order of the two provider lookups. The module method then
    // runs with no memoisation.
    SplashProvider provider = module.getSplashProvider(apiRestServiceProvider.get(), apiOauthServiceProvider.get());
    // A null from getSplashProvider raises a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Static factory using the constructor's argument order.
   */
  public static Factory<SplashProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetSplashProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
