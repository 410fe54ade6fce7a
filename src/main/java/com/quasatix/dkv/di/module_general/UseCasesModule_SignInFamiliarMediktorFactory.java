/*
 * Produces a SignInFamiliarMediktorUseCase from a MediktorProvider. Each get() resolves the
 * provider and calls module.provideSignInFamiliarMediktorUseCase with the value. A null result is
 * turned into an exception. The same provider type also feeds the plain sign-in factory, and
 * neither factory caches its result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.MediktorProvider;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SignInFamiliarMediktorUseCase, built by {@link UseCasesModule#provideSignInFamiliarMediktorUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_SignInFamiliarMediktorFactory implements Factory<SignInFamiliarMediktorUseCase> {
    /**
     * Its provideSignInFamiliarMediktorUseCase is the sole builder called from get().
     */
    public final UseCasesModule module;

    /**
     * Resolved per get(); whether the MediktorProvider is shared with the other sign-in factory
     * depends on this provider.
     */
    public final Provider<MediktorProvider> provider;

    public UseCasesModule_SignInFamiliarMediktorFactory(UseCasesModule module, Provider<MediktorProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor; neither argument is checked.
     */
    public static Factory<SignInFamiliarMediktorUseCase> create(UseCasesModule module, Provider<MediktorProvider> provider) {
        return new UseCasesModule_SignInFamiliarMediktorFactory(module, provider);
    }

    @Override
    public SignInFamiliarMediktorUseCase get() {
        SignInFamiliarMediktorUseCase result = module.provideSignInFamiliarMediktorUseCase(provider.get());
        // A null from the module is rejected at once with a NullPointerException.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
