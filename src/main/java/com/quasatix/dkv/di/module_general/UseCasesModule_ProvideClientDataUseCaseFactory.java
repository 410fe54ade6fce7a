/*
 * Builds a ClientDataUseCase by resolving an OnlineAppointmentsProvider and passing it to
 * UseCasesModule.provideClientDataUseCase on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ClientDataUseCase, built by {@link UseCasesModule#provideClientDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideClientDataUseCaseFactory implements Factory<ClientDataUseCase> {
    public final UseCasesModule module;

    /**
     * Read only inside get(), so the OnlineAppointmentsProvider is resolved when a use case is
     * requested, not at construction.
     */
    public final Provider<OnlineAppointmentsProvider> provider;

    public UseCasesModule_ProvideClientDataUseCaseFactory(UseCasesModule module, Provider<OnlineAppointmentsProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same effect as the constructor, but typed as Factory so callers depend only on the
     * interface.
     */
    public static Factory<ClientDataUseCase> create(UseCasesModule module, Provider<OnlineAppointmentsProvider> provider) {
        return new UseCasesModule_ProvideClientDataUseCaseFactory(module, provider);
    }

    @Override
    public ClientDataUseCase get() {
        ClientDataUseCase result = module.provideClientDataUseCase(provider.get());
        // A null from the module fails fast here rather than surfacing later where the use case is
        // injected.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
