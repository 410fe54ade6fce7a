/*
 * Provides a DeleteEventOnlineUseCase, which UseCasesModule.provideDeleteEventOnlineUseCase builds
 * from an AppointmentProvider resolved on each get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.usecase.delete_event_online.DeleteEventOnlineUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DeleteEventOnlineUseCase, built by {@link UseCasesModule#provideDeleteEventOnlineUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideDeleteOnlineEventFactory implements Factory<DeleteEventOnlineUseCase> {
    public final UseCasesModule module;

    /**
     * Unresolved dependency; its get() runs once for every call to this factory's get().
     */
    public final Provider<AppointmentProvider> provider;

    public UseCasesModule_ProvideDeleteOnlineEventFactory(UseCasesModule module, Provider<AppointmentProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static counterpart to the constructor, returning the Factory interface rather than the
     * concrete class.
     */
    public static Factory<DeleteEventOnlineUseCase> create(UseCasesModule module, Provider<AppointmentProvider> provider) {
        return new UseCasesModule_ProvideDeleteOnlineEventFactory(module, provider);
    }

    @Override
    public DeleteEventOnlineUseCase get() {
        // Because nothing is kept between calls, two calls to get() may yield two different use
        // case objects.
        DeleteEventOnlineUseCase result = module.provideDeleteEventOnlineUseCase(provider.get());
        // Rejects null in line with the non-@Nullable provide method.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
