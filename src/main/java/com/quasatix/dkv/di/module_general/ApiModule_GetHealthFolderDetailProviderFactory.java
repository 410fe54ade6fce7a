/*
 * Provides a HealthFolderDetailProvider to the graph. It pulls an ApiService and an
 * ApiOauthService from their providers and passes them to ApiModule.getHealthFolderDetailProvider.
 * The three constructor arguments are held in final fields, and every get() repeats the whole
 * resolution and construction, rejecting a null outcome.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getHealthFolderDetailProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetHealthFolderDetailProviderFactory implements Factory<HealthFolderDetailProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiServiceProvider;
  /**
   * Consulted on every get() after apiServiceProvider. Argument evaluation is left to right.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetHealthFolderDetailProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public HealthFolderDetailProvider get() {
    // The module method runs on each call. Any reuse of one HealthFolderDetailProvider instance
    // must come from wrapping this factory elsewhere.
    HealthFolderDetailProvider provider = module.getHealthFolderDetailProvider(apiServiceProvider.get(), apiOauthServiceProvider.get());
    // A null from the module is turned into a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * The parameter named apiRestServiceProvider becomes the apiServiceProvider field. Both are
   * matched by position, so the order must stay module, ApiService, OAuth.
   */
  public static Factory<HealthFolderDetailProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetHealthFolderDetailProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
