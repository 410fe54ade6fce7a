/*
 * Shows a list of Question items, one QuestionView per row, and forwards each selection to
 * clickListener. Assigning collection reports only a change in size, not changed contents. Each
 * bind hands the question, its bind-time position and a forwarding listener to
 * QuestionView.bindQuestion.
 */
package com.raldavex.ivs.ui.indicators.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.custom_views.QuestionView
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.extension.inflateLayout
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import kotlin.properties.Delegates

class QuestionaryAdapter : RecyclerView.Adapter<QuestionaryAdapter.ViewHolder>() {
    /**
     * Starts as a no-op and is captured at bind time, so it should be set before rows are bound.
     */
    var clickListener: (Question, Int) -> Unit = { _, _ -> }

    /**
     * If the new list has the same size as the old one, no notification is sent.
     */
    var collection: List<Question> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        if (oldItems.size < newItems.size) {
            notifyItemRangeChanged(oldItems.size, newItems.size)
        } else if (oldItems.size > newItems.size) {
            // Example: going from 5 items to 2 removes 3 rows starting at position 2.
            notifyItemRangeRemoved(newItems.size, oldItems.size - newItems.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = collection[position]
        // The position is fixed at bind time and is not refreshed if rows shift without being
        // rebound.
        holder.bind(item, clickListener, position)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return QuestionaryAdapter.ViewHolder(parent.inflateLayout(R.layout.item_question_indicator_row))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(questions: Question, clickListener: (Question, Int) -> Unit, position: Int) {
            itemView.findViewById<QuestionView>(R.id.questionView).apply {
                // A new listener object is created on each bind; it passes on the question and
                // whatever index QuestionView reports.
                bindQuestion(questions, position, object : QuestionListener {
                    override fun onQuestionSelected(question: Question, index: Int) {
                        clickListener(question, index)
                    }
                })
            }
        }
    }
}
