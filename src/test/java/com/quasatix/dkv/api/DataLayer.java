/*
 * Builds the four HTTP service clients the tests call by joining the modules' generated provider
 * factories directly. The Gson converter, the user agent string, both header interceptors and the
 * OkHttp client are wrapped in DoubleCheck, so each is built once and the same instance is shared
 * by all four services. Each service is then made once, in the constructor, from its own endpoint
 * factory plus that shared converter and client.
 */
package com.quasatix.dkv.api;

import com.quasatix.dkv.di.module_general.ApiConfigModule;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiClubSaludServiceFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiPetCoachServicesFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiServiceFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideApiUserServiceFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideGsonConverterFactoryFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideHeadersInterceptorFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideLoggingInterceptorFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideOkClientFactory;
import com.quasatix.dkv.di.module_general.ApiConfigModule_ProvideUserAgentInterceptorFactory;
import com.quasatix.dkv.di.module_general.DataModule;
import com.quasatix.dkv.di.module_general.DataModule_ProvideEndpointFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideEndpointPetFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideHostClubSaludFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideOAuthEndpointFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideRetrofitLogFactory;
import com.quasatix.dkv.di.module_general.DataModule_ProvideUserAgentFactory;

import dagger.internal.DoubleCheck;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Provider;

/** The HTTP side of the app's graph, joined by the generated factories as DaggerAppComponent joins them. */
final class DataLayer {
    /**
     * Each field is assigned once in the constructor and kept for the life of this object; tests
     * hand api and oauth together to the GatewayProvider factories.
     */
    final ApiService api;
    final ApiOauthService oauth;
    final ApiPetCoachService pet;
    final ApiClubSaludService club;

    DataLayer() {
        DataModule data = new DataModule();
        ApiConfigModule config = new ApiConfigModule();
        // DoubleCheck memoizes: the first get() builds the converter and every later get() returns
        // that same instance.
        Provider<GsonConverterFactory> gson = DoubleCheck.provider(ApiConfigModule_ProvideGsonConverterFactoryFactory.create(config));
        // Memoized because both interceptors below take it, so they see one and the same string.
        Provider<String> userAgent = DoubleCheck.provider(DataModule_ProvideUserAgentFactory.create(data));
        Provider<Interceptor> headers = DoubleCheck.provider(ApiConfigModule_ProvideHeadersInterceptorFactory.create(config, userAgent));
        Provider<Interceptor> agent = DoubleCheck.provider(ApiConfigModule_ProvideUserAgentInterceptorFactory.create(config, userAgent));
        // The retrofit-log and logging-interceptor factories are passed unwrapped and are not
        // cached here, but the client that takes them is, so at most one OkHttpClient is built and
        // reused.
        Provider<OkHttpClient> client = DoubleCheck.provider(ApiConfigModule_ProvideOkClientFactory.create(config,
                DataModule_ProvideRetrofitLogFactory.create(data), headers, agent,
                ApiConfigModule_ProvideLoggingInterceptorFactory.create(config)));
        // Calling get() here builds each service at construction time, so whatever the endpoint
        // factories return at that moment stays fixed for this object.
        api = ApiConfigModule_ProvideApiServiceFactory.create(config, DataModule_ProvideEndpointFactory.create(data), gson, client).get();
        oauth = ApiConfigModule_ProvideApiUserServiceFactory.create(config, DataModule_ProvideOAuthEndpointFactory.create(data), gson, client).get();
        pet = ApiConfigModule_ProvideApiPetCoachServicesFactory.create(config, DataModule_ProvideEndpointPetFactory.create(data), gson, client).get();
        club = ApiConfigModule_ProvideApiClubSaludServiceFactory.create(config, DataModule_ProvideHostClubSaludFactory.create(data), gson, client).get();
    }
}
