/*
 * Exposes provideLoggingInterceptor as a Provider with a null check. It depends on nothing but the
 * module.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiConfigModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    public final ApiConfigModule module;

    public ApiConfigModule_ProvideLoggingInterceptorFactory(ApiConfigModule module) {
        this.module = module;
    }

    @Override
    // javax.inject.Provider
    public HttpLoggingInterceptor get() {
        // Returns the interceptor at level NONE, as set by the module. A null return becomes
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(ApiConfigModule module) {
        return new ApiConfigModule_ProvideLoggingInterceptorFactory(module);
    }
}
