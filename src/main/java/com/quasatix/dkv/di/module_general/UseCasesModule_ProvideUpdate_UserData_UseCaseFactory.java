/*
 * Creates an UpdateUserDataUseCase from a UserProvider, the same dependency type that the
 * user-data readers use. Each get() resolves the provider, passes the result to
 * module.provideUpdateUserDataUseCase and throws if the module returns null. The factory keeps
 * only the two constructor arguments.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.UserProvider;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for UpdateUserDataUseCase, built by {@link UseCasesModule#provideUpdateUserDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideUpdate_UserData_UseCaseFactory implements Factory<UpdateUserDataUseCase> {
    /**
     * Its provideUpdateUserDataUseCase builds the instance on every get().
     */
    public final UseCasesModule module;

    /**
     * Resolved per get(), so the UserProvider is obtained only when an update use case is
     * requested.
     */
    public final Provider<UserProvider> provider;

    public UseCasesModule_ProvideUpdate_UserData_UseCaseFactory(UseCasesModule module, Provider<UserProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Wraps the constructor; no argument is validated.
     */
    public static Factory<UpdateUserDataUseCase> create(UseCasesModule module, Provider<UserProvider> provider) {
        return new UseCasesModule_ProvideUpdate_UserData_UseCaseFactory(module, provider);
    }

    @Override
    public UpdateUserDataUseCase get() {
        UpdateUserDataUseCase result = module.provideUpdateUserDataUseCase(provider.get());
        // A null from the module becomes a NullPointerException here rather than a later failure.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
