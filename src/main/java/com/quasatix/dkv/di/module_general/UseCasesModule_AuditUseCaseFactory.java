/*
 * Supplies an AuditUseCase by passing an AuditProvider, fetched from the injected Provider, to the
 * module's provideAuditUseCase. It rejects a null result.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.AuditProvider;
import com.quasatix.dkv.usecase.audit.AuditUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesModule_AuditUseCaseFactory implements Factory<AuditUseCase> {
    public final UseCasesModule module;

    public final Provider<AuditProvider> provider;

    public UseCasesModule_AuditUseCaseFactory(UseCasesModule module, Provider<AuditProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<AuditUseCase> create(UseCasesModule module, Provider<AuditProvider> provider) {
        return new UseCasesModule_AuditUseCaseFactory(module, provider);
    }

    /**
     * Each call builds a fresh AuditUseCase, because this method does no reuse. A null from the
     * module becomes a NullPointerException.
     */
    @Override
    public AuditUseCase get() {
        AuditUseCase result = module.provideAuditUseCase(provider.get());
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
