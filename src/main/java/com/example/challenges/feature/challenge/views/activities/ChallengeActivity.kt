/*
 * Shows the challenge screen: a toolbar, three tabbed fragments in a view pager, and a progress
 * indicator, all fed by ChallengeViewModel. onCreate builds the UI, subscribes to the view model's
 * loading and failure streams, then shows progress and requests the challenge. A failure hides
 * progress and shows its message as an error snackbar. When a child activity started with request
 * code 1 returns RESULT_OK, progress is shown and the challenge is requested again.
 */
package com.example.challenges.feature.challenge.views.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.davidups.starwars.core.navigation.PopUpDelegator
import com.example.challenges.R
import com.example.challenges.core.plataform.BaseActivity
import com.example.challenges.core.plataform.BaseFragment
import com.example.challenges.feature.challenge.views.adapters.ChallengeViewPagerAdapter
import com.example.challenges.feature.challenge.views.fragments.MyAchievementsFragment
import com.example.challenges.feature.challenge.views.fragments.MyChallengeFragment
import com.example.challenges.feature.challenge.views.fragments.RankingFragment
import com.example.challenges.feature.challenge.views.viewmodels.ChallengeViewModel
import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.extensions.observeData
import com.example.challenges_core.core.extensions.observeFailure
import com.example.challenges_core.core.utils.showSnackbar
import com.example.challenges_core.core.utils.translateError

import kotlinx.android.synthetic.main.challenge_activity.*

import org.koin.android.ext.android.inject

class ChallengeActivity : BaseActivity(), PopUpDelegator {

    /**
     * Koin resolves this lazily on first access, which happens in onCreate.
     */
    val challengeViewModel by inject<ChallengeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenge_activity)
        setupToolbar()
        setupViewPager()
        with(challengeViewModel) {
            observeData(this.loading) { showLoading(it) }
            observeFailure(this.failure) { showFailure(it) }
        }
        // Progress is made visible before the request so it shows while the view model works;
        // showLoading or showFailure hides it again.
        setProgressVisibility(View.VISIBLE)
        challengeViewModel.getChallenge()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icn_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Each handled failure type hides progress first and then shows its errorMessage in a
     * snackbar. Because when is used as a statement here, a failure of any other subtype only
     * hides progress.
     */
    private fun showFailure(failure: Failure) {
        setProgressVisibility(View.GONE)
        when (failure) {
            is Failure.NetworkConnection -> showPopUp(failure.errorMessage)
            is Failure.ServerError -> showPopUp(failure.errorMessage)
            is Failure.ErrorDkv -> showPopUp(failure.errorMessage)
        }
    }

    private fun showLoading(isLoading: Boolean?) {
        if (isLoading!!) {
            setProgressVisibility(View.GONE)
        }
    }

    /**
     * The message is passed through translateError and then shown as a snackbar on the content
     * view with the error background; callback is handed on to showSnackbar.
     */
    override fun showPopUp(message: String, callback: () -> Unit) {
        val layout: View = content
        val messageText = message.translateError()

        showSnackbar(layout, messageText,
            ContextCompat.getDrawable(this, R.drawable.toast_background_error)!!, callback)
    }


    /**
     * Not private, so code outside this activity can toggle the shared progress view.
     */
    fun setProgressVisibility(visibility: Int) {
        progress.visibility = visibility
    }

    private fun setupViewPager() {
        val adapter = ChallengeViewPagerAdapter(supportFragmentManager)
        // The fragment list and the title list are built in the same order (challenge,
        // achievements, ranking); keep the two aligned when adding or moving a tab.
        val fragment = listOf<BaseFragment>(
            MyChallengeFragment(),
            MyAchievementsFragment(),
            RankingFragment()
        )
        val titleTab = listOf(
            resources.getString(R.string.title_tab_my_challenge),
            resources.getString(R.string.title_tab_my_achievements),
            resources.getString(R.string.title_tab_ranking)
        )
        viewPager.adapter = adapter
        adapter.setFragments(fragment)
        adapter.setTitleTabs(titleTab)
        // This runs last, after the adapter has both its fragments and its titles, so the tabs are
        // built from the filled adapter.
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * super is not called here, and the lint check for that is suppressed. Only request code 1
     * with RESULT_OK is handled, by showing progress and reloading the challenge; every other
     * result is ignored.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val REQUEST_CHALLENGE_LIST: Int = 1
        if(requestCode == REQUEST_CHALLENGE_LIST && resultCode ==  Activity.RESULT_OK){
            setProgressVisibility(View.VISIBLE)
            challengeViewModel.getChallenge()
        }
    }

}
