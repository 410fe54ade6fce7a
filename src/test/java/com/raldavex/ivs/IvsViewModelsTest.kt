/*
 * Checks the home and indicators view models without any UI, building them by hand from an
 * isolated Koin that holds only coreModules. The tests start an IvsServer, point the app at it
 * through a system property and call the view model methods. awaitResult then idles the main
 * looper until the target LiveData holds a result other than Loading. A second test closes the
 * server first, to check that a failed update is posted as Result.Error.
 */
package com.raldavex.ivs

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ml.preference.PreferenceManager
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.viewmodel.HowAmIViewModel
import com.raldavex.ivs.viewmodel.IndicatorsViewModel
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest
import com.raldavex.ivs_core.data.network.model.ApiUpdateOption
import com.raldavex.ivs_core.di.coreModules
import com.raldavex.ivs_core.domain.usecase.ParamsUpdatePersonalData
import com.raldavex.ivs_core.server.IvsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The score and the indicators by dimension as the home and indicators screens' view models load them. */
@RunWith(RobolectricTestRunner::class)
class IvsViewModelsTest {
    /**
     * Passed unchanged to every view model call, with the Bearer prefix already in place.
     */
    private val token = "Bearer t"
    private lateinit var server: IvsServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = IvsServer()
        System.setProperty("dkv.ivs.url", server.url())
        // The preference store is set up here because no activity is started in these tests.
        PreferenceManager.init(RuntimeEnvironment.getApplication(), "ivs")
        // koinApplication builds a Koin that is not started globally, so dependencies are taken
        // from this koin field.
        koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            // Properties that the core modules can read, including the header strings; requests
            // still go to the server URL set above.
            properties(mapOf("API_URL" to "https://api.example/",
                "H_CONTENT_TYPE_APPLICATION_JSON" to "Content-Type: application/json",
                "H_ACCEPT_CHARSET_UTF_8" to "Accept-Charset: utf-8", "H_ACCEPT_LANGUAGE" to "Accept-Language:es",
                "H_BRAND_DKV" to "BRAND: COVID", "HL_CLIENT_ID" to "client"))
            modules(coreModules)
        }.koin
    }

    @After
    fun tearDown() {
        server.close()
        System.setProperty("dkv.ivs.url", "http://127.0.0.1:9/")
    }

    /**
     * Polls at most 100 times with 50 ms sleeps, roughly five seconds. Null and Loading values are
     * skipped, so the first Success or Error posted is returned.
     */
    private fun <T> awaitResult(data: MutableLiveData<Result<T>>): Result<T> {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && value !is Result.Loading) return value
            Thread.sleep(50)
        }
        throw AssertionError("no result posted")
    }

    @Test
    fun scoreAndIndicatorsByDimension() {
        // Built as IvsModule's presentationModule builds them
        val howAmI = HowAmIViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        howAmI.retrieveIvs(token)
        // 67 is the score the server computes from its default indicators.
        assertEquals(67, (awaitResult(howAmI.ivsLiveData) as Result.Success).data.version)

        val indicators = IndicatorsViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        indicators.retrieveDimensions(token)
        val dimensions = (awaitResult(indicators.dimensionsLiveData) as Result.Success).data
        // associate keys by dimension name, so the order of dimensions is not checked, but the
        // order of indicator codes within each one is.
        assertEquals(mapOf("Physical" to listOf("WEIGHT", "STEPS"), "Mental" to listOf("SLEEP")),
            dimensions.associate { d -> d.name to d.indicators.map { it.indicator.code } })
    }

    /** A personal data update with the server unreachable. */
    @Test
    fun failedPersonalDataUpdateIsReported() {
        // Closing the server first makes the update's request fail, and that failure should be
        // posted as Result.Error.
        server.close()
        val howAmI = HowAmIViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        howAmI.updatePersonalData(ParamsUpdatePersonalData(token,
            ApiPersonalDataIndicatorRequest(listOf(ApiUpdateOption("SEXO", "M")))))
        assertTrue(awaitResult(howAmI.personalDataAndBackgroundLiveData) is Result.Error)
    }
}
