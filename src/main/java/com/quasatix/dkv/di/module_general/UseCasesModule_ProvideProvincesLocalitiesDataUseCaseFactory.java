/*
 * Assembles a ProvincesLocalitiesDataUseCase when asked. get() resolves a SplashProvider, gives it
 * to module.provideProvincesLocalitiesDataUseCase and fails on a null result. The two references
 * set in the constructor are the only state, so repeated get() calls repeat the whole path.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ProvincesLocalitiesDataUseCase, built by {@link UseCasesModule#provideProvincesLocalitiesDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideProvincesLocalitiesDataUseCaseFactory implements Factory<ProvincesLocalitiesDataUseCase> {
    /**
     * Supplies provideProvincesLocalitiesDataUseCase, invoked once per get().
     */
    public final UseCasesModule module;

    /**
     * Not the use case's own type but a SplashProvider; it is resolved inside get(), not when the
     * factory is built.
     */
    public final Provider<SplashProvider> provider;

    public UseCasesModule_ProvideProvincesLocalitiesDataUseCaseFactory(UseCasesModule module, Provider<SplashProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creator equal to the constructor; it checks neither argument.
     */
    public static Factory<ProvincesLocalitiesDataUseCase> create(UseCasesModule module, Provider<SplashProvider> provider) {
        return new UseCasesModule_ProvideProvincesLocalitiesDataUseCaseFactory(module, provider);
    }

    @Override
    public ProvincesLocalitiesDataUseCase get() {
        ProvincesLocalitiesDataUseCase result = module.provideProvincesLocalitiesDataUseCase(provider.get());
        // A null from the module would break injection later, so it is turned into a
        // NullPointerException here.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
