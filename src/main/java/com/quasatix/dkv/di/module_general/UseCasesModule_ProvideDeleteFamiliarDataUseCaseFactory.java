/*
 * Creates a DeleteFamiliarUseCase by feeding a FamilyProvider, resolved per call, into
 * UseCasesModule.provideDeleteFamiliarUseCase whenever get() runs.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.usecase.delete_familiar.DeleteFamiliarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DeleteFamiliarUseCase, built by {@link UseCasesModule#provideDeleteFamiliarUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideDeleteFamiliarDataUseCaseFactory implements Factory<DeleteFamiliarUseCase> {
    /**
     * Module whose provide method does the construction; fixed once this factory exists.
     */
    public final UseCasesModule module;

    /**
     * Consulted only in get(), so the FamilyProvider is not created when the factory itself is.
     */
    public final Provider<FamilyProvider> provider;

    public UseCasesModule_ProvideDeleteFamiliarDataUseCaseFactory(UseCasesModule module, Provider<FamilyProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Returns the factory as its Factory interface type.
     */
    public static Factory<DeleteFamiliarUseCase> create(UseCasesModule module, Provider<FamilyProvider> provider) {
        return new UseCasesModule_ProvideDeleteFamiliarDataUseCaseFactory(module, provider);
    }

    @Override
    public DeleteFamiliarUseCase get() {
        DeleteFamiliarUseCase result = module.provideDeleteFamiliarUseCase(provider.get());
        // A null return is converted into a NullPointerException here instead of being returned.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
