/*
 * Shows the user's active challenges and a list of suggested ones, each opening
 * DetailChallengeActivity when tapped, plus a GIF panel whose label opens a random suggestion.
 * onCreate registers the two list handlers with observeData on the host ChallengeActivity's view
 * model. onViewCreated loads the GIF, creates both adapters and then passes the current values
 * through the handlers. The adapters are the shared state: the handlers fill them, and
 * openRandomChallenge reads the suggested list from challengeAdapter.
 */
package com.example.challenges.feature.challenge.views.fragments

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.example.challenges.R
import com.example.challenges.core.plataform.BaseFragment
import com.example.challenges.feature.challenge.views.ActiveChallengeView
import com.example.challenges.feature.challenge.views.SuggestedChallengeView
import com.example.challenges.feature.challenge.views.activities.ChallengeActivity
import com.example.challenges.feature.challenge.views.activities.DetailChallengeActivity
import com.example.challenges.feature.challenge.views.adapters.ChallengeAdapter
import com.example.challenges.feature.challenge.views.adapters.MyChallengeAdapter
import com.example.challenges_core.core.extensions.makeInvisible
import com.example.challenges_core.core.extensions.makeVisible
import com.example.challenges_core.core.extensions.observeData
import kotlinx.android.synthetic.main.fragment_my_challenge.*
import java.util.concurrent.ThreadLocalRandom

class MyChallengeFragment : BaseFragment() {

    lateinit var myChallengeAdapter: MyChallengeAdapter
    lateinit var challengeAdapter: ChallengeAdapter

    override fun layoutId() = R.layout.fragment_my_challenge

    private fun handleActiveChallenge(activeChallenges: List<ActiveChallengeView>?) {
        myChallengeAdapter.collection = activeChallenges

        // The GIF panel appears only for an empty list; for a null list, null == 0 is false, so
        // the RecyclerView is shown and the GIF is hidden.
        if (activeChallenges?.size == 0) {
            rvMyChallenge.makeInvisible()
            lyGif.makeVisible()
        } else {
            rvMyChallenge.makeVisible()
            lyGif.makeInvisible()
        }
    }

    private fun handleSuggetedChallenge(suggestedChallenges: List<SuggestedChallengeView>?) {
        challengeAdapter.collection = suggestedChallenges
    }

    // Opens the detail of a randomly picked suggested challenge.
    private fun openRandomChallenge() {
        // A null collection makes the !! here throw, so this relies on handleSuggetedChallenge
        // having stored a list first.
        if (challengeAdapter.collection?.size!! > 0) {
            val random = ThreadLocalRandom.current()
            // The upper bound is exclusive: with 3 suggestions, nextInt(0, 3) returns 0, 1 or 2,
            // which are all valid indexes.
            val randomPosition = random.nextInt(0, challengeAdapter.collection?.size!!)
            challengeAdapter.collection?.let { challenges ->
                DetailChallengeActivity.start(
                    activity!!,
                    1,
                    false,
                    challenges[randomPosition]!!
                )
            }
        }
    }

    private fun initRecycler() {
        // Active challenges open the detail with true as the third argument, and suggested ones
        // (here and in openRandomChallenge) with false; the second argument is 1 in all three
        // calls.
        myChallengeAdapter = MyChallengeAdapter { activeChallenge ->
            DetailChallengeActivity.start(activity!!, 1, true, activeChallenge)
        }
        challengeAdapter = ChallengeAdapter { suggestedChallenge ->
            DetailChallengeActivity.start(activity!!, 1, false, suggestedChallenge)
        }
        rvMyChallenge.adapter = myChallengeAdapter
        rvChallenge.adapter = challengeAdapter
    }

    private fun initGifView() {
        // Loads the raw GIF resource into ivGif through a GlideDrawableImageViewTarget, using the
        // fragment's context.
        val imageViewTarget = GlideDrawableImageViewTarget(ivGif)
        Glide.with(context)
            .load(R.raw.icon_gif)
            .into(imageViewTarget)
        // The listener is set before initRecycler runs, but a click can only arrive after
        // onViewCreated finishes, by which time challengeAdapter exists.
        labelChoseChallenge.setOnClickListener {
            openRandomChallenge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with((activity as ChallengeActivity).challengeViewModel) {
            observeData(activeChallenges, ::handleActiveChallenge)
            observeData(suggestedChallenges, ::handleSuggetedChallenge)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGifView()
        // Must run before the direct handler calls below, because both handlers write to these
        // adapters.
        initRecycler()
        with((activity as ChallengeActivity).challengeViewModel) {
            activeChallenges.value?.let { handleActiveChallenge(it) }
            suggestedChallenges.value?.let { handleSuggetedChallenge(it) }
        }
    }
}
