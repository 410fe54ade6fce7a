/*
 * Shows one question with its answers in a vertical list. bindQuestion stores the question and
 * listener, inflates item_multiple_question_row into this view, then gives an AnswerAdapter the
 * answers, question and listener. rvAnswers is found by synthetic view lookup on this view and
 * exists only after that inflation.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.indicators.adapters.AnswerAdapter
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import kotlinx.android.synthetic.main.item_multiple_question_row.view.*

class QuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // lateinit: reading this before bindQuestion throws UninitializedPropertyAccessException.
    lateinit var question: Question

    lateinit var itemClick: QuestionListener


    fun bindQuestion(
        mQuestion: Question, position: Int, mItemClick: QuestionListener
    ) {
        question = mQuestion
        itemClick = mItemClick
        // attachToRoot true adds the row layout as a child of this view, which makes rvAnswers
        // reachable.
        LayoutInflater.from(context)
            .inflate(R.layout.item_multiple_question_row, this, true)

        rvAnswers.layoutManager = LinearLayoutManager(context)
        val adapter = AnswerAdapter()
        rvAnswers.adapter = adapter
        // These are assigned after the adapter is attached to the list.
        adapter.collection = question.answers
        adapter.question = question
        adapter.itemClick = itemClick
    }
}
