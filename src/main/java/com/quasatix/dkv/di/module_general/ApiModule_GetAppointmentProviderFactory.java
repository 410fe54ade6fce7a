/*
 * Supplies AppointmentProvider by reading ApiService and ApiOauthService from their providers,
 * passing both to ApiModule.getAppointmentProvider, and rejecting a null result. It stores only
 * the module and the two providers, and it queries the providers only when get() runs, never at
 * construction.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.AppointmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetAppointmentProviderFactory implements Factory<AppointmentProvider> {
    public final Provider<ApiOauthService> apiOauthServiceProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final ApiModule module;

    public ApiModule_GetAppointmentProviderFactory(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.apiOauthServiceProvider = apiOauthServiceProvider;
    }

    @Override
    // javax.inject.Provider
    public AppointmentProvider get() {
        // Both services are read on each call. If anything above this factory does not cache the
        // result, every get() makes a new AppointmentProvider.
        return Preconditions.checkNotNull(this.module.getAppointmentProvider(this.apiServiceProvider.get(), this.apiOauthServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor. The two provider types differ, so
     * misordered arguments fail to compile.
     */
    public static Factory<AppointmentProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
        return new ApiModule_GetAppointmentProviderFactory(module, apiServiceProvider, apiOauthServiceProvider);
    }
}
