/*
 * Builds a GetConsentUseCase on request. Each get() pulls a ConsentProvider from the injected
 * provider and passes it to the module method, then rejects a null result. The module and provider
 * are set once in the constructor and are the factory's only state.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.ConsentProvider;
import com.quasatix.dkv.usecase.get_consent.GetConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetConsentUseCase, built by {@link UseCasesModule#provideGetConsentUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGet_Consent_UseCaseFactory implements Factory<GetConsentUseCase> {
    /**
     * Does the real construction; get() delegates to it on every call.
     */
    public final UseCasesModule module;

    /**
     * Queried on every get(), so whether the ConsentProvider is shared depends on this provider's
     * own scoping.
     */
    public final Provider<ConsentProvider> provider;

    public UseCasesModule_ProvideGet_Consent_UseCaseFactory(UseCasesModule module, Provider<ConsentProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same as the constructor: neither argument is checked, so a null module or provider only
     * fails inside get().
     */
    public static Factory<GetConsentUseCase> create(UseCasesModule module, Provider<ConsentProvider> provider) {
        return new UseCasesModule_ProvideGet_Consent_UseCaseFactory(module, provider);
    }

    @Override
    public GetConsentUseCase get() {
        GetConsentUseCase result = module.provideGetConsentUseCase(provider.get());
        // A null from the module ends here with a NullPointerException instead of reaching the
        // injection site.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
