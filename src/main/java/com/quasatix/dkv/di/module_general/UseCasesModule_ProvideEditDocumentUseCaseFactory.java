/*
 * Yields an EditDocumentUseCase by passing a FileProvider, resolved on each call, to
 * UseCasesModule.provideEditDocumentUseCase whenever get() is invoked.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.usecase.puteditdocument.EditDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for EditDocumentUseCase, built by {@link UseCasesModule#provideEditDocumentUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideEditDocumentUseCaseFactory implements Factory<EditDocumentUseCase> {
    public final UseCasesModule module;

    /**
     * Lazy source of the FileProvider; nothing is resolved until get().
     */
    public final Provider<FileProvider> provider;

    public UseCasesModule_ProvideEditDocumentUseCaseFactory(UseCasesModule module, Provider<FileProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Equivalent to the constructor, exposed as the Factory interface.
     */
    public static Factory<EditDocumentUseCase> create(UseCasesModule module, Provider<FileProvider> provider) {
        return new UseCasesModule_ProvideEditDocumentUseCaseFactory(module, provider);
    }

    @Override
    public EditDocumentUseCase get() {
        // Repeats both the provider lookup and the module call on every invocation.
        EditDocumentUseCase result = module.provideEditDocumentUseCase(provider.get());
        // Throws rather than returning null, keeping the non-@Nullable promise.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
