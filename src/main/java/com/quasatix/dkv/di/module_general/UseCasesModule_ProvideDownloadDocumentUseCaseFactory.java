/*
 * Supplies a DownloadFileDataUseCase built by UseCasesModule.provideDownloadFileDataUseCase from a
 * HealthFolderProvider fetched on every get() call.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DownloadFileDataUseCase, built by {@link UseCasesModule#provideDownloadFileDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideDownloadDocumentUseCaseFactory implements Factory<DownloadFileDataUseCase> {
    public final UseCasesModule module;

    /**
     * Holds the HealthFolderProvider source without resolving it; resolution happens in get().
     */
    public final Provider<HealthFolderProvider> provider;

    public UseCasesModule_ProvideDownloadDocumentUseCaseFactory(UseCasesModule module, Provider<HealthFolderProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static creator that returns a new factory per call, typed as
     * Factory<DownloadFileDataUseCase>.
     */
    public static Factory<DownloadFileDataUseCase> create(UseCasesModule module, Provider<HealthFolderProvider> provider) {
        return new UseCasesModule_ProvideDownloadDocumentUseCaseFactory(module, provider);
    }

    @Override
    public DownloadFileDataUseCase get() {
        // The provider is asked first; if it throws, the module method is never reached.
        DownloadFileDataUseCase result = module.provideDownloadFileDataUseCase(provider.get());
        // Null results are refused because the provide method is not annotated @Nullable.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
