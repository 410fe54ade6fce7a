/*
 * Produces a DeleteDocumentUseCase by resolving a HealthFolderProvider and passing it to
 * UseCasesModule.provideDeleteDocumentUseCase each time get() is called.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.usecase.delete_document.DeleteDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DeleteDocumentUseCase, built by {@link UseCasesModule#provideDeleteDocumentUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideDeleteDocumentUseCaseFactory implements Factory<DeleteDocumentUseCase> {
    public final UseCasesModule module;

    /**
     * Deferred source of the HealthFolderProvider; the value is requested inside get(), not stored
     * here.
     */
    public final Provider<HealthFolderProvider> provider;

    public UseCasesModule_ProvideDeleteDocumentUseCaseFactory(UseCasesModule module, Provider<HealthFolderProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Creates a new factory wrapping the given module and provider, stored as passed.
     */
    public static Factory<DeleteDocumentUseCase> create(UseCasesModule module, Provider<HealthFolderProvider> provider) {
        return new UseCasesModule_ProvideDeleteDocumentUseCaseFactory(module, provider);
    }

    @Override
    public DeleteDocumentUseCase get() {
        DeleteDocumentUseCase result = module.provideDeleteDocumentUseCase(provider.get());
        // Fails with a NullPointerException if the module returns null, so get() never hands null
        // to the injection site.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
