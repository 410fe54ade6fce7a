/*
 * Returns a SpecialitiesDataUseCase that is built from an OnlineAppointmentsProvider. get()
 * resolves that provider and passes it to module.provideSpecialitiesDataUseCase. If the module
 * returns null, get() throws instead of returning. No result is retained between calls.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SpecialitiesDataUseCase, built by {@link UseCasesModule#provideSpecialitiesDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideSpecialitiesDataUseCaseFactory implements Factory<SpecialitiesDataUseCase> {
    /**
     * Holds provideSpecialitiesDataUseCase, which receives the resolved
     * OnlineAppointmentsProvider.
     */
    public final UseCasesModule module;

    /**
     * Resolved only when get() runs, so building the factory does not create an
     * OnlineAppointmentsProvider.
     */
    public final Provider<OnlineAppointmentsProvider> provider;

    public UseCasesModule_ProvideSpecialitiesDataUseCaseFactory(UseCasesModule module, Provider<OnlineAppointmentsProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same effect as calling the constructor; arguments go unchecked.
     */
    public static Factory<SpecialitiesDataUseCase> create(UseCasesModule module, Provider<OnlineAppointmentsProvider> provider) {
        return new UseCasesModule_ProvideSpecialitiesDataUseCaseFactory(module, provider);
    }

    @Override
    public SpecialitiesDataUseCase get() {
        SpecialitiesDataUseCase result = module.provideSpecialitiesDataUseCase(provider.get());
        // Null is treated as an error: a NullPointerException names the broken non-nullable rule.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
