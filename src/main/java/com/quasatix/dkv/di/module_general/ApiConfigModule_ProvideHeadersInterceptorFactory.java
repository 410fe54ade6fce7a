/*
 * Produces the @HeadersInterceptor-qualified Interceptor. It reads the user-agent string from its
 * provider, passes it to provideHeadersInterceptor, and checks the result for null.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiConfigModule_ProvideHeadersInterceptorFactory implements Factory<Interceptor> {
    public final ApiConfigModule module;
    public final Provider<String> userAgentProvider;

    public ApiConfigModule_ProvideHeadersInterceptorFactory(ApiConfigModule module, Provider<String> userAgentProvider) {
        this.module = module;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    // javax.inject.Provider
    public Interceptor get() {
        // The user-agent value is read afresh at each get(), so interceptors made by separate
        // calls carry whatever the provider returned at that moment.
        return Preconditions.checkNotNull(this.module.provideHeadersInterceptor(this.userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interceptor> create(ApiConfigModule module, Provider<String> userAgentProvider) {
        return new ApiConfigModule_ProvideHeadersInterceptorFactory(module, userAgentProvider);
    }
}
