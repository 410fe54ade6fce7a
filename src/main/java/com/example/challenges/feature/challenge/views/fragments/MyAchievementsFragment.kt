/*
 * Shows the user's achievement summary (accumulated points, donated km, and the number and list of
 * achieved challenges), all taken from the hosting ChallengeActivity's challengeViewModel.
 * onCreate registers the two handlers with observeData, and onViewCreated builds the adapter and
 * then passes the view model's current values through the same handlers. Both handlers write to
 * views and to the adapter, so the direct calls in onViewCreated come after initAdapter.
 */
package com.example.challenges.feature.challenge.views.fragments

import android.os.Bundle
import android.view.View
import com.example.challenges.R
import com.example.challenges.core.plataform.BaseFragment
import com.example.challenges.feature.challenge.views.AchievedChallengeView
import com.example.challenges.feature.challenge.views.AchievedDataView
import com.example.challenges.feature.challenge.views.activities.ChallengeActivity
import com.example.challenges.feature.challenge.views.adapters.AchievedChallengeAdapter
import com.example.challenges_core.core.extensions.nullFieldString
import com.example.challenges_core.core.extensions.observeData
import kotlinx.android.synthetic.main.fragment_my_achievements.*

class MyAchievementsFragment : BaseFragment() {

    // Set in initAdapter each time the view is created; reading it before then throws, because it
    // is lateinit.
    lateinit var achievedChallengeAdapter: AchievedChallengeAdapter

    override fun layoutId() = R.layout.fragment_my_achievements

    // Each field falls back to nullFieldString on its own when either achievedData or that field
    // is null; accumulatedPoints is converted with toString, while donatedKm is shown as it is.
    private fun handleAchievedData(achievedData: AchievedDataView?) {
        tvPoints.text =
            achievedData?.accumulatedPoints?.toString() ?: String.nullFieldString()
        tvKm.text =
            achievedData?.donatedKm ?: String.nullFieldString()
    }

    // A null list leaves the adapter's collection null and the counter showing nullFieldString; an
    // empty list shows "0".
    private fun handleAchievedChallenge(achievedChallenges: List<AchievedChallengeView>?) {
        achievedChallengeAdapter.collection = achievedChallenges
        tvChallenge.text =
            achievedChallenges?.size?.toString() ?: String.nullFieldString()
    }

    private fun initAdapter() {
        // A new adapter is made for each created view, so a rebuilt RecyclerView never gets an
        // adapter from an earlier view.
        achievedChallengeAdapter = AchievedChallengeAdapter()
        rvChallengeAchieved.adapter = achievedChallengeAdapter
    }

    private fun initListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be ChallengeActivity; any other host throws
        // ClassCastException.
        with((activity as ChallengeActivity).challengeViewModel) {
            observeData(achievedChallenges, ::handleAchievedChallenge)
            observeData(achievedData, ::handleAchievedData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initAdapter()
        // A view built again gets no redelivery of unchanged data, so the current values are
        // shown here.
        with((activity as ChallengeActivity).challengeViewModel) {
            achievedChallenges.value?.let { handleAchievedChallenge(it) }
            achievedData.value?.let { handleAchievedData(it) }
        }
    }
}
