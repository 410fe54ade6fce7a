/*
 * Builds a HealthFolderLiteProvider from three services. These are an ApiService, an
 * ApiPetCoachService and an ApiOauthService, each fetched from its own provider on every request
 * and passed to ApiModule.getHealthFolderLiteProvider. The module and providers are fixed once in
 * the constructor. A null from the module throws instead of reaching the injection site.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getHealthFolderLiteProvider(ApiService, ApiPetCoachService, ApiOauthService)}.
 */
public final class ApiModule_GetHealthFolderLiteProviderFactory implements Factory<HealthFolderLiteProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiServiceProvider;
  /**
   * Middle dependency. It is resolved between the general API service and the OAuth service on
   * each get().
   */
  public final Provider<ApiPetCoachService> petRestServiceProvider;
  /**
   * Last of the three providers to be asked on each call.
   */
  public final Provider<ApiOauthService> oauthServiceProvider;

  public ApiModule_GetHealthFolderLiteProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiPetCoachService> petRestServiceProvider,
    Provider<ApiOauthService> oauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.petRestServiceProvider = petRestServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
  }

  @Override
  public HealthFolderLiteProvider get() {
    // Arguments are evaluated left to right, so the providers are asked in the order ApiService,
    // pet coach, OAuth. The parameter order of getHealthFolderLiteProvider must match that order.
    // Each call builds a new result through the module.
    HealthFolderLiteProvider provider = module.getHealthFolderLiteProvider(apiServiceProvider.get(), petRestServiceProvider.get(), oauthServiceProvider.get());
    // A null return raises a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Forwards the four arguments to the constructor in the same order. The distinct generic types
   * keep the three providers from being mixed up at compile time.
   */
  public static Factory<HealthFolderLiteProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiPetCoachService> petRestServiceProvider, Provider<ApiOauthService> oauthServiceProvider) {
    return new ApiModule_GetHealthFolderLiteProviderFactory(module, apiServiceProvider, petRestServiceProvider, oauthServiceProvider);
  }
}
