/*
 * Creates a CoachProvider for Dagger. On each request it fetches an ApiPetCoachService and an
 * ApiOauthService from their providers and passes both to ApiModule.getCoachProvider. The module
 * and both providers are fixed at construction, and a null result from the module is turned into
 * an exception.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.provider.CoachProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getCoachProvider(ApiPetCoachService, ApiOauthService)}.
 */
public final class ApiModule_GetCoachProviderFactory implements Factory<CoachProvider> {
    public final ApiModule module;
    public final Provider<ApiPetCoachService> apiRestServiceProvider;
    /**
     * Second dependency of getCoachProvider. It is resolved together with the pet coach service on
     * every get().
     */
    public final Provider<ApiOauthService> apiOauthServiceProvider;

    public ApiModule_GetCoachProviderFactory(
            ApiModule module,
            Provider<ApiPetCoachService> apiRestServiceProvider,
            Provider<ApiOauthService> apiOauthServiceProvider) {
        this.module = module;
        this.apiRestServiceProvider = apiRestServiceProvider;
        this.apiOauthServiceProvider = apiOauthServiceProvider;
    }

    @Override
    public CoachProvider get() {
        // Java evaluates arguments left to right, so the pet coach service is obtained before the
        // OAuth service. Every call builds a fresh CoachProvider through the module.
        CoachProvider provider = module.getCoachProvider(apiRestServiceProvider.get(), apiOauthServiceProvider.get());
        // The non-null rule is checked here. A null result throws a NullPointerException carrying
        // this message.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    /**
     * The arguments go to the constructor in the same order. Their different Provider type
     * arguments mean a swapped pair would not compile.
     */
    public static Factory<CoachProvider> create(ApiModule module, Provider<ApiPetCoachService> apiPetRestServiceProvider, Provider<ApiOauthService> apiOauthServiceProvider) {
        return new ApiModule_GetCoachProviderFactory(module, apiPetRestServiceProvider, apiOauthServiceProvider);
    }
}
