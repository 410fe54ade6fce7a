/*
 * Runs the IvsActivity screens under Robolectric against an IvsServer created per test, then
 * asserts both on the views and on what the server recorded: requests received, favourites,
 * answers, personal data, medical history, activities and devices. Each test seeds the server,
 * starts the activity, acts on views of the current navigation destination and waits with until.
 * until alternates idling the main looper with short sleeps, because the app's network calls
 * finish on other threads and reach the views only through posted main-thread work. texts flattens
 * a screen's text for containment checks, and binding lays a list out so that a row's data binding
 * can be read. setUp must run before start, since the server URL and the stored token have to be
 * in place when the activity loads its data.
 */
package com.raldavex.ivs

import android.Manifest
import android.app.DatePickerDialog
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import com.raldavex.ivs.ui.how_am_i.AllergiesFragment
import com.raldavex.ivs.ui.how_am_i.FamilyHistoryFragment
import com.raldavex.ivs.ui.how_am_i.HowAmIFragment
import com.raldavex.ivs.ui.how_am_i.PersonalHistoryFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.raldavex.ivs.databinding.ItemCardIndicatorBinding
import com.raldavex.ivs.databinding.ItemMiniCardIndicatorBinding
import com.raldavex.ivs.ui.help.HelpFragment
import com.raldavex.ivs.ui.home.HomeIvsFragment
import com.raldavex.ivs.ui.home.ShareDialogFragment
import com.raldavex.ivs.ui.indicators.IndicatorInfoFragment
import com.raldavex.ivs.ui.indicators.IndicatorsFragment
import com.raldavex.ivs.ui.pdf_viewer.PdfViewerFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ml.preference.PreferenceManager
import com.quasatix.dkv.entity.AuthToken
import com.quasatix.dkv.general.TokenEncryptor
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.custom_views.IndicatorGridAdapter
import com.raldavex.ivs.ui.custom_views.IndicatorsVpAdapter
import com.raldavex.ivs_core.domain.model.IndicatorByDimension
import com.raldavex.ivs_core.domain.model.IndicatorsByDimension
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldavex.ivs.viewmodel.HowAmIViewModel
import com.raldavex.ivs_core.server.IvsServer
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** The ivs screens as IvsActivity hosts them in the app (DkvApp's Koin modules), against the indicators stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IvsScreensTest {
    /**
     * Created fresh in setUp and closed in tearDown. Tests change its data before start, through
     * addIndicator, the indicators JSON or devices, so that the app's first load already sees the
     * change.
     */
    private lateinit var server: IvsServer
    /**
     * Kept after start so that tests can pause and resume or recreate the activity; after
     * recreate, get() returns the new instance.
     */
    private lateinit var controller: ActivityController<IvsActivity>

    @Before
    fun setUp() {
        server = IvsServer()
        // The app is pointed at this test's server through a system property, which tearDown
        // resets so that later tests never reuse this server's URL.
        System.setProperty("dkv.ivs.url", server.url())
        // The token as LoginActivity stores it; DkvApp has started Koin with IvsModule's modules
        PreferenceManager.getInstance().setJSON("preferences_token", AuthToken(TokenEncryptor.encrypt("t"), "", 0))
    }

    @After
    fun tearDown() {
        server.close()
        System.setProperty("dkv.ivs.url", "http://127.0.0.1:9/")
    }

    /**
     * Polls at most 400 times with 25 ms sleeps, so it gives up after roughly ten seconds plus the
     * idling time. The error lists the requests the server received, which shows how far the flow
     * got before it stalled.
     */
    private fun until(what: String, ready: () -> Boolean) {
        for (i in 0 until 400) {
            // Idling comes before the check, so that results posted from background threads have
            // reached LiveData observers and views when ready() runs.
            shadowOf(Looper.getMainLooper()).idle()
            if (ready()) return
            Thread.sleep(25)
        }
        throw AssertionError("never: $what; ${server.received}")
    }

    /**
     * setup() drives the activity through create, start and resume; a null intent launches it the
     * default way.
     */
    private fun start(intent: Intent? = null): IvsActivity {
        controller = Robolectric.buildActivity(IvsActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * The current destination is taken as the first fragment in the NavHostFragment's child
     * manager. The dialog in scoreShared is found by tag instead, through this fragment's
     * parentFragmentManager.
     */
    private fun IvsActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments[0]

    /**
     * The search covers only the current screen's view tree. Activity-level views, such as
     * tvToolbarTitle, are looked up with findViewById on the activity instead. The cast to T is
     * unchecked.
     */
    private fun <T : View> IvsActivity.view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * Walks the tree depth first, so the result follows layout order, which the filter and take
     * checks rely on. Any TextView subclass (EditText, Button) contributes, and visibility is not
     * checked, so empty and hidden text is included.
     */
    private fun IvsActivity.texts(v: View = screen().requireView()): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun IvsActivity.nav() = findNavController(R.id.nav_host_fragment)

    /**
     * Measuring with zero (unspecified) specs and laying out at 1080x4000 attaches the rows.
     * Without that, findViewHolderForAdapterPosition returns null and the !! throws. The cast to T
     * is unchecked.
     */
    private fun <T> RecyclerView.binding(position: Int): T {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return DataBindingUtil.getBinding<ViewDataBinding>(findViewHolderForAdapterPosition(position)!!.itemView) as T
    }

    /** Home: the score and its indicators; an indicator marked and unmarked as favourite from its card. */
    @Test
    fun homeScoreIndicatorsAndFavourite() {
        val a = start()
        val cards = { a.view<RecyclerView>(R.id.rvIndicators) }
        // The server's default data holds three indicators, so a count of 3 means the home list
        // has loaded.
        until("indicators shown") { cards().adapter?.itemCount == 3 }
        // 67 is the score the server computes by default, as IvsJobsTest also asserts; the other
        // numbers are indicator values that should appear somewhere on the home screen.
        assertTrue(a.texts().containsAll(listOf("67", "72", "4000", "7")))
        // Card 0 is the WEIGHT indicator, the one that the until below expects in the server's
        // favourites.
        cards().binding<ItemMiniCardIndicatorBinding>(0).favoriteButton.performClick()
        // The binding is fetched inside the lambda, so each poll reads the row as it is currently
        // laid out rather than a stale binding.
        until("marked") { server.favorites == setOf("WEIGHT") && cards().binding<ItemMiniCardIndicatorBinding>(0).indicator!!.enabled }
        cards().binding<ItemMiniCardIndicatorBinding>(0).favoriteButton.performClick()
        // A second click on the same card toggles the mark off, and the server's set must end up
        // empty.
        until("unmarked") { server.favorites.isEmpty() }
    }

    /** A help text opened from the home carousel; the indicators grouped by dimension, the suggested ones, and one found by search. */
    @Test
    fun helpAndIndicatorsByDimension() {
        val a = start()
        until("help shown") { a.texts().contains("How it is measured") }
        // buttonReadMore belongs to the help card on the home carousel; it navigates to the
        // HelpFragment.
        a.view<View>(R.id.buttonReadMore).performClick()
        until("help page") { a.screen() is HelpFragment }
        // Empty strings are filtered out because texts also collects empty TextViews; only the
        // title and body should remain.
        assertEquals(listOf("How it is measured", "Each indicator counts the same"), a.texts().filter { it.isNotEmpty() })
        a.onBackPressed()
        until("home") { a.screen() is HomeIvsFragment }
        a.view<View>(R.id.accessIndicators).performClick()
        // The screen type alone is not enough: the dimension names appear only after the
        // dimensions request has answered.
        until("dimensions") { a.screen() is IndicatorsFragment && a.texts().containsAll(listOf("Physical", "Mental")) }
        assertEquals(4, a.view<RecyclerView>(R.id.rv_indicators).adapter!!.itemCount) // three suggested and the tutorial card
        // searched by the equivalences kept in the ivs database
        val search = a.view<AutoCompleteTextView>(R.id.etSearchBar)
        search.setText("weig")
        // "weig" is a partial match, and exactly one suggestion (Weight) is expected.
        until("found") { search.adapter?.count == 1 }
        search.listSelection = 0
        // performCompletion applies the suggestion at listSelection 0, and that selection is what
        // opens the indicator's detail.
        search.performCompletion()
        until("detail") { a.screen() is IndicatorInfoFragment && a.findViewById<TextView>(R.id.tvToolbarTitle).text == "Weight" }
    }

    /** A dimension page given other indicators under the same name and count shows the new ones. */
    @Test
    fun dimensionPageShowsItsChangedIndicators() {
        val a = start()
        // Builds a dimension that is always named Physical and holds one indicator, whose code and
        // name are both the given string. The two pages submitted below differ only in that
        // indicator.
        fun dimension(indicator: String) = IndicatorsDimension("Physical", "", listOf(IndicatorsByDimension().apply {
            this.indicator = IndicatorByDimension().apply { code = indicator; name = indicator } }))
        // The click callback does nothing; this test only reads what the pages show.
        val pages = IndicatorsVpAdapter { }
        // A standalone list outside the activity's layout hosts the pager adapter, so nothing else
        // rebinds it.
        val list = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a); adapter = pages }
        // Lays the list out, then reads the first indicator name from page 0's inner grid adapter,
        // via its differ's current list. Any missing step, such as no holder, no adapter or an
        // empty list, yields null.
        val shown = {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            ((list.findViewHolderForAdapterPosition(0) as IndicatorsVpAdapter.ViewHolder?)?.binding?.gridIndicators?.adapter
                as IndicatorGridAdapter?)?.mDiffer?.currentList?.first()?.indicator?.name
        }
        pages.submitList(listOf(dimension("Weight")))
        until("first indicators") { shown() == "Weight" }
        // Same dimension name and same count, but a different indicator: the grid must still pick
        // up the new list rather than keep showing Weight.
        pages.submitList(listOf(dimension("Steps")))
        until("changed indicators") { shown() == "Steps" }
    }

    /** The app's home opens the indicators directly (MainFragment.goToIndicators' extra). */
    @Test
    fun openedOnTheIndicators() {
        // The goToIndicators extra makes the activity open on IndicatorsFragment instead of home.
        val intent = Intent(RuntimeEnvironment.getApplication(), IvsActivity::class.java).putExtra("goToIndicators", true)
        val a = start(intent)
        until("indicators") { a.screen() is IndicatorsFragment }
        // The extra must have been removed from the activity's intent once it was used.
        assertTrue(!a.intent.hasExtra("goToIndicators"))
        // back on the screen (resumed): the dimensions load again and the loading ends
        until("dimensions") { a.texts().containsAll(listOf("Physical", "Mental")) }
        // Counts the dimension requests made so far, so that the check below measures only what
        // one pause and resume adds.
        val loads = server.received.count { it.endsWith("/indicatorsDimensions") }
        controller.pause().resume()
        // A single resume is expected to add exactly two dimension requests. The progress bar
        // pb_loading must also be GONE afterwards, meaning the loading ended.
        until("dimensions again") { server.received.count { it.endsWith("/indicatorsDimensions") } == loads + 2
            && a.findViewById<View>(R.id.pb_loading).visibility == View.GONE }
    }

    /** An indicator's detail with its chart values; a questionnaire answer outside the allowed range is refused, one
     * inside it is sent; the indicator's document opens in the PDF viewer. */
    @Test
    fun indicatorDetailQuestionnaireAndDocument() {
        val a = start()
        val cards = { a.view<RecyclerView>(R.id.rvIndicators) }
        until("indicators shown") { cards().adapter?.itemCount == 3 }
        cards().binding<ItemMiniCardIndicatorBinding>(0).cardView.performClick()
        val toolbar = a.findViewById<TextView>(R.id.tvToolbarTitle)
        until("detail") { a.screen() is IndicatorInfoFragment && toolbar.text == "Weight" }
        // Row 0 of the detail list is the WEIGHT card, which shows the latest record's date and
        // the chart.
        val card = a.view<RecyclerView>(R.id.rv_indicators).binding<ItemCardIndicatorBinding>(0)
        // The server's record date of 2020-01-01 is shown as day/month/two-digit year.
        assertEquals("01/01/20", card.dataText.text.toString())
        val chart = card.chart
        // The chart container's only child is a LineChart, because WEIGHT keeps its default
        // graphic type; columnChartOfTwoRecords switches it to bars.
        val line = chart.findViewById<ViewGroup>(R.id.chartContainer).getChildAt(0) as LineChart
        // There is a single record, so the chart has one entry, and its y is 72.
        assertEquals(listOf(72f), line.data!!.dataSets.flatMap { it.getEntries() }.map { it.y })
        val questions = a.view<RecyclerView>(R.id.rvQuestions)
        until("questionnaire") { questions.adapter?.itemCount == 1 }
        // The question row must be laid out before its EditText exists for the lookup below.
        questions.measure(0, 0); questions.layout(0, 0, 1080, 2000)
        val answer = a.view<EditText>(R.id.etQuestionView)
        answer.setText("300") // the answer allows 30..250
        // This save is expected to send nothing. The count of exactly one Questionary request
        // below proves the 300 was refused.
        a.view<View>(R.id.btnSaveQuestionary).performClick()
        answer.setText("80")
        a.view<View>(R.id.btnSaveQuestionary).performClick()
        until("answer sent") { server.answers["Q_WEIGHT"] != null }
        assertEquals(1, server.received.count { it.endsWith("/Questionary") })
        // The server keeps each survey's answers as a JSON array; its first element holds the
        // value sent, 80.
        assertEquals("80", server.answers["Q_WEIGHT"]!!.getJSONObject(0).getString("value"))
        // The document card appears once the indicator's documents have loaded.
        until("document shown") { a.view<TextView>(R.id.nameDateText).text == "01/05/2020" }
        a.view<View>(R.id.fileCard).performClick()
        // The download path carries the document's ids, so the click must both open the PDF viewer
        // and fetch that file.
        until("document fetched") { a.screen() is PdfViewerFragment && server.received.any { it.endsWith("/documents/1/document/10/download") } }
        // The toolbar title switches from the indicator's name to the document's name.
        until("title") { toolbar.text == "Blood test" }
    }

    /** Turned to landscape, the detail shows the selected indicator's name, level and chart alone. */
    @Test
    fun detailInLandscape() {
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 3 }
        a.view<RecyclerView>(R.id.rvIndicators).binding<ItemMiniCardIndicatorBinding>(0).cardView.performClick()
        until("detail") { a.screen() is IndicatorInfoFragment && a.findViewById<TextView>(R.id.tvToolbarTitle).text == "Weight" }
        // The landscape qualifier only takes effect for activities created after it is set, which
        // is why recreate follows.
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        // recreate destroys the old instance, so a is no longer used; land is the activity that
        // was built with the new configuration.
        val land = controller.get()
        // One child in chartContainer means the landscape chart has been built.
        until("landscape chart") { land.screen() is IndicatorInfoFragment && land.view<ViewGroup>(R.id.chartContainer).childCount == 1 }
        // The first non-empty text, in layout order, must be the indicator's name.
        assertEquals(listOf("Weight"), land.texts().filter { it.isNotEmpty() }.take(1))
        val line = land.view<ViewGroup>(R.id.chartContainer).getChildAt(0) as LineChart
        assertEquals(listOf(72f), line.data!!.dataSets.flatMap { it.getEntries() }.map { it.y })
    }

    /** A column chart of an indicator with two records, a month apart on the same day number: its bar shows the latest date. */
    @Test
    fun columnChartOfTwoRecords() {
        // Edits the server's WEIGHT JSON before start: graphic_type COLUMN makes the detail draw a
        // BarChart, and the record array is taken for the next step.
        val records = server.indicators["WEIGHT"]!!.put("graphic_type", "COLUMN").getJSONArray("record")
        // Copies the first record with its date moved from 2020-01-01 to 2020-02-01. The day
        // number stays the same, and only the month differs.
        records.put(JSONObject(records.getJSONObject(0).toString().replace("2020-01-01", "2020-02-01")))
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 3 }
        a.view<RecyclerView>(R.id.rvIndicators).binding<ItemMiniCardIndicatorBinding>(0).cardView.performClick()
        until("detail") { a.screen() is IndicatorInfoFragment && a.findViewById<TextView>(R.id.tvToolbarTitle).text == "Weight" }
        val chart = a.view<RecyclerView>(R.id.rv_indicators).binding<ItemCardIndicatorBinding>(0).chart
        val bars = chart.findViewById<ViewGroup>(R.id.chartContainer).getChildAt(0) as BarChart
        // The label at x=0 reads 01/02, which is day/month of the February record: the latest
        // date, not January's.
        assertEquals("01/02", bars.xAxis.valueFormatter!!.getFormattedValue(0f))
    }

    /** An indicator answered without questionnaire (its own values): a separator alone, or a value outside its range
     * (bounds excluded), is refused; one inside it is sent. */
    @Test
    fun indicatorAnsweredWithoutQuestionnaire() {
        // A fourth indicator is appended after the three defaults, so its home card is at position
        // 3.
        server.addIndicator("BMI", "Body mass", "1", "", "22", "", 18.5f, 25f)
        // Gives the indicator one child value row, named like itself and bounded by min_value 10
        // and max_value 40.
        server.indicators["BMI"]!!.put("children_indicators", JSONArray().put(JSONObject().put("code", "BMI")
            .put("name", "Body mass").put("min_value", "10").put("max_value", "40").put("unit", "")))
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 4 }
        a.view<RecyclerView>(R.id.rvIndicators).binding<ItemMiniCardIndicatorBinding>(3).cardView.performClick()
        val values = { a.view<RecyclerView>(R.id.noQuestionaryRecycler) }
        until("form") { a.screen() is IndicatorInfoFragment && values().adapter?.itemCount == 1 }
        values().measure(0, 0); values().layout(0, 0, 1080, 500)
        // The field is focused first, so that the save click below has focus to take from it.
        a.view<EditText>(R.id.etIndicatorNoQuestionary).requestFocus()
        a.view<EditText>(R.id.etIndicatorNoQuestionary).setText(".") // the decimal keyboard allows it
        a.view<View>(R.id.btnSaveQuestionary).performClick() // takes the focus from the field
        // 40 is the upper bound itself; bounds are excluded, so this is refused too.
        a.view<EditText>(R.id.etIndicatorNoQuestionary).setText("40")
        a.view<View>(R.id.btnSaveQuestionary).performClick()
        a.view<EditText>(R.id.etIndicatorNoQuestionary).setText("22")
        a.view<View>(R.id.btnSaveQuestionary).performClick()
        until("sent") { server.received.contains("POST /qcmas/indicators/api/v1/indicators") }
        // Only the 22 was posted: the "." and the 40 produced no request.
        assertEquals(1, server.received.count { it == "POST /qcmas/indicators/api/v1/indicators" })
    }

    /** A value typed in the first row of the form is not shown by the row that reuses its view on scrolling. */
    @Test
    fun typedValueStaysInItsRow() {
        server.addIndicator("BMI", "Body mass", "1", "", "22", "", 18.5f, 25f)
        val rows = JSONArray()
        // Twelve child rows, each bounded by 10 to 40, give a list longer than the 400 px viewport
        // below, so scrolling recycles row views.
        for (i in 1..12) rows.put(JSONObject().put("code", "BMI$i").put("name", "Value $i").put("min_value", "10").put("max_value", "40").put("unit", ""))
        server.indicators["BMI"]!!.put("children_indicators", rows)
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 4 }
        a.view<RecyclerView>(R.id.rvIndicators).binding<ItemMiniCardIndicatorBinding>(3).cardView.performClick()
        val values = { a.view<RecyclerView>(R.id.noQuestionaryRecycler) }
        until("form") { a.screen() is IndicatorInfoFragment && values().adapter?.itemCount == 12 }
        // EXACTLY specs fix the list at 1080x400 px, unlike the unspecified specs that binding
        // uses.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        values().measure(exactly(1080), exactly(400)); values().layout(0, 0, 1080, 400)
        // The lookup returns the first EditText in the tree, which is the first row's field.
        a.view<EditText>(R.id.etIndicatorNoQuestionary).setText("22")
        // 40 steps of 50 px scroll 2000 px down, moving the first row out of view so that its view
        // is reused.
        repeat(40) { values().scrollBy(0, 50) }
        val shown = (0 until values().childCount).map { values().getChildAt(it).findViewById<EditText>(R.id.etIndicatorNoQuestionary).text.toString() }
        // Every attached row's field must be empty, meaning the 22 did not follow the recycled
        // view into another row.
        assertEquals(List(shown.size) { "" }, shown)
    }

    /** An indicator without questionnaire and without children opens with one row of its own, bounded by its range. */
    @Test
    fun indicatorWithoutQuestionnaireOrChildrenOpens() {
        // No children_indicators are set, so the form has only the indicator itself to offer as a
        // row.
        server.addIndicator("CINTURA", "Waist", "1", "cm", "80", "", 60f, 94f)
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 4 }
        a.view<RecyclerView>(R.id.rvIndicators).binding<ItemMiniCardIndicatorBinding>(3).cardView.performClick()
        until("form") { a.screen() is IndicatorInfoFragment && a.view<RecyclerView>(R.id.noQuestionaryRecycler).adapter?.itemCount == 1 }
    }

    /** The physical-activity indicator opened from home, with a 30-minute walk recorded from its form and listed. */
    private fun walkRecorded(): IvsActivity {
        // A fourth indicator, appended at card position 3; its detail shows the activity form
        // instead of a questionnaire.
        server.addIndicator("FISICO", "Physical activity", "1", "min", "30", "", 30f, 300f)
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 4 }
        a.view<RecyclerView>(R.id.rvIndicators).binding<ItemMiniCardIndicatorBinding>(3).cardView.performClick()
        // Waits until the activity spinner has its three entries.
        until("activities") { a.screen() is IndicatorInfoFragment && a.view<Spinner>(R.id.spActivities).count == 3 }
        a.view<Spinner>(R.id.spActivities).setSelection(1) // Walk
        // The duration is typed as hours:minutes, so 00:30 is thirty minutes.
        a.view<EditText>(R.id.etDurationActivity).setText("00:30")
        a.view<View>(R.id.btnAddActivity).performClick()
        until("activity listed") { a.view<RecyclerView>(R.id.rvPerformedActivities).adapter?.itemCount == 1 }
        return a
    }

    /** The physical-activity indicator: an activity recorded from its form; a connected device synced, then disconnected. */
    @Test
    fun activityRecordedAndDeviceDisconnected() {
        // The FIT device is marked connected before start, so the detail shows the synced
        // container.
        server.devices["FIT"] = true
        val a = walkRecorded()
        // The typed 00:30 reaches the server as a timestamp on 0001-01-01 carrying the duration as
        // its time of day.
        assertEquals("0001-01-01 00:30:00Z", server.performedActivities.values.single().getString("duration"))
        assertEquals(View.VISIBLE, a.view<View>(R.id.container_sync).visibility)
        a.view<View>(R.id.btnUpdate).performClick()
        // The sync request's path holds the device, so only its prefix and suffix are checked.
        until("synced") { server.received.any { it.startsWith("POST /qcmas/devices/") && it.endsWith("/sync") } }
        a.view<View>(R.id.btnDisconnectSync).performClick()
        // The server must record the disconnection and the view must swap to the not-synced
        // container.
        until("disconnected") { server.devices["FIT"] == false && a.view<View>(R.id.container_no_sync).visibility == View.VISIBLE }
    }

    /** A performed activity deleted from its row: the app sends the activity's delete and the row goes away. */
    @Test
    fun performedActivityDeleted() {
        val a = walkRecorded()
        val rows = { a.view<RecyclerView>(R.id.rvPerformedActivities) }
        // walkRecorded left exactly one performed activity on the server; its id is the one the
        // DELETE must carry.
        val id = server.performedActivities.keys.single()
        // The row must be laid out before its delete button can be found.
        rows().measure(0, 0); rows().layout(0, 0, 1080, 1000)
        rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDeletePhysical).performClick()
        until("row gone") { server.performedActivities.isEmpty() && rows().adapter?.itemCount == 0 }
        assertTrue(server.received.contains("DELETE /qcmas/surveys/api/v1/Activities/$id"))
    }

    /** The score shared from home: the dialog's share button hands the score image to a share chooser. */
    @Test
    fun scoreShared() {
        // The permission is granted up front, so that the share path can write the image without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = start()
        until("indicators shown") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 3 }
        a.view<View>(R.id.btn_share).performClick()
        // The dialog is added under the tag "dialog" to the manager that holds the home screen;
        // its view exists only once it has been shown.
        until("dialog") { a.screen().parentFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = a.screen().parentFragmentManager.findFragmentByTag("dialog") as ShareDialogFragment
        // no media provider runs on the test host: the gallery's new image is written to this stream
        val gallery = ByteArrayOutputStream()
        // Fixes the id of the next insert to 1, so that the image's gallery URI is known in
        // advance, as built on the next line.
        shadowOf(a.contentResolver).setNextDatabaseIdForInserts(1)
        val saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(a.contentResolver).registerOutputStream(saved, gallery)
        dialog.requireView().findViewById<View>(R.id.btnShare).performClick()
        // The click must already have started an activity, the chooser, with no further idling.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual SEND intent, which carries the type and the stream.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertEquals(saved, send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
        // A non-empty stream shows that the score image was really written to the gallery entry.
        assertTrue(gallery.size() > 0)
    }

    /** "How am I": personal data read back and changed; an allergy, a personal (medical) and a family history entry
     * filled and listed. */
    @Test
    fun howAmIPersonalDataAndHistories() {
        val a = start()
        until("home") { a.view<RecyclerView>(R.id.rvIndicators).adapter?.itemCount == 3 }
        a.view<View>(R.id.accessIndicators).performClick()
        until("indicators") { a.screen() is IndicatorsFragment }
        a.view<View>(R.id.accessHowAmI).performClick()
        until("how am I") { a.screen() is HowAmIFragment && a.view<TextView>(R.id.nameText).text == "Ana Ruiz Gil" }
        // The server's birth date is shown as day / month / year, with spaced slashes.
        assertEquals("01 / 01 / 1980", a.view<EditText>(R.id.editTextBirthDate).text.toString())
        // both loads of the screen (created, resumed) have been shown, and the kept values they sent back have arrived:
        // none of its view model's calls runs, before or after the main looper has shown their answers
        until("loaded") { server.received.count { it == "GET /qcmas/indicators/api/v1/myself" } == 2 }
        // The view model's scope Job is the parent of every coroutine the view model launches, so
        // its children are the calls still running.
        val calls = (a.screen() as HowAmIFragment).getViewModel<HowAmIViewModel>().scope.coroutineContext[Job]!!
        // Checking before and after one more idle catches a call that work posted to the main
        // looper would otherwise start just after the first check.
        until("settled") { calls.children.none() && run { shadowOf(Looper.getMainLooper()).idle(); calls.children.none() } }
        // On load, the screen sent back the kept gender value, H.
        assertEquals("H", server.personalData["SEXO"])
        assertEquals(null, server.personalData["FECHANAC"]) // the birth date shown is not sent back
        // The click opens a DatePickerDialog, which is closed without choosing, so the gender
        // check is not disturbed.
        a.view<EditText>(R.id.editTextBirthDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).dismiss()
        assertEquals(0, a.view<Spinner>(R.id.genderSpinner).selectedItemPosition)
        // Choosing position 1 sends M for SEXO.
        a.view<Spinner>(R.id.genderSpinner).setSelection(1)
        until("gender sent") { server.personalData["SEXO"] == "M" }

        a.view<View>(R.id.addAllergyHistory).performClick()
        until("allergies") { a.screen() is AllergiesFragment }
        a.view<Spinner>(R.id.spinnerAllergie).setSelection(1) // Food
        // The date is typed as year-month-day and listed below as 14/05/2020.
        a.view<EditText>(R.id.etCalendarFirstManifestation).setText("2020-05-14")
        a.view<EditText>(R.id.etAllergieDescription).setText("Peanut")
        a.view<View>(R.id.btnSave).performClick()
        // Saving returns to HowAmIFragment, whose list must show the description, the type and the
        // reformatted date.
        until("allergy listed") { a.screen() is HowAmIFragment && a.texts().containsAll(listOf("Peanut", "Food", "14/05/2020")) }

        a.view<View>(R.id.addPersonalHistory).performClick()
        until("personal history") { a.screen() is PersonalHistoryFragment }
        // Typed as 2019-03-02, and expected in the list as 02/03/2019.
        a.view<EditText>(R.id.etCalendarAntecedentFetch).setText("2019-03-02")
        a.view<Spinner>(R.id.spinnerOperation).setSelection(2) // Surgery
        a.view<Spinner>(R.id.spinnerOperationType).setSelection(2) // Past
        a.view<EditText>(R.id.etObservation).setText("Appendix")
        a.view<View>(R.id.btnSave).performClick()
        until("personal history listed") { a.screen() is HowAmIFragment && a.texts().containsAll(listOf("Surgery", "Past", "02/03/2019")) }

        a.view<View>(R.id.addFamilyHistory).performClick()
        until("family history") { a.screen() is FamilyHistoryFragment }
        a.view<Spinner>(R.id.spinnerFamily).setSelection(2) // Mother
        a.view<EditText>(R.id.etFamilyName).setText("Rosa")
        a.view<EditText>(R.id.etDisease).setText("Diabetes")
        a.view<View>(R.id.btnSave).performClick()
        // The family row joins the relation and the name with " | ".
        until("family history listed") { a.screen() is HowAmIFragment && a.texts().containsAll(listOf("Mother | Rosa", "Diabetes")) }
        // The allergy and both history entries each reach the server as a separate medical-history
        // entry, so three are stored.
        assertEquals(3, server.medicalHistory.size)
    }
}
