/*
 * Builds a RegisterFamiliarUseCase: get() resolves a FamilyProvider and hands it to
 * UseCasesModule.provideRegisterFamiliarUseCase, returning whatever non-null value comes back.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.usecase.postcreatefamiliar.RegisterFamiliarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RegisterFamiliarUseCase, built by {@link UseCasesModule#provideRegisterFamiliarUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCreateFamiliarDataUseCaseFactory implements Factory<RegisterFamiliarUseCase> {
    public final UseCasesModule module;

    /**
     * Supplies the FamilyProvider lazily; nothing is resolved until this factory's get() runs.
     */
    public final Provider<FamilyProvider> provider;

    public UseCasesModule_ProvideCreateFamiliarDataUseCaseFactory(UseCasesModule module, Provider<FamilyProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creator matching the constructor; the returned factory holds the given module and
     * provider for its whole life.
     */
    public static Factory<RegisterFamiliarUseCase> create(UseCasesModule module, Provider<FamilyProvider> provider) {
        return new UseCasesModule_ProvideCreateFamiliarDataUseCaseFactory(module, provider);
    }

    @Override
    public RegisterFamiliarUseCase get() {
        RegisterFamiliarUseCase result = module.provideRegisterFamiliarUseCase(provider.get());
        // A null result is not passed on; it is converted into a NullPointerException here.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
