/*
 * Hosts a challenge detail screen inside a navigation graph and picks the first destination from
 * an intent flag. start packs the flag and a Parcelable challenge into an intent and launches this
 * activity for a result. onCreate copies the challenge into a bundle when it is an
 * ActiveChallengeView or SuggestedChallengeView. It then inflates the detail navigation graph,
 * sets its start destination, and installs the graph with that bundle as the start arguments. The
 * toolbar, pop-up and progress helpers work as in ChallengeActivity.
 */
package com.example.challenges.feature.challenge.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

import com.davidups.starwars.core.navigation.PopUpDelegator
import com.example.challenges.R
import com.example.challenges.core.plataform.BaseActivity
import com.example.challenges.feature.challenge.views.ActiveChallengeView
import com.example.challenges.feature.challenge.views.SuggestedChallengeView
import com.example.challenges_core.core.utils.showSnackbar
import com.example.challenges_core.core.utils.translateError

import kotlinx.android.synthetic.main.detail_challenge_activity.*

class DetailChallengeActivity : BaseActivity(), PopUpDelegator {
    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph

    companion object {
        /**
         * The type parameter accepts any Parcelable, but onCreate only forwards
         * ActiveChallengeView and SuggestedChallengeView, so any other type reaches the graph with
         * an empty bundle. requestCode comes back to the caller's onActivityResult.
         */
        fun <T : Parcelable> start(
            context: Activity,
            requestCode: Int,
            isMyChallengeDetail: Boolean,
            challenge: T
        ) {
            val intent = Intent(context, DetailChallengeActivity::class.java)
            intent.apply {
                putExtra("isMyChallengeDetail", isMyChallengeDetail)
                putExtra("challengeData", challenge)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.detail_challenge_activity)
        setupToolbar()
        // Only the two known challenge types are copied, under the same key "challengeData". Any
        // other type, or a missing extra that reads as null, leaves the bundle empty.
        val bundle = Bundle().apply {
            when (intent.getParcelableExtra<Parcelable>("challengeData")) {
                is ActiveChallengeView -> {
                    val data =
                        intent.getParcelableExtra("challengeData") as ActiveChallengeView
                    putParcelable("challengeData", data)
                }
                is SuggestedChallengeView -> {
                    val data =
                        intent.getParcelableExtra("challengeData") as SuggestedChallengeView
                    putParcelable("challengeData", data)
                }
            }
        }
        // The nav host fragment is declared in the layout, so setContentView must run first for
        // findFragmentById to find it. The cast throws if that id holds another fragment type or
        // nothing.
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.detail_challenge_nav_host_fragment) as NavHostFragment
        // Inflating the graph here allows its start destination to be changed before setGraph.
        navGraph = host.navController.navInflater.inflate(R.xml.detail_challenge_navigation)
        navController = host.navController
        // A missing flag defaults to false, which selects detailChallengeFragment; true selects
        // detailMyChallengeFragment.
        val isMyChallengeDetail = intent.getBooleanExtra("isMyChallengeDetail", false)
        val fragment: Int = if (isMyChallengeDetail) {
            R.id.detailMyChallengeFragment
        } else {
            R.id.detailChallengeFragment
        }
        // The start destination is set before setGraph, because setGraph navigates to the start
        // destination and passes bundle as its arguments.
        navGraph.startDestination = fragment
        navController.setGraph(navGraph, bundle)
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

    override fun showPopUp(message: String, callback: () -> Unit) {
        val layout: View = content
        val messageText = message.translateError()

        showSnackbar(layout, messageText,
            ContextCompat.getDrawable(this, R.drawable.toast_background_error)!!, callback)
    }

    // Not private, so code outside this activity can show or hide the progress view.
    fun setProgressVisibility(visibility: Int) {
        progress.visibility = visibility
    }

}
