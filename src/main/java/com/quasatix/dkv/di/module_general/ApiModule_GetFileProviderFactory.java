/*
 * Yields a FileProvider for Dagger by resolving its two service dependencies on each request and
 * delegating construction to ApiModule.getFileProvider. The module and providers are captured once
 * and never reassigned, because every field is final. A null from the module is converted into an
 * exception rather than returned.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getFileProvider(ApiService, ApiOauthService)}.
 */
public final class ApiModule_GetFileProviderFactory implements Factory<FileProvider> {
  public final ApiModule module;
  public final Provider<ApiService> apiRestServiceProvider;
  /**
   * Resolved on every get() after apiRestServiceProvider. Whether the same OAuth service comes
   * back each time is decided by this provider.
   */
  public final Provider<ApiOauthService> apiOauthServiceProvider;

  public ApiModule_GetFileProviderFactory(ApiModule module,
                                                         Provider<ApiService> apiRestServiceProvider,
                                                         Provider<ApiOauthService> apiOauthServiceProvider) {
    this.module = module;
    this.apiRestServiceProvider = apiRestServiceProvider;
    this.apiOauthServiceProvider = apiOauthServiceProvider;
  }

  @Override
  public FileProvider get() {
    // Each call asks both providers and then the module again. For example, three get() calls mean
    // three module invocations, because no result is stored.
    FileProvider provider = module.getFileProvider(apiRestServiceProvider.get(), apiOauthServiceProvider.get());
    // A null return throws a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Static helper matching the constructor's parameter order: module, ApiService provider, then
   * ApiOauthService provider.
   */
  public static Factory<FileProvider> create(ApiModule module, Provider<ApiService> apiRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
    return new ApiModule_GetFileProviderFactory(module, apiRestServiceProvider, apiOauthServiceProvider);
  }
}
