/*
 * Hands out the module's GsonConverterFactory through the Provider interface. It wraps
 * provideGsonConverterFactory in a null check and takes no inputs besides the module.
 */
package com.quasatix.dkv.di.module_general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiConfigModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
    public final ApiConfigModule module;

    public ApiConfigModule_ProvideGsonConverterFactoryFactory(ApiConfigModule module) {
        this.module = module;
    }

    @Override
    // javax.inject.Provider
    public GsonConverterFactory get() {
        // Nothing here caches the result. Every get() calls the module again, which returns a new
        // converter.
        return Preconditions.checkNotNull(this.module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GsonConverterFactory> create(ApiConfigModule module) {
        return new ApiConfigModule_ProvideGsonConverterFactoryFactory(module);
    }
}
