package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.data.database.IvsDB
import com.raldavex.ivs_core.data.datasource.DbDatasource
import com.raldavex.ivs_core.data.datasource.IvsDatasource
import com.raldavex.ivs_core.data.interceptors.Headers
import com.raldavex.ivs_core.data.network.service.IndicatorsApiService
import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.data.repository.IvsDataRepository
import com.raldavex.ivs_core.domain.IvsRepository
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** DOMAIN MODULE **/
val domainModule = module {
    registerUseCases()
}


/** DATA MODULE **/
val dataModule = module {
    factory { IvsDataRepository(get()) } bind IvsRepository::class
    factory { DbRepository(get()) }
    factory { IvsDatasource(get()) }
    factory { DbDatasource(get()) }

    // The qualifier names here and in the Ivs_OkHttpClient and Ivs_Retrofit bindings must match,
    // or resolution fails at runtime.
    single { get<Retrofit>(named("Ivs_Retrofit")).create(IndicatorsApiService::class.java) }
    single(named("Ivs_OkHttpClient")) {
        createOkHttpClient(get(), get(named("Ivs_Interceptor")))
    }
    single { createLoggingInterceptor() }
    // Each getProperty call has no default, so a missing Koin property fails when this single is
    // first resolved.
    single(named("Ivs_Interceptor")) {
        createHeaderInterceptor(
            contenType = getProperty("H_CONTENT_TYPE_APPLICATION_JSON"),
            acceptCharset = getProperty("H_ACCEPT_CHARSET_UTF_8"),
            acceptLanguage = getProperty("H_ACCEPT_LANGUAGE"),
            brand = getProperty("H_BRAND_DKV"),
            clientId = getProperty("HL_CLIENT_ID")
        )
    }
    single(named("Ivs_Retrofit")) {
        createRetrofit(
            okHttpClient = get(named("Ivs_OkHttpClient")),
            endpoint = getProperty("API_URL")
        )
    }
    // One database instance is shared, while repositories and datasources are created anew on each
    // request.
    single { IvsDB.create(androidContext()) } bind IvsDB::class
}


val modules = listOf(
    domainModule,
    dataModule
)


fun createHeaderInterceptor(
    contenType: String,
    acceptCharset: String,
    acceptLanguage: String,
    brand: String,
    clientId: String
): Interceptor {
    return Headers(
        contenType,
        acceptCharset,
        acceptLanguage,
        brand,
        clientId
    )
}

fun createOkHttpClient(
    httpLoggingInterceptor: HttpLoggingInterceptor,
    headerInterceptor: Interceptor
): OkHttpClient {
    val connectTimeout = 30L
    val readTimeout = 30L
    val writeTimeout = 30L

    // The logging interceptor is added before the header interceptor, so logged requests do not
    // show the headers that Headers adds.
    return OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(headerInterceptor)
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        .build()
}

fun createLoggingInterceptor(): HttpLoggingInterceptor {
    return HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
}

fun createRetrofit(okHttpClient: OkHttpClient, endpoint: String): Retrofit {
    return Retrofit.Builder()
        .baseUrl(endpoint)
        .client(okHttpClient)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setLenient().create()
            )
        )
        .build()
}
