/*
 * Drives InitialQuestionaryActivity under Robolectric against a local IvsServer, with Koin
 * restarted to hold the core modules plus the two view models and the scoped adapter the screen
 * uses. setUp points the IVS URL property at the server and stores a token so requests carry a
 * bearer header; tearDown stops Koin, closes the server and resets that property. waitFor polls by
 * idling the main looper and sleeping between rounds, so work that finishes off the main thread
 * can post its results before the check. The tests send answers, shrink a scrolled list, and check
 * that loading stops retrying.
 */
package com.raldavex.ivs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ml.preference.PreferenceManager
import com.quasatix.dkv.entity.AuthToken
import com.quasatix.dkv.general.TokenEncryptor
import com.raldavex.ivs.ui.initial_questionary.InitialQuestionaryActivity
import com.raldavex.ivs.ui.initial_questionary.adapters.InitialQuestionaryAdapter
import com.raldavex.ivs.viewmodel.InitialQuestionaryViewModel
import com.raldavex.ivs.viewmodel.SendInitialQuestionaryViewModel
import com.raldavex.ivs_core.di.coreModules
import com.raldavex.ivs_core.server.IvsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first questionnaire from InitialQuestionaryActivity, against the indicators stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InitialQuestionaryActivityTest {
    private lateinit var server: IvsServer

    @Before
    fun setUp() {
        server = IvsServer()
        System.setProperty("dkv.ivs.url", server.url())
        PreferenceManager.init(RuntimeEnvironment.getApplication(), "ivs")
        // The token as LoginActivity stores it
        PreferenceManager.getInstance().setJSON("preferences_token", AuthToken(TokenEncryptor.encrypt("t"), "", 0))
        // startKoin refuses to run while another Koin context is active, so the application's
        // context is stopped first.
        stopKoin() // DkvApp's
        startKoin {
            properties(mapOf("API_URL" to "https://api.example/",
                "H_CONTENT_TYPE_APPLICATION_JSON" to "Content-Type: application/json",
                "H_ACCEPT_CHARSET_UTF_8" to "Accept-Charset: utf-8", "H_ACCEPT_LANGUAGE" to "Accept-Language:es",
                "H_BRAND_DKV" to "BRAND: COVID", "HL_CLIENT_ID" to "client"))
            // The three definitions of com.raldavex.ivs.di.IvsModule this screen uses (IvsModule stays left out)
            modules(coreModules + module {
                // Each get() is resolved from the combined modules given to startKoin.
                viewModel { InitialQuestionaryViewModel(get()) }
                viewModel { SendInitialQuestionaryViewModel(get()) }
                // Scoped to the activity, so each activity gets its own adapter instance.
                scope(named<InitialQuestionaryActivity>()) { scoped { InitialQuestionaryAdapter() } }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        // Points the property away from the closed server.
        System.setProperty("dkv.ivs.url", "http://127.0.0.1:9/")
    }

    /**
     * Up to 100 rounds of idling then checking, with 50 ms sleeps, so about five seconds before
     * failing; the view is looked up once, so it must exist when waitFor is called.
     */
    private fun <T : View> waitFor(activity: Activity, id: Int, ready: (T) -> Boolean): T {
        val view = activity.findViewById<T>(id)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready(view)) return view
            Thread.sleep(50)
        }
        throw AssertionError("view never became ready")
    }

    @Test
    fun answerAndSendTheFirstQuestionary() {
        val controller = Robolectric.buildActivity(InitialQuestionaryActivity::class.java).setup()
        val activity = controller.get()
        // Waits until the single question loaded from the server is shown.
        val list = waitFor<RecyclerView>(activity, R.id.rv_questionary) { it.adapter!!.itemCount == 1 }
        // Measuring and laying out give the list a size, so its row is built and the answer field
        // below can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        activity.findViewById<EditText>(R.id.etQuestionView).setText("9000")
        activity.findViewById<Button>(R.id.saveQuestionary).performClick()
        // The activity finishes once the answers are sent, which is what this waits for.
        waitFor<View>(activity, R.id.rv_questionary) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(server.initialQuestionaryInformed)
        // "t" is the token stored in setUp.
        assertEquals("Bearer t", server.lastAuthorization)
        // The answers are grouped by questionnaire code, and the first answer's value must be the
        // text typed above.
        assertEquals("9000", server.answers["C_INICIAL"]!!.getJSONObject(0).getString("value"))
    }

    /** The questionnaire list, scrolled to its end, shrinks to one row. */
    @Test
    fun scrolledQuestionListShrinks() {
        val activity = Robolectric.buildActivity(InitialQuestionaryActivity::class.java).setup().get()
        val list = waitFor<RecyclerView>(activity, R.id.rv_questionary) { it.adapter!!.itemCount == 1 }
        val adapter = list.adapter as InitialQuestionaryAdapter
        val question = adapter.collection[0]
        // Twelve copies of the loaded question, so the list has enough rows to scroll.
        adapter.collection = List(12) { question }
        // Advances the main looper's clock two seconds so posted and delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Scrolls far past the end so the later shrink starts from the bottom of the list.
        list.scrollBy(0, 100000)
        adapter.collection = listOf(question)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Only one child may remain after shrinking back to one question.
        assertEquals(1, list.childCount)
    }

    /** Loading the questionnaire keeps failing: the server has none (404). */
    @Test
    fun failingLoadStopsRetrying() {
        // Without this questionnaire the server answers the load with 404.
        server.questionaries.remove("C_INICIAL")
        val activity = Robolectric.buildActivity(InitialQuestionaryActivity::class.java).setup().get()
        // Counts the requests received whose path ends in "/InitialQuestionary".
        val loads = { server.received.toList().count { it.endsWith("/InitialQuestionary") } }
        waitFor<View>(activity, R.id.pb_loading) { loads() >= 4 }
        // Keeps idling for about another second, so a fifth attempt would show in the count.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Loading stops after exactly four attempts, and the progress bar is then hidden.
        assertEquals(4, loads())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_loading).visibility)
    }
}
