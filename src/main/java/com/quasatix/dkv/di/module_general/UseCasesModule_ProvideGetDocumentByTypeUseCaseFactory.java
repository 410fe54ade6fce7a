/*
 * Creates a GetDocumentByTypeUseCase by resolving a HealthFolderDetailProvider and handing it to
 * UseCasesModule.provideGetDocumentByTypeUseCase each time get() is called.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;
import com.quasatix.dkv.usecase.get_documents_by_type.GetDocumentByTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GetDocumentByTypeUseCase, built by {@link UseCasesModule#provideGetDocumentByTypeUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideGetDocumentByTypeUseCaseFactory implements Factory<GetDocumentByTypeUseCase> {
    public final UseCasesModule module;

    /**
     * Unresolved source of the HealthFolderDetailProvider; it is read only when get() runs.
     */
    public final Provider<HealthFolderDetailProvider> provider;

    public UseCasesModule_ProvideGetDocumentByTypeUseCaseFactory(UseCasesModule module, Provider<HealthFolderDetailProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor, returning Factory<GetDocumentByTypeUseCase>.
     */
    public static Factory<GetDocumentByTypeUseCase> create(UseCasesModule module, Provider<HealthFolderDetailProvider> provider) {
        return new UseCasesModule_ProvideGetDocumentByTypeUseCaseFactory(module, provider);
    }

    @Override
    public GetDocumentByTypeUseCase get() {
        // Both the dependency lookup and the module call repeat on every invocation, and any
        // exception they throw escapes get().
        GetDocumentByTypeUseCase result = module.provideGetDocumentByTypeUseCase(provider.get());
        // Enforces the non-@Nullable contract by throwing instead of returning null.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
