/*
 * Supplies AuditProvider by handing the provider-supplied ApiService to ApiModule.getAuditProvider
 * and rejecting null. It has a single dependency, with no ApiOauthService.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.AuditProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetAuditProviderFactory implements Factory<AuditProvider> {
    public final Provider<ApiService> apiServiceProvider;
    public final ApiModule module;

    public ApiModule_GetAuditProviderFactory(ApiModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    // javax.inject.Provider
    public AuditProvider get() {
        // The service is read only here, at get(), and a null result throws NullPointerException
        // with the message shown.
        return Preconditions.checkNotNull(this.module.getAuditProvider(this.apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Mirrors the constructor. It exists so callers can obtain the factory typed as
     * Factory<AuditProvider>.
     */
    public static Factory<AuditProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider) {
        return new ApiModule_GetAuditProviderFactory(module, apiServiceProvider);
    }
}
