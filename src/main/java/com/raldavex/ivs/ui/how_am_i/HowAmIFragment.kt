/*
 * Shows the user's profile screen: name, birth date, avatar, version text, gender and blood group
 * spinners, and three swipe-to-delete lists of allergies, personal history and family history.
 * onViewCreated observes four view-model LiveData streams and asks for each one only when it holds
 * no value yet. Each Success passes its data to a render method, which also clears the shared
 * loading indicator. renderPersonalData keeps the latest payload in a field, fills the
 * label-to-option map that spinner updates use, and rebuilds the lists. User edits go back out as
 * update or delete calls on the view model: spinner picks through onItemSelected, birth date
 * changes through the text watcher, and confirmed swipes through setUpSwipe.
 */
package com.raldavex.ivs.ui.how_am_i

import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentHowAmIBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.AcceptAndCancelAlertDialog
import com.raldavex.ivs.utils.SwipeControllerActionsCore
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.HowAmIViewModel
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataIndicatorRequest
import com.raldavex.ivs_core.data.network.model.ApiUpdateOption
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.AllergiesAndBackgroundItem
import com.raldavex.ivs_core.domain.model.FamilyHistoryValue
import com.raldavex.ivs_core.domain.model.HistoricValue
import com.raldavex.ivs_core.domain.model.Ivs
import com.raldavex.ivs_core.domain.model.Option
import com.raldavex.ivs_core.domain.model.PersonalDataAndBackground
import com.raldavex.ivs_core.domain.model.UserData
import com.raldavex.ivs_core.domain.model.UserImage
import com.raldavex.ivs_core.domain.usecase.ParamsDeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.ParamsUpdatePersonalData
import com.raldavex.ivs_core.extension.gone
import com.raldavex.ivs_core.extension.parseDate
import com.raldavex.ivs_core.extension.showDatePicker
import com.raldavex.ivs_core.extension.visible
import com.google.android.material.textview.MaterialTextView

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.androidx.scope.currentScope
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ButtonsState
import unnamed.SwipeControllerCore

/**
 * The fragment is the item-selected listener for both spinners, so gender and blood group picks
 * share one handler that tells them apart only through optionsByKey.
 */
class HowAmIFragment : Fragment(), AdapterView.OnItemSelectedListener {

    private lateinit var parentActivity: IvsActivity
    private lateinit var binding: FragmentHowAmIBinding
    /**
     * Holds the last personal data payload. Only renderPersonalData sets it and the add buttons
     * read it, so a click before the first successful load throws because the lateinit is unset.
     */
    private lateinit var personalDataAndBackground: PersonalDataAndBackground
    /**
     * Keyed by option label, holding the indicator key and option value to send. Gender is filled
     * first and blood group second, so a label found in both ends up mapped to the blood group
     * entry. Entries are only added or overwritten, never removed.
     */
    private val optionsByKey = HashMap<String, Pair<String, String>>()
    /**
     * True only while renderUserData writes the birth date, so onTextChanged does not send that
     * write back as an update.
     */
    private var isSettingBirthDate = false

    private val howAmIViewModel: HowAmIViewModel by viewModel()
    /**
     * There is one adapter property per history list, and renderHistory attaches each one to its
     * own recycler.
     */
    private val allergiesAdapter by currentScope.inject<AllergiesAndBackGroundAdapter>()
    private val personalHistoryAdapter by currentScope.inject<AllergiesAndBackGroundAdapter>()
    private val familyHistoryAdapter by currentScope.inject<AllergiesAndBackGroundAdapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is made for every view, so the render methods always write into the
        // current view hierarchy.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_how_am_i, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the host is not an IvsActivity. The activity owns both the toolbar
        // title and the loading indicator used by setLoading.
        parentActivity = activity as IvsActivity
        val titleTextView = parentActivity.findViewById<TextView>(R.id.tvToolbarTitle)
        titleTextView.text = getString(R.string.how_iam_title)

        val birthDateEditText = view.findViewById<EditText>(R.id.editTextBirthDate)
        // Disabled, with input type 0, so no keyboard edits it; its text changes only through
        // renderUserData or the date picker set up in the text watcher.
        setEditTextState(birthDateEditText, true, 0)


        // Each stream is requested only when it has no value, so a view recreated while the view
        // model survives reuses the cached result instead of requesting again.
        if (howAmIViewModel.userImageLiveData.value == null) {
            howAmIViewModel.retrieveUserImage(Utils().getAuthorizationHeader())
        }
        // All four observers share one loading indicator: any Loading turns it on, and the first
        // Success or Error turns it off even while other streams are still loading.
        howAmIViewModel.userImageLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> setLoading(true)
                is Result.Error -> onError(result.message)
                is Result.Success -> {
                    renderUserImage(result.data)
                }
            }
        })
        if (howAmIViewModel.userDataLiveData.value == null) {
            howAmIViewModel.retrieveUserData(Utils().getAuthorizationHeader())
        }
        howAmIViewModel.userDataLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> setLoading(true)
                is Result.Error -> onError(result.message)
                is Result.Success -> {
                    renderUserData(result.data)
                }
            }
        })
        if (howAmIViewModel.ivsLiveData.value == null) {
            howAmIViewModel.retrieveIvs(Utils().getAuthorizationHeader())
        }
        howAmIViewModel.ivsLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> setLoading(true)
                is Result.Error -> onError(result.message)
                is Result.Success -> {
                    renderIvs(result.data)
                }
            }
        })
        if (howAmIViewModel.personalDataAndBackgroundLiveData.value == null) {
            howAmIViewModel.retrievePersonalDataAndBackground(Utils().getAuthorizationHeader())
        }
        howAmIViewModel.personalDataAndBackgroundLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> setLoading(true)
                is Result.Error -> onError(result.message)
                is Result.Success -> {
                    renderPersonalData(result.data)
                }
            }
        })

        // The add buttons and the birth date watcher are wired once per view, after the observers.
        setUpAddButtons()
    }

    /**
     * Runs after onViewCreated, so on first display personal data is requested both there and
     * here. It also runs when the user comes back from the add screens, which reloads the lists
     * with any new entries.
     */
    override fun onResume() {
        super.onResume()
        howAmIViewModel.retrievePersonalDataAndBackground(Utils().getAuthorizationHeader())
    }

    /**
     * The fragment itself becomes the listener, so selections on either spinner, including ones
     * set in code, reach onItemSelected. context!! throws if the fragment is detached.
     */
    private fun setSpinnerOptions(spinner: Spinner, options: List<String>) {
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, options)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = this
    }

    private fun selectSpinnerItem(position: Int, spinner: Spinner) {
        spinner.setSelection(position)
    }

    private fun setLoading(isLoading: Boolean) {
        parentActivity.setLoading(isLoading)
    }

    /**
     * Only hides the indicator and logs; the screen keeps whatever it last showed.
     */
    private fun onError(message: String) {
        setLoading(false)
        Log.e("Error", message)
    }

    /**
     * With isDisabled true the field cannot take focus, and inputType 0 means no input type, so no
     * soft keyboard opens for it.
     */
    private fun setEditTextState(editText: EditText, isDisabled: Boolean, inputType: Int) {
        editText.isFocusable = !isDisabled
        editText.isFocusableInTouchMode = !isDisabled
        editText.inputType = inputType
    }

    /**
     * Adds swipe-to-delete to one history recycler. indicatorCode chooses the warning text in the
     * confirmation dialog; a code that matches none of the three leaves the dialog with no text
     * set. renderHistory calls this only the first time a recycler gets an adapter, so decorations
     * and touch helpers are not stacked.
     */
    private fun setUpSwipe(recyclerView: RecyclerView, indicatorCode: String) {
        // Declared nullable before it is assigned, so the item decoration below can refer to it.
        var swipeController: SwipeControllerCore? = null
        swipeController = SwipeControllerCore(object : SwipeControllerActionsCore {
            override fun onSwipeAction(position: Int) {
                // A new dialog is built for every swipe.
                val alertDialog = AcceptAndCancelAlertDialog(context!!)
                if (indicatorCode == Constant.Indicator.allergiesCode) {
                    alertDialog.setInformation(context!!.getString(R.string.how_am_i_delete_text_warning_alergie))
                } else if (indicatorCode == Constant.Indicator.personalCode) {
                    alertDialog.setInformation(context!!.getString(R.string.how_am_i_delete_text_warning_personal_antecedent))
                } else if (indicatorCode == Constant.Indicator.familyCode) {
                    alertDialog.setInformation(context!!.getString(R.string.how_am_i_delete_text_warning_family_history))
                }

                // On accept, the row is deleted on the server through the view model and also
                // removed locally at once, so the list changes without waiting for a reload.
                // position is the adapter index given at swipe time, and selectedItemCode!! throws
                // if that item has no code.
                alertDialog.setOnAcceptClick {
                    val allergiesAndBackgroundAdapter = recyclerView.adapter as AllergiesAndBackGroundAdapter
                    val selectedItemCode = allergiesAndBackgroundAdapter.collection[position].code
                    val params = ParamsDeleteMedicalHistory(Utils().getAuthorizationHeader(), selectedItemCode!!)
                    howAmIViewModel.deletePersonalDataAndBackground(params)
                    // The list is edited in place and then passed back through setCollection, the
                    // same path renderHistory uses to give the adapter its items.
                    allergiesAndBackgroundAdapter.collection.removeAt(position)
                    allergiesAndBackgroundAdapter.setCollection(allergiesAndBackgroundAdapter.collection)
                }

                alertDialog.setOnCancelClick { }
                alertDialog.createDialog().show()
            }
        })

        // Sets the delete button's text, colours and icon, and starts the controller unblocked,
        // with buttonsState GONE and no current view holder.
        swipeController!!.apply {
            setText(context!!.getString(R.string.how_am_i_delete_text_button))
            backgroundColor = (ContextCompat.getColor(context!!, R.color.btnQuestionary))
            textColor = (ContextCompat.getColor(context!!, R.color.transparency))
            setIcon(context!!.getDrawable(R.drawable.rounded_delete_background_white_button))
            swipeBlocked = false
            buttonsState = ButtonsState.GONE
            currentViewHolder = null
        }

        recyclerView.adapter?.notifyDataSetChanged()
        // The controller does its drawing through this decoration, which runs on every draw pass
        // of the recycler.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                swipeController?.onDraw(c, parent.context)
            }
        })

        // Attaches the swipe handling that calls onSwipeAction with the swiped row's position.
        ItemTouchHelper(swipeController!!).attachToRecyclerView(recyclerView)
    }

    /**
     * The three name parts are joined by single spaces, so an empty secondSurname leaves a
     * trailing space.
     */
    private fun renderUserData(userData: UserData) {
        setLoading(false)
        binding.nameText.text = "${userData.name} ${userData.surname} ${userData.secondSurname}"
        // birthDate is split on dashes: "1990-05-17 00:00:00" gives ["1990", "05", "17 00:00:00"],
        // and formatBirthDate turns that into "17 / 05 / 1990". A value with fewer than three
        // parts throws IndexOutOfBoundsException.
        val splitedBirthDate = userData.birthDate.split("-")
        // The flag wraps setText because the text watcher runs inside that call. Clearing it
        // afterwards lets later picker changes be sent.
        isSettingBirthDate = true
        binding.editTextBirthDate.setText(formatBirthDate(splitedBirthDate))
        isSettingBirthDate = false
    }

    private fun renderUserImage(userImage: UserImage) {
        setLoading(false)
        if (userImage.path == null) {
            binding.userImageView.setActualImageResource(R.drawable.avatar_default)
        } else {
            // path holds base64 image data, not a file path; it is wrapped as a PNG data URI for
            // the image view.
            val imageURI = "data:image/png;base64,${userImage.path}"
            binding.userImageView.setImageURI(imageURI)
        }
    }

    private fun renderIvs(ivs: Ivs) {
        setLoading(false)
        binding.ivsText.text = getString(R.string.how_am_i_ivs, ivs.version.toString())
    }

    private fun renderPersonalData(personalDataAndBackground: PersonalDataAndBackground) {
        setLoading(false)
        // Stored before rendering, so the add buttons always send the latest sections.
        this.personalDataAndBackground = personalDataAndBackground
        renderSpinners(personalDataAndBackground)
        renderHistory(personalDataAndBackground)
    }

    /**
     * Both map fills happen before any spinner gets an adapter, because onItemSelected looks
     * labels up in optionsByKey. A spinner whose option list is empty is left untouched.
     */
    private fun renderSpinners(personalDataAndBackground: PersonalDataAndBackground) {
        fillOptionsByKey(personalDataAndBackground.personalData.gender.options, personalDataAndBackground.personalData.gender.key)
        fillOptionsByKey(personalDataAndBackground.personalData.bloodGroup.options, personalDataAndBackground.personalData.bloodGroup.key)

        val genders = extractOptionLabels(personalDataAndBackground.personalData.gender.options)
        if (genders.isNotEmpty()) {
            val genderSpinner = requireView().findViewById<Spinner>(R.id.genderSpinner)
            setSpinnerOptions(genderSpinner, genders)
            selectSpinnerItem(
                    indexOfValue(personalDataAndBackground.personalData.gender.selected, genders),
                    requireView().findViewById<Spinner>(R.id.genderSpinner))
        }

        val bloodGroups = extractOptionLabels(personalDataAndBackground.personalData.bloodGroup.options)
        if (bloodGroups.isNotEmpty()) {
            val bloodGroupSpinner = requireView().findViewById<Spinner>(R.id.bloodGroupSpinner)
            setSpinnerOptions(bloodGroupSpinner, bloodGroups)
            selectSpinnerItem(
                    indexOfValue(personalDataAndBackground.personalData.bloodGroup.selected, bloodGroups),
                    requireView().findViewById<Spinner>(R.id.bloodGroupSpinner))
        }
    }

    private fun extractOptionLabels(options: List<Option>): List<String> {
        val optionsList = ArrayList<String>()
        options.forEach { optionsList.add(it.label) }
        return optionsList
    }

    // Maps each option label to its indicator key and option value
    private fun fillOptionsByKey(options: List<Option>, indicatorKey: String) {
        options.forEach {
            optionsByKey[it.label] = Pair(indicatorKey, it.value)
        }
    }

    /**
     * Returns -1 when the selected value is not one of the labels, and that -1 goes straight to
     * setSelection.
     */
    private fun indexOfValue(value: String, options: List<String>): Int {
        return options.indexOf(value)
    }

    /**
     * Runs on every successful personal data load, so each recycler gets its adapter and
     * collection again each time; dividers and swipe setup are added once per view.
     */
    private fun renderHistory(personalDataAndBackground: PersonalDataAndBackground) {
        val allergiesCollection = mapHistoricItems(personalDataAndBackground.allergies.items)
        val allergiesRecyclerView = binding.history.findViewById<RecyclerView>(R.id.rvAllergies)
        // If an adapter is already attached, an earlier call on this same view set the recycler
        // up, so decorations and swipe are added only while it is still null.
        val allergiesSetUp = allergiesRecyclerView.adapter != null
        // Allergies is the only list whose empty-state text is switched here.
        if (!allergiesCollection.isEmpty()) {
            gone(binding.history.findViewById<MaterialTextView>(R.id.tvNoAllergies))
        } else {
            visible(binding.history.findViewById<MaterialTextView>(R.id.tvNoAllergies))
        }
        allergiesRecyclerView.apply {
            // The layout manager, adapter and animator are reassigned on every call, while
            // decorations would stack if added again, hence the guard.
            layoutManager = LinearLayoutManager(activity)
            adapter = allergiesAdapter
            allergiesAdapter.setCollection(allergiesCollection)
            if (!allergiesSetUp) addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }
        if (!allergiesSetUp) setUpSwipe(allergiesRecyclerView, Constant.Indicator.allergiesCode)

        val personalAntecedentsCollection = mapHistoricItems(personalDataAndBackground.personalHistory.items)
        val personalAntecedentsRecyclerView = binding.history.findViewById<RecyclerView>(R.id.rvPersonalHistory)
        val personalSetUp = personalAntecedentsRecyclerView.adapter != null
        personalAntecedentsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = personalHistoryAdapter
            personalHistoryAdapter.setCollection(personalAntecedentsCollection)
            if (!personalSetUp) addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }
        if (!personalSetUp) setUpSwipe(personalAntecedentsRecyclerView, Constant.Indicator.personalCode)

        val familyAntecedentsCollection = mapFamilyHistory(personalDataAndBackground.familyHistory.items)
        val familyHistoryRecyclerView = binding.history.findViewById<RecyclerView>(R.id.rvFamilyHistory)
        val familySetUp = familyHistoryRecyclerView.adapter != null
        familyHistoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = familyHistoryAdapter
            familyHistoryAdapter.setCollection(familyAntecedentsCollection)
            if (!familySetUp) addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }
        if (!familySetUp) setUpSwipe(familyHistoryRecyclerView, Constant.Indicator.familyCode)
    }

    /**
     * Labels are split on dots: "Penicillin.Rash" gives name "Penicillin" and reactions "Rash". A
     * label without exactly one dot keeps only its first part and gets empty reactions. Dates go
     * through formatBirthDate with spaces removed, so "2020-03-04 10:00" becomes "04/03/2020".
     */
    private fun mapHistoricItems(historicValues: List<HistoricValue>): ArrayList<AllergiesAndBackgroundItem> {
        val historicItems = ArrayList<AllergiesAndBackgroundItem>()
        historicValues.forEach {
            val labels = it.label.split(".")
            val dates = it.date.split("-")
            val allergieReactions = if (labels.count() == 2) labels[1] else ""
            val formattedDate = formatBirthDate(dates).replace(" ", "")
            historicItems.add(AllergiesAndBackgroundItem(it.code, labels[0], allergieReactions, formattedDate))
        }
        return historicItems
    }

    /**
     * Family rows join text and note as "text | note", use detail as the second field and carry no
     * date.
     */
    private fun mapFamilyHistory(familyValues: List<FamilyHistoryValue>): ArrayList<AllergiesAndBackgroundItem> {
        val familyItems = ArrayList<AllergiesAndBackgroundItem>()
        familyValues.forEach {
            val description = "${it.text} | ${it.note}"
            familyItems.add(AllergiesAndBackgroundItem(it.code, description, it.detail, ""))
        }
        return familyItems
    }

    /**
     * Each add button serializes its current section under that section's indicator code and
     * navigates to the matching editing screen.
     */
    private fun setUpAddButtons() {
        binding.history.findViewById<ImageButton>(R.id.addAllergyHistory).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(Constant.Indicator.allergiesCode, personalDataAndBackground.allergies)
            activity!!.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeIvsFragment_to_allergiesFragment, bundle)
        }

        binding.history.findViewById<ImageButton>(R.id.addPersonalHistory).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(Constant.Indicator.personalCode, personalDataAndBackground.personalHistory)
            activity!!.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeIvsFragment_to_personalHistoryFragment, bundle)
        }

        binding.history.findViewById<ImageButton>(R.id.addFamilyHistory).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(Constant.Indicator.familyCode, personalDataAndBackground.familyHistory)
            activity!!.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeIvsFragment_to_familyHistoryFragment, bundle)
        }

        binding.editTextBirthDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every non-blank change: a click on the field then opens the picker at the
            // shown date. Every change but the setText in renderUserData sends an update. The text
            // is parsed as "dd / MM / yyyy" and sent as "yyyy-MM-dd HH:mm:ss" in the default zone,
            // followed by a literal Z.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotBlank()) {
                    showDatePicker(binding.editTextBirthDate, requireView().findViewById<EditText>(R.id.editTextBirthDate).text.toString().parseDate("dd / MM / yyyy"), "dd / MM / yyyy")
                    if (!isSettingBirthDate) {
                        val date = s.toString().parseDate("dd / MM / yyyy")
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val apiRequest = ApiPersonalDataIndicatorRequest(arrayListOf(ApiUpdateOption("FECHANAC", "${simpleDateFormat.format(date)}Z")))
                        val updatePersonalDataParams = ParamsUpdatePersonalData(Utils().getAuthorizationHeader(), apiRequest)
                        howAmIViewModel.updatePersonalData(updatePersonalDataParams)
                    }
                }
            }

        })

    }

    /**
     * The item at position is the label shown in the spinner, and buildUpdateRequest turns it into
     * exactly one update option. Both spinners use this same path.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val indicatorRequest = buildUpdateRequest(parent!!.getItemAtPosition(position).toString())
        val updatePersonalDataParams = ParamsUpdatePersonalData(Utils().getAuthorizationHeader(), indicatorRequest)
        howAmIViewModel.updatePersonalData(updatePersonalDataParams)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    // Turns the parts of a "yyyy-MM-dd ..." date into "dd / MM / yyyy"
    private fun formatBirthDate(splitedBirthDate: List<String>): String {
        // Anything after the first space in the day part, such as a time, is dropped; fewer than
        // three parts throws.
        val splitedDay = splitedBirthDate[2].split(" ")
        return "${splitedDay[0]} / ${splitedBirthDate[1]} / ${splitedBirthDate[0]}"
    }

    /**
     * getValue throws NoSuchElementException for a label that renderSpinners never filled. For
     * example, if optionsByKey["A+"] holds (k, v), the request carries the single option (k, v).
     */
    private fun buildUpdateRequest(key: String): ApiPersonalDataIndicatorRequest {
        val updateOptions = ArrayList<ApiUpdateOption>()
        val option = optionsByKey.getValue(key)
        updateOptions.add(ApiUpdateOption(option.first, option.second))
        return ApiPersonalDataIndicatorRequest(updateOptions)
    }

}
