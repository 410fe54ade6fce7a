/*
 * Lists each Question in collection as an InitialQuestionView row and passes a row's selection,
 * with the question and its position, to the replaceable clickListener.
 */
package com.raldavex.ivs.ui.initial_questionary.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.custom_views.InitialQuestionView
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.extension.inflateLayout
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import kotlin.properties.Delegates

class InitialQuestionaryAdapter : RecyclerView.Adapter<InitialQuestionaryAdapter.ViewHolder>() {

    /**
     * Only the size difference is reported: growing from 3 to 5 inserts positions 3 and 4, and
     * shrinking from 5 to 3 removes them; an equal-length replacement sends no notification, so
     * visible rows keep old content.
     */
    private val collectionDelegate = Delegates.observable(emptyList<Question>()) { _, oldList, newList ->
        if(oldList.size < newList.size) notifyItemRangeInserted(oldList.size, newList.size - oldList.size) else if(oldList.size > newList.size) notifyItemRangeRemoved(newList.size, oldList.size - newList.size)
    }

    var collection: List<Question> by collectionDelegate

    /**
     * Defaults to a no-op so rows can bind before a listener is set; despite the parameter names,
     * it receives the Question first and the position second.
     */
    var clickListener: (position: Question, list : Int) -> Unit = { response, list -> }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection[position], clickListener, position)
    }

    override fun getItemCount(): Int = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_question_row))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(questions: Question, clickListener: (position: Question, list : Int) -> Unit, position: Int) {
            // Each bind captures the clickListener current at that moment, so reassigning it
            // affects only rows bound afterwards.
            itemView.findViewById<InitialQuestionView>(R.id.questionView).bindQuestion(questions, position, object : QuestionListener{
                override fun onQuestionSelected(questions: Question, position: Int) {
                    clickListener(questions, position)
                }
            })
        }
    }


}
