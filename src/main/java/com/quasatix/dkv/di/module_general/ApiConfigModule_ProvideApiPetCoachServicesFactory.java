/*
 * Supplies ApiPetCoachService through the Provider interface by calling provideApiPetCoachServices
 * with values freshly read from the URL, converter and client providers. The fields are final and
 * set once in the constructor, and the object keeps no result between get() calls, so any reuse of
 * one instance depends on how this factory is wrapped.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiPetCoachService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfigModule_ProvideApiPetCoachServicesFactory implements Factory<ApiPetCoachService> {
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<GsonConverterFactory> gsonFactoryProvider;
    public final ApiConfigModule module;

    public ApiConfigModule_ProvideApiPetCoachServicesFactory(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override // javax.inject.Provider
    public ApiPetCoachService get() {
        // The baseUrlProvider here must deliver the @Named("endpointPet") string. The factory only
        // sees a Provider<String>, so wiring any other String provider would compile and point the
        // service at the wrong host.
        return Preconditions.checkNotNull(this.module.provideApiPetCoachServices(this.baseUrlProvider.get(), this.gsonFactoryProvider.get(), this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the result typed as Factory rather than as the concrete class. Callers therefore
     * depend only on get().
     */
    public static Factory<ApiPetCoachService> create(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new ApiConfigModule_ProvideApiPetCoachServicesFactory(module, baseUrlProvider, gsonFactoryProvider, clientProvider);
    }
}
