/*
 * Shows an allergy form whose starting data is an Allergies object read from the fragment
 * arguments, and posts or deletes allergy records through the shared view model. onViewCreated
 * reads that object, then bindAllergies sets the switch and fields before initListeners attaches
 * the handlers, so setting the switch's first state does not trigger its listener. The spinner
 * lists a blank entry followed by each type name, so each lookup into allergies.types subtracts
 * one from the selected id. The type with code 148 drives the switch: when the switch is on, the
 * form is locked to that type and today's date. Save results come back through resultData, which
 * hides the loading state and leaves the screen on success.
 */
package com.raldavex.ivs.ui.how_am_i

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentAllergiesBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.InfoAlertDialog
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.SendPersonalAndHistoryDataViewModel
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.Allergies
import com.raldavex.ivs_core.domain.model.Dictionary
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData
import com.raldavex.ivs_core.domain.usecase.ParamsDeleteMedicalHistory
import com.raldavex.ivs_core.extension.setEnabledState
import com.raldavex.ivs_core.extension.setSpinnerItems
import com.raldavex.ivs_core.extension.showDatePicker
import com.raldavex.ivs_core.extension.tintDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AllergiesFragment : Fragment() {
    private val sendPersonalAndHistoryDataViewModel: SendPersonalAndHistoryDataViewModel by viewModel()
    private lateinit var binding: FragmentAllergiesBinding
    /**
     * Set from the stored values in bindAllergies and by the switch listener, and recomputed on
     * each save from whether the selected type has code 148.
     */
    private var allergiesEnabled: Boolean = false
    /**
     * Name of the type with code 148, assigned only in bindAllergies when such a type exists and
     * at least one value is stored; the save handler compares stored keys against it to find the
     * record to delete.
     */
    private lateinit var noAllergies: String
    private lateinit var allergies: Allergies
    /**
     * Cast from the host activity in onViewCreated; used for the loading overlay and for leaving
     * the screen.
     */
    private lateinit var parentActivity: IvsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_allergies, container, false)
        return binding.root
    }

    /**
     * Defaults to showing the loading state; pass false to hide it.
     */
    private fun setLoading(isLoading: Boolean = true) {
        parentActivity.setLoading(isLoading)
    }

    /**
     * Enables save only when a first-manifestation date is entered and a real type is chosen,
     * because id 0 is the blank placeholder at the head of the spinner list.
     */
    private fun updateSaveButton() {
        val etCalendarFirstManifestation = view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation)
        val isDateValid = etCalendarFirstManifestation.text.toString().isNotEmpty()
        val spinnerAllergie = view!!.findViewById<Spinner>(R.id.spinnerAllergie)
        val isSpinnerValid = spinnerAllergie.selectedItemId.toInt() != 0
        view!!.findViewById<Button>(R.id.btnSave).setEnabledState(isDateValid && isSpinnerValid)
    }

    /**
     * Locks the form to the code 148 type: the date field is greyed and filled with today's date
     * as yyyy-MM-dd, and the spinner and its overlay field are disabled.
     */
    private fun showReadOnlyState() {
        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).setEnabledState(isEnabled = false)
        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).tintDrawable(
            R.drawable.ic_calendar,
            R.color.gray_text
        )
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).setText(dateFormatter.format(Date()))

        // Adds one to skip the blank first entry; if no type has code 148, indexOf(null) gives -1
        // and the selection lands on the blank entry 0.
        view!!.findViewById<Spinner>(R.id.spinnerAllergie).setSelection(
            allergies.types.indexOf(
                allergies.types.firstOrNull { it.code == 148 }
            ) + 1
        )
        view!!.findViewById<Spinner>(R.id.spinnerAllergie).setEnabledState(isEnabled = false)
        view!!.findViewById<EditText>(R.id.etSpinnerAllergieType).setEnabledState(isEnabled = false)
        view!!.findViewById<EditText>(R.id.etSpinnerAllergieType).tintDrawable(
            R.drawable.ic_allergie,
            R.color.gray_text
        )
    }

    /**
     * Restores the primary tint on the date and type fields and enables the description field; any
     * date text set by showReadOnlyState is left in place.
     */
    private fun enableEditing() {
        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).setEnabledState(isEnabled = true)
        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).tintDrawable(
            R.drawable.ic_calendar,
            R.color.primary_color
        )

        view!!.findViewById<Spinner>(R.id.spinnerAllergie).setEnabledState(isEnabled = true)
        view!!.findViewById<EditText>(R.id.etSpinnerAllergieType).tintDrawable(
            R.drawable.ic_allergie,
            R.color.primary_color
        )

        view!!.findViewById<EditText>(R.id.etAllergieDescription).setEnabledState(isEnabled = true)
        view!!.findViewById<EditText>(R.id.etAllergieDescription).tintDrawable(
            R.drawable.ic_edit_pencil,
            R.color.primary_color
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the three column/value pairs posted on save. The date gets a midnight UTC time
     * suffix, the type is the code of types[selectedId - 1] (id 3 picks types[2]), and the name is
     * the free-text description, which may be empty.
     */
    private fun buildDictionaries(): ArrayList<Dictionary> {
        val dictionaryList = ArrayList<Dictionary>()
        dictionaryList.add(
            Dictionary(
                Constant.Indicator.Allergies.allergyManifestationColumn,
                view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).text.toString() + " 00:00:00Z"
            )
        )
        dictionaryList.add(
            Dictionary(
                Constant.Indicator.Allergies.allergyTypeColumn,
                allergies.types[view!!.findViewById<Spinner>(R.id.spinnerAllergie).selectedItemId.toInt() - 1].code.toString()
            )
        )
        dictionaryList.add(
            Dictionary(
                Constant.Indicator.Allergies.allergyNameColumn,
                view!!.findViewById<EditText>(R.id.etAllergieDescription).text.toString()
            )
        )

        return dictionaryList
    }

    /**
     * Only hides loading and logs the message; nothing is shown to the user.
     */
    private fun onError(message: String) {
        setLoading(false)
        Log.e("Error", message)
    }

    private fun initListeners() {
        // With stored values, turning the switch on is kept only when the first value has code
        // 148; otherwise a non-cancelable dialog opens and, on accept, turns the switch back off,
        // which re-enters this listener with isChecked false and re-enables editing. With no
        // stored values it locks the form.
        view!!.findViewById<Switch>(R.id.swAlergies).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (allergies.values.isNotEmpty()) {
                    if(allergies.values[0].code == 148) {
                        allergiesEnabled = true
                    } else {
                        InfoAlertDialog(context!!).apply {
                            setCancelable(false)
                            setInformation(getString(R.string.alert_allergies))
                            setOnAcceptClick {
                                view!!.findViewById<Switch>(R.id.swAlergies).isChecked = false
                            }
                        }.createDialog().show()
                    }
                } else {
                    showReadOnlyState()
                }
            } else {
                enableEditing()
            }
            updateSaveButton()
        }

        view!!.findViewById<Spinner>(R.id.spinnerAllergie).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the blank entry, so the overlay field shows the type hint only
                    // while nothing real is chosen.
                    view!!.findViewById<EditText>(R.id.etSpinnerAllergieType).hint = if (position != 0) {
                        ""
                    } else {
                        getString(R.string.allergy_type)
                    }
                    updateSaveButton()
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    updateSaveButton()
                }
            }

        // Re-checks the save button after every change to the date text, including text set by
        // code.
        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateSaveButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        }
        )

        view!!.findViewById<Button>(R.id.btnSave).setOnClickListener {
            // The save branch is chosen by the selected type, not by the switch: code 148 is
            // treated as the no-allergies choice.
            allergiesEnabled = allergies.types[view!!.findViewById<Spinner>(R.id.spinnerAllergie).selectedItemId.toInt() - 1].code == 148
            if (allergiesEnabled) {
                // With stored values present, choosing code 148 sends nothing; if exactly one
                // value is stored the screen closes, otherwise it stays open. Only with no stored
                // values is the code 148 record posted.
                if (!allergies.values.isNullOrEmpty()) {
                    if (allergies.values.size == 1 && allergies.types[view!!.findViewById<Spinner>(
                            R.id.spinnerAllergie
                        ).selectedItemId.toInt() - 1].code == 148
                    ) {
                        parentActivity.onBackPressed()
                    }
                    return@setOnClickListener
                }
                sendPersonalAndHistoryDataViewModel.sendDictionary(
                    Utils().getAuthorizationHeader(),
                    PersonalAndHistoryData(
                        Constant.Indicator.allergiesCode,
                        buildDictionaries()
                    )
                )
            } else {
                // For any other type, walks the stored values keeping the code of the latest one
                // whose key has no '.', so key "A" counts but "A.b" does not. When a key equals
                // the code 148 type's name, that tracked code is deleted; the new record is sent
                // whether or not a delete was issued.
                var id = 0
                allergies.values.forEach {
                    if (it.key.split(".")[0] == it.key) {
                        id = it.code
                    }

                    if (it.key == noAllergies) {
                        sendPersonalAndHistoryDataViewModel.deletePersonalDataAndBackground(
                            ParamsDeleteMedicalHistory(
                                Utils().getAuthorizationHeader(),
                                id
                            )
                        )
                    }
                }
                sendPersonalAndHistoryDataViewModel.sendDictionary(
                    Utils().getAuthorizationHeader(),
                    PersonalAndHistoryData(
                        Constant.Indicator.allergiesCode,
                        buildDictionaries()
                    )
                )
            }
        }
    }

    /**
     * For the code 148 type, each stored value overwrites allergiesEnabled, so it ends as whether
     * the last value's key, up to its first '.', equals that type's name.
     */
    private fun bindAllergies() {
        // The type with code 148 is the "no allergies" option
        allergies.types.forEach { type ->
            if (type.code == 148) {
                allergies.values.forEach { value ->
                    allergiesEnabled = value.key.split(".")[0] == type.name
                    noAllergies = type.name
                }
            }
        }

        // The switch starts on if the record is declared or that last comparison matched.
        view!!.findViewById<Switch>(R.id.swAlergies).isChecked = allergies.isDeclared || allergiesEnabled

        if (view!!.findViewById<Switch>(R.id.swAlergies).isChecked) {
            showReadOnlyState()
        } else {
            enableEditing()
        }

        view!!.findViewById<Spinner>(R.id.spinnerAllergie).setSpinnerItems(getAllergyTypeNames())

        view!!.findViewById<EditText>(R.id.etCalendarFirstManifestation).showDatePicker()
    }

    /**
     * Prepends a single-space placeholder so spinner position n maps to types[n - 1]; with no
     * types the list holds only the placeholder.
     */
    private fun getAllergyTypeNames(): List<String> {
        val types = mutableListOf(" ")
        allergies.types.forEach {
            types.add(it.name)
        }
        return types
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeArgs = arguments
        parentActivity = activity as IvsActivity
        parentActivity.findViewById<TextView>(R.id.tvToolbarTitle).text =
            getString(R.string.allergies)
        // Without arguments nothing is bound and no listeners are attached, though the result
        // observer below is still registered; with arguments, the Allergies object under
        // allergiesCode must be present or the !! throws.
        safeArgs?.let {
            allergies = it.getSerializable(Constant.Indicator.allergiesCode)!! as Allergies

            bindAllergies()
            initListeners()
        }

        // Observed with the view's lifecycle so updates stop once the view is destroyed; Success
        // closes the screen through goBack, and Error only hides loading.
        sendPersonalAndHistoryDataViewModel.resultData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> {
                    setLoading()
                }
                is Result.Success -> {
                    result.data
                    goBack()
                }
                is Result.Error -> {
                    onError(result.message)
                }
            }
        })
    }

    /**
     * Leaves the screen first, then hides the parent activity's loading overlay.
     */
    private fun goBack() {
        parentActivity.onBackPressed()
        setLoading(false)
    }
}
