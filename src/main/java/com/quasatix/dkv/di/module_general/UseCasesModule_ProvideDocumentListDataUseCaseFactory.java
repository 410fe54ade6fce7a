/*
 * Builds a UserDocumentListUseCase by resolving a HealthFolderProvider and passing it to
 * UseCasesModule.provideUserDocumentListUseCase each time get() is called.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.usecase.get_health_folder_document.UserDocumentListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for UserDocumentListUseCase, built by {@link UseCasesModule#provideUserDocumentListUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideDocumentListDataUseCaseFactory implements Factory<UserDocumentListUseCase> {
    /**
     * Module instance that constructs the use case; shared by all calls to get().
     */
    public final UseCasesModule module;

    /**
     * Resolved lazily inside get(), so building the factory does not build a HealthFolderProvider.
     */
    public final Provider<HealthFolderProvider> provider;

    public UseCasesModule_ProvideDocumentListDataUseCaseFactory(UseCasesModule module, Provider<HealthFolderProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same effect as the constructor.
     */
    public static Factory<UserDocumentListUseCase> create(UseCasesModule module, Provider<HealthFolderProvider> provider) {
        return new UseCasesModule_ProvideDocumentListDataUseCaseFactory(module, provider);
    }

    @Override
    public UserDocumentListUseCase get() {
        UserDocumentListUseCase result = module.provideUserDocumentListUseCase(provider.get());
        // Converts a null from the module into a NullPointerException so that callers can rely on
        // a non-null result.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
