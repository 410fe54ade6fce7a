/*
 * Produces a GetCoachOpenCaseUseCase, which UseCasesModule.provideGetCoachOpenCaseUseCase builds
 * from a CoachProvider obtained on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetCoachOpenCaseUseCase, built by {@link UseCasesModule#provideGetCoachOpenCaseUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGetCoachReasonOpenUseCaseFactory implements Factory<GetCoachOpenCaseUseCase> {
    /**
     * Module that performs the construction; the same instance serves all calls to get().
     */
    public final UseCasesModule module;

    /**
     * Left unresolved until get(), so creating this factory does not create a CoachProvider.
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideGetCoachReasonOpenUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Returns the new factory through the Factory interface.
     */
    public static Factory<GetCoachOpenCaseUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideGetCoachReasonOpenUseCaseFactory(module, provider);
    }

    @Override
    public GetCoachOpenCaseUseCase get() {
        GetCoachOpenCaseUseCase result = module.provideGetCoachOpenCaseUseCase(provider.get());
        // A null module result is converted to a NullPointerException, so get() never returns
        // null.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
