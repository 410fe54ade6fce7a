/*
 * Produces a UserProvider on demand. It obtains an ApiService and an ApiOauthService from the
 * providers set in the constructor and passes them to ApiModule.getUserProvider. Every get()
 * repeats the lookup and construction, and a null result triggers an exception.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getUserProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetUserProviderFactory implements Factory<UserProvider> {
  public final ApiModule module;
  /**
   * First argument source for getUserProvider. It is asked on each call.
   */
  public final Provider<ApiService> apiRestServiceProvider;
  public final Provider<ApiOauthService> oauthServiceProvider;

  public ApiModule_GetUserProviderFactory(
    ApiModule module,
    Provider<ApiService> apiRestServiceProvider,
    Provider<ApiOauthService> oauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
  }

  @Override
  public UserProvider get() {
    // Because arguments are evaluated left to right, the REST service is fetched before the OAuth
    // service. The module then builds a new result each time.
    UserProvider provider = module.getUserProvider(apiRestServiceProvider.get(), oauthServiceProvider.get());
    // A null UserProvider throws a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Equivalent to the constructor, with the same positional order of module, ApiService provider
   * and OAuth provider.
   */
  public static Factory<UserProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider,
                                             Provider<ApiOauthService> oauthServiceProvider) {
    return new ApiModule_GetUserProviderFactory(module, apiRestServiceProvider, oauthServiceProvider);
  }
}
