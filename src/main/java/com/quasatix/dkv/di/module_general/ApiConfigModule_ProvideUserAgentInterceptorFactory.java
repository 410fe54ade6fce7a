/*
 * Supplies the unqualified Interceptor that adds the user agent. It reads the string from its
 * provider, calls provideUserAgentInterceptor, and rejects a null result.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiConfigModule_ProvideUserAgentInterceptorFactory implements Factory<Interceptor> {
    public final ApiConfigModule module;
    public final Provider<String> userAgentProvider;

    public ApiConfigModule_ProvideUserAgentInterceptorFactory(ApiConfigModule module, Provider<String> userAgentProvider) {
        this.module = module;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    // javax.inject.Provider
    public Interceptor get() {
        // The same @UserAgent string feeds the headers-interceptor factory too. Each get() reads
        // it again and builds a new interceptor unless the caller caches it.
        return Preconditions.checkNotNull(this.module.provideUserAgentInterceptor(this.userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(ApiConfigModule module, Provider<String> userAgentProvider) {
        return new ApiConfigModule_ProvideUserAgentInterceptorFactory(module, userAgentProvider);
    }
}
