/*
 * Shows one row per entry of collection, but each row is bound from the shared question and its
 * position rather than from its own QuestionAnswer, and the row's InitialAnswerView receives
 * itemClick.
 */
package com.raldavex.ivs.ui.initial_questionary.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.custom_views.InitialAnswerView
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.domain.model.QuestionAnswer
import com.raldavex.ivs_core.extension.inflateLayout
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import kotlin.properties.Delegates

class InitialAnswerAdapter : RecyclerView.Adapter<InitialAnswerAdapter.ViewHolder>() {

    /**
     * Any assignment to collection, even of an equal list, triggers a full notifyDataSetChanged,
     * so every visible row is rebound.
     */
    private val collectionDelegate = Delegates.observable(emptyList<QuestionAnswer>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var collection: List<QuestionAnswer> by collectionDelegate

    /**
     * Both question and itemClick must be set before the first bind; otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question: Question
    lateinit var itemClick : QuestionListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(question, position, itemClick)
    }

    override fun getItemCount(): Int = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_answer_row))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(question : Question, position: Int, itemClick :  QuestionListener) {
            itemView.findViewById<InitialAnswerView>(R.id.answerView).bind(question, position, itemClick)
        }
    }
}
