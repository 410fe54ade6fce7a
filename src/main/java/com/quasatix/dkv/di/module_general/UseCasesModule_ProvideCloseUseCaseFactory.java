/*
 * Supplies a CloseCoachUseCase, asking the CoachProvider source for a fresh value and passing it
 * to UseCasesModule.provideCloseCoachUseCase on each get().
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.close_coach_case.CloseCoachUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CloseCoachUseCase, built by {@link UseCasesModule#provideCloseCoachUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCloseUseCaseFactory implements Factory<CloseCoachUseCase> {
    public final UseCasesModule module;

    /**
     * Kept as a Provider rather than a resolved CoachProvider so resolution is deferred until
     * get() is called.
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideCloseUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor; both arguments are stored as given.
     */
    public static Factory<CloseCoachUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideCloseUseCaseFactory(module, provider);
    }

    @Override
    public CloseCoachUseCase get() {
        CloseCoachUseCase result = module.provideCloseCoachUseCase(provider.get());
        // Turns a null module result into a NullPointerException at this point, so callers of
        // get() never receive null.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
