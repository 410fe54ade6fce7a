/*
 * Builds a SendDocumentToDoctorUseCase from a HealthFolderLiteProvider. On each get() the provider
 * is resolved and its value goes to module.provideSendDocumentToDoctorUseCase, whose result must
 * be non-null. Control always runs provider first, then module, then the check. The factory stores
 * only its two constructor arguments.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;
import com.quasatix.dkv.usecase.send_documents_usecase.SendDocumentToDoctorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SendDocumentToDoctorUseCase, built by {@link UseCasesModule#provideSendDocumentToDoctorUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideSendDocumentToDoctorUseCaseFactory implements Factory<SendDocumentToDoctorUseCase> {
    /**
     * Source of provideSendDocumentToDoctorUseCase, called with the freshly resolved
     * HealthFolderLiteProvider.
     */
    public final UseCasesModule module;

    /**
     * Read in get() instead of the constructor, so a missing binding surfaces only on first use.
     */
    public final Provider<HealthFolderLiteProvider> provider;

    public UseCasesModule_ProvideSendDocumentToDoctorUseCaseFactory(UseCasesModule module, Provider<HealthFolderLiteProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Equivalent static construction path; neither argument is checked.
     */
    public static Factory<SendDocumentToDoctorUseCase> create(UseCasesModule module, Provider<HealthFolderLiteProvider> provider) {
        return new UseCasesModule_ProvideSendDocumentToDoctorUseCaseFactory(module, provider);
    }

    @Override
    public SendDocumentToDoctorUseCase get() {
        SendDocumentToDoctorUseCase result = module.provideSendDocumentToDoctorUseCase(provider.get());
        // A null from the module is rejected with NullPointerException instead of being handed
        // out.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
