/*
 * Shows the user's favourite indicators, a carousel of indicator dimensions and a search box that
 * suggests equivalent indicators. Each onResume asks the view model for all three data sets, and
 * the LiveData observers send Loading, Error and Success states to the parent activity's loading
 * overlay or to the views. Because the favourites and dimensions requests run side by side, the
 * overlay is hidden only once neither stream is still Loading. Every path to another screen first
 * sets completedRequests to 0, and paths to the info screen pass the chosen indicator code in a
 * bundle.
 */
package com.raldavex.ivs.ui.indicators

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentIndicatorsBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.ui.indicators.adapters.IndicatorListAdapter
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.IndicatorsViewModel
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator
import com.raldavex.ivs_core.domain.model.FavIndicators
import com.raldavex.ivs_core.domain.model.IndicatorsByDimension
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import com.raldavex.ivs_core.extension.listeners.IndicatorItemListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class IndicatorsFragment : Fragment() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the first access creates or fetches
     * the instance.
     */
    private val indicatorsViewModel: IndicatorsViewModel by viewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentIndicatorsBinding
    /**
     * Set by a cast in onViewCreated, which throws ClassCastException if the host is not an
     * IvsActivity; setLoading depends on it.
     */
    private lateinit var parentActivity: IvsActivity

    /**
     * The default of true lets a bare setLoading() show the overlay.
     */
    private fun setLoading(loading: Boolean = true) {
        parentActivity.setLoading(loading)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observer is removed with the view; any state other
        // than the three handled ones is ignored.
        indicatorsViewModel.favIndicatorsLiveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Loading -> setLoading()
                is Result.Error -> onError(result.message)
                is Result.Success -> showFavIndicators(result.data)
                else -> {
                }
            }
        })

        indicatorsViewModel.dimensionsLiveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Loading -> setLoading()
                is Result.Error -> onError(result.message)
                is Result.Success -> showDimensions(result.data)
                else -> {
                }
            }
        })

        // Each new equivalence list gets a fresh adapter and opens the dropdown at once, without
        // waiting for another keystroke.
        indicatorsViewModel.equivalenceLiveData.observe(viewLifecycleOwner, { equivalendeIndicatorList ->
            requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar).setAdapter(
                IndicatorListAdapter(
                    requireActivity(),
                    equivalendeIndicatorList
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar).showDropDown()
        })
    }

    private fun showFavIndicators(indicatorsData: FavIndicators) {
        // Example: if favourites succeed while dimensions are still Loading, the overlay stays up;
        // when dimensions later succeed, favourites are no longer Loading, so it is hidden.
        if (indicatorsViewModel.dimensionsLiveData.value !is Result.Loading) {
            setLoading(false)
        }
        binding.indicatorsRecycler.configureFavRecycler(indicatorsData)
        // The listener is replaced on every successful favourites result, so only the latest one
        // is active.
        binding.indicatorsRecycler.clickListener = { indicator ->
            indicatorsViewModel.completedRequests = 0
            val bundle = bundleOf(Constant.Indicator.indicatorCodeKey to indicator.indicatorCode)
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_indicatorsFragment_to_indicatorInfoFragment, bundle)
        }
    }

    private fun showDimensions(indicatorsData: List<IndicatorsDimension>) {
        // Mirrors the check in showFavIndicators, so whichever request finishes last hides the
        // overlay.
        if (indicatorsViewModel.favIndicatorsLiveData.value !is Result.Loading) {
            setLoading(false)
        }
        // asReversed gives a reversed view of the list, so the carousel shows dimensions in the
        // opposite order to how they arrive.
        binding.indicatorsCarrousel.initCarrousel(
            indicatorsData.asReversed(),
            object : IndicatorItemListener {
                override fun onIndicatorSelected(indicatorsByDimension: IndicatorsByDimension) {
                    // Same reset and bundle key as the favourites and search paths, so the info
                    // screen gets the same input from each entry point.
                    indicatorsViewModel.completedRequests = 0
                    val bundle =
                        bundleOf(Constant.Indicator.indicatorCodeKey to indicatorsByDimension.indicator.indicatorCode)
                    requireActivity().findNavController(R.id.nav_host_fragment)
                        .navigate(
                            R.id.action_indicatorsFragment_to_indicatorInfoFragment,
                            bundle
                        )
                }
            })
    }

    // Clears the search text when the right compound drawable is tapped
    @SuppressLint("ClickableViewAccessibility")
    fun cancelQuery() {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right drawable.
        // Example: with right at 1000 and a 48-wide drawable, a release at rawX 952 or more clears
        // the text.
        requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar)
            .setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar).right - requireView()
                            .findViewById<AutoCompleteTextView>(R.id.etSearchBar).compoundDrawables[2].bounds.width()
                    ) {
                        requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar)
                            .setText("")
                    }
                }

                // Returning false leaves the event unconsumed, so normal touch handling such as
                // focus and cursor placement still happens.
                false
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first makes the search menu replace any items already in the menu rather than
        // add to them.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indicators, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only hides the overlay and logs the message; nothing is shown to the user.
     */
    fun onError(errorMessage: String) {
        setLoading(false)
        Log.e("Error", errorMessage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item toggles the search toolbar. When it is visible, the toolbar loses focus,
        // the keyboard hides and the toolbar becomes GONE; otherwise the reverse happens. Both
        // branches return true to consume the click.
        when (item.itemId) {
            R.id.ivsSearchBar -> {
                if (requireView().findViewById<Toolbar>(R.id.search_toolbar).visibility == View.VISIBLE) {
                    requireView().findViewById<Toolbar>(R.id.search_toolbar).clearFocus()
                    Utils().toggleSoftKeyboard(
                        requireActivity(),
                        requireView().findViewById<Toolbar>(R.id.search_toolbar),
                        false
                    )

                    requireView().findViewById<Toolbar>(R.id.search_toolbar).visibility = View.GONE
                } else {
                    requireView().findViewById<Toolbar>(R.id.search_toolbar).visibility =
                        View.VISIBLE
                    requireView().findViewById<Toolbar>(R.id.search_toolbar).requestFocus()
                    Utils().toggleSoftKeyboard(
                        requireActivity(),
                        requireView().findViewById<Toolbar>(R.id.search_toolbar),
                        true
                    )
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the info screen fetches all three data sets
        // again.
        indicatorsViewModel.retrieveFavIndicators(Utils().getAuthorizationHeader())
        indicatorsViewModel.retrieveDimensions(Utils().getAuthorizationHeader())
        indicatorsViewModel.retrieveEquivalence(Utils().getAuthorizationHeader())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before observeViewModel, because observers can fire right away with a cached
        // value and call setLoading.
        parentActivity = activity as IvsActivity

        parentActivity.findViewById<TextView>(R.id.tvToolbarTitle).text =
            getString(R.string.indicators)

        observeViewModel()

        requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(textBefore: Editable?) {
                    // Blank or emptied text starts no search, so the previous suggestions adapter
                    // stays in place.
                    if (!textBefore.toString().isBlank()) {
                        indicatorsViewModel.searchEquivalence(textBefore.toString())
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    textBefore: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        // The selected row is read back from the current adapter and cast to EquivalenceIndicator
        // to get its code; the keyboard is hidden before navigating.
        requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar)
            .setOnItemClickListener { adapterView, _, position, _ ->
                Utils().toggleSoftKeyboard(
                    requireActivity(),
                    requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar),
                    false
                )
                indicatorsViewModel.completedRequests = 0
                val bundle = bundleOf(
                    Constant.Indicator.indicatorCodeKey to
                            (requireView().findViewById<AutoCompleteTextView>(R.id.etSearchBar).adapter.getItem(
                                position
                            ) as EquivalenceIndicator).indicatorCode
                )
                requireActivity().findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_indicatorsFragment_to_indicatorInfoFragment, bundle)
            }
        // Installs the clear-on-tap touch listener; it needs requireView, so it must run after the
        // view exists.
        cancelQuery()

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        // Opens the how-am-I screen with no arguments, after the same completedRequests reset used
        // by the other navigation paths.
        requireView().findViewById<ConstraintLayout>(R.id.accessHowAmI).setOnClickListener {
            indicatorsViewModel.completedRequests = 0
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_indicatorsFragment_to_howAmIFragment, null, null, null)
        }
    }

}
