/*
 * Supplies a RefreshTokenUseCase on request. get() fetches a RefreshTokenProvider and passes it to
 * module.provideRefreshTokenUseCase, then fails on null. The module and provider fields are set
 * once and are the only state, so each call repeats provider lookup and construction.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.RefreshTokenProvider;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RefreshTokenUseCase, built by {@link UseCasesModule#provideRefreshTokenUseCase}. It caches nothing; the component's
 * scoped wrapper keeps one instance.
 */
public final class UseCasesModule_RefreshUseCaseFactory implements Factory<RefreshTokenUseCase> {
    /**
     * Provides provideRefreshTokenUseCase, the build step inside get().
     */
    public final UseCasesModule module;

    /**
     * Resolved lazily in get(), so no RefreshTokenProvider exists until the first request.
     */
    public final Provider<RefreshTokenProvider> provider;

    public UseCasesModule_RefreshUseCaseFactory(UseCasesModule module, Provider<RefreshTokenProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static form of the constructor; inputs are not checked.
     */
    public static Factory<RefreshTokenUseCase> create(UseCasesModule module, Provider<RefreshTokenProvider> provider) {
        return new UseCasesModule_RefreshUseCaseFactory(module, provider);
    }

    @Override
    public RefreshTokenUseCase get() {
        RefreshTokenUseCase result = module.provideRefreshTokenUseCase(provider.get());
        // Throws on a null result so no null refresh use case is ever returned.
        if (result == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
