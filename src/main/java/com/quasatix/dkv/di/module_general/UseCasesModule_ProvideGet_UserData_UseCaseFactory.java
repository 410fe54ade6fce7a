/*
 * Supplies GetUserDataUseCase instances. get() asks the UserProvider provider for a value and
 * hands it to the module's provideGetUserDataUseCase. A null product raises an exception rather
 * than being returned. Nothing is memoised beyond the two references stored at construction.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.UserProvider;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetUserDataUseCase, built by {@link UseCasesModule#provideGetUserDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGet_UserData_UseCaseFactory implements Factory<GetUserDataUseCase> {
    /**
     * Target of the delegation in get(). It is never replaced after construction.
     */
    public final UseCasesModule module;

    /**
     * get() reads from this on each call, so a fresh or a shared UserProvider comes from this
     * provider's own behaviour.
     */
    public final Provider<UserProvider> provider;

    public UseCasesModule_ProvideGet_UserData_UseCaseFactory(UseCasesModule module, Provider<UserProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor; it performs no validation of its arguments.
     */
    public static Factory<GetUserDataUseCase> create(UseCasesModule module, Provider<UserProvider> provider) {
        return new UseCasesModule_ProvideGet_UserData_UseCaseFactory(module, provider);
    }

    @Override
    public GetUserDataUseCase get() {
        GetUserDataUseCase result = module.provideGetUserDataUseCase(provider.get());
        // This guard makes a null from the module method fail fast with a NullPointerException.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
