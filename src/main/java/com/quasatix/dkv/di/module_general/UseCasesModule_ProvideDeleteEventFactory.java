/*
 * Supplies a DeleteEventUseCase, built by UseCasesModule.provideDeleteEventUseCase from a
 * HealthDiaryProvider that is resolved on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.usecase.delete_event.DeleteEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DeleteEventUseCase, built by {@link UseCasesModule#provideDeleteEventUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideDeleteEventFactory implements Factory<DeleteEventUseCase> {
    public final UseCasesModule module;

    /**
     * Held unresolved so the HealthDiaryProvider is obtained only when a DeleteEventUseCase is
     * actually requested.
     */
    public final Provider<HealthDiaryProvider> provider;

    public UseCasesModule_ProvideDeleteEventFactory(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static factory method; behaves exactly like the constructor.
     */
    public static Factory<DeleteEventUseCase> create(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        return new UseCasesModule_ProvideDeleteEventFactory(module, provider);
    }

    @Override
    public DeleteEventUseCase get() {
        // The dependency is fetched first because the module method takes it as its only argument.
        DeleteEventUseCase result = module.provideDeleteEventUseCase(provider.get());
        // Enforces the non-@Nullable rule stated in the exception message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
