/*
 * Produces a GetCoachReasonCloseUseCase by handing a freshly resolved CoachProvider to
 * UseCasesModule.provideGetCoachReasonCloseUseCase whenever get() runs.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetCoachReasonCloseUseCase, built by {@link UseCasesModule#provideGetCoachReasonCloseUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCloseReasonsUseCaseFactory implements Factory<GetCoachReasonCloseUseCase> {
    /**
     * Module that actually constructs the use case; fixed at construction and reused for every
     * get().
     */
    public final UseCasesModule module;

    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideCloseReasonsUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<GetCoachReasonCloseUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideCloseReasonsUseCaseFactory(module, provider);
    }

    @Override
    public GetCoachReasonCloseUseCase get() {
        // The CoachProvider is fetched first, then passed in; an exception from either call
        // propagates unchanged to the caller.
        GetCoachReasonCloseUseCase result = module.provideGetCoachReasonCloseUseCase(provider.get());
        // Null is rejected because the module method is not marked @Nullable, so injection sites
        // may assume a value.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
