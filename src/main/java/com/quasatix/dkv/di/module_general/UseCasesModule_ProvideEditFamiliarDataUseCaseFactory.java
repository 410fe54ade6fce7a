/*
 * Makes an EditFamiliarUseCase: get() resolves a FamilyProvider and hands it to
 * UseCasesModule.provideEditFamiliarUseCase, returning the non-null result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.usecase.puteditfamiliar.EditFamiliarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for EditFamiliarUseCase, built by {@link UseCasesModule#provideEditFamiliarUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideEditFamiliarDataUseCaseFactory implements Factory<EditFamiliarUseCase> {
    /**
     * The module that does the construction; assigned once and used by every get().
     */
    public final UseCasesModule module;

    /**
     * Queried per get() call, so the FamilyProvider is not resolved while the factory is being
     * built.
     */
    public final Provider<FamilyProvider> provider;

    public UseCasesModule_ProvideEditFamiliarDataUseCaseFactory(UseCasesModule module, Provider<FamilyProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<EditFamiliarUseCase> create(UseCasesModule module, Provider<FamilyProvider> provider) {
        return new UseCasesModule_ProvideEditFamiliarDataUseCaseFactory(module, provider);
    }

    @Override
    public EditFamiliarUseCase get() {
        EditFamiliarUseCase result = module.provideEditFamiliarUseCase(provider.get());
        // A null from the module method stops here with a NullPointerException instead of reaching
        // callers.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
