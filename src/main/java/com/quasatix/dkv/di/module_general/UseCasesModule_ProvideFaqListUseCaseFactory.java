/*
 * Builds a FaqDataUseCase by resolving a SupportProvider and passing it to
 * UseCasesModule.provideFaqDataUseCase on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for FaqDataUseCase, built by {@link UseCasesModule#provideFaqDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideFaqListUseCaseFactory implements Factory<FaqDataUseCase> {
    /**
     * Module instance whose provide method constructs the use case; fixed for this factory's
     * lifetime.
     */
    public final UseCasesModule module;

    /**
     * Dereferenced only in get(), so no SupportProvider is resolved when the factory is created.
     */
    public final Provider<SupportProvider> provider;

    public UseCasesModule_ProvideFaqListUseCaseFactory(UseCasesModule module, Provider<SupportProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same behavior as the constructor, typed as Factory.
     */
    public static Factory<FaqDataUseCase> create(UseCasesModule module, Provider<SupportProvider> provider) {
        return new UseCasesModule_ProvideFaqListUseCaseFactory(module, provider);
    }

    @Override
    public FaqDataUseCase get() {
        FaqDataUseCase result = module.provideFaqDataUseCase(provider.get());
        // Turns a null module result into an immediate NullPointerException.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
