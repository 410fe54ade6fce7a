/*
 * Wires the IVS core into Koin. One module registers use case factories. The other builds the data
 * layer: repositories and datasources, plus a network chain where the logging and header
 * interceptors feed a named OkHttpClient. That client feeds a named Retrofit, which creates
 * IndicatorsApiService. The names keep these singletons apart from other clients and interceptors
 * in the same graph. Header values and the base URL come from Koin properties, so those properties
 * must be loaded before the first network object is resolved.
 */
package com.raldavex.ivs_core.di

import com.raldavex.ivs_core.domain.usecase.AddActivity
import com.raldavex.ivs_core.domain.usecase.CalculateActivity
import com.raldavex.ivs_core.domain.usecase.CheckInitialQuestionaryCompleted
import com.raldavex.ivs_core.domain.usecase.DeleteActivity
import com.raldavex.ivs_core.domain.usecase.DeleteFavIndicator
import com.raldavex.ivs_core.domain.usecase.DeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.DisconnectDevice
import com.raldavex.ivs_core.domain.usecase.GetActivities
import com.raldavex.ivs_core.domain.usecase.GetDimensions
import com.raldavex.ivs_core.domain.usecase.GetDocument
import com.raldavex.ivs_core.domain.usecase.GetEquivalenceIndicators
import com.raldavex.ivs_core.domain.usecase.GetFavIndicators
import com.raldavex.ivs_core.domain.usecase.GetIndicatorDetail
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsByDimension
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsIcons
import com.raldavex.ivs_core.domain.usecase.GetInitialQuestionary
import com.raldavex.ivs_core.domain.usecase.GetIvs
import com.raldavex.ivs_core.domain.usecase.GetPersonalDataAndBackgorund
import com.raldavex.ivs_core.domain.usecase.GetQuestionary
import com.raldavex.ivs_core.domain.usecase.GetUserData
import com.raldavex.ivs_core.domain.usecase.GetUserImage
import com.raldavex.ivs_core.domain.usecase.InfoDevices
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator
import com.raldavex.ivs_core.domain.usecase.PostMedicalHistory
import com.raldavex.ivs_core.domain.usecase.PutPersonalData
import com.raldavex.ivs_core.domain.usecase.RetrieveIndicatorIcons
import com.raldavex.ivs_core.domain.usecase.SaveEquivalences
import com.raldavex.ivs_core.domain.usecase.SaveIndicatorsIcons
import com.raldavex.ivs_core.domain.usecase.SearchEquivalences
import com.raldavex.ivs_core.domain.usecase.SendIndicatorAnswer
import com.raldavex.ivs_core.domain.usecase.SendInitialQuestionary
import com.raldavex.ivs_core.domain.usecase.SendPersonalAndHistoryData
import com.raldavex.ivs_core.domain.usecase.SendQuestionary
import com.raldavex.ivs_core.domain.usecase.SyncDevices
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.module.Module
import org.koin.dsl.module

// Use case factories of the IVS domain layer
val domainModule: Module = module {
    // Each use case is a factory, so every injection builds a new instance and resolves its one
    // constructor argument from the graph at that moment.
    factory { GetIvs(get()) }
    factory { PostFavIndicator(get()) }
    factory { DeleteFavIndicator(get()) }
    factory { GetIndicatorDetail(get()) }
    factory { GetEquivalenceIndicators(get()) }
    factory { GetFavIndicators(get()) }
    factory { GetDimensions(get()) }
    factory { GetIndicatorsByDimension(get()) }
    factory { GetPersonalDataAndBackgorund(get()) }
    factory { PutPersonalData(get()) }
    factory { PostMedicalHistory(get()) }
    factory { DeleteMedicalHistory(get()) }
    factory { GetUserData(get()) }
    factory { GetUserImage(get()) }
    factory { SaveEquivalences(get()) }
    factory { SearchEquivalences(get()) }
    factory { CheckInitialQuestionaryCompleted(get()) }
    factory { GetInitialQuestionary(get()) }
    factory { GetQuestionary(get()) }
    factory { SendQuestionary(get()) }
    factory { SendInitialQuestionary(get()) }
    factory { GetIndicatorsIcons(get()) }
    factory { RetrieveIndicatorIcons(get()) }
    factory { SaveIndicatorsIcons(get()) }
    factory { SendPersonalAndHistoryData(get()) }
    factory { SendIndicatorAnswer(get()) }
    factory { GetActivities(get()) }
    factory { AddActivity(get()) }
    factory { DeleteActivity(get()) }
    factory { GetDocument(get()) }
    factory { InfoDevices(get()) }
    factory { SyncDevices(get()) }
    factory { DisconnectDevice(get()) }
    factory { CalculateActivity(get()) }
}


/** DATA MODULE **/
val dataModule = module {
    // The bind lets anything asking for IvsRepository receive this implementation, while asking
    // for IvsDataRepository directly still works.
    factory { IvsDataRepository(get()) } bind IvsRepository::class
    factory { DbRepository(get()) }
    factory { IvsDatasource(get()) }
    factory { DbDatasource(get()) }

    // Built once, on first request, from the Retrofit registered under the Ivs_Retrofit name; an
    // unqualified get would not match that named definition.
    single { get<Retrofit>(named("Ivs_Retrofit")).create(IndicatorsApiService::class.java) }
    single(named("Ivs_OkHttpClient")) {
        // The logging interceptor is resolved by its type, while the header interceptor needs its
        // name because it is registered under the general Interceptor type.
        createOkHttpClient(get(), get(named("Ivs_Interceptor")))
    }
    single { createLoggingInterceptor() }
    // Each header value is a Koin property read when this singleton is first created; because the
    // single is cached, later property changes do not reach the existing interceptor.
    single(named("Ivs_Interceptor")) {
        createHeaderInterceptor(
            contenType = getProperty("H_CONTENT_TYPE_APPLICATION_JSON"),
            acceptCharset = getProperty("H_ACCEPT_CHARSET_UTF_8"),
            acceptLanguage = getProperty("H_ACCEPT_LANGUAGE"),
            brand = getProperty("H_BRAND_DKV"),
            clientId = getProperty("HL_CLIENT_ID")
        )
    }
    // Uses the named client above, so the header and logging interceptors apply to every call made
    // through the API service.
    single(named("Ivs_Retrofit")) {
        createRetrofit(
            okHttpClient = get(named("Ivs_OkHttpClient")),
            endpoint = getProperty("API_URL")
        )
    }
    // As a single, one database instance built from the Android context is shared by every
    // datasource that asks for IvsDB.
    single { IvsDB.create(androidContext()) } bind IvsDB::class
}


/**
 * Lets the host load both modules in one call so use cases and data definitions share one graph.
 */
val coreModules = listOf(
    domainModule,
    dataModule
)


/**
 * All five parameters are Strings passed by position to Headers, so swapping two would still
 * compile but send values under the wrong headers.
 */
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

    // Application interceptors run in the order added, so the logging interceptor sees the request
    // before Headers changes it, and its log would not show those headers. Connect, read and write
    // each get their own 30-second limit.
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
        // Level NONE makes the interceptor log nothing, so it stays in the chain without output
        // until the level is raised.
        level = HttpLoggingInterceptor.Level.NONE
    }
}

fun createRetrofit(okHttpClient: OkHttpClient, endpoint: String): Retrofit {
    // A JVM system property, when set, overrides the API_URL endpoint. Retrofit rejects a base URL
    // whose path does not end in a slash. Lenient Gson accepts some malformed JSON, such as
    // unquoted names, instead of failing.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("dkv.ivs.url", endpoint))
        .client(okHttpClient)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setLenient().create()
            )
        )
        .build()
}
