/*
 * Builds a ClubSaludProvider for Dagger: it takes an ApiClubSaludService from the injected
 * provider, passes it to the ApiModule method and rejects a null result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiClubSaludService;
import com.quasatix.dkv.api.provider.ClubSaludProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the method {@link ApiModule#getClubSaludProvider(ApiClubSaludService)}.
 */
public final class ApiModule_GetClubSaludProviderFactory implements Factory<ClubSaludProvider> {
    public final ApiModule module;
    /**
     * This provider is asked again on every get(), so whether successive ClubSaludProviders share
     * one service depends on it and not on this factory.
     */
    public final Provider<ApiClubSaludService> clubSaludServiceProvider;

    public ApiModule_GetClubSaludProviderFactory(
            ApiModule module,
            Provider<ApiClubSaludService> clubSaludServiceProvider) {
        this.module = module;
        this.clubSaludServiceProvider = clubSaludServiceProvider;
    }

    @Override
    public ClubSaludProvider get() {
        // Each call runs the module method again. The factory stores no earlier result.
        ClubSaludProvider provider = module.getClubSaludProvider(clubSaludServiceProvider.get());
        // A null from the module throws a NullPointerException with this message here, so it never
        // reaches the field or parameter being injected.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    public static Factory<ClubSaludProvider> create(ApiModule module, Provider<ApiClubSaludService> clubSaludServiceProvider) {
        return new ApiModule_GetClubSaludProviderFactory(module, clubSaludServiceProvider);
    }
}
