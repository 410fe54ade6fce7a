/*
 * Supplies a GetErrorUseCase, created by UseCasesModule.provideGetErrorUseCase from a
 * SplashProvider resolved afresh on each get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.usecase.get_errors.GetErrorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetErrorUseCase, built by {@link UseCasesModule#provideGetErrorUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideErrorsUseCaseFactory implements Factory<GetErrorUseCase> {
    public final UseCasesModule module;

    /**
     * Deferred source of the SplashProvider; only get() dereferences it.
     */
    public final Provider<SplashProvider> provider;

    public UseCasesModule_ProvideErrorsUseCaseFactory(UseCasesModule module, Provider<SplashProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<GetErrorUseCase> create(UseCasesModule module, Provider<SplashProvider> provider) {
        return new UseCasesModule_ProvideErrorsUseCaseFactory(module, provider);
    }

    @Override
    public GetErrorUseCase get() {
        // The SplashProvider must be obtained before the module method can run, since it is that
        // method's sole argument.
        GetErrorUseCase result = module.provideGetErrorUseCase(provider.get());
        // Null is rejected to honor the non-@Nullable provide method.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
