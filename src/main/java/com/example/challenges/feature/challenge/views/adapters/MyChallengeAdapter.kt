/*
 * Shows active challenges as a list of cards and passes the tapped challenge to the listener given
 * to the constructor. Assigning a new value to collection redraws the whole list.
 * MyChallengeViewHolder fills each card. Only the title and points come from the item; the other
 * labels and both progress circles get the same values on every card.
 */
package com.example.challenges.feature.challenge.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.challenges.R
import com.example.challenges.custom_views.CircleProgressBar
import com.example.challenges.feature.challenge.views.ActiveChallengeView
import com.example.challenges_core.core.extensions.inflate2
import com.example.challenges_core.core.extensions.nullFieldString
import kotlin.properties.Delegates

class MyChallengeAdapter(val listener: (challenge: ActiveChallengeView) -> Unit) :
    RecyclerView.Adapter<MyChallengeAdapter.MyChallengeViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged and rebinds all rows, even if the list is equal
     * or null. A null list shows zero rows, because getItemCount falls back to 0.
     */
    var collection: List<ActiveChallengeView>? by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyChallengeViewHolder {

        val itemView = parent.inflate2(R.layout.card_my_challenge_item)

        return MyChallengeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyChallengeViewHolder, position: Int) {

        val item = collection?.get(position)

        if (item != null) {
            holder.bind(item)
        }

        // The listener keeps the position from bind time and reads the collection again on tap, so
        // it passes whatever item is at that index then. A null collection makes the tap do
        // nothing.
        holder.itemView.setOnClickListener {
            collection?.get(position)?.let { listener(it) }
        }

    }

    override fun getItemCount() = collection?.size ?: 0


    class MyChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The title comes from path and the points from percentage, each falling back to
         * nullFieldString when null. The counters always show "--", and the circles are fixed at 2
         * of 5 and 12 of 20 whatever the item holds.
         */
        fun bind(activeChallengeView: ActiveChallengeView) {
            itemView.findViewById<TextView>(R.id.titleChallenge).text = activeChallengeView.path ?: String.nullFieldString()
            itemView.findViewById<TextView>(R.id.tvDays).text = "--"
            itemView.findViewById<TextView>(R.id.tvLabelDays).text = "--"
            itemView.findViewById<CircleProgressBar>(R.id.circleDays).apply {
                setColorBackground(ContextCompat.getColor(itemView.context, R.color.green_light))
                setColorProgress(
                    ContextCompat.getColor(itemView.context, R.color.green_dark))
                setMax(5)
                setProgress(2F)
            }
            itemView.findViewById<TextView>(R.id.tvChallenge).text = "--"
            itemView.findViewById<TextView>(R.id.tvLabelChallenge).text = "--"
            itemView.findViewById<CircleProgressBar>(R.id.circleChallenge).apply {
                setColorBackground(ContextCompat.getColor(itemView.context, R.color.green_light))
                setColorProgress(
                    ContextCompat.getColor(itemView.context, R.color.primary_color))
                setMax(20)
                setProgress(12F)
            }

            itemView.findViewById<TextView>(R.id.tvPoints).text = activeChallengeView.percentage?.toString() ?: String.nullFieldString()
        }

    }
}
