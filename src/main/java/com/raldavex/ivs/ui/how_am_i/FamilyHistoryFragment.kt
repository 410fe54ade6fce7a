/*
 * Shows a form for recording one family history entry: a relationship picked from a spinner, a
 * relative's name and a disease. onViewCreated reads a FamilyHistory from the arguments, fills the
 * spinner, wires the listeners and observes the view model's result. Save sends the three answers
 * as Dictionary entries through sendPersonalAndHistoryDataViewModel, and a Success result
 * navigates back. The spinner's first slot is a blank placeholder, so a spinner position minus one
 * indexes familyHistory.types.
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
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentFamilyHistoryBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.SendPersonalAndHistoryDataViewModel
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.Dictionary
import com.raldavex.ivs_core.domain.model.FamilyHistory
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData
import com.raldavex.ivs_core.extension.setSpinnerItems
import com.raldavex.ivs_core.extension.styleAsClickedQuestion
import org.koin.androidx.viewmodel.ext.android.viewModel

class FamilyHistoryFragment : Fragment() {

    private lateinit var binding: FragmentFamilyHistoryBinding
    /**
     * Its resultData drives the loading indicator, error logging and back navigation observed in
     * onViewCreated.
     */
    private val sendPersonalAndHistoryDataViewModel by viewModel<SendPersonalAndHistoryDataViewModel>()
    /**
     * Assigned only when arguments exist; setupSpinner and collectDictionaries read it, which is
     * why both run only inside that branch.
     */
    private lateinit var familyHistory: FamilyHistory
    /**
     * Assigned in onViewCreated; setProgressVisible and navigateBack use it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var parentActivity: IvsActivity
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_family_history,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Hides the loading indicator and only logs the message.
     */
    private fun onError(message: String) {
        setProgressVisible(false)
        Log.e("Error", message)
    }

    /**
     * Delegates to the host activity, so loading state is shown at activity level, not inside this
     * fragment's layout.
     */
    fun setProgressVisible(visible: Boolean = true) {
        parentActivity.setLoading(visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
         // Throws ClassCastException if the fragment is hosted by any other activity type.
         parentActivity = activity as IvsActivity
        val textView = parentActivity.findViewById<TextView>(R.id.tvToolbarTitle)
         textView.setText(getString( R.string.family_hisrory))
        if (args != null) {
            // The !! throws if the bundle lacks this key; the same constant is later sent as the
            // record type.
            familyHistory = args.getSerializable(Constant.Indicator.familyCode)!! as FamilyHistory

            // The spinner must be filled before the listeners are wired, because the listeners
            // read its selection.
            setupSpinner()
            setupListeners()
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; this observer is
        // registered even when there are no arguments.
        sendPersonalAndHistoryDataViewModel.resultData.observe(viewLifecycleOwner,
            Observer { result ->
                when (result) {
                    is Result.Loading -> {
                        setProgressVisible(true)
                    }
                    is Result.Error ->
                        onError(result.message)

                    is Result.Success<out Any> -> {
                        result.data
                        // Navigation happens on Success regardless of the returned data.
                        navigateBack()
                    }

                }
            })


    }
    /**
     * For ["Mother", "Father"] it returns [" ", "Mother", "Father"], so position 0 always means
     * nothing chosen.
     */
    fun withEmptyOption(list: List<String>): List<String> {
        val newList = mutableListOf<String>()
        newList.add(" ") // Opción vacía al principio
        list.forEach { newList.add(it) }
        return newList
    }
    private fun setupSpinner() {
        val items = familyHistory.types.map { it.name }
        val spinner = requireView().findViewById<Spinner>(R.id.spinnerFamily)
        setSpinnerItems(spinner, withEmptyOption(items))

    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener {
            // Only the spinner is checked here: position 0 (placeholder) or -1 (no items) returns
            // without sending, while the name and disease fields are not tested before the
            // request.
            if (requireView().findViewById<Spinner>(R.id.spinnerFamily).selectedItemPosition <= 0) return@setOnClickListener
            sendPersonalAndHistoryDataViewModel.sendDictionary(
                Utils().getAuthorizationHeader(),
                PersonalAndHistoryData(
                    type = Constant.Indicator.familyCode,
                    dictionary = collectDictionaries()
                )
            )
        }

        val spinnerFamily = requireView().findViewById<Spinner>(R.id.spinnerFamily)
        spinnerFamily.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The kinship hint shows while the placeholder is selected and is cleared once a
                // real relationship is chosen.
                if (position != 0){

                    requireView().findViewById<EditText>(R.id.etSpinnerFamily).setHint("")
                } else {
                    requireView().findViewById<EditText>(R.id.etSpinnerFamily).setHint(getString(R.string.kinship_biological))
                }
                updateSaveButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateSaveButton()
            }
        }

        // Each edit re-evaluates the save button through updateSaveButton.
        requireView().findViewById<EditText>(R.id.etFamilyName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        })

        requireView().findViewById<EditText>(R.id.etDisease).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        })
    }

    private fun updateSaveButton() {
        val spinnerPos = requireView().findViewById<Spinner>(R.id.spinnerFamily).selectedItemPosition
        val etFamilyName = requireView().findViewById<EditText>(R.id.etFamilyName)
        val etDisease = requireView().findViewById<EditText>(R.id.etDisease)

        // Requires a non-placeholder selection and two non-empty texts; whitespace-only input
        // still counts as non-empty.
        val isValid = spinnerPos != 0 &&
                etFamilyName.text.toString().isNotEmpty() &&
                etDisease.text.toString().isNotEmpty()

        requireView().findViewById<Button>(R.id.btnSave).styleAsClickedQuestion(isValid)
    }

    private fun collectDictionaries(): ArrayList<Dictionary> {
        val answers = ArrayList<Dictionary>()
        val columnCode = Constant.Indicator.FamilyHistory.relationshipColumn
        // Subtracting one removes the placeholder offset: spinner position 2 maps to types[1]. The
        // save guard keeps this index at 0 or above.
        val name = requireView().findViewById<Spinner>(R.id.spinnerFamily).selectedItemPosition - 1
        val code = familyHistory.types[name]
        // The relationship is sent as the type's code, not its display name.
        answers.add(
            Dictionary(
                columnCode,
                code.code.toString(),
            )
        )

        val columnCode2 = Constant.Indicator.FamilyHistory.familyNameColumn
        val familyName = requireView().findViewById<EditText>(R.id.etFamilyName).text.toString()

        answers.add(
            Dictionary(
                columnCode2,
               familyName
            )
        )

        val columnCode3 = Constant.Indicator.FamilyHistory.familyAffectionColumn
        val disease = requireView().findViewById<EditText>(R.id.etDisease).text.toString()

        answers.add(
            Dictionary(
                columnCode3,
               disease
            )
        )


        // Entries are always in the order relationship, family name, disease.
        return answers
    }
    private fun navigateBack() {
        // Back navigation is triggered first, then the loading indicator is hidden through
        // parentActivity, which stays reachable after the pop.
        parentActivity.onBackPressed()
        setProgressVisible(false)
    }


}
