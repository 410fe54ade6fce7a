/*
 * Builds a ReservationsClubSaludUseCase when get() is called. A ClubSaludProvider is resolved
 * through the stored provider and handed to module.provideReservationsClubSaludUseCase. The return
 * value must be non-null or a NullPointerException is thrown. The two references set at
 * construction are never changed.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.ClubSaludProvider;
import com.quasatix.dkv.usecase.reservationsClubSalud.ReservationsClubSaludUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ReservationsClubSaludUseCase, built by {@link UseCasesModule#provideReservationsClubSaludUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ReservationsClubSaludUseCaseFactory implements Factory<ReservationsClubSaludUseCase> {
    /**
     * get() delegates the construction to its provideReservationsClubSaludUseCase.
     */
    public final UseCasesModule module;

    /**
     * Looked up afresh on each get() rather than captured once in the constructor.
     */
    public final Provider<ClubSaludProvider> provider;

    public UseCasesModule_ReservationsClubSaludUseCaseFactory(UseCasesModule module, Provider<ClubSaludProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Mirrors the constructor and does not validate its inputs.
     */
    public static Factory<ReservationsClubSaludUseCase> create(UseCasesModule module, Provider<ClubSaludProvider> provider) {
        return new UseCasesModule_ReservationsClubSaludUseCaseFactory(module, provider);
    }

    @Override
    public ReservationsClubSaludUseCase get() {
        ReservationsClubSaludUseCase result = module.provideReservationsClubSaludUseCase(provider.get());
        // Null is not a valid result here, so it fails loudly with a descriptive message.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
