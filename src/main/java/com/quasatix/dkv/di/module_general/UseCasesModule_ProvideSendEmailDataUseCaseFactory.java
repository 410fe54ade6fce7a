/*
 * Hands out a SendEmailDataUseCase per get() call. A SupportProvider is obtained from the provider
 * and given to module.provideSendEmailDataUseCase. The returned value is rejected if null. The
 * module and the provider, set once, make up all of the state.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.usecase.send_emaildata.SendEmailDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SendEmailDataUseCase, built by {@link UseCasesModule#provideSendEmailDataUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideSendEmailDataUseCaseFactory implements Factory<SendEmailDataUseCase> {
    /**
     * get() delegates to its provideSendEmailDataUseCase each time.
     */
    public final UseCasesModule module;

    /**
     * Same SupportProvider type as the phone/mail support factory; this provider is resolved on
     * every get().
     */
    public final Provider<SupportProvider> provider;

    public UseCasesModule_ProvideSendEmailDataUseCaseFactory(UseCasesModule module, Provider<SupportProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static wrapper around the constructor that skips any checks.
     */
    public static Factory<SendEmailDataUseCase> create(UseCasesModule module, Provider<SupportProvider> provider) {
        return new UseCasesModule_ProvideSendEmailDataUseCaseFactory(module, provider);
    }

    @Override
    public SendEmailDataUseCase get() {
        SendEmailDataUseCase result = module.provideSendEmailDataUseCase(provider.get());
        // Stops a null use case from leaking out by throwing NullPointerException.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
