/*
 * Builds a GetEventOnlineUseCase by passing an AppointmentProvider, resolved per call, to
 * UseCasesModule.provideGetEventOnlineUseCase whenever get() runs.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.usecase.get_event_online.GetEventOnlineUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetEventOnlineUseCase, built by {@link UseCasesModule#provideGetEventOnlineUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGetOnlineEventFactory implements Factory<GetEventOnlineUseCase> {
    public final UseCasesModule module;

    /**
     * Source of the AppointmentProvider, dereferenced once per get() call and never earlier.
     */
    public final Provider<AppointmentProvider> provider;

    public UseCasesModule_ProvideGetOnlineEventFactory(UseCasesModule module, Provider<AppointmentProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creator equivalent to the constructor; a new factory is returned on every call.
     */
    public static Factory<GetEventOnlineUseCase> create(UseCasesModule module, Provider<AppointmentProvider> provider) {
        return new UseCasesModule_ProvideGetOnlineEventFactory(module, provider);
    }

    @Override
    public GetEventOnlineUseCase get() {
        // Resolved first as the module method's only argument; if that throws, the module is never
        // called.
        GetEventOnlineUseCase result = module.provideGetEventOnlineUseCase(provider.get());
        // Null is rejected since the provide method is not @Nullable.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
