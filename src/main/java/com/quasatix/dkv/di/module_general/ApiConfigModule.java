/*
 * Builds the networking objects for dependency injection: a Gson converter, two interceptors made
 * from the same @UserAgent string, a logging interceptor, and one OkHttpClient that chains them.
 * The client and the converter are then shared by four Retrofit service interfaces, which differ
 * only in their base URL binding: @Endpoint or one of three @Named strings. Every binding is
 * @Singleton, so within one component each object is built once, on first request, and then
 * reused. The module needs @UserAgent String, @RetrofitLog boolean, @Endpoint String and the three
 * named URL strings, and it provides none of them itself.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.api.HeadersInterceptorImpl;
import com.ml.architecture.mvp.module.qualifiers.data.Endpoint;
import com.ml.architecture.mvp.module.qualifiers.data.HeadersInterceptor;
import com.ml.architecture.mvp.module.qualifiers.data.RetrofitLog;
import com.ml.architecture.mvp.module.qualifiers.data.UserAgent;
import com.quasatix.dkv.api.ApiClubSaludService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.UserAgentInterceptorImpl;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiConfigModule {

    /**
     * One converter instance is shared by all four Retrofit builders below.
     * GsonConverterFactory.create() wraps a default Gson with no custom type adapters.
     */
    @Provides
    @Singleton
    public GsonConverterFactory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    @HeadersInterceptor
    @Provides
    @Singleton
    public Interceptor provideHeadersInterceptor(@UserAgent String userAgent) {
        return new HeadersInterceptorImpl(userAgent);
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies carry personal and health data, so none is logged; this instance reaches the
        // client only when retrofitLog is true.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * This unqualified Interceptor binding is the one injected as userAgentInterceptor in
     * provideOkClient. A second unqualified Interceptor provider in the same component would be a
     * duplicate binding, and Dagger would reject the graph.
     */
    @Provides
    @Singleton
    public Interceptor provideUserAgentInterceptor(@UserAgent String userAgent) {
        return new UserAgentInterceptorImpl(userAgent);
    }

    /**
     * When enabled, logging is added first, then the user-agent interceptor, then the headers
     * interceptor. OkHttp runs application interceptors in that order on the request and in
     * reverse on the response. So the logger sees each request before the other two handle it, and
     * sees each response after them.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkClient(@RetrofitLog boolean retrofitLog, @HeadersInterceptor Interceptor headersInterceptor, Interceptor userAgentInterceptor, HttpLoggingInterceptor loggingInterceptor) {

        OkHttpClient.Builder builder = null;
        // Both branches pass the same 40-second read and connect timeouts. The only difference is the
        // logging interceptor.
        if (retrofitLog) {
            builder = new OkHttpClient().newBuilder()
                    .readTimeout(40, TimeUnit.SECONDS)
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor);
        } else {
            builder = new OkHttpClient().newBuilder()
                    .readTimeout(40, TimeUnit.SECONDS)
                    .connectTimeout(40, TimeUnit.SECONDS);
        }

        // These calls are added after either branch, so both configurations get the same two
        // interceptors. Swapping them changes which interceptor sees the request first.
        OkHttpClient.Builder okBuilder = builder
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(headersInterceptor);

        return okBuilder.build();
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for an unparsable URL, or for a
     * base URL with a path that lacks a trailing slash. The relative paths in ApiService resolve
     * against this value.
     */
    @Provides
    @Singleton
    public ApiService provideApiService(@Endpoint String endpoint, GsonConverterFactory gsonFactory, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(gsonFactory)
                .build()
                .create(ApiService.class);
    }

    @Provides
    @Singleton
    public ApiPetCoachService provideApiPetCoachServices(@Named("endpointPet") String baseUrl, GsonConverterFactory gsonFactory, OkHttpClient client) {
        // Same client and converter as ApiService; only the base URL and the interface differ.
        // This method and the two below take their own named String binding, not @Endpoint.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonFactory)
                .build()
                .create(ApiPetCoachService.class);
    }

    /**
     * Builds ApiOauthService against the oauthEndpoint URL through the same shared client, so
     * OAuth requests carry both interceptors too.
     */
    @Provides
    @Singleton
    public ApiOauthService provideApiUserService(@Named("oauthEndpoint") String baseUrl, GsonConverterFactory gsonFactory, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonFactory)
                .build()
                .create(ApiOauthService.class);
    }

    @Provides
    @Singleton
    public ApiClubSaludService provideApiClubSaludService(@Named("hostClubSalud") String baseUrl, GsonConverterFactory gsonFactory, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(gsonFactory)
                .build()
                .create(ApiClubSaludService.class);
    }


}
