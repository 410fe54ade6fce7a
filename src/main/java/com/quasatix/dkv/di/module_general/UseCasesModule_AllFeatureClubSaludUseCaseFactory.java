/*
 * Supplies an AllFeatureClubSaludUseCase on demand. get() pulls a ClubSaludProvider from the
 * injected Provider and passes it to UseCasesModule.provideAllFeatureClubSaludUseCase. It returns
 * the result and throws if that result is null.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.ClubSaludProvider;
import com.quasatix.dkv.usecase.allFeatureClubSalud.AllFeatureClubSaludUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesModule_AllFeatureClubSaludUseCaseFactory implements Factory<AllFeatureClubSaludUseCase> {
    public final UseCasesModule module;

    public final Provider<ClubSaludProvider> provider;

    public UseCasesModule_AllFeatureClubSaludUseCaseFactory(UseCasesModule module, Provider<ClubSaludProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<AllFeatureClubSaludUseCase> create(UseCasesModule module, Provider<ClubSaludProvider> provider) {
        return new UseCasesModule_AllFeatureClubSaludUseCaseFactory(module, provider);
    }

    /**
     * get() does no caching. Each call asks the provider again and runs the module method, which
     * constructs a new instance.
     */
    @Override
    public AllFeatureClubSaludUseCase get() {
        AllFeatureClubSaludUseCase result = module.provideAllFeatureClubSaludUseCase(provider.get());
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
