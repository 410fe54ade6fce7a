/*
 * Supplies a GetCoachReasonOpenUseCase built by UseCasesModule.provideGetCoachReasonOpenUseCase
 * from a CoachProvider resolved on each get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetCoachReasonOpenUseCase, built by {@link UseCasesModule#provideGetCoachReasonOpenUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGetCoachOpenUseCaseFactory implements Factory<GetCoachReasonOpenUseCase> {
    public final UseCasesModule module;

    /**
     * CoachProvider source, consulted once per get() and never at construction.
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideGetCoachOpenUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creator mirroring the constructor; the module and provider are stored as passed.
     */
    public static Factory<GetCoachReasonOpenUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideGetCoachOpenUseCaseFactory(module, provider);
    }

    @Override
    public GetCoachReasonOpenUseCase get() {
        // An exception while resolving the CoachProvider propagates before the module method is
        // called.
        GetCoachReasonOpenUseCase result = module.provideGetCoachReasonOpenUseCase(provider.get());
        // Refuses null because the provide method is not marked @Nullable.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
