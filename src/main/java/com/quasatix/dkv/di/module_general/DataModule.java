/*
 * Supplies the app's network settings to the dependency graph: four base URLs, each read from a
 * JVM system property with a built-in default, the user agent from http.agent, and a flag that
 * turns Retrofit logging on. Qualifier annotations and names keep the several String bindings
 * apart, and @Singleton lets the component reuse one value per binding.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.module.qualifiers.data.Endpoint;
import com.ml.architecture.mvp.module.qualifiers.data.RetrofitLog;
import com.ml.architecture.mvp.module.qualifiers.data.UserAgent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DataModule {

    @Provides
    @Singleton
    @Endpoint
    public String provideEndpoint() {
        // Starting the JVM with -Ddkv.api.url set overrides this URL; without it the fixed default
        // is returned.
        return System.getProperty("dkv.api.url", "https://api.health.example/");
    }

    @Provides
    @Singleton
    @Named("endpointPet")
    public String provideEndpointPet() {
        return System.getProperty("dkv.api.pet.url", "https://pet.health.example/");
    }

    @Provides
    @Singleton
    @RetrofitLog
    public boolean provideRetrofitLog() {
        return true;
    }

    @Provides
    @Singleton
    @UserAgent
    public String provideUserAgent() {
        // This property has no default, so the result is null when http.agent is unset.
        return System.getProperty("http.agent");
    }

    @Provides
    @Singleton
    @Named("hostClubSalud")
    public String provideHostClubSalud() {
        return System.getProperty("dkv.api.club.url", "https://club.health.example");
    }

    @Provides
    @Singleton
    @Named("oauthEndpoint")
    public String provideOAuthEndpoint() {
        return System.getProperty("dkv.api.oauth.url", "https://oauth.health.example/");
    }
}
