/*
 * Shows a list of statement responses as multi_validation_item rows, binding each to a
 * ValidationViewHolder together with the adapter's session. The items list can be replaced whole,
 * built from bare statements, or extended and cleared in place. None of these methods notifies the
 * RecyclerView, so callers must do that after changing data.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vl.StatementVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

public class ValidationRecommendedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public StatementResponseVL items;
    public SessionVO session;

    /**
     * Holds the most recently bound holder; each onBindViewHolder call overwrites it.
     */
    public ValidationViewHolder viewHolder;


    @Override
    public int getItemCount() {
        return (items==null)?(0):(items.size());
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    public StatementResponseVL getItems() {
        return items;
    }

    public void setItems(StatementResponseVL items) {
        this.items = items;
    }

    public void setItems(StatementVL items) {
        // Wraps each statement in a new response of UNK, so every row starts with neither button
        // checked.
        StatementResponseVL stResponses = new StatementResponseVL();

        for(StatementVO st : items)
        {
            stResponses.add(new StatementResponseVO(st, StatementResponseEnum.UNK));
        }

        setItems(stResponses);
    }

    public void addItems(StatementResponseVL items) {


        // Appends to the existing list, so items must already have been set through setItems;
        // otherwise this.items is null.
        for(StatementResponseVO st : items)
        {
            this.items.add(st);
        }
    }

    public void addItem(StatementResponseVO item) {


        // Same precondition as addItems: items must be non-null.
        this.items.add(item);

    }

    public void removeItems() {


        this.items.clear();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_validation_item, parent, false);
        // Built through MediktorApp.getNewInstance with the inflated view as the only constructor
        // argument.
        RecyclerView.ViewHolder viewHolder = MediktorApp.getInstance().getNewInstance(ValidationViewHolder.class, new Object[] {v});

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatementResponseVO stResponse;

        viewHolder = (ValidationViewHolder)holder;

        stResponse = items.get(position);

        // The session must be set before binding, because the holder's yes and no taps do nothing
        // while its session is null.
        viewHolder.updateData(this.session,stResponse);
    }

    public SessionVO getSession() {
        return session;
    }

    public void setSession(SessionVO session) {
        this.session = session;
    }
}
