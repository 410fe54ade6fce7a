/*
 * Supplies CardProvider by reading ApiService and ApiOauthService from their providers and
 * delegating to ApiModule.getCardProvider. A null result becomes NullPointerException. The factory
 * keeps no state beyond its final references.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.provider.CardProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetCardProviderFactory implements Factory<CardProvider> {
    public final Provider<ApiOauthService> apiOauthServiceProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final ApiModule module;

    public ApiModule_GetCardProviderFactory(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.apiOauthServiceProvider = apiOauthServiceProvider;
    }

    @Override
    // javax.inject.Provider
    public CardProvider get() {
        // Arguments are read left to right, ApiService first, on every call. Nothing is cached
        // here.
        return Preconditions.checkNotNull(this.module.getCardProvider(this.apiServiceProvider.get(), this.apiOauthServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameters follow the constructor order. Their distinct types let the compiler catch any
     * swap.
     */
    public static Factory<CardProvider> create(ApiModule module, Provider<ApiService> apiServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
        return new ApiModule_GetCardProviderFactory(module, apiServiceProvider, apiOauthServiceProvider);
    }
}
