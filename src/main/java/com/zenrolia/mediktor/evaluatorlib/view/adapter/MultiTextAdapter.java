/*
 * Text-answer variant of MultiStatementAdapter. It inflates multi_text_item rows and creates
 * MultiTextViewHolder cells, passing the main statement and the adapter itself so a cell can
 * redraw its siblings through refreshHolder.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiTextAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

public class MultiTextAdapter extends MultiStatementAdapter {

    public MultiTextAdapter(MultiTextAnswerStatementInputFragment fragment, StatementVO statement) {
        super(fragment, statement);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_text_item, parent, false);

        // This getNewInstance call gets only the argument values, in the order
        // MultiTextViewHolder's constructor declares them.
        return MediktorApp.getInstance().getNewInstance(
                MultiTextViewHolder.class,
                new Object[]{itemView, this.fragment, this.mainStatement, this});

    }
}
