/*
 * Supplies a RefreshTokenProvider by resolving an ApiService and an ApiOauthService from their
 * providers and passing them to ApiModule.getRefreshTokenProvider. The three constructor arguments
 * stay fixed in final fields. Each get() rebuilds the result through the module and rejects null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.RefreshTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getRefreshTokenProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_RefreshTokenProviderFactory implements Factory<RefreshTokenProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiServiceProvider;
  /**
   * Resolved on each get() after the ApiService provider.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_RefreshTokenProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public RefreshTokenProvider get() {
    // No instance is cached here, so two calls mean two invocations of getRefreshTokenProvider
    // with freshly obtained services.
    RefreshTokenProvider provider = module.getRefreshTokenProvider(apiServiceProvider.get(), apiOauthServiceProvider.get());
    // A null return is turned into a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * The parameter apiRestServiceProvider fills the apiServiceProvider field by position. The
   * argument order matches the constructor.
   */
  public static Factory<RefreshTokenProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider,
                                                     Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_RefreshTokenProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
