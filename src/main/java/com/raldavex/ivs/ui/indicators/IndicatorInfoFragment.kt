/*
 * Shows one health indicator on a screen that changes with device orientation. In portrait it
 * shows a chart carousel, a help carousel and one of three input panels: a questionnaire, a list
 * of direct-value fields, or device sync with manual activity entry. In landscape it draws a
 * single full-size chart. Seven Koin view models do the requests, and the fragment reacts to their
 * results in LiveData observers registered by observeViewModels. Adding or deleting an activity,
 * toggling a favorite, syncing and disconnecting each lead to loadData(forceReload = true), which
 * fetches the detail again and re-renders the panels.
 */
package com.raldavex.ivs.ui.indicators

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentIndicatorDetailBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.example.challenges.feature.challenge.views.activities.ConfigurationActivity
import com.raldavex.ivs.ui.custom_views.HelpCarrouselView
import com.raldavex.ivs.ui.indicators.adapters.NoQuestionaryAdapter
import com.raldavex.ivs.ui.indicators.adapters.PhysicalActivityAdapter
import com.raldavex.ivs.ui.indicators.adapters.QuestionaryAdapter
import com.raldavex.ivs.utils.ChartType
import com.raldavex.ivs.utils.QuestionsCondition
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.CrudActivityViewModel
import com.raldavex.ivs.viewmodel.DetailFavoriteViewModel
import com.raldavex.ivs.viewmodel.DeviceSyncViewModel
import com.raldavex.ivs.viewmodel.GetActivitiesViewModel
import com.raldavex.ivs.viewmodel.GetQuestionaryViewModel
import com.raldavex.ivs.viewmodel.IndicatorInfoViewModel
import com.raldavex.ivs.viewmodel.SendQuestionaryViewModel
import com.raldavex.ivs_core.data.network.mappers.toIndicatorChartView
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest
import com.raldavex.ivs_core.data.network.model.ApiQuestionayResponse
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.Activities
import com.raldavex.ivs_core.domain.model.ChildActivity
import com.raldavex.ivs_core.domain.model.ChildrenIndicator
import com.raldavex.ivs_core.domain.model.HelpData
import com.raldavex.ivs_core.domain.model.IndicatorChartView
import com.raldavex.ivs_core.domain.model.IndicatorDetail
import com.raldavex.ivs_core.domain.model.IndicatorInfo
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.domain.model.Questionary
import com.raldavex.ivs_core.domain.model.QuestionaryResult
import com.raldavex.ivs_core.domain.model.SyncInfo
import com.raldavex.ivs_core.domain.model.SyncItem
import com.raldavex.ivs_core.extension.currentDateString
import com.raldavex.ivs_core.extension.formatAnswerValue
import com.raldavex.ivs_core.extension.gone
import com.raldavex.ivs_core.extension.invisible
import com.raldavex.ivs_core.extension.setEnabledState
import com.raldavex.ivs_core.extension.setSpinnerItems
import com.raldavex.ivs_core.extension.stripHtml
import com.raldavex.ivs_core.extension.visible

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_indicator_detail.*

import org.koin.androidx.scope.currentScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Orientation decides most branches here: in portrait, onViewCreated reads the indicator code and
 * requests data, while in landscape it makes no request of its own. onConfigurationChanged
 * detaches and reattaches this same instance, so fields such as selectedIndex keep their values
 * while the view is rebuilt for the new orientation.
 */
class IndicatorInfoFragment : Fragment() {

    /**
     * Several of its view properties are nullable and are reached with ?., so those calls do
     * nothing when the view is absent from the inflated layout; the remaining views are reached
     * through the synthetic accessors.
     */
    lateinit var binding: FragmentIndicatorDetailBinding
    /**
     * Assigned in onViewCreated by casting the host activity; the cast throws ClassCastException
     * under any other host, and setParentLoading and the toolbar lookup depend on it.
     */
    private lateinit var parentActivity: IvsActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_indicator_detail, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity = activity as IvsActivity
        // Landscape gives the whole screen to the chart, so the action bar is hidden there and
        // shown again in portrait.
        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            parentActivity.supportActionBar?.hide()
        } else {
            parentActivity.supportActionBar?.show()
        }
        // Without arguments nothing is loaded and no observer is registered, so the screen stays
        // empty.
        arguments?.let { safeArgs ->
            if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The !! throws when the key is missing. indicatorCode must be set before
                // loadData, which reads it to build questionaryResponse.
                indicatorCode = safeArgs.getString(Constant.Indicator.indicatorCodeKey)!!
                this.setupQuestionsList()
                bindSaveButton()
                loadData()
            }
            // Runs in both orientations, so landscape still receives the detail that the view
            // model holds or later emits.
            observeViewModels()
        }
    }

    private fun setupQuestionsList() {
        // The adapter is the scope-injected questionaryAdapter; renderQuestionary later replaces
        // its collection.
        rvQuestions.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = questionaryAdapter
        }
    }

    /**
     * Builds help pages from four fixed pairs of indicator fields, in the order unit/title,
     * hint/subtitle, footer/description, label/summary. A pair is added only when both of its
     * strings are non-empty, so the list holds zero to four pages. For example, a unit of "kg"
     * with an empty title adds no first page.
     */
    private fun buildHelpData(indicatorInfo: IndicatorInfo): ArrayList<HelpData> {
        val list = ArrayList<HelpData>()
        if (indicatorInfo.unit.isNotEmpty() && indicatorInfo.title.isNotEmpty()) {
            list.add(HelpData(indicatorInfo.unit, indicatorInfo.title, null))
        }
        if (indicatorInfo.hint.isNotEmpty() && indicatorInfo.subtitle.isNotEmpty()) {
            list.add(HelpData(indicatorInfo.hint, indicatorInfo.subtitle, null))
        }
        if (indicatorInfo.footer.isNotEmpty() && indicatorInfo.description.isNotEmpty()) {
            list.add(HelpData(indicatorInfo.footer, indicatorInfo.description, null))
        }
        if (indicatorInfo.label.isNotEmpty() && indicatorInfo.summary.isNotEmpty()) {
            list.add(HelpData(indicatorInfo.label, indicatorInfo.summary, null))
        }
        return list
    }

    /**
     * Each delegate resolves its view model through Koin on first access, bound to this fragment,
     * so the same instance serves every observer and request below.
     */
    private val indicatorInfoViewModel by viewModel<IndicatorInfoViewModel>()

    private val questionaryViewModel by viewModel<GetQuestionaryViewModel>()

    private val sendQuestionaryViewModel by viewModel<SendQuestionaryViewModel>()

    private val getActivitiesViewModel by viewModel<GetActivitiesViewModel>()

    private val crudActivityViewModel by viewModel<CrudActivityViewModel>()

    private val detailFavoriteViewModel by viewModel<DetailFavoriteViewModel>()

    private val deviceSyncViewModel by viewModel<DeviceSyncViewModel>()

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and registered again after the detach/attach in onConfigurationChanged. LiveData then hands
     * each new observer its latest value at once.
     */
    private fun observeViewModels() {

        indicatorInfoViewModel.indicatorDetailLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Result<IndicatorDetail>> {
                override fun onChanged(result: Result<IndicatorDetail>) {
                    when (result) {
                        is Result.Loading -> {
                            // Loading turns on the host's loading indicator; the render paths and
                            // onError turn it off.
                            setParentLoading()
                        }
                        is Result.Error -> onError(result.message)
                        is Result.Success -> {
                            if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                renderIndicatorDetail(result.data)
                            } else {
                                // Index 0 is the parent indicator and index i is details[i - 1],
                                // matching the list built in renderIndicatorDetail. For example,
                                // selectedIndex 2 draws details[1]. The !! throws if a non-zero
                                // index remains while details is null.
                                val indicator = if (selectedIndex == 0) {
                                    result.data
                                } else {
                                    result.data.details!![selectedIndex - 1]
                                }

                                bindDetail(indicator)
                            }

                        }
                    }
                }
            }
        )

        // Errors only stop the loading indicator; in landscape a success is ignored because no
        // activity panel exists there.
        getActivitiesViewModel.activitiesResult.observe(
            viewLifecycleOwner,
            object : Observer<Result<Activities>> {
                override fun onChanged(result: Result<Activities>) {
                    when (result) {
                        is Result.Loading -> setParentLoading()
                        is Result.Error -> {
                            setParentLoading(false)
                        }
                        is Result.Success -> {
                            val activities = result.data
                            if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                renderActivities(activities)
                            }

                        }
                    }
                }
            })

        // Every emission triggers a reload, whether it is a success or an error, so the activity
        // list always reflects the server after an add.
        crudActivityViewModel.addResult.observe(
            viewLifecycleOwner,
            object : Observer<Result<*>> {
                override fun onChanged(result: Result<*>?) {
                    loadData(forceReload = true)
                }
            })

        // Same reload after a delete; renderActivities rebuilds the performed-activity grid from
        // the new detail's request chain.
        crudActivityViewModel.deleteResult.observe(
            viewLifecycleOwner,
            object : Observer<Result<*>> {
                override fun onChanged(result: Result<*>?) {
                    loadData(forceReload = true)
                }
            })

        // The questionnaire views exist only in the portrait layout, so their observers are
        // registered only there.
        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            questionaryViewModel.questionaryResult.observe(viewLifecycleOwner, object : Observer<Result<Questionary>> {
                override fun onChanged(result: Result<Questionary>) {
                    when (result) {
                        is Result.Loading -> {
                            setParentLoading()
                        }
                        is Result.Error -> onError(result.message)
                        is Result.Success -> {
                            renderQuestionary(result.data)
                        }
                    }
                }
            })

            // A successful send goes to onQuestionarySent, which refetches the detail; errors go
            // through onError.
            sendQuestionaryViewModel.resultData.observe(viewLifecycleOwner, object : Observer<Result<QuestionaryResult>> {
                override fun onChanged(result: Result<QuestionaryResult>) {
                    when (result) {
                        is Result.Loading -> {
                            setParentLoading()
                        }
                        is Result.Error -> onError(result.message)
                        is Result.Success -> {
                            onQuestionarySent(result.data)
                        }
                    }
                }
            })
        }

        // Any favorite toggle reported by the chart carousel reloads the detail so the star state
        // and charts are redrawn.
        detailFavoriteViewModel.favoriteResult.observe(viewLifecycleOwner, object : Observer<Result<Boolean>> {
            override fun onChanged(result: Result<Boolean>?) {
                loadData(forceReload = true)
            }
        })

        // Only a Success is rendered, and only in portrait; Loading and Error are ignored here.
        deviceSyncViewModel.syncInfoResult.observe(viewLifecycleOwner, object : Observer<Result<SyncInfo>> {
            override fun onChanged(result: Result<SyncInfo>?) {
                val orientation = activity?.resources?.configuration?.orientation

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    when (result) {
                        is Result.Success -> {
                            renderSyncInfo(result.data)
                        }
                        else -> {}
                    }
                }
            }
        })

        // Sync and disconnect both reload the detail, which passes through showSyncMode and so
        // refreshes device info and activities.
        deviceSyncViewModel.syncResult.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(result: Boolean?) {
                loadData(forceReload = true)
            }
        })

        deviceSyncViewModel.disconnectResult.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(result: Boolean?) {
                loadData(forceReload = true)
            }
        })
    }

    /**
     * The graphic type (summary, as toIndicatorChartView reads it) is upper-cased with Locale.ROOT
     * so that locale-specific case rules cannot alter the enum name. ChartType.valueOf throws
     * IllegalArgumentException for types that name no chart type.
     */
    private fun bindDetail(indicatorDetail: IndicatorDetail) {
        // The same chart view model is bound to the layout and passed to the chart, so the header
        // and the chart show one indicator.
        binding.indicatorChart = indicatorDetail.toIndicatorChartView()
        land_chart.showChart(
            ChartType.valueOf(indicatorDetail.summary.toUpperCase(Locale.ROOT)),
            chartZoom = false, indicator = indicatorDetail.toIndicatorChartView(), landView = true
        )

        // The text colour follows the range that contains the first record's first average, or 0f
        // when there are no records or values. Color.parseColor throws IllegalArgumentException
        // when colourBar is not a colour string it understands.
        indicatorDetail.ranges?.let { rangesList ->
            val range = Utils().findRangeForValue(
                indicatorDetail.records?.firstOrNull()?.values?.firstOrNull()?.average ?: 0f,
                rangesList
            )
            binding.indicatorDescription?.setTextColor(Color.parseColor(range.colourBar))
        }
    }

    /**
     * Created only by renderNoQuestionary. The save handler reads it only when usesQuestionary is
     * false, which that same method sets just before creating it.
     */
    private lateinit var noQuestionaryAdapter: NoQuestionaryAdapter

    /**
     * Wires the manual activity form for one Activities result: the add button is enabled only
     * while a real activity is chosen and a duration is typed.
     */
    fun bindActivityForm(activitiesData: Activities) {
        spActivities.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "select activity" placeholder that renderActivities puts
                // first. Each listener checks the other field too, because either one may change
                // last.
                if (position == 0 || etDurationActivity.text.toString().isEmpty()) {
                    btnAddActivity.setEnabledState(false)
                } else {
                    btnAddActivity.setEnabledState(true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        })

        etDurationActivity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && spActivities.selectedItemPosition != 0) {
                    btnAddActivity.setEnabledState(true)
                } else {
                    btnAddActivity.setEnabledState(false)
                }
            }
        })

        btnAddActivity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The spinner list is shifted by the placeholder, so position 3 maps to
                // availableActivities[2]. Results arrive through crudActivityViewModel.addResult,
                // which reloads the detail.
                crudActivityViewModel.addActivity(
                    token = Utils().getAuthorizationHeader(),
                    params = ApiAddActivityRequest(
                        activitiesData.availableActivities.get(spActivities.selectedItemPosition - 1).activityId,
                        formatTime(etDurationActivity.text.toString())
                    )
                )
            }
        })
    }
    /**
     * Wraps a duration typed as hours and minutes into a date-time string, so "01:30" becomes
     * "0001-01-01 01:30:00Z".
     */
    fun formatTime(time: String): String {
        return "0001-01-01 $time:00Z"
    }

    /**
     * Runs on each successful activities result in portrait, so the spinner, the form listeners
     * and the grid are rebuilt every time.
     */
    fun renderActivities(data: Activities) {
        val list = ArrayList<String>()
        list.add(getString(R.string.select_activity))
        data.availableActivities.forEach { activity ->
            list.add(activity.name)
        }
        spActivities.setSpinnerItems(list)
        // The duration field is cleared and hidden, so a stale duration cannot enable the add
        // button after a reload.
        etDurationActivity.text.clear()
        etDurationActivity.gone()

        bindActivityForm(data)

        // Flattens the child activities of every performed activity into one list, and that same
        // list backs the grid, so an adapter position indexes it directly.
        val performedChildActivities = ArrayList<ChildActivity>()
        data.performedActivities.forEach { act ->
            act.childActivities.forEach { child ->
                performedChildActivities.add(child)
            }
        }
        val myAdapter = PhysicalActivityAdapter().apply {
            collection = performedChildActivities
        }
        rvPerformedActivities.apply {
            layoutManager = GridLayoutManager(this@IndicatorInfoFragment.context, 2)
            adapter = myAdapter
        }

        // pos comes from the adapter built over performedChildActivities, so it selects the same
        // child's id and duration for the delete request.
        myAdapter.deleteListener = { pos ->
            crudActivityViewModel.deleteActivity(
                token = Utils().getAuthorizationHeader(),
                id = performedChildActivities[pos].childActivityId,
                duration = performedChildActivities[pos].childActivityDuration
            )
        }

        setParentLoading(false)
    }

    /**
     * Index into the chart carousel: 0 is the parent indicator, and higher values are the entries
     * of details in order. Because this field survives the reattach on rotation, landscape draws
     * the chart last chosen in portrait.
     */
    private var selectedIndex: Int = 0
    /**
     * Last detail rendered in portrait; the file card click reads its document, which throws if no
     * detail has been rendered yet.
     */
    private lateinit var indicatorDetail: IndicatorDetail
    private fun renderIndicatorDetail(indicatorDetail: IndicatorDetail) {
        // The loading indicator is dropped only when the detail LiveData no longer holds Loading,
        // so a pending request keeps it on.
        if (indicatorInfoViewModel.indicatorDetailLiveData.value != Result.Loading) {
            setParentLoading(false)
        }

        // The indicator's title is used as the survey code; an empty title selects the
        // direct-value panel below.
        indicatorCode = indicatorDetail.title
        this.indicatorDetail = indicatorDetail

        // "FISICO" indicators, compared ignoring case, use device sync and manual activities
        // instead of any questionnaire.
        if (indicatorDetail.code.equals("FISICO", true)) {
            showSyncMode()
        } else if (indicatorCode.isNotEmpty()) {
            showQuestionaryPanel()
        } else {
            renderNoQuestionary(this.indicatorDetail)
        }
        // The toolbar title lives in the host layout, so it is looked up through parentActivity
        // rather than this fragment's view.
        val toolbar: TextView = parentActivity.findViewById(R.id.tvToolbarTitle)
        toolbar.text = indicatorDetail.name

        // The document date is read from document.country as "yyyy-MM-dd HH:mm:ss'Z'" and shown as
        // dd/MM/yyyy. A null value leaves the date unset, and SimpleDateFormat.parse throws
        // ParseException for any other format.
        if (indicatorDetail.document == null) {
            // Without a document the file card is hidden and cannot be tapped.
            binding.fileCard?.gone()
        } else {
            indicatorDetail.document?.let { document ->
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.getDefault())
                val date = document.country?.let { sdf.parse(it) }
                val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                date?.let { binding.nameDateText?.text = sdf2.format(it) }
            }
        }

        // When visible is set, the parent and its details form a carousel; otherwise only the
        // parent's help is shown and no carousel is drawn.
        if (indicatorDetail.visible) {
            indicatorsRecycler.visibility = View.VISIBLE

            // The two lists are built in step, so one index addresses both a chart and its detail.
            // Index 0 is always the parent.
            val indicatorsList = ArrayList<IndicatorChartView>()
            val indicatorDetailsList: ArrayList<IndicatorDetail> = ArrayList()
            indicatorsList.add(indicatorDetail.toIndicatorChartView())
            indicatorDetailsList.add(indicatorDetail)
            indicatorDetail.details?.forEach {
                indicatorsList.add(it.toIndicatorChartView())
                indicatorDetailsList.add(it)
            }

            indicatorsRecycler.configureChartRecycler(
                indicatorsList, selectedIndex,
                detailFavoriteViewModel
            )

            // Every forced reload renders again, so earlier position observers are removed first;
            // otherwise one swipe would run the panel switch once per past render.
            indicatorsRecycler.position.removeObservers(viewLifecycleOwner)
            indicatorsRecycler.position.observe(viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    // The !! throws on a null position. The help pages, the survey code and the
                    // input panel are all switched to the chosen chart, with the same three-way
                    // choice as for the parent.
                    selectedIndex = t!!

                    // The !! throws if a chart view has no info.
                    helpCarrousel.initCarrousel(buildHelpData(indicatorsList[selectedIndex].info!!))
                    indicatorCode = indicatorDetailsList[selectedIndex].title

                    if (indicatorDetailsList[selectedIndex].code.equals("FISICO", true)) {
                        showSyncMode()
                    } else if (indicatorCode.isNotEmpty()) {
                        showQuestionaryPanel()
                    } else {
                        renderNoQuestionary(indicatorDetailsList[selectedIndex])
                    }
                }
            })
            // Help is filled at once for the current index, since the position observer runs only
            // after the recycler reports a position.
            helpCarrousel.initCarrousel(buildHelpData(indicatorsList[selectedIndex].info!!))

            // With a carousel shown, the layout switches to its update wording and moves the help
            // carousel down.
            showUpdateMode()

        } else {
            // The recycler is hidden, and help comes straight from the detail's info.
            indicatorsRecycler.visibility = View.GONE
            helpCarrousel.initCarrousel(buildHelpData(indicatorDetail.info))


        }
    }

    /**
     * Request code for the device configuration screen; onActivityResult compares it to decide
     * whether to reload.
     */
    private var requestCode = 200

    /**
     * Wires the save, file and sync buttons once per portrait view. The save handler sends either
     * questionnaire answers or direct indicator values, depending on usesQuestionary.
     */
    private fun bindSaveButton() {
        btnSaveQuestionary.setOnClickListener {
            // Focus moves to the title so that any answer field being edited gives up focus before
            // the values are read.
            tvTitle.isFocusableInTouchMode = true
            tvTitle.requestFocus()
            Utils().toggleSoftKeyboard(context!!, tvTitle, action = false)
            // Both outgoing collections are cleared on each tap, so repeated taps never carry
            // answers from an earlier attempt.
            questionaryResponse.answers.clear()
            answer.indicators.clear()
            val currentDate = "".currentDateString()
            if (usesQuestionary) {
                questionaryResponse.answers.clear()
                try {
                    // A null or empty value passes. Any other value must lie within [min, max]
                    // inclusive, and text that is not a number counts as 0f. For example, with min
                    // "0" and max "10", "12" fails and nothing is sent, while "abc" passes as 0.
                    val isValid = questions.all { question ->
                        question.answers.all { ans ->
                            val value = ans.value
                            if (value == null || value.isEmpty()) true
                            else {
                                val convertedValue = value.toFloatOrNull() ?: 0f
                                convertedValue <= ans.max.toFloat() && (value.toFloatOrNull()
                                    ?: 0f) >= ans.min.toFloat()
                            }
                        }
                    }
                    if (!isValid) return@setOnClickListener
                } catch (e: Exception) {
                    // unparsable limits do not block sending
                }
                // Each answer is sent with its raw value plus an API value. When an option's code
                // matches the answer's code, the API value becomes that option's value, or the
                // answer code when the option has no value. Answers with a null value are skipped.
                questions.forEach { question ->
                    question.answers.forEach { ans ->

                        var apiValue = ans.value
                        val apiOption = ans.options?.find { it.code == ans.code }
                        if (apiOption != null) apiValue = apiOption.value ?: ans.code

                        if (ans.value != null) {
                            questionaryResponse.answers.add(
                                ApiQuestionayResponse(
                                    question.code,
                                    question.statement,
                                    ans.code,
                                    ans.type,
                                    ans.value,
                                    apiValue,
                                    ans.label
                                )
                            )
                        }
                    }
                }

                // Nothing is sent, and the loading indicator is not shown, when no answer has a
                // value.
                if (questionaryResponse.answers.isEmpty()) return@setOnClickListener
                sendQuestionaryViewModel.sendQuestionaryAnswers(Utils().getAuthorizationHeader(), questionaryResponse)
            } else {
                // Each filled entry is passed currentDate through setAnswer, and its answer must
                // parse as a number.
                for (i in 0..noQuestionaryAdapter.answers.size()) {
                    val indicatorAms = noQuestionaryAdapter.answers[i]
                    if (indicatorAms != null) {
                        indicatorAms.setAnswer(currentDate)
                        val amsLevel = indicatorAms.answer.toString().toDoubleOrNull()
                        val indicatorView = noQuestionaryAdapter.collection[i]

                        // Here the bounds are exclusive. Commas are turned into dots so that
                        // decimal-comma limits parse, so "1,5" becomes 1.5. Only answers that are
                        // numbers strictly inside the range are added.
                        if (amsLevel != null && amsLevel > indicatorView.minValue.replace(",", ".").toFloat()
                                && amsLevel < indicatorView.maxValue.replace(",", ".").toFloat()
                        ) {
                            answer.indicators.add(indicatorAms)
                        }
                    }
                }

                // The values are sent only if every entry counted by answers.size() was accepted;
                // any missing, non-numeric or out-of-range value stops the send silently.
                if (answer.indicators.size != noQuestionaryAdapter.answers.size()) {
                    return@setOnClickListener
                } else {
                    sendQuestionaryViewModel.sendIndicatorAnswer(Utils().getAuthorizationHeader(), answer)
                }
            }

            // Reached only after one of the two send calls, since each early return leaves before
            // it; the result observers turn the indicator off.
            setParentLoading()
        }

        // Passes the current detail's document as a Serializable under "file" to the PDF viewer
        // destination.
        binding.fileCard?.setOnClickListener {
            val file = Bundle()
            file.putSerializable("file", indicatorDetail.document)

            activity!!.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_indicatorInfoFragment_to_pdfViewerFragment, file, null, null)
        }

        // The result comes back through onActivityResult under requestCode.
        btnSync.setOnClickListener {
            val intent = Intent(activity, ConfigurationActivity::class.java)
            startActivityForResult(intent, requestCode)
        }
    }
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code from the configuration screen reloads the detail, so device changes made
        // there show up.
        if (requestCode == this.requestCode){
            loadData(forceReload = true)
        }
    }

    /**
     * Detaching and reattaching destroys and recreates this fragment's view, so onCreateView and
     * onViewCreated run again with the new orientation's layout and branches.
     */
    override fun onConfigurationChanged(newConfig:Configuration) {
        super.onConfigurationChanged(newConfig)

        activity?.let {
            fragmentManager?.let { fm ->
                fm.beginTransaction().detach(this).attach(this).commit()
            }
        }
    }

    // region rendering

    fun renderSyncInfo(syncInfo: SyncInfo) {
        // Keep only the connected items
        val connectedItems = mutableListOf<SyncItem>()
        // Only connected devices count: the sync panel, the icons and the update and disconnect
        // requests all use this filtered list.
        for (syncItem in syncInfo.syncInfoArray) {
            if (syncItem.connected) {
                connectedItems.add(syncItem)
            }
        }
        // update panels
        if (connectedItems.isEmpty()) {
            // With no device connected, the no-sync panel and the manual activity form are shown
            // and the sync panel is hidden.
            binding.questionaryView?.findViewById<ConstraintLayout>(R.id.container_no_sync)?.visible()
            binding.questionaryView?.findViewById<ConstraintLayout>(R.id.container_sync)?.gone()
            binding.questionaryView?.findViewById<LinearLayout>(R.id.manual_add_activity)?.visible()
        } else {
            binding.questionaryView?.findViewById<ConstraintLayout>(R.id.container_no_sync)?.gone()
            binding.questionaryView?.findViewById<ConstraintLayout>(R.id.container_sync)?.visible()
            binding.questionaryView?.findViewById<LinearLayout>(R.id.manual_add_activity)?.gone()
            // Show the icon of each connected device
            for (connectedDevice in connectedItems) {
                // Only "GARMIN", "FITBIT" and "GOOGLEFIT" have icons; other codes are connected
                // but show none.
                when (connectedDevice.code) {
                    "GARMIN" -> {
                        requireView().findViewById<AppCompatImageView>(R.id.ivSyncGarminDevice).visible()
                    }
                    "FITBIT" -> {
                        requireView().findViewById<AppCompatImageView>(R.id.ivSyncFitbitDevice).visible()
                    }
                    "GOOGLEFIT" -> {
                        requireView().findViewById<AppCompatImageView>(R.id.ivSyncGoogleDevice).visible()
                    }
                }
            }
        }
        // Update button actions
        binding.questionaryView?.findViewById<TextView>(R.id.btnUpdate)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The list captured at render time is sent; the result arrives through syncResult,
                // which reloads the detail.
                setParentLoading(loading = true)
                deviceSyncViewModel.syncDevices(
                    token = Utils().getAuthorizationHeader(),
                    list = connectedItems
                )
            }
        })
        // Disconnect button action
        binding.questionaryView?.findViewById<TextView>(R.id.btnDisconnectSync)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The disconnect result arrives through disconnectResult, which also reloads the
                // detail.
                setParentLoading(loading = true)
                deviceSyncViewModel.disconnectDevices(
                    token = Utils().getAuthorizationHeader(),
                    list = connectedItems
                )
            }
        })
    }
    /**
     * Keeps the full question list in questions and gives the adapter only the subset that
     * QuestionsCondition.filterQuestions returns.
     */
    private fun renderQuestionary(questionary: Questionary) {
        if (questionaryViewModel.questionaryResult.value != Result.Loading) {
            setParentLoading(false)
        }

        // The name is stripped of HTML tags before it is shown as plain text.
        tvQuestionaryInfo.text = questionary.name.stripHtml()
        val rounding = questionary.surveyCode
        questions = questionary.questions
        questionaryAdapter.collection = QuestionsCondition.filterQuestions(questions)

        //check one question has dependency hasDependency
        val hasDependence = questionary.questions.any { it.hasDependency == "1" }

        // After each answer, the shown subset is filtered again only when the answered question
        // has hasDependency "0" and the questionnaire has at least one question marked "1". The
        // save button is then enabled only when the shown subset contains no question with
        // required "1".
        questionaryAdapter.clickListener = { questionAnswer, pos ->
            val list = questions.toTypedArray()
            list[pos] = questionAnswer

            //Marca visualmente las respuestas dependientes
            if (questions[pos].hasDependency == "0" && hasDependence) {
                questionaryAdapter.collection = QuestionsCondition.filterQuestions(questions)
            }

            btnSaveQuestionary.setEnabledState(
                !questionaryAdapter.collection.any { question -> question.required == "1" }
            )
        }
    }

    // endregion
    private var usesQuestionary = true
    /**
     * Shows the direct-value panel, with one input per child indicator, and turns the save handler
     * to its non-questionnaire branch.
     */
    private fun renderNoQuestionary(indicatorDetail: IndicatorDetail) {
        binding.rootLayout?.visible()
        binding.questionaryView?.gone()
        // No other line sets this back to true, so it stays false for the rest of this fragment
        // instance.
        usesQuestionary = false
        binding.indicators!!.gone()
        binding.noQuestionaryCard?.visible()

        // A fresh adapter on each call drops the answers from any earlier render.
        noQuestionaryAdapter = NoQuestionaryAdapter()
        binding.noQuestionaryRecycler?.apply {
            layoutManager = LinearLayoutManager(this@IndicatorInfoFragment.context)
            adapter = noQuestionaryAdapter
        }
        // An indicator without children is shown as one entry built from its own code, name,
        // subtitle, description and summary.
        noQuestionaryAdapter.collection = (
            indicatorDetail.children ?: listOf(
                ChildrenIndicator(
                    indicatorDetail.code,
                    indicatorDetail.name,
                    indicatorDetail.subtitle,
                    indicatorDetail.description,
                    indicatorDetail.summary
                )
            )
        )

        // Counts the non-null answers after each change; save is enabled only when that count
        // equals the number of entries shown.
        noQuestionaryAdapter.valueListener = {
            var filledCount = 0
            for (i in 0..noQuestionaryAdapter.answers.size()) {
                noQuestionaryAdapter.answers[i]?.let {
                    filledCount++
                }
            }
            val allFilled = filledCount == noQuestionaryAdapter.collection.size
            binding.btnSaveQuestionary!!.setEnabledState(allFilled)
        }
    }

    /**
     * Refetches the detail with the code from the arguments, not with indicatorCode, so it reloads
     * the screen's root indicator even after the carousel moved to a child.
     */
    private fun onQuestionarySent(questionaryResult: QuestionaryResult) {
        setParentLoading(false)
        indicatorInfoViewModel.retrieveIndicatorDetail(
            Utils().getAuthorizationHeader(), arguments?.getString(Constant.Indicator.indicatorCodeKey)!!
        )
        questionaryAdapter.collection.map { question ->
            question.answers.map { ans -> ans.value?.formatAnswerValue() }
        }
        // Save stays disabled until the next answer change enables it again.
        binding.btnSaveQuestionary?.setEnabledState(false)
        questionaryAdapter.notifyDataSetChanged()
    }

    /**
     * An empty or null message hides the indicators panel; any error stops the loading indicator.
     */
    private fun onError(message: String?) {
        if (message.isNullOrEmpty()) {
            indicators.gone()
        }
        setParentLoading(false)
    }

    /**
     * The default true turns the host's loading indicator on; pass false to turn it off.
     */
    private fun setParentLoading(loading: Boolean = true) {
        parentActivity.setLoading(loading)
    }

    /**
     * Requires loadData to have created questionaryResponse, since its survey code is set here.
     * The questionnaire itself arrives through questionaryResult and renderQuestionary.
     */
    private fun showQuestionaryPanel() {
        binding.rootLayout?.visible()
        binding.questionaryView?.gone()
        binding.indicators!!.visible()
        binding.noQuestionaryCard?.invisible()
        questionaryViewModel.fetchQuestionary(
            Utils().getAuthorizationHeader(),
            indicatorCode
        )
        questionaryResponse.surveyCode = indicatorCode
    }

    /**
     * The two results are rendered by the syncInfoResult and activitiesResult observers, and only
     * in portrait.
     */
    fun showSyncMode() {
        binding.rootLayout?.gone()
        binding.questionaryView?.visible()
        deviceSyncViewModel.getInfoDevices(Utils().getAuthorizationHeader())
        getActivitiesViewModel.getActivities(Utils().getAuthorizationHeader())
    }

    /**
     * When the help carousel is the second child of containerLinear, it is moved to the last
     * position.
     */
    private fun showUpdateMode() {
        val root = requireView().findViewById<LinearLayout>(R.id.containerLinear)
        if (root.getChildAt(1) is HelpCarrouselView) {
            val carrousel = requireView().findViewById<HelpCarrouselView>(R.id.helpCarrousel)
            root.removeViewAt(1)
            root.addView(carrousel, root.childCount)
        }
        // update strings
        binding.titleText?.text = getString(R.string.update_indicator)
        binding.btnSaveQuestionary?.text = getString(R.string.update)
    }

    //region declaration

    private val questionaryAdapter: QuestionaryAdapter by currentScope.inject()
    /**
     * Set from the arguments in onViewCreated and later from each rendered detail's title; it is
     * the code sent to fetchQuestionary.
     */
    lateinit var indicatorCode: String

    /**
     * Full question list from the last questionnaire; the save handler validates and sends from
     * it, not from the adapter's filtered subset.
     */
    private var questions: List<Question> = emptyList()

    /**
     * Reused across taps of the save button, which clears it first.
     */
    private var answer = IndicatorAnswer(arrayListOf())

    /**
     * Created by loadData, so loadData must run before showQuestionaryPanel or a save tap.
     */
    private lateinit var questionaryResponse: QuestionaryResponse

    //endregion

    // region methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets rotation follow the device sensor, which drives the portrait and landscape
        // behaviour of this screen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The detail is requested when the LiveData holds nothing yet or when forceReload is set;
     * otherwise the held value is reused. The questionnaire response is rebuilt on every call.
     */
    private fun loadData(forceReload: Boolean = false) {
        if (indicatorInfoViewModel.indicatorDetailLiveData.value == null) {
            indicatorInfoViewModel.retrieveIndicatorDetail(
                Utils().getAuthorizationHeader(), arguments?.getString(Constant.Indicator.indicatorCodeKey)!!
            )
        }
        if (forceReload) indicatorInfoViewModel.retrieveIndicatorDetail(
            Utils().getAuthorizationHeader(), arguments?.getString(Constant.Indicator.indicatorCodeKey)!!
        )
        // The response starts empty and tagged with the current indicatorCode; the save handler
        // fills its answers.
        questionaryResponse = QuestionaryResponse(
            surveyCode = indicatorCode,
            answersValue = "",
            answers = arrayListOf()
        )
    }
    // endregion
}
