/*
 * Supplies a GetEventsUseCase, made by UseCasesModule.provideGetEventsUseCase from a
 * HealthDiaryProvider resolved on each get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetEventsUseCase, built by {@link UseCasesModule#provideGetEventsUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGetEventsUseCaseFactory implements Factory<GetEventsUseCase> {
    /**
     * Module whose provide method builds the use case; set once and reused.
     */
    public final UseCasesModule module;

    /**
     * Consulted only inside get(), so constructing this factory resolves no HealthDiaryProvider.
     */
    public final Provider<HealthDiaryProvider> provider;

    public UseCasesModule_ProvideGetEventsUseCaseFactory(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same effect as the constructor, exposed as the Factory interface.
     */
    public static Factory<GetEventsUseCase> create(UseCasesModule module, Provider<HealthDiaryProvider> provider) {
        return new UseCasesModule_ProvideGetEventsUseCaseFactory(module, provider);
    }

    @Override
    public GetEventsUseCase get() {
        GetEventsUseCase result = module.provideGetEventsUseCase(provider.get());
        // Stops a null module result here with a NullPointerException rather than returning it.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
