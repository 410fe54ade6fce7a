/*
 * Yields a CreateDocumentUseCase by resolving a FileProvider and giving it to
 * UseCasesModule.provideCreateDocumentUseCase each time get() is invoked.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.usecase.create_document.CreateDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CreateDocumentUseCase, built by {@link UseCasesModule#provideCreateDocumentUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideCreateDocumentUseCaseFactory implements Factory<CreateDocumentUseCase> {
    public final UseCasesModule module;

    /**
     * Not dereferenced until get(), so building this factory does not itself resolve a
     * FileProvider.
     */
    public final Provider<FileProvider> provider;

    public UseCasesModule_ProvideCreateDocumentUseCaseFactory(UseCasesModule module, Provider<FileProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Wrapper around the constructor that exposes only the Factory interface.
     */
    public static Factory<CreateDocumentUseCase> create(UseCasesModule module, Provider<FileProvider> provider) {
        return new UseCasesModule_ProvideCreateDocumentUseCaseFactory(module, provider);
    }

    @Override
    public CreateDocumentUseCase get() {
        CreateDocumentUseCase result = module.provideCreateDocumentUseCase(provider.get());
        // Rejects null so that a missing use case shows up here, at the point of creation.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
