/*
 * Provides a PutEventUseCase backed by a HealthDiaryProvider. Each get() resolves the provider and
 * passes the result to module.providePutEventUseCase. A null outcome raises NullPointerException.
 * Nothing is cached by this class.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.usecase.edit_event.PutEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PutEventUseCase, built by {@link UseCasesModule#providePutEventUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvidePutEventUseCaseFactory implements Factory<PutEventUseCase> {
    /**
     * Its providePutEventUseCase performs the construction on each get().
     */
    public final UseCasesModule module;

    /**
     * get() calls this per request, so the HealthDiaryProvider instance depends on how this
     * provider is scoped.
     */
    public final Provider<HealthDiaryProvider> provider;

    public UseCasesModule_ProvidePutEventUseCaseFactory(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Delegates to the constructor without validation.
     */
    public static Factory<PutEventUseCase> create(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        return new UseCasesModule_ProvidePutEventUseCaseFactory(module, provider);
    }

    @Override
    public PutEventUseCase get() {
        PutEventUseCase result = module.providePutEventUseCase(provider.get());
        // Ensures a non-null use case; a null return fails here with a descriptive message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
