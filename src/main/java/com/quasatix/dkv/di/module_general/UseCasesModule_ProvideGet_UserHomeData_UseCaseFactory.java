/*
 * Produces a Get_UserHomeData_UseCase whenever get() runs. The flow is provider.get() for a
 * UserProvider, then module.provideGetUserHomeDataUseCase with that value, then a null check
 * before returning. Only the module and the provider reference are held.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.UserProvider;
import com.quasatix.dkv.usecase.get_userhomedata.Get_UserHomeData_UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for Get_UserHomeData_UseCase, built by {@link UseCasesModule#provideGetUserHomeDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGet_UserHomeData_UseCaseFactory implements Factory<Get_UserHomeData_UseCase> {
    /**
     * Holds provideGetUserHomeDataUseCase, which get() calls once per request.
     */
    public final UseCasesModule module;

    /**
     * Resolved anew in each get() rather than at construction, so the UserProvider is fetched only
     * when a use case is needed.
     */
    public final Provider<UserProvider> provider;

    public UseCasesModule_ProvideGet_UserHomeData_UseCaseFactory(UseCasesModule module, Provider<UserProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Wraps the constructor; arguments pass through unchecked.
     */
    public static Factory<Get_UserHomeData_UseCase> create(UseCasesModule module, Provider<UserProvider> provider) {
        return new UseCasesModule_ProvideGet_UserHomeData_UseCaseFactory(module, provider);
    }

    @Override
    public Get_UserHomeData_UseCase get() {
        Get_UserHomeData_UseCase result = module.provideGetUserHomeDataUseCase(provider.get());
        // Rejects a null from the module so callers never get a missing use case; the message
        // explains the rule.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
