/*
 * Dagger factory for AcceptConsentUseCase. Each get() resolves a ConsentProvider from the injected
 * Provider and passes it to the module method. create() is a static shortcut for the constructor,
 * and both keep the module and the provider for later calls.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.ConsentProvider;
import com.quasatix.dkv.usecase.accept_consent.AcceptConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AcceptConsentUseCase, built by {@link UseCasesModule#provideAcceptConsentUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideAccept_Consent_UseCaseFactory implements Factory<AcceptConsentUseCase> {
    public final UseCasesModule module;

    public final Provider<ConsentProvider> provider;

    public UseCasesModule_ProvideAccept_Consent_UseCaseFactory(UseCasesModule module, Provider<ConsentProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<AcceptConsentUseCase> create(UseCasesModule module, Provider<ConsentProvider> provider) {
        return new UseCasesModule_ProvideAccept_Consent_UseCaseFactory(module, provider);
    }

    @Override
    public AcceptConsentUseCase get() {
        // The ConsentProvider is fetched again on each get() and is not stored by this factory.
        AcceptConsentUseCase result = module.provideAcceptConsentUseCase(provider.get());
        // The null check turns a module that returns nothing into an immediate
        // NullPointerException with a fixed message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
