/*
 * Shows one row per answer of a question in a RecyclerView. Each row passes the shared question,
 * its own position and the click listener to an AnswerView, which does the drawing.
 */
package com.raldavex.ivs.ui.indicators.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.custom_views.AnswerView
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.domain.model.QuestionAnswer
import com.raldavex.ivs_core.extension.inflateLayout
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

class AnswerAdapter : RecyclerView.Adapter<AnswerAdapter.ViewHolder>() {

    /**
     * Every assignment to collection redraws all rows through notifyDataSetChanged, even when the
     * new list equals the old one.
     */
    private var collectionDelegate: ReadWriteProperty<AnswerAdapter, List<QuestionAnswer>> =
        Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    var collection: List<QuestionAnswer> by collectionDelegate

    /**
     * Both question and itemClick must be set before the first bind, because reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var question: Question
    lateinit var itemClick: QuestionListener

    /**
     * Rows take nothing from collection; it only sets the row count.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(question, position, itemClick)
    }

    override fun getItemCount() = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflateLayout(R.layout.item_answer_indicator_row)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(question: Question, position: Int, itemClick: QuestionListener) {
            itemView
                    .findViewById<AnswerView>(R.id.answerView)
                    .bind(question, position, itemClick)
        }

    }


}
