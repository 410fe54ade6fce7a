/*
 * Supplies a HealthFolderProvider to Dagger by asking its ApiService and ApiOauthService providers
 * for instances and passing both to ApiModule.getHealthFolderProvider. The factory keeps only the
 * module and the two providers, and it refuses to return null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.HealthFolderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getHealthFolderProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetHealthFolderProviderFactory implements Factory<HealthFolderProvider> {
  public final ApiModule module;
  /**
   * First argument source. It is asked on every get(), so the service in use may differ between
   * calls if its provider allows it.
   */
  public final Provider<ApiService> apiRestServiceProvider;
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetHealthFolderProviderFactory(
    ApiModule module,
    Provider<ApiService> apiRestServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public HealthFolderProvider get() {
    // The REST service is obtained before the OAuth service, and the module runs once per call
    // with no caching.
    HealthFolderProvider provider = module.getHealthFolderProvider(apiRestServiceProvider.get(), apiOauthServiceProvider.get());
    // If getHealthFolderProvider returns null, this throws a NullPointerException with the message
    // shown.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Equivalent to the constructor, with the same positional order of module, ApiService provider
   * and OAuth provider.
   */
  public static Factory<HealthFolderProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetHealthFolderProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
