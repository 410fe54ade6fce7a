/*
 * Shows the home screen. onCreateView inflates the data-bound layout, first sending the user to
 * the indicators list if the activity's intent asks for it. onViewCreated wires the view model,
 * the two-column indicator grid and the click handlers, then starts the download. The view model's
 * ivsResult LiveData drives the screen: Loading shows the activity's spinner, Error hides it and
 * logs the message, and Success hands the Ivs to renderIvs, which fills the help carousel, the pie
 * chart and the grid. Toggling a favourite posts or deletes it through the view model, and every
 * favoriteStates change triggers a fresh download so the grid is rebuilt. Sharing captures the
 * chart as a PNG once storage permission is held.
 */
package com.raldavex.ivs.ui.home

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.FragmentIvsHomeBinding
import com.raldavex.ivs.ui.IvsActivity
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.GridSpacingItemDecoration
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.HomeIvsViewModel
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.HelpData
import com.raldavex.ivs_core.domain.model.Indicator
import com.raldavex.ivs_core.domain.model.IndicatorInfo
import com.raldavex.ivs_core.domain.model.Ivs
import com.raldavex.ivs_core.domain.usecase.DeleteFavIndicator
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeIvsFragment : Fragment() {

    private val homeIvsViewModel by viewModel<HomeIvsViewModel>()
    /**
     * Matched in onRequestPermissionsResult to recognise the reply to the storage permission
     * request.
     */
    private val permissionRequestCode = 1991
    private lateinit var binding: FragmentIvsHomeBinding
    /**
     * Set in onViewCreated. The cast throws if the fragment is hosted by any other activity. It is
     * used for the spinner and the toolbar title.
     */
    private lateinit var parentActivity: IvsActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the rotation sensor from changing the activity's orientation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR

        parentActivity = activity as IvsActivity

        binding.setViewModel(homeIvsViewModel)

        // Two columns, which must match spanCount below so the decoration spaces each column
        // correctly.
        binding.indicators.findViewById<RecyclerView>(R.id.rvIndicators).apply {
            layoutManager = GridLayoutManager(activity, 2)
        }

        binding.indicators.findViewById<RecyclerView>(R.id.rvIndicators).apply {
            val spanCount = 2
            // Converts 15dp to pixels; for example, a density of 2.0 gives 30 px.
            val spacing = (15 * this@HomeIvsFragment.resources.displayMetrics.density).toInt()

            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    true
                )
            )
        }

        // Both properties are assigned before downloadIcons starts the request.
        homeIvsViewModel.apply {
            ivsCode = Utils().getAuthorizationHeader()
            language = Utils().getIconsTimestamp()
            downloadIcons()
        }



        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A Success
        // whose data is not an Ivs makes the cast throw.
        homeIvsViewModel.ivsResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading ->
                    setLoading()
                is Result.Error -> onError(result.message)
                is Result.Success<*> -> renderIvs(result.data as Ivs)
            }
        })

        // Any emission, whatever its value, reloads everything through downloadIcons. That reload
        // comes back through ivsResult to renderIvs, which rebuilds the grid.
        homeIvsViewModel.favoriteStates.observe(viewLifecycleOwner, Observer {
            homeIvsViewModel.downloadIcons()
        })

        binding.btnShare.setOnClickListener { requestStoragePermission() }

        // Tapping the indicators container opens the full indicators list.
        binding.containerLayout.setOnClickListener {
            activity!!.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_homeIvsFragment_to_indicatorsFragment,
                null,
                null, null
            )
        }

        // The title view belongs to the activity's toolbar, not to this fragment's layout, so it
        // is looked up through parentActivity.
        parentActivity.findViewById<TextView>(R.id.tvToolbarTitle).apply {
            text = getString(R.string.title_ivs_toolbar)
        }
    }

    /**
     * Runs on every Success and replaces the carousel data, the chart listener and the grid
     * adapter instead of updating the old ones.
     */
    private fun renderIvs(ivs: Ivs) {
        setLoading(false)
        binding.helpCarrousel.initCarrousel(buildHelpData(ivs.info))
        binding.roulette.showIvs(ivs)
        // The highlight's x value indexes ivs.indicators, so chart entries must be in the same
        // order as that list. For example, a slice with x = 2.0 opens indicators[2]. An x beyond
        // the list throws.
        binding.roulette.findViewById<PieChart>(R.id.ivsChart).setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                override fun onValueSelected(e: Entry, h: Highlight) {
                    val bundle = Bundle()
                    bundle.putString(
                        Constant.Indicator.indicatorCodeKey,
                        ivs.indicators[h.x.toInt()].data.code
                    )

                    activity!!.findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_homeIvsFragment_to_indicatorsInfoFragment,
                        bundle
                    )
                }
            }
        )
        // Clicks are split by the isFavButton flag: the favourite button toggles the favourite,
        // and the card body opens the info screen for that indicator's code.
        binding.indicators.findViewById<RecyclerView>(R.id.rvIndicators).apply {
            adapter = IndicatorAdapter(ivs.indicators) { indicator, isFavButton ->
                if (isFavButton) {
                    toggleFavourite(indicator)
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        Constant.Indicator.indicatorCodeKey,
                        indicator.data.code
                    )

                    activity!!.findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_homeIvsFragment_to_indicatorsInfoFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Defaults to true, so a bare setLoading() shows the spinner. renderIvs and onError pass false
     * to hide it.
     */
    private fun setLoading(show: Boolean = true) {
        parentActivity.setLoading(show)
    }

    private fun onError(stringError: String) {
        setLoading(false)
        Log.e("Error", stringError)
    }

    /**
     * If the permission is already granted, this goes straight to the dialog. Otherwise the dialog
     * is shown from onRequestPermissionsResult only on a grant, and a denial does nothing.
     */
    private fun requestStoragePermission() {
        activity!!.apply {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                this@HomeIvsFragment.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )
            } else {
                showShareDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the layout is inflated, so a flagged intent redirects to the indicators list
        // as soon as the view is first created.
        navigateFromIntentExtra()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ivs_home,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds up to four carousel pages, each from a pair of fields. A pair is skipped if either
     * string is empty, so the list can be empty. For example, if only unit and title are set, the
     * list holds one page.
     */
    private fun buildHelpData(info: IndicatorInfo): ArrayList<HelpData> {
        val helpDataList = arrayListOf<HelpData>()

        if (info.unit.isNotEmpty() && info.title.isNotEmpty())
            helpDataList.add(HelpData(info.unit, info.title, null))

        if (info.hint.isNotEmpty() && info.subtitle.isNotEmpty())
            helpDataList.add(HelpData(info.hint, info.subtitle, null))

        if (info.footer.isNotEmpty() && info.description.isNotEmpty())
            helpDataList.add(HelpData(info.footer, info.description, null))

        if (info.label.isNotEmpty() && info.summary.isNotEmpty())
            helpDataList.add(HelpData(info.label, info.summary, null))

        return helpDataList
    }

    /**
     * enabled marks a current favourite: true deletes it and false posts it.
     */
    private fun toggleFavourite(indicator: Indicator) {
        if (indicator.enabled)
            homeIvsViewModel.deleteFavIndicator(
                DeleteFavIndicator.Params(
                    Utils().getAuthorizationHeader(),
                    indicator.data.code
                )
            )
        else if (!indicator.enabled)
            homeIvsViewModel.createFavIndicator(
                PostFavIndicator.Params(
                    Utils().getAuthorizationHeader(),
                    ApiIndicatorRequest(indicator.data.code)
                )
            )
    }

    /**
     * The default of true applies when the extra is present but not a boolean. Removing the extra
     * after navigating stops later view re-creations from redirecting again. If the value is
     * false, the extra stays and nothing happens.
     */
    private fun navigateFromIntentExtra() {
        activity!!.apply {
            if (this.intent.hasExtra(Constant.goToIndicatorsTarget)) {
                if (this.intent.getBooleanExtra(Constant.goToIndicatorsTarget, true)) {
                    this.findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_homeIvsFragment_to_indicatorsFragment,
                        null,
                        null, null
                    )

                    this.intent.removeExtra(Constant.goToIndicatorsTarget)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // An empty grantResults means the request was cancelled, which is handled like a
            // denial.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showShareDialog()
            }
        }
    }

    /**
     * Captures the roulette at its current laid-out size. The dialog receives the PNG bytes under
     * the "shareImage" key. fragmentManager!! throws if the fragment is detached.
     */
    private fun showShareDialog() {
        val byteArray = Utils().captureViewAsPng(
            binding.roulette,
            binding.roulette.width,
            binding.roulette.height
        )
        val dialog = ShareDialogFragment()
        val bundle = Bundle()
        bundle.putByteArray("shareImage", byteArray)
        dialog.apply {
            arguments = bundle
            show(this@HomeIvsFragment.fragmentManager!!, "dialog")
        }
    }
}
