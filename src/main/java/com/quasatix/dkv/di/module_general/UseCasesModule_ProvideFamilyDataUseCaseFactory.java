/*
 * Produces a FamilyDataUseCase by giving a FamilyProvider, resolved on demand, to
 * UseCasesModule.provideFamilyDataUseCase each time get() runs.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for FamilyDataUseCase, built by {@link UseCasesModule#provideFamilyDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideFamilyDataUseCaseFactory implements Factory<FamilyDataUseCase> {
    public final UseCasesModule module;

    /**
     * Looked up inside get() only, so constructing the factory leaves the FamilyProvider
     * unresolved.
     */
    public final Provider<FamilyProvider> provider;

    public UseCasesModule_ProvideFamilyDataUseCaseFactory(UseCasesModule module, Provider<FamilyProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Creates a new factory per call and returns it through the Factory interface.
     */
    public static Factory<FamilyDataUseCase> create(UseCasesModule module, Provider<FamilyProvider> provider) {
        return new UseCasesModule_ProvideFamilyDataUseCaseFactory(module, provider);
    }

    @Override
    public FamilyDataUseCase get() {
        FamilyDataUseCase result = module.provideFamilyDataUseCase(provider.get());
        // Guarantees a non-null return by throwing a NullPointerException when the module yields
        // null.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
