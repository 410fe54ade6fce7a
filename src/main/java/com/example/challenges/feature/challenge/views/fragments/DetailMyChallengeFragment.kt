/*
 * Shows the detail of an active challenge the user has joined and lets them submit a new indicator
 * value for it. The challenge passed in the fragment arguments supplies the keys for the detail
 * request. The injected view model answers through observed streams for the detail, the synced
 * device names, the update result, the loading flag and failures. Each update response triggers a
 * fresh detail request, so the screen reloads after every submitted indicator. Handlers are
 * registered in onCreate, while fetching and binding listeners wait for onViewCreated because both
 * use requireView.
 */
package com.example.challenges.feature.challenge.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.example.challenges.R
import com.example.challenges.core.plataform.BaseFragment
import com.example.challenges.custom_views.CircleProgressBar
import com.example.challenges.feature.challenge.models.Indicator
import com.example.challenges.feature.challenge.models.UpdateIndicatorsBody
import com.example.challenges.feature.challenge.views.ActiveChallengeView
import com.example.challenges.feature.challenge.views.ChallengeDetailView
import com.example.challenges.feature.challenge.views.viewmodels.MyChallengeDetailViewModel
import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.extensions.emptyString
import com.example.challenges_core.core.extensions.formatDate
import com.example.challenges_core.core.extensions.makeInvisible
import com.example.challenges_core.core.extensions.makeVisible
import com.example.challenges_core.core.extensions.nullFieldString
import com.example.challenges_core.core.extensions.observeData
import com.example.challenges_core.core.extensions.observeFailure
import com.example.challenges_core.core.extensions.showToast
import org.koin.android.ext.android.inject
import java.util.Date

class DetailMyChallengeFragment : BaseFragment() {

    /**
     * Koin resolves the view model lazily, and the getter at the end of the class reads this
     * delegate, so the first access in onCreate creates the instance.
     */
    private val viewModelDelegate = inject<MyChallengeDetailViewModel>()
    private var activeChallenge: ActiveChallengeView? = null
    /**
     * This holds the last detail shown. The update button reads its indicatorCode, so a click
     * before any detail arrives sends an empty code.
     */
    private var challengeDetail: ChallengeDetailView? = null

    override fun layoutId() = R.layout.fragment_detail_my_challenge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves this null, which makes fetchDetail return before requesting
        // anything.
        activeChallenge = arguments?.getParcelable("challengeData") as ActiveChallengeView?
        with(myChallengeDetailViewModel) {
            observeData(challengeDetail) { updateView(it) }
            observeData(deviceNames) { updateInfoSync(it) }
            observeData(updateResponse) { reloadDetail(it) }
            observeData(loading) { updateLoading(it) }
            observeFailure(failureLiveData, ::handleFailure)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchDetail()
        bindListeners()
    }

    private fun fetchDetail() {
        // All three fields are required. If the argument or any of these fields is null, the
        // method returns before showing the loading content, and no request is made.
        val image = activeChallenge?.image ?: return
        val resettable = activeChallenge?.resettable ?: return
        val upgreadable = activeChallenge?.upgreadable ?: return
        showActivityContent()
        myChallengeDetailViewModel.getChallengeDetailAndInfoDevice(
            image,
            resettable,
            upgreadable)
    }

    /**
     * with(data) makes this nullable, so each text falls back to String.nullFieldString when
     * either the detail or the field is null. The detail is stored first so that later indicator
     * updates can use its code.
     */
    fun updateView(data: ChallengeDetailView?) = with(data) {
        challengeDetail = data
        // ========================================================================= //
        //          Update Days Box Left
        // ========================================================================= //
        requireView().findViewById<TextView>(R.id.tvDays).text = "--"
        requireView().findViewById<TextView>(R.id.tvDaysLabel).text = this?.durationLeft?.unit ?: String.nullFieldString
        // Both progress circles are reset to a max of 0 and a progress of 0 on every update, and
        // their numbers show "--" whatever the data holds.
        requireView().findViewById<CircleProgressBar>(R.id.circleDays).apply  {
            setColorBackground(ContextCompat.getColor(context, R.color.green_light))
            setColorProgress(ContextCompat.getColor(context, R.color.green_dark))
            setMax(0)
            this@apply.setProgress(0f)
        }
        // ========================================================================= //
        //          Update Goal Box Left
        // ========================================================================= //
        requireView().findViewById<TextView>(R.id.tvChallenge).text = "--"
        requireView().findViewById<TextView>(R.id.tvLabelChallenge).text = "--"
        requireView().findViewById<CircleProgressBar>(R.id.circleChallenge).apply  {
            setColorBackground(ContextCompat.getColor(context, R.color.green_light))
            setColorProgress(ContextCompat.getColor(context, R.color.green_dark))
            setMax(0)
            this@apply.setProgress(0f)
        }
        // ========================================================================= //
        //          Update View
        // ========================================================================= //
        requireView().findViewById<TextView>(R.id.tvPoints).text = this?.points?.toString() ?: String.nullFieldString
        requireView().findViewById<TextView>(R.id.titleChallenge).text = this?.title ?: String.nullFieldString
        requireView().findViewById<TextView>(R.id.tvInfo).text = this?.description ?: String.nullFieldString
        requireView().findViewById<TextView>(R.id.tvNumberLabel).text = this?.durationLeft?.value?.toString() ?: String.nullFieldString
        requireView().findViewById<TextView>(R.id.tvLabelDays).text = this?.durationLeft?.unit ?: String.nullFieldString
        // ========================================================================= //
        //          Update Goal Box
        // ========================================================================= //
        requireView().findViewById<TextView>(R.id.goalLeft).text = "--"
        requireView().findViewById<TextView>(R.id.goalLeftUnit).text = "--"
        // The listener is set again on each detail update, and each call replaces the previous
        // listener.
        requireView().findViewById<TextView>(R.id.tvLeaveChallenge).setOnClickListener {
            showToast("Abandonar Reto")
        }
    }


    /**
     * A null list changes nothing. An empty list shows the indicator card and hides the sync
     * label. Otherwise the card is hidden and the label names the devices, so ["Band", "Phone"]
     * fills label_updated with "Band, Phone".
     */
    fun updateInfoSync(deviceNames: List<String>?) {
        deviceNames?.run {
            if (deviceNames.isEmpty()) {
                requireView().findViewById<CardView>(R.id.cardIndicator).makeVisible()
                requireView().findViewById<TextView>(R.id.tvFromSync).makeInvisible()
            } else {
                requireView().findViewById<CardView>(R.id.cardIndicator).makeInvisible()
                requireView().findViewById<TextView>(R.id.tvFromSync).makeVisible()
                requireView().findViewById<TextView>(R.id.tvFromSync).text =
                        String.format(getString(R.string.label_updated), joinNames(deviceNames))
            }
        }
    }



    /**
     * Only a true value has an effect; false leaves the views as they are.
     */
    private fun updateLoading(isLoading: Boolean?) {
        if (isLoading!!) {
            hideActivityContent()
        }
    }

    fun handleFailure(failure: Failure) {
        // This when is used as a statement, so any Failure subtype other than these three is
        // skipped and produces no popup.
        when (failure) {
            is Failure.NetworkConnection -> renderFailure(failure.errorMessage)
            is Failure.ServerError -> renderFailure(failure.errorMessage)
            is Failure.ErrorDkv -> renderFailure(failure.errorMessage)
        }
    }

    /**
     * The payload is ignored. Any update response re-runs fetchDetail with the same challenge
     * arguments.
     */
    fun reloadDetail(any: Any?) {
        fetchDetail()
    }

    /**
     * callback defaults to a no-op and is passed to showPopUp as given.
     */
    private fun renderFailure(message: String, callback: () -> Unit = {}) {
        hideActivityContent()
        showPopUp(message, callback)
    }

    private fun bindListeners() {
        requireView().findViewById<EditText>(R.id.etIndicator)
            .addTextChangedListener(object : TextWatcher {
                // The button is enabled only while the field holds at least one character. A null
                // Editable leaves the button unchanged.
                override fun afterTextChanged(p0: Editable?) {
                    p0?.run {
                        requireView().findViewById<Button>(R.id.btUpdateIndicator).isEnabled = p0.isNotEmpty()
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

        requireView().findViewById<Button>(R.id.btUpdateIndicator).setOnClickListener {
            // The body carries a single indicator: the stored detail's code (empty if no detail is
            // loaded yet), the text as typed, the current date through formatDate, and an empty
            // fourth value.
            val body = UpdateIndicatorsBody(
                listOf(
                    Indicator(
                        challengeDetail?.indicatorCode ?: String.emptyString,
                        requireView().findViewById<EditText>(R.id.etIndicator).text.toString(),
                        Date().formatDate(), String.emptyString
                    )
                )
            )
            // The response comes back through updateResponse, whose handler calls reloadDetail.
            showActivityContent()
            myChallengeDetailViewModel.updateIndicator(body)
        }
    }

    /**
     * The method appends ", " after every name but the last. For example, ["A", "B", "C"] gives
     * "A, B, C", a one-item list gives just that name, and an empty list returns
     * String.emptyString.
     */
    private fun joinNames(list: List<String>): String {
        var names = String.emptyString
        list.forEachIndexed { index, name ->
            names += if (index + 1 == list.size) name
            else "$name, "
        }
        return names
    }



    /**
     * Each read goes through the Koin lazy delegate, which resolves the instance once and returns
     * that same instance afterwards.
     */
    private val myChallengeDetailViewModel get() = viewModelDelegate.value

}
