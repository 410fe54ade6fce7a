/*
 * Shows the detail of a suggested challenge received as a fragment argument and lets the user sign
 * up for it. onCreate reads the argument and registers the view model observers. onViewCreated
 * then asks for the detail, and updateView renders it. Sign-up sends the loaded challenge id with
 * the current formatted date. Success returns RESULT_OK with an updateData flag and goes back,
 * while failures show a popup. The loading state is shown before each request and hidden by
 * updateView, finishWithResult or renderFailure.
 */
package com.example.challenges.feature.challenge.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.challenges.R
import com.example.challenges.core.plataform.BaseFragment
import com.example.challenges.feature.challenge.models.SignUpChallengeBody
import com.example.challenges.feature.challenge.views.ChallengeDetailView
import com.example.challenges.feature.challenge.views.SuggestedChallengeView
import com.example.challenges.feature.challenge.views.activities.ConfigurationActivity
import com.example.challenges.feature.challenge.views.viewmodels.ChallengeDetailViewModel
import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.extensions.formatDate
import com.example.challenges_core.core.extensions.nullFieldString
import com.example.challenges_core.core.extensions.observeData
import com.example.challenges_core.core.extensions.observeFailure
import kotlinx.android.synthetic.main.fragment_detail_challenge.*
import org.koin.android.ext.android.inject
import java.util.Date

class DetailChallengeFragment : BaseFragment() {

    /**
     * Read from the "challengeData" argument in onCreate. Its subtitle, repeatable and completed
     * values are the keys of the detail request.
     */
    private var suggestedChallenge: SuggestedChallengeView? = null
    /**
     * Set only by updateView. Sign-up needs its id, so sign-up can only send a request after a
     * detail has been rendered.
     */
    private var challengeDetail: ChallengeDetailView? = null

    private val challengeDetailViewModel: ChallengeDetailViewModel by inject()

    fun bindClickListeners() {
        tvSync.setOnClickListener {
            activity?.startActivity(
                Intent(
                    context,
                    ConfigurationActivity::class.java
                )
            )
        }
        // If the date formats to null, or no detail id is loaded yet, no request is sent and the
        // loading state is not shown. The inner return@setOnClickListener leaves the whole handler
        // when the id is null.
        btnSingUp.setOnClickListener {
            val currentDate = Date()
            val dateFormatted = currentDate.formatDate()
            val signUpChallengeBody = dateFormatted?.let {
                SignUpChallengeBody(
                    challengeDetail?.id ?: return@setOnClickListener,
                    it,
                )
            }
            if (signUpChallengeBody != null) {
                showActivityContent()
                challengeDetailViewModel.signUp(signUpChallengeBody)
            }
        }

    }

    override fun layoutId() = R.layout.fragment_detail_challenge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        suggestedChallenge = arguments?.getParcelable("challengeData")

        // Results are routed as follows: detail to updateView, sign-up response to
        // finishWithResult, failures to handleFailure.
        with(challengeDetailViewModel) {
            observeData(detailView){
                updateView(it)
            }
            observeData(signUpResponse, ::finishWithResult)
            observeFailure(failureLiveData, ::handleFailure)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        // All three argument fields must be non-null. Otherwise no request is made and the views
        // keep their layout defaults.
        if(suggestedChallenge?.subtitle != null && suggestedChallenge?.repeatable != null && suggestedChallenge?.completed != null)
        {
            showActivityContent()
            challengeDetailViewModel.getDetailChallenge(suggestedChallenge?.subtitle!!, suggestedChallenge?.repeatable!!, suggestedChallenge?.completed!!)
        }
    }

    /**
     * A null detail, or null fields, fill each view with the nullFieldString fallback. The detail
     * is stored so that a later sign-up uses its id.
     */
    fun updateView(detail: ChallengeDetailView?) {
        challengeDetail = detail
        titleChallenge.text =
            detail?.title ?: String.nullFieldString()
        tvDescription.text =
            detail?.description ?: String.nullFieldString()
        tvDays.text = detail?.duration?.value?.toString() ?: String.nullFieldString()
        tvLabelDays.text =
            detail?.duration?.unit ?: String.nullFieldString()
        tvChallenge.text = detail?.goalV2?.value?.toString() ?: String.nullFieldString()
        tvLabelChallenge.text =
            detail?.goalV2?.unit ?: String.nullFieldString()
        tvPoints.text = detail?.points?.toString() ?: String.nullFieldString()
        hideActivityContent()
    }

    /**
     * Only these three subtypes are matched. Each one hides the loading state and shows its own
     * message in a popup.
     */
    fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.NetworkConnection -> renderFailure(failure.errorMessage)
            is Failure.ServerError -> renderFailure(failure.errorMessage)
            is Failure.ErrorDkv -> renderFailure(failure.errorMessage)
        }
    }

    /**
     * The response value is ignored. The host activity gets RESULT_OK with updateData=true, then a
     * back press closes the screen. activity!! throws if the fragment is detached.
     */
    fun finishWithResult(any: Any?) {
        val currentActivity = activity!!
        val returnIntent = Intent()
        returnIntent.putExtra("updateData", true)
        currentActivity.setResult(Activity.RESULT_OK, returnIntent)
        hideActivityContent()
        activity!!.onBackPressed()
    }

    /**
     * The callback defaults to a no-op and is passed on to showPopUp.
     */
    fun renderFailure(message: String, callback: () -> Unit = {}) {
        hideActivityContent()
        showPopUp(message, callback)
    }
}
