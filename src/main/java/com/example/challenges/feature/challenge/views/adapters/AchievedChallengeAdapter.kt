/*
 * Shows achieved challenges in a RecyclerView, one card per item. Assigning collection replaces
 * the data and refreshes every row. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder passes the item at a position to ChallengeViewHolder.bind, which writes each
 * field into its TextView. A null collection counts as zero items.
 */
package com.example.challenges.feature.challenge.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.challenges.R
import com.example.challenges.feature.challenge.views.AchievedChallengeView
import com.example.challenges_core.core.extensions.inflate2
import com.example.challenges_core.core.extensions.nullFieldString
import kotlin.properties.Delegates

class AchievedChallengeAdapter : RecyclerView.Adapter<AchievedChallengeAdapter.ChallengeViewHolder>() {

    /**
     * Every assignment, even of the same list or of null, triggers a full notifyDataSetChanged.
     * Changes made inside the list after it is assigned are not announced.
     */
    var collection: List<AchievedChallengeView>? by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        // The safe call only skips a null collection. A position outside the list still makes get
        // throw.
        collection?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = collection?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        return ChallengeViewHolder(parent.inflate2(R.layout.card_challenge_item))
    }

    class ChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(achievedChallengeView: AchievedChallengeView) {
            val titleChallenge = itemView.findViewById<TextView>(R.id.titleChallenge)
            // Each missing field falls back to String.nullFieldString, so a partly filled item
            // still binds. For example, a duration with a value but no unit shows the number
            // beside that fallback.
            titleChallenge.text = achievedChallengeView.description ?: String.nullFieldString

            val tvDays = itemView.findViewById<TextView>(R.id.tvDays)
            // A null duration and a null value inside it both lead to the fallback, because
            // toString runs only on a present value.
            tvDays.text = achievedChallengeView.duration?.value?.toString() ?: String.nullFieldString

            val tvLabelDays = itemView.findViewById<TextView>(R.id.tvLabelDays)
            tvLabelDays.text = achievedChallengeView.duration?.unit ?: String.nullFieldString

            val tvChallenge = itemView.findViewById<TextView>(R.id.tvChallenge)
            tvChallenge.text = achievedChallengeView.goalV2?.value?.toString() ?: String.nullFieldString

            val tvLabelChallenge = itemView.findViewById<TextView>(R.id.tvLabelChallenge)
            tvLabelChallenge.text = achievedChallengeView.goalV2?.unit ?: String.nullFieldString

            val tvPoints = itemView.findViewById<TextView>(R.id.tvPoints)
            tvPoints.text = achievedChallengeView.percentage?.toString() ?: String.nullFieldString

            val tvType = itemView.findViewById<TextView>(R.id.tvType)
            // The type label gets the same fixed text for every item, whatever the item holds.
            tvType.text = "--"
        }
    }
}
