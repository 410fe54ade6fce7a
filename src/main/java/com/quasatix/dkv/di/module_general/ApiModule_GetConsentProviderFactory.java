/*
 * Supplies a ConsentProvider to Dagger by resolving an ApiService and an ApiOauthService and
 * passing them to ApiModule.getConsentProvider. The factory is stateless apart from the module and
 * the two providers captured in the constructor, and it refuses to return null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.ConsentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getConsentProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetConsentProviderFactory implements Factory<ConsentProvider> {
  public final ApiModule module;

  public final Provider<ApiService> apiServiceProvider;
  /**
   * This provider is read once per get(), right after apiServiceProvider, since arguments are
   * evaluated left to right.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetConsentProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public ConsentProvider get() {
    // The module method runs again on every call. Nothing is cached, so any reuse of instances has
    // to come from elsewhere in the graph.
    ConsentProvider provider = module.getConsentProvider(apiServiceProvider.get(), apiOauthServiceProvider.get());
    // If getConsentProvider returns null, a NullPointerException with this message is thrown
    // instead.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Static entry point equivalent to the constructor. It keeps the same order: module, then
   * ApiService provider, then OAuth provider.
   */
  public static Factory<ConsentProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetConsentProviderFactory(module, apiServiceProvider, apiOauthServiceProvider);
  }
}
