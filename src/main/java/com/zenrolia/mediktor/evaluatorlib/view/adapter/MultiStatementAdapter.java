/*
 * Lists the inner answers of a statement as yes/no rows, each shown by a MultiValidationViewHolder
 * that MediktorApp creates, so a registered subclass can be used. Plain statements are wrapped as
 * UNK answers by setItems. Each bind stores the holder under its statement id, which lets
 * refreshHolder redraw one answer when another changes it.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.GenericMultiAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vl.StatementVL;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.HashMap;
import java.util.Map;

public class MultiStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Last holder bound for each statement id; filled in onBindViewHolder and read by
     * refreshHolder.
     */
    public Map<String, MultiValidationViewHolder> holdersMap = new HashMap<>();

    public GenericMultiAnswerStatementInputFragment fragment;
    public StatementVO mainStatement;

    public StatementResponseVL getItems() {
        return items;
    }

    public void setItems(StatementResponseVL items) {
        this.items = items;
    }

    public StatementResponseVL items;

    /**
     * Every statement starts as an UNK answer; an empty list gives an empty adapter.
     */
    public void setItems(StatementVL items) {
        StatementResponseVL vl = new StatementResponseVL();
        for (StatementVO statement: items) {
            vl.add(new StatementResponseVO(statement, StatementResponseEnum.UNK));
        }
        setItems(vl);
    }

    /**
     * Holder most recently bound.
     */
    public MultiValidationViewHolder viewHolder;

    public MultiStatementAdapter(GenericMultiAnswerStatementInputFragment fragment, StatementVO statement) {
        this.fragment = fragment;
        this.mainStatement = statement;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_question_item, parent, false);

        // The constructor is looked up by these parameter types: the row view and the fragment
        // class that getExtendedClass returns.
        return MediktorApp.getInstance().getNewInstance(
                MultiValidationViewHolder.class,
                new Class[]{View.class, MediktorApp.getInstance().getExtendedClass(GenericMultiAnswerStatementInputFragment.class)},
                new Object[]{itemView, this.fragment});

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHolder = (MultiValidationViewHolder) holder;
        StatementResponseVO item = items.get(position);
        viewHolder.updateData(item);

        holdersMap.put(item.getStatement().getStatementId(), viewHolder);
    }

    @Override
    public int getItemCount() {
        // Null items show an empty list instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    public long getItemId(int position){
        return position;
    }

    /**
     * Does nothing when no holder has been bound for that statement id.
     */
    public void refreshHolder(String statementId) {
        MultiValidationViewHolder holder = holdersMap.get(statementId);
        if (holder != null) {
            holder.refreshData();
        }
    }

}
