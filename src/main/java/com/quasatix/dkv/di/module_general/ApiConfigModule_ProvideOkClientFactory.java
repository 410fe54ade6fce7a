/*
 * Builds the OkHttpClient by collecting the logging flag and three interceptors from their
 * providers and passing them to provideOkClient. It then throws if the module returns null. The
 * fields are final and set once by the constructor or create, and get() keeps no result between
 * calls.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiConfigModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
    public final Provider<Interceptor> headersInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final ApiConfigModule module;
    /**
     * This holds a boxed Boolean. get() unboxes it, so a null value throws NullPointerException
     * before the module is ever called.
     */
    public final Provider<Boolean> retrofitLogProvider;
    public final Provider<Interceptor> userAgentInterceptorProvider;

    public ApiConfigModule_ProvideOkClientFactory(ApiConfigModule module, Provider<Boolean> retrofitLogProvider, Provider<Interceptor> headersInterceptorProvider, Provider<Interceptor> userAgentInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.retrofitLogProvider = retrofitLogProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    // javax.inject.Provider
    public OkHttpClient get() {
        // The logging interceptor is fetched on every call, even when the flag is false.
        // provideOkClient then simply leaves it off the builder.
        return Preconditions.checkNotNull(this.module.provideOkClient(this.retrofitLogProvider.get().booleanValue(), this.headersInterceptorProvider.get(), this.userAgentInterceptorProvider.get(), this.loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The headers and user-agent providers share one type, so swapping them here compiles. The two
     * interceptors would then be passed into each other's parameters, which reverses the order
     * they are added to the client.
     */
    public static Factory<OkHttpClient> create(ApiConfigModule module, Provider<Boolean> retrofitLogProvider, Provider<Interceptor> headersInterceptorProvider, Provider<Interceptor> userAgentInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new ApiConfigModule_ProvideOkClientFactory(module, retrofitLogProvider, headersInterceptorProvider, userAgentInterceptorProvider, loggingInterceptorProvider);
    }
}
