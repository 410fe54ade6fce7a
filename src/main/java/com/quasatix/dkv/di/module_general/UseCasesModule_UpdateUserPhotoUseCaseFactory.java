/*
 * Creates an UpdateUserPhotoUseCase from a UserPhotoProvider on each get(). The provider yields
 * the dependency, module.provideUpdateUserPhotoUseCase builds the use case, and a null result is
 * rejected with NullPointerException. No value is stored between calls; state is limited to the
 * module and the provider.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.UserPhotoProvider;
import com.quasatix.dkv.usecase.patch_user_photo.UpdateUserPhotoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for UpdateUserPhotoUseCase, built by {@link UseCasesModule#provideUpdateUserPhotoUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_UpdateUserPhotoUseCaseFactory implements Factory<UpdateUserPhotoUseCase> {
    /**
     * Owns provideUpdateUserPhotoUseCase, called once per get().
     */
    public final UseCasesModule module;

    /**
     * Resolved during get() rather than construction, so a missing binding appears on first use.
     */
    public final Provider<UserPhotoProvider> provider;

    public UseCasesModule_UpdateUserPhotoUseCaseFactory(UseCasesModule module, Provider<UserPhotoProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Equivalent static path to the constructor, with unchecked arguments.
     */
    public static Factory<UpdateUserPhotoUseCase> create(UseCasesModule module, Provider<UserPhotoProvider> provider) {
        return new UseCasesModule_UpdateUserPhotoUseCaseFactory(module, provider);
    }

    @Override
    public UpdateUserPhotoUseCase get() {
        UpdateUserPhotoUseCase result = module.provideUpdateUserPhotoUseCase(provider.get());
        // A null product is converted into a NullPointerException instead of being injected.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
