/*
 * Lists notification messages in a RecyclerView with pull-to-refresh, and keeps an external user
 * id across recreation. While resumed, the fragment subscribes to MessageVL messages on the
 * message bus, and it unsubscribes from everything on pause. A swipe or a call to updateData first
 * repaints the adapter from its current data, then starts the spinner and asks the message
 * business object to sync. A MessageVL notification stops the spinner and, unless it carries an
 * error, repaints the adapter again.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.NotificationItemAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class NotificationFragment extends GenericFragment {

    public View mainLayout;
    public RecyclerView lvNotification;
    public SwipeRefreshLayout srlNotification;
    public NotificationItemAdapter lvNotificationAdapter;
    /**
     * External user id; a saved value takes precedence, and the arguments are read only when none
     * was saved.
     */
    public String externUserId;

    public NotificationFragment() {
    }

    @Override
    public String getTitle() {
        return Utils.getText("tmk272");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mainLayout = inflater.inflate(R.layout.layout_notifications, container, false);

        this.lvNotification = mainLayout.findViewById(R.id.lvNotification);
        this.srlNotification = mainLayout.findViewById(R.id.srlNotification);
        UIUtils.stylizeSwipe(srlNotification);
        this.srlNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                updateData();
            }

        });

        lvNotificationAdapter = MediktorApp.getInstance().getNewInstance(NotificationItemAdapter.class);
        this.lvNotification.setAdapter(this.lvNotificationAdapter);
        this.lvNotification.setLayoutManager(new LinearLayoutManager(getContext()));

        // Reading saved state is wrapped in a catch that prints and ignores any exception.
        if (savedInstanceState != null) {
            try {
                String result = savedInstanceState.getString("externUserId");
                if (result != null) {
                    externUserId = result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            if (this.externUserId == null) {
                String result = args.getString("externUserId");
                if (result != null)
                    externUserId = result;
            }
        }

        return mainLayout;
    }


    public String getExternUserId() {

        return externUserId;
    }

    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/Notifications");
        RFMessage.addSubscriberForClass(MessageVL.class, this);
        super.onResume();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage rfMessage) {

        super.processMessage(params, rfMessage);

        boolean updateData = false;

        if (rfMessage instanceof MessageVL) {
            // The spinner is stopped for every MessageVL, even one carrying an error, so a failed
            // sync does not leave it running; only a message without an error leads to the
            // repaint.
            srlNotification.setRefreshing(false);
            updateData = true;
        }

        if (rfMessage.hasError()) {
            return;
        }

        if (updateData) {
            this.refreshData();

        }

    }

    /**
     * Repaints from the adapter's own data when an adapter exists; otherwise it creates and
     * attaches a fresh one and calls itself again, which then takes the first branch.
     */
    public void refreshData() {

        if (this.lvNotificationAdapter != null) {
            this.lvNotificationAdapter.updateData();
        } else {
            if (this.lvNotification != null) {
                this.lvNotification = this.mainLayout.findViewById(R.id.lvNotification);
            }

            this.lvNotificationAdapter = MediktorApp.getInstance().getNewInstance(NotificationItemAdapter.class);
            this.lvNotification.setAdapter(this.lvNotificationAdapter);
            this.lvNotification.setLayoutManager(new LinearLayoutManager(getContext()));
            this.refreshData();

        }

    }

    @Override
    public void updateData() {
        // Local data is shown at once, then a sync is requested, and its result arrives later
        // through processMessage.
        this.refreshData();
        this.requestData();
    }

    public void requestData() {
        // requestData touches srlNotification directly, so it needs the view to have been created.
        this.srlNotification.setRefreshing(true);
        MediktorCoreApp.getBO(MessageBO.class).doSyncMessages();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.externUserId != null) {
            outState.putString("externUserId", this.externUserId);
        }
    }

    @Override
    public void onPause() {
        // Unsubscribing here pairs with the subscription in onResume, so bus messages stop
        // reaching the fragment while it is paused.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }
}
