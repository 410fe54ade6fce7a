/*
 * Supplies ApiClubSaludService on demand. It pulls the base URL, the Gson converter and the
 * OkHttpClient from their providers and passes them to ApiConfigModule.provideApiClubSaludService.
 * It holds only the module and provider references set at construction and caches nothing, so each
 * get() calls the module method again.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiClubSaludService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfigModule_ProvideApiClubSaludServiceFactory implements Factory<ApiClubSaludService> {
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<GsonConverterFactory> gsonFactoryProvider;
    public final ApiConfigModule module;

    public ApiConfigModule_ProvideApiClubSaludServiceFactory(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override // javax.inject.Provider
    public ApiClubSaludService get() {
        // Java evaluates the arguments left to right: URL, then converter, then client. If the
        // module returns null, this throws NullPointerException with the message shown, and the
        // null never reaches the injection site.
        return Preconditions.checkNotNull(this.module.provideApiClubSaludService(this.baseUrlProvider.get(), this.gsonFactoryProvider.get(), this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameter order matches the constructor's. The three providers have distinct types, so
     * passing them in the wrong order fails to compile.
     */
    public static Factory<ApiClubSaludService> create(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new ApiConfigModule_ProvideApiClubSaludServiceFactory(module, baseUrlProvider, gsonFactoryProvider, clientProvider);
    }
}
