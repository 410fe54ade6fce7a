/*
 * Builds a UserPhotoProvider for injection. It pulls an ApiService and an ApiOauthService from the
 * providers captured at construction and passes them to ApiModule.getUserPhotoProvider, throwing
 * if that method yields null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.UserPhotoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getUserPhotoProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetPhotoProviderFactory implements Factory<UserPhotoProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiServiceProvider;
  /**
   * Consulted on every get(), immediately after the ApiService provider.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetPhotoProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public UserPhotoProvider get() {
    // A new module call happens for each get(), and both providers are asked again each time.
    UserPhotoProvider provider = module.getUserPhotoProvider(apiServiceProvider.get(), apiOauthServiceProvider.get());
    // A null UserPhotoProvider is converted into a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Forwards to the constructor. The apiRestServiceProvider argument lands in the
   * apiServiceProvider field because both sit in the same position.
   */
  public static Factory<UserPhotoProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetPhotoProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
