/*
 * Makes a CreateEventUseCase by passing a HealthDiaryProvider, resolved per call, to
 * UseCasesModule.provideCreateEventUseCase whenever get() runs.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CreateEventUseCase, built by {@link UseCasesModule#provideCreateEventUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCreateEventFactory implements Factory<CreateEventUseCase> {
    /**
     * Owner of the provide method; the same module serves every call to get().
     */
    public final UseCasesModule module;

    public final Provider<HealthDiaryProvider> provider;

    public UseCasesModule_ProvideCreateEventFactory(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<CreateEventUseCase> create(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        return new UseCasesModule_ProvideCreateEventFactory(module, provider);
    }

    @Override
    public CreateEventUseCase get() {
        // The HealthDiaryProvider must be resolved before the module method can receive it; a
        // failure there skips the module call entirely.
        CreateEventUseCase result = module.provideCreateEventUseCase(provider.get());
        // Null check enforcing that the provide method is not @Nullable.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
