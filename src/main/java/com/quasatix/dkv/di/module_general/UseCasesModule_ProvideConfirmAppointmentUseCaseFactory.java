/*
 * Creates a ConfirmAppointmentUseCase from an AppointmentProvider via
 * UseCasesModule.provideConfirmAppointmentUseCase, doing the work again on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ConfirmAppointmentUseCase, built by {@link UseCasesModule#provideConfirmAppointmentUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideConfirmAppointmentUseCaseFactory implements Factory<ConfirmAppointmentUseCase> {
    public final UseCasesModule module;

    /**
     * Source of the AppointmentProvider argument; its get() is invoked once per call to this
     * factory's get().
     */
    public final Provider<AppointmentProvider> provider;

    public UseCasesModule_ProvideConfirmAppointmentUseCaseFactory(UseCasesModule module, Provider<AppointmentProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Returns a new factory each time; two calls yield two distinct factories holding the same
     * module and provider.
     */
    public static Factory<ConfirmAppointmentUseCase> create(UseCasesModule module, Provider<AppointmentProvider> provider) {
        return new UseCasesModule_ProvideConfirmAppointmentUseCaseFactory(module, provider);
    }

    @Override
    public ConfirmAppointmentUseCase get() {
        ConfirmAppointmentUseCase result = module.provideConfirmAppointmentUseCase(provider.get());
        // Guards the non-@Nullable contract: any null from the module becomes a
        // NullPointerException with a fixed message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
