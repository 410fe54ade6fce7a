/*
 * Provides a PushUnSubscribeUseCase, building it through the module from a CoachProvider. Each
 * get() resolves the CoachProvider and calls module.providePushUnSubscribeUseCase with it. The
 * result is checked for null before it is returned. Nothing beyond the module and the provider is
 * stored.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.usecase.unsubscribe_push.PushUnSubscribeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PushUnSubscribeUseCase, built by {@link UseCasesModule#providePushUnSubscribeUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_ProvideUnSubscribeUseCaseFactory implements Factory<PushUnSubscribeUseCase> {
    /**
     * Performs the build in providePushUnSubscribeUseCase when get() asks.
     */
    public final UseCasesModule module;

    /**
     * Resolved inside get(); whether this CoachProvider is the one the subscribe factory sees
     * depends on the provider's scoping.
     */
    public final Provider<CoachProvider> provider;

    public UseCasesModule_ProvideUnSubscribeUseCaseFactory(UseCasesModule module, Provider<CoachProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor, performing no checks.
     */
    public static Factory<PushUnSubscribeUseCase> create(UseCasesModule module, Provider<CoachProvider> provider) {
        return new UseCasesModule_ProvideUnSubscribeUseCaseFactory(module, provider);
    }

    @Override
    public PushUnSubscribeUseCase get() {
        PushUnSubscribeUseCase result = module.providePushUnSubscribeUseCase(provider.get());
        // Rejects null so the subscription flow never receives a missing use case.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
