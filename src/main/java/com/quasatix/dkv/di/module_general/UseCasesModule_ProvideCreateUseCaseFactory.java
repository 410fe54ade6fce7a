/*
 * Returns a CreateCoachUseCase built by UseCasesModule.provideCreateCoachUseCase from a
 * CoachProvider obtained afresh on each get().
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CreateCoachUseCase, built by {@link UseCasesModule#provideCreateCoachUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCreateUseCaseFactory implements Factory<CreateCoachUseCase> {
    public final UseCasesModule module;

    /**
     * Provider of the CoachProvider dependency, consulted once per get() and not at construction.
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideCreateUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same as calling the constructor, with the result widened to Factory<CreateCoachUseCase>.
     */
    public static Factory<CreateCoachUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideCreateUseCaseFactory(module, provider);
    }

    @Override
    public CreateCoachUseCase get() {
        // Any exception from resolving the CoachProvider or from the module method propagates out
        // of get() unchanged.
        CreateCoachUseCase result = module.provideCreateCoachUseCase(provider.get());
        // Null is refused because the provide method promises a value.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
