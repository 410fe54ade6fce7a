/*
 * Dagger factory that produces a GetUserPhotoUseCase. On each get() it asks its Provider for a
 * UserPhotoProvider and hands that to the module's provider method. The static create method and
 * the constructor build the same factory.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.UserPhotoProvider;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetUserPhotoUseCase, built by {@link UseCasesModule#provideGetUserPhotoUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_GetUserPhotoUseCaseFactory implements Factory<GetUserPhotoUseCase> {
    public final UseCasesModule module;

    public final Provider<UserPhotoProvider> provider;

    public UseCasesModule_GetUserPhotoUseCaseFactory(UseCasesModule module, Provider<UserPhotoProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<GetUserPhotoUseCase> create(UseCasesModule module, Provider<UserPhotoProvider> provider) {
        return new UseCasesModule_GetUserPhotoUseCaseFactory(module, provider);
    }

    @Override
    public GetUserPhotoUseCase get() {
        // provider.get() runs again on every call, so whether the UserPhotoProvider is shared
        // depends on that provider's own binding.
        GetUserPhotoUseCase result = module.provideGetUserPhotoUseCase(provider.get());
        // A null from the module fails here with a NullPointerException instead of reaching the
        // injection site.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
