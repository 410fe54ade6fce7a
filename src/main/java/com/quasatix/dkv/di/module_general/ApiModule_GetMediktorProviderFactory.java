/*
 * Hands out a MediktorProvider built by ApiModule.getMediktorProvider from an ApiService that is
 * looked up on each request. A null result is rejected.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.MediktorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getMediktorProvider(ApiService)}.
 */
public final class ApiModule_GetMediktorProviderFactory implements Factory<MediktorProvider> {
  public final ApiModule module;

  /**
   * Sole dependency. It is queried on every get().
   */
  public final Provider<ApiService> apiServiceProvider;

  public ApiModule_GetMediktorProviderFactory(
    ApiModule module,
    Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MediktorProvider get() {
    // No caching is done, so the module method is invoked each time this factory is asked.
    MediktorProvider provider = module.getMediktorProvider(apiServiceProvider.get());
    // A null return throws a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<MediktorProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider) {
    return new ApiModule_GetMediktorProviderFactory(module, apiServiceProvider);
  }
}
