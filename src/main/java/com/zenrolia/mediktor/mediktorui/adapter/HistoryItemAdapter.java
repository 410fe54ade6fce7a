/*
 * Shows a user's session history in a paged RecyclerView, built on GenericRecyclerItemAdapter,
 * which supplies the extra rows and the page-loading flags. getNextPage sends one history request
 * at a time to SessionBO, with an offset just after the last received page. addItems appends a
 * received page, clears the pending request and decides whether more pages may be loaded, while
 * setItems replaces the whole list and turns paging back on. An empty list shows a single
 * empty-history row.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericRecyclerItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quatavel.model.RFValueList;

public class HistoryItemAdapter extends GenericRecyclerItemAdapter<RecyclerView.ViewHolder> {

    public static final int VIEW_HISTORY_EMPTY = 1;
    public static final int VIEW_HISTORY = 0;

    /**
     * items holds all sessions shown. lastAddedItems is the most recent page, whose offset and
     * count give the next offset. lastRequest is the request in flight and stays non-null while a
     * page is pending.
     */
    public HistoryVL items;
    public HistoryVL lastAddedItems;
    public HistoryVL lastRequest;
    public String externUserId;

    /**
     * Removes from the items the sessions with a validation below 2 and those whose
     * custom final conclusion has no conclusion id
     */
    private void filterHistoryVL(){
        List<Integer> deleteItems = new ArrayList<Integer>();

        if(items != null) {
            //Search items to be removed
            for(Object object : (RFValueList<?, ?>)items){
                if(object instanceof SessionVO){

                    SessionVO session = (SessionVO)object;

                    if(session.getValidation() >= 2) {

                        SessionConclusionVO sessionConclusionVO = session.getSessionFinalConclusion();
                        if(sessionConclusionVO == null || !sessionConclusionVO.getCustom()
                                || (sessionConclusionVO.getConclusionId() != null && !sessionConclusionVO.getConclusionId().equals("")))
                            continue;
                    }

                    // indexOf gives the index of the first equal element, and that index is queued
                    // for removal.
                    deleteItems.add(items.indexOf(object));
                }
            }

            //Remove them
            Collections.reverse(deleteItems);
            // Indices were collected in ascending order and then reversed, so removal runs from
            // the highest index down and no removal shifts an index still waiting to be removed.
            for(int i = 0; i < deleteItems.size(); i++){
                items.remove(deleteItems.get(i).intValue());
            }
        }
    }

    public void addItems(HistoryVL items){

        // On the first page the list is created and tagged with the current externUserId.
        if(this.items == null) {
            this.items = new HistoryVL();
            this.items.setExternUserId(this.externUserId);
        }

        lastAddedItems = items;
        // The parameter is one page and is appended to the field's list, while lastAddedItems
        // keeps that page alone for working out the next offset.
        this.items.addAll(items);

        lastRequest = null;
        finishedLoadingNextPage();

        // A page with fewer entries than its getCount value marks the end. For example, 12 entries
        // with a count of 20 stops paging, while 20 of 20 allows another request.
        if (items.size() < items.getCount())
            setAllowMorePages(false);
        else
            setAllowMorePages(true);
    }

    public String getExternUserId() {
        return externUserId;
    }

    public int getItemCount(){

        // Adds the session rows to the base rows, or one row for the empty view when the list is
        // empty. A null list adds nothing. For example, 7 sessions give the base count plus 7.
        int total = super.getItemCount();
        if(this.items != null) {

            if (this.items.size() == 0)
                total = total + 1;
            else
                total = total + this.items.size();
        }

        return total;
    }

    public int getItemViewType(int position){

        if(items != null){

            //If empty show empty view
            if (items.size() == 0)
                return VIEW_HISTORY_EMPTY;
            else if(position < items.size())
                return VIEW_HISTORY;
        }

        return super.getItemViewType(position);
    }

    public HistoryVL getItems(){
        return this.items;
    }

    public void getNextPage() {

        // A pending request blocks new ones until addItems or setItems clears lastRequest, so
        // repeated calls send only one request.
        if (lastRequest == null) {

            lastRequest = new HistoryVL();
            lastRequest.setExternUserId(this.externUserId);
            // The next offset is the last page's offset plus its count: offset 20 with count 20
            // asks from 40. With no page received yet, it starts at 0.
            if(lastAddedItems != null)
                lastRequest.setOffset(this.lastAddedItems.getOffset() + this.lastAddedItems.getCount());
            else
                lastRequest.setOffset(0);
            MediktorCoreApp.getBO(SessionBO.class).doGetHistory(lastRequest);
        }
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if(holder instanceof HistoryEmptyViewHolder){
            HistoryEmptyViewHolder emptyHolder = (HistoryEmptyViewHolder)holder;
            emptyHolder.tvHistoryEmpty.setText(Utils.getText("history_empty"));
        }
        else if(holder instanceof HistoryViewHolder) {
            // Sessions map straight to positions because this adapter has no header row.
            GenericVO generic = items.get(position);
            HistoryViewHolder historyVH = (HistoryViewHolder)holder;
            historyVH.setItem(generic);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if(viewType == VIEW_HISTORY_EMPTY){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_empty, parent, false);
            viewHolder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(HistoryEmptyViewHolder.class, new Object[]{view});
        }
        else if(viewType == VIEW_HISTORY){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false);
            viewHolder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(HistoryViewHolder.class, new Object[]{view});
        }
        else
            return super.onCreateViewHolder(parent, viewType);


        return viewHolder;
    }

    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }

    public void setItems(HistoryVL items){

        this.items = items;
        // The new list counts as the last page, so the next request continues after it. Paging is
        // turned back on whatever the list's size.
        this.lastAddedItems = items;

        lastRequest = null;
        finishedLoadingNextPage();
        setAllowMorePages(true);
    }
}
