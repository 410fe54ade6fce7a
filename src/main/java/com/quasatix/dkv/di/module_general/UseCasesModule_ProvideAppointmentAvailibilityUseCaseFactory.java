/*
 * Dagger factory for AppointmentAvailibilityUseCase. Each get() obtains an AppointmentProvider
 * from the injected Provider and passes it to the module's provider method. create() and the
 * constructor produce the same factory, holding the module and the provider.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppointmentAvailibilityUseCase, built by {@link UseCasesModule#provideAppointmentAvailibilityUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideAppointmentAvailibilityUseCaseFactory implements Factory<AppointmentAvailibilityUseCase> {
    public final UseCasesModule module;

    /**
     * This provider is asked for a value on each get() call, not once when the factory is built.
     */
    public final Provider<AppointmentProvider> provider;

    public UseCasesModule_ProvideAppointmentAvailibilityUseCaseFactory(UseCasesModule module, Provider<AppointmentProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<AppointmentAvailibilityUseCase> create(UseCasesModule module, Provider<AppointmentProvider> provider) {
        return new UseCasesModule_ProvideAppointmentAvailibilityUseCaseFactory(module, provider);
    }

    @Override
    public AppointmentAvailibilityUseCase get() {
        // The module decides how the use case is built, and this factory only supplies the
        // AppointmentProvider argument.
        AppointmentAvailibilityUseCase result = module.provideAppointmentAvailibilityUseCase(provider.get());
        // A null result is rejected with a NullPointerException, so injection sites never receive
        // null.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
