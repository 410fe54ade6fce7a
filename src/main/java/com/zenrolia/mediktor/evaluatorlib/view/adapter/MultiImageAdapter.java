/*
 * Lists the responses of a multi-image statement in a RecyclerView, one MultiImageViewHolders row
 * per entry, each refreshed against the shared main statement. Each holder also receives the
 * adapter and the fragment. Bound holders are remembered by statement id, so refreshIfVisible can
 * update one row's response without rebinding the list. setItems swaps the data, and updateViews
 * redraws it.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.MultiImageAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.HashMap;
import java.util.Map;

public class MultiImageAdapter extends RecyclerView.Adapter<MultiImageViewHolders>{

    public Context context;
    public MultiImageAnswerStatementInputFragment fragment;
    public StatementResponseVL statements;
    public StatementVO mainStatement;

    /**
     * Maps each statement id to the holder last bound to it. Entries are only added or overwritten
     * here, never removed.
     */
    public Map<String, MultiImageViewHolders> holderMap = new HashMap<>();

    public MultiImageAdapter(Context context, MultiImageAnswerStatementInputFragment fragment, StatementResponseVL statements, StatementVO mainStatement) {
        this.context = context;
        this.statements = statements;
        this.fragment = fragment;
        this.mainStatement = mainStatement;
    }

    @Override
    public MultiImageViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_multi_image_item, parent, false);

        // The holder receives the view, the context, this adapter and the fragment through
        // MediktorApp.getNewInstance.
        return MediktorApp.getInstance().getNewInstance(
                MultiImageViewHolders.class, new Object[]{v, context, this, fragment});
    }

    @Override
    public void onBindViewHolder(MultiImageViewHolders viewHolder, int i) {

        final StatementResponseVO statementResponseVO = getItem(i);

        // The holder is registered under its statement id after refreshData, so refreshIfVisible
        // finds only holders that have been bound at least once.
        viewHolder.refreshData(statementResponseVO, mainStatement);

        // Keep the holder by statement id so only bound elements get refreshed
        holderMap.put(statementResponseVO.getStatement().getStatementId(), viewHolder);

    }

    /**
     * Does nothing for an id that no row has been bound to, so callers can pass any statement id.
     */
    public void refreshIfVisible(String statementId) {
        MultiImageViewHolders holder = holderMap.get(statementId);
        if (holder != null) holder.refreshResponse();
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    public StatementResponseVO getItem(int position) {
        return statements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order rather than statement identity.
        return position;
    }

    /**
     * Replaces the list without notifying. Call updateViews afterwards to redraw.
     */
    public void setItems(StatementResponseVL statements) {
        this.statements = statements;
    }

    public void updateViews() {
        notifyDataSetChanged();
    }

}
