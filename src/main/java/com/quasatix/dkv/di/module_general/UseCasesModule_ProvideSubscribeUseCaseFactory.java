/*
 * Produces a PushSubscribeUseCase from a CoachProvider whenever get() is called. The provider is
 * read first and its value goes to module.providePushSubscribeUseCase. A null result is refused.
 * The two fields set in the constructor are the only data kept.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.push_use_case.PushSubscribeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PushSubscribeUseCase, built by {@link UseCasesModule#providePushSubscribeUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideSubscribeUseCaseFactory implements Factory<PushSubscribeUseCase> {
    /**
     * get() calls providePushSubscribeUseCase on it once per request.
     */
    public final UseCasesModule module;

    /**
     * Also the dependency type of the unsubscribe factory; here it is resolved per get().
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideSubscribeUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Constructor mirror with no validation of module or provider.
     */
    public static Factory<PushSubscribeUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideSubscribeUseCaseFactory(module, provider);
    }

    @Override
    public PushSubscribeUseCase get() {
        PushSubscribeUseCase result = module.providePushSubscribeUseCase(provider.get());
        // A null use case triggers an immediate NullPointerException.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
