/*
 * Returns a SignInMediktorUseCase built from a MediktorProvider. get() first resolves the
 * provider, then calls module.provideSignInMediktorUseCase and refuses a null result. Only the
 * module and the provider are held.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.MediktorProvider;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SignInMediktorUseCase, built by {@link UseCasesModule#provideSignInMediktorUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_SignInMediktorFactory implements Factory<SignInMediktorUseCase> {
    /**
     * Builds the use case in provideSignInMediktorUseCase for each get().
     */
    public final UseCasesModule module;

    /**
     * Read inside get(), so the MediktorProvider is obtained on demand.
     */
    public final Provider<MediktorProvider> provider;

    public UseCasesModule_SignInMediktorFactory(UseCasesModule module, Provider<MediktorProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Constructor wrapper with no validation.
     */
    public static Factory<SignInMediktorUseCase> create(UseCasesModule module, Provider<MediktorProvider> provider) {
        return new UseCasesModule_SignInMediktorFactory(module, provider);
    }

    @Override
    public SignInMediktorUseCase get() {
        SignInMediktorUseCase result = module.provideSignInMediktorUseCase(provider.get());
        // Throws so that a null use case never reaches the sign-in code.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
