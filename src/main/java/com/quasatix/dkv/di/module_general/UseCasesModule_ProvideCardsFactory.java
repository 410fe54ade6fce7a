/*
 * Dagger factory for GetCardsUseCase. On each get() it resolves a CardProvider through the
 * injected Provider and passes it to the module method. The static create() and the constructor
 * both produce a factory that holds the module and the provider.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CardProvider;
import com.quasatix.dkv.usecase.getlistcards.GetCardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetCardsUseCase, built by {@link UseCasesModule#provideGetCardsUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCardsFactory implements Factory<GetCardsUseCase> {
    public final UseCasesModule module;

    public final Provider<CardProvider> provider;

    public UseCasesModule_ProvideCardsFactory(UseCasesModule module, Provider<CardProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<GetCardsUseCase> create(UseCasesModule module, Provider<CardProvider> provider) {
        return new UseCasesModule_ProvideCardsFactory(module, provider);
    }

    @Override
    public GetCardsUseCase get() {
        // The CardProvider is resolved on every call, and a null result from the module fails with
        // a NullPointerException instead of being returned.
        GetCardsUseCase result = module.provideGetCardsUseCase(provider.get());
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
