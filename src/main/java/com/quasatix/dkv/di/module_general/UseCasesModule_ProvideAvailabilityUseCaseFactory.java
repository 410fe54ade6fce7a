/*
 * Dagger factory for AvailableCoachUseCase, built from a CoachProvider. Each get() resolves the
 * CoachProvider through the injected Provider and hands it to the module method. create() is the
 * static form of the constructor.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AvailableCoachUseCase, built by {@link UseCasesModule#provideAvailableCoachUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideAvailabilityUseCaseFactory implements Factory<AvailableCoachUseCase> {
    public final UseCasesModule module;

    /**
     * This provider supplies the CoachProvider that the use case is built from, and it is asked
     * again on each get().
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideAvailabilityUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<AvailableCoachUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideAvailabilityUseCaseFactory(module, provider);
    }

    @Override
    public AvailableCoachUseCase get() {
        // The module method receives a freshly resolved CoachProvider each time this runs.
        AvailableCoachUseCase result = module.provideAvailableCoachUseCase(provider.get());
        // A null from the module stops here with a NullPointerException carrying a fixed message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
