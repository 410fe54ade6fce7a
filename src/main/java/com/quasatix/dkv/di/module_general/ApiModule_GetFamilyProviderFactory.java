/*
 * Produces a FamilyProvider on request. It pulls an ApiService and an ApiOauthService from the
 * providers stored at construction, hands them to ApiModule.getFamilyProvider and throws if that
 * method returns null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.FamilyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getFamilyProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetFamilyProviderFactory implements Factory<FamilyProvider> {
  public final ApiModule module;
  /**
   * Supplies the first argument of getFamilyProvider. It is consulted on every get(), so the
   * factory never holds a service instance itself.
   */
  public final Provider<ApiService> apiRestServiceProvider;
  public final Provider<ApiOauthService> oauthServiceProvider;

  public ApiModule_GetFamilyProviderFactory(
    ApiModule module,
    Provider<ApiService> apiRestServiceProvider,
    Provider<ApiOauthService> oauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
  }

  @Override
  public FamilyProvider get() {
    // Left-to-right evaluation fetches the REST service first, then the OAuth service. The module
    // is invoked afresh on each call.
    FamilyProvider provider = module.getFamilyProvider(apiRestServiceProvider.get(), oauthServiceProvider.get());
    // A null FamilyProvider is rejected here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Same argument order as the constructor. The differing generic types stop the two providers
   * from being passed the wrong way round.
   */
  public static Factory<FamilyProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetFamilyProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
