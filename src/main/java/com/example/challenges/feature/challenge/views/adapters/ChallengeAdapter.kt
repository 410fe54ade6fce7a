/*
 * Lists suggested challenges as cards and reports a tapped card to the listener given in the
 * constructor. Setting collection refreshes all rows. onCreateViewHolder inflates the same card
 * layout used for achieved challenges. onBindViewHolder fills the card through
 * ChallengeViewHolder.bind and installs the click handler. The holder maps firstUnitValue to the
 * days fields, thirdUnitValue to the challenge fields and points to the points field.
 */
package com.example.challenges.feature.challenge.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.challenges.R
import com.example.challenges.feature.challenge.views.SuggestedChallengeView
import com.example.challenges_core.core.extensions.inflate2
import com.example.challenges_core.core.extensions.nullFieldString
import kotlin.properties.Delegates

class ChallengeAdapter(val listener: (SuggestedChallengeView) -> Unit) :
    RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder>() {

    /**
     * Reassigning, including to null, refreshes the whole list, and null then counts as zero
     * items.
     */
    var collection: List<SuggestedChallengeView>? by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        collection?.get(position)?.let { holder.bind(it) }
        // The handler is set again on every bind because holders are recycled, and this replaces
        // the handler left from a previous item. It reads collection at click time with the
        // position captured at bind, so it reports whatever item sits at that position when
        // tapped.
        holder.itemView.setOnClickListener {
            collection?.get(position)?.let { listener(it) }
        }
    }

    override fun getItemCount(): Int = collection?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        return ChallengeViewHolder(parent.inflate2(R.layout.card_challenge_item))
    }

    class ChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(suggestedChallenge: SuggestedChallengeView) {
            val titleChallenge = itemView.findViewById<TextView>(R.id.titleChallenge)
            titleChallenge.text = suggestedChallenge.iconUrl ?: String.nullFieldString

            val tvDays = itemView.findViewById<TextView>(R.id.tvDays)
            // A null wrapper and a null value inside it both give the fallback string, because
            // toString runs only on a present value.
            tvDays.text = suggestedChallenge.firstUnitValue?.value?.toString() ?: String.nullFieldString

            val tvLabelDays = itemView.findViewById<TextView>(R.id.tvLabelDays)
            tvLabelDays.text = suggestedChallenge.firstUnitValue?.unit ?: String.nullFieldString

            val tvChallenge = itemView.findViewById<TextView>(R.id.tvChallenge)
            tvChallenge.text = suggestedChallenge.thirdUnitValue?.value?.toString() ?: String.nullFieldString

            val tvLabelChallenge = itemView.findViewById<TextView>(R.id.tvLabelChallenge)
            tvLabelChallenge.text = suggestedChallenge.thirdUnitValue?.unit ?: String.nullFieldString

            val tvPoints = itemView.findViewById<TextView>(R.id.tvPoints)
            tvPoints.text = suggestedChallenge.points?.toString() ?: String.nullFieldString

            val tvType = itemView.findViewById<TextView>(R.id.tvType)
            // The type label gets the same fixed text for every item.
            tvType.text = "--"
        }
    }
}
