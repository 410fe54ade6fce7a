/*
 * Builds the form for one personal history entry and sends it through
 * SendPersonalAndHistoryDataViewModel. onViewCreated reads the PersonalHistory argument, fills two
 * spinners with its types and categories behind a blank option, and wires the save button to send.
 * The same method observes the view model's resultData to drive the activity's loading indicator.
 * send checks the three required inputs, maps the spinner positions back to list items and posts
 * four key-value pairs under the personal-history code.
 */
package com.raldavex.ivs.ui.how_am_i

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentPersonalHistoryBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.SendPersonalAndHistoryDataViewModel
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.Dictionary
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData
import com.raldavex.ivs_core.domain.model.PersonalHistory
import com.raldavex.ivs_core.extension.setSpinnerItems
import com.raldavex.ivs_core.extension.showDatePicker
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a personal (medical) history entry: its date, type and category (from the PersonalHistory HowAmIFragment hands
 * over under the personal-history code) and an observation, sent as the AP_* columns; back to "how am I" once kept.
 */
class PersonalHistoryFragment : Fragment() {

    /**
     * The Koin delegate creates this lazily on first use, scoped to this fragment.
     */
    private val sendPersonalAndHistoryDataViewModel by viewModel<SendPersonalAndHistoryDataViewModel>()
    private lateinit var binding: FragmentPersonalHistoryBinding
    private lateinit var personalHistory: PersonalHistory
    private lateinit var parentActivity: IvsActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_history, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if any other activity hosts the fragment. The toolbar title
        // and the loading indicator both depend on this host.
        parentActivity = activity as IvsActivity
        parentActivity.findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.personal_history)
        arguments?.let {
            // The save button is wired only inside this block, so send never runs before
            // personalHistory is assigned.
            personalHistory = it.getSerializable(Constant.Indicator.personalCode) as PersonalHistory
            // A blank first option: position 0 means none chosen, position n is the list's item n - 1
            view.findViewById<Spinner>(R.id.spinnerOperation).setSpinnerItems(listOf(" ") + personalHistory.types.map { t -> t.name })
            view.findViewById<Spinner>(R.id.spinnerOperationType).setSpinnerItems(listOf(" ") + personalHistory.categories.map { c -> c.name })
            view.findViewById<EditText>(R.id.etCalendarAntecedentFetch).showDatePicker()
            view.findViewById<Button>(R.id.btnSave).setOnClickListener { send() }
        }
        // Observing with viewLifecycleOwner stops the observer when the view is destroyed. A
        // recreated view adds a fresh one.
        sendPersonalAndHistoryDataViewModel.resultData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> parentActivity.setLoading(true)
                is Result.Error -> {
                    parentActivity.setLoading(false)
                    // An error only hides the indicator and logs. The form keeps its input, so the
                    // user can save again.
                    Log.e("Error", result.message)
                }
                is Result.Success -> {
                    // Success leaves through the activity's back handling and then hides the
                    // indicator.
                    parentActivity.onBackPressed()
                    parentActivity.setLoading(false)
                }
            }
        })
    }

    private fun send() {
        val type = requireView().findViewById<Spinner>(R.id.spinnerOperation).selectedItemPosition
        val category = requireView().findViewById<Spinner>(R.id.spinnerOperationType).selectedItemPosition
        val date = requireView().findViewById<EditText>(R.id.etCalendarAntecedentFetch).text.toString()
        // Position 0 is the blank option, so a missing type, category or date returns without
        // sending and without any feedback. The observation is not checked and may be empty.
        if (type == 0 || category == 0 || date.isEmpty()) return
        val columns = Constant.Indicator.PersonalHistory
        // Positions are shifted by one to skip the blank, so spinner position 2 picks types[1].
        // The date text gets " 00:00:00Z" appended, so a picked value D is sent as "D 00:00:00Z".
        // The codes are sent as decimal strings.
        sendPersonalAndHistoryDataViewModel.sendDictionary(Utils().getAuthorizationHeader(), PersonalAndHistoryData(
            Constant.Indicator.personalCode, arrayListOf(
                Dictionary(columns.antecedentNameColumn, "$date 00:00:00Z"),
                Dictionary(columns.antecedentIllnessColumn, personalHistory.types[type - 1].code.toString()),
                Dictionary(columns.antecedentSurgeryColumn, personalHistory.categories[category - 1].code.toString()),
                Dictionary(columns.antecedentDescriptionColumn,
                    requireView().findViewById<EditText>(R.id.etObservation).text.toString()))))
    }
}
