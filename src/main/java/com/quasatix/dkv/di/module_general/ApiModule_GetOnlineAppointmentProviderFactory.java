/*
 * Supplies an OnlineAppointmentsProvider to the dependency graph. It obtains an ApiService and an
 * ApiOauthService from their providers and passes them to ApiModule.getOnlineAppointmentsProvider.
 * The factory holds only final references set in the constructor, and each get() performs the
 * whole chain again, failing on a null result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getOnlineAppointmentsProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetOnlineAppointmentProviderFactory implements Factory<OnlineAppointmentsProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiServiceProvider;
  /**
   * Resolved on each get() after apiServiceProvider.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetOnlineAppointmentProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider,
    Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public OnlineAppointmentsProvider get() {
    // The services are fetched left to right and the module is called afresh. Nothing from a
    // previous call is reused by this factory.
    OnlineAppointmentsProvider provider = module.getOnlineAppointmentsProvider(apiServiceProvider.get(), apiOauthServiceProvider.get());
    // If the module returns null, a NullPointerException with this message is thrown.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * The parameter apiRestServiceProvider fills the apiServiceProvider field by position. The order
   * is module, ApiService provider, OAuth provider.
   */
  public static Factory<OnlineAppointmentsProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetOnlineAppointmentProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
