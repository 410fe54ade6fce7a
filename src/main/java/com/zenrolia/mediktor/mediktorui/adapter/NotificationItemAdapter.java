/*
 * Shows messages in pages of count items loaded through MessageBO, plus a placeholder row when
 * there are none. updateData resets the state and loads the first page. Each later getNextPage
 * advances offset, appends to items and posts a refresh on the calling thread. Rows past the
 * messages, and view types this class does not handle, are left to GenericRecyclerItemAdapter.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericRecyclerItemAdapter;

import quatavel.model.RFValueList;

public class NotificationItemAdapter extends GenericRecyclerItemAdapter<RecyclerView.ViewHolder> {

    public static final int VIEW_NOTIFICATION = 0;
    public static final int VIEW_NOTIFICATION_EMPTY = 1;

    public MessageVL items;

    /**
     * These hold the page size and the start of the last page requested; offset moves by count on
     * each getNextPage.
     */
    public int count = 10;
    public int offset = 0;

    @Override
    public int getItemCount() {
        int count = super.getItemCount();

        if(items != null){
            count += items.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(items != null) {
            // With no messages, every position gets the empty layout, including any row the base
            // adapter adds.
            if(items.size()<=0){
                return VIEW_NOTIFICATION_EMPTY;
            }else if (position < items.size()) {
                return VIEW_NOTIFICATION;
            }
        }

        return super.getItemViewType(position);
    }


    public MessageVL getItems(){
        return items;
    }

    @Override
    public void getNextPage(){

        // Offset is advanced before the load, which is why updateData starts it at -count: with
        // count 10, the first call moves it from -10 to 0 and asks for rows 0 to 9.
        offset += count;
        MessageBO bo = MediktorCoreApp.getBO(MessageBO.class);
        RFValueList newMessages = bo.getLastMessagesOfTypeGrupNull(null, offset, count);
        // A short page ends paging: asking for 10 and getting 7 means no more pages remain.
        if(newMessages.size() < count){
            allowMorePages = false;
        }
        // items must already exist, so updateData has to run before the first getNextPage.
        items.addAll(newMessages);
        finishedLoadingNextPage();

        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof NotificationViewHolder) {
            ((NotificationViewHolder)holder).setItem(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rvHolder;
        if (viewType == VIEW_NOTIFICATION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
            rvHolder = MediktorApp.getInstance().getNewInstance(NotificationViewHolder.class, new Object[]{v});

        } else if (viewType == VIEW_NOTIFICATION_EMPTY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notifications_empty, parent, false);
            rvHolder = MediktorApp.getInstance().getNewInstance(NotificationEmptyViewHolder.class, new Object[]{v});
        }
        else{
            return super.onCreateViewHolder(parent, viewType);
        }

        return rvHolder;
    }

    public void updateData(){

        allowMorePages = true;
        offset = -count;
        items = new MessageVL();
        getNextPage();

    }
}
