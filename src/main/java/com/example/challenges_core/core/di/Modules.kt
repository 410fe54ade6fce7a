/*
 * Builds the OkHttp client with the Headers interceptor and registers a Koin module for network
 * dependencies. Each injection creates a new ContextHandler and NetworkHandler, and Koin keeps one
 * Retrofit instance and one unbuilt Retrofit.Builder. Each of the two gets its own client from
 * provideOkHttpClient.
 */
package com.example.challenges_core.core.di

import com.example.challenges_core.core.platform.ContextHandler
import com.example.challenges_core.core.platform.Headers
import com.example.challenges_core.core.platform.NetworkHandler
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun buildOkHttpClient(): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(
            Headers()
        )
        .build()

fun provideOkHttpClient(): OkHttpClient = buildOkHttpClient()


val networkModule = module {

    factory { ContextHandler(get()) }
    factory { NetworkHandler(get()) }

    single {
        // The base URL comes from the dkv.challenges.url system property, or the fixed default
        // when the property is unset.
        Retrofit.Builder()
            .baseUrl(System.getProperty("dkv.challenges.url", "https://ws.api.example/"))
            .client(provideOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Registered as an unbuilt builder with no base URL, so callers must set one before build().
    single {
        Retrofit.Builder()
            .client(provideOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
    }
}
