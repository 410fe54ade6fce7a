/*
 * Supplies the main ApiService by reading the endpoint URL, the converter and the client from
 * providers and delegating to provideApiService. A null result from the module is turned into
 * NullPointerException. The factory itself keeps no state apart from its final references.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfigModule_ProvideApiServiceFactory implements Factory<ApiService> {
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> clientProvider;
    /**
     * Together with clientProvider, this provider is shared in type with the three sibling service
     * factories. Only the URL provider sets this one apart.
     */
    public final Provider<GsonConverterFactory> gsonFactoryProvider;
    public final ApiConfigModule module;

    public ApiConfigModule_ProvideApiServiceFactory(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override // javax.inject.Provider
    public ApiService get() {
        // Each get() reads all three providers and builds a new Retrofit instance unless something
        // above this factory caches the result. Under @Singleton that should happen once per
        // component.
        return Preconditions.checkNotNull(this.module.provideApiService(this.baseUrlProvider.get(), this.gsonFactoryProvider.get(), this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Mirrors the constructor argument for argument. The providers differ in type, so misordering
     * is a compile error.
     */
    public static Factory<ApiService> create(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new ApiConfigModule_ProvideApiServiceFactory(module, baseUrlProvider, gsonFactoryProvider, clientProvider);
    }
}
