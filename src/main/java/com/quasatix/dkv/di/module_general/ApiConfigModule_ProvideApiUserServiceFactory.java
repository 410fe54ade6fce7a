/*
 * Supplies ApiOauthService by passing the provider-supplied URL, converter and client to
 * provideApiUserService, then rejecting null. The factory is named after that module method rather
 * than the returned type, so the two change together.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfigModule_ProvideApiUserServiceFactory implements Factory<ApiOauthService> {
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<GsonConverterFactory> gsonFactoryProvider;
    public final ApiConfigModule module;

    public ApiConfigModule_ProvideApiUserServiceFactory(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * The comment line names javax.inject.Provider, the interface whose get() this overrides
     * through Factory. Splitting the annotation and that comment over two lines has no effect on
     * the override.
     */
    @Override
    // javax.inject.Provider
    public ApiOauthService get() {
        // The baseUrlProvider must be the @Named("oauthEndpoint") string. If the module returns
        // null, this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(this.module.provideApiUserService(this.baseUrlProvider.get(), this.gsonFactoryProvider.get(), this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The three parameters have distinct types, so argument order is checked by the compiler.
     */
    public static Factory<ApiOauthService> create(ApiConfigModule module, Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new ApiConfigModule_ProvideApiUserServiceFactory(module, baseUrlProvider, gsonFactoryProvider, clientProvider);
    }
}
