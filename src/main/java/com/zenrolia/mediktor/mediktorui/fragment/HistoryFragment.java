/*
 * Shows a pull-to-refresh list of history items, optionally for an external user id. onCreateView
 * builds the list and its adapter, takes externUserId from the saved state first and from the
 * arguments second, and passes it to the adapter. While resumed, the fragment subscribes to
 * HistoryVL messages; processMessage stops the refresh spinner for each one and appends its items
 * unless the message has an error.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.HistoryItemAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class HistoryFragment extends GenericFragment {

    public View mainLayout;

    public RecyclerView lvHistory;
    public HistoryItemAdapter lvHistoryAdapter;
    public SwipeRefreshLayout srlHistory;

    /**
     * Null unless it is set through the saved state, the arguments or setExternUserId; the value
     * is handed to the adapter only once, in onCreateView.
     */
    public String externUserId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_history, container, false);

        lvHistory = mainLayout.findViewById(R.id.lvHistory);
        srlHistory = mainLayout.findViewById(R.id.srlHistory);
        UIUtils.stylizeSwipe(srlHistory);

        srlHistory.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        updateData();
                    }
                });

        lvHistoryAdapter = MediktorApp.getInstance().getNewInstance(HistoryItemAdapter.class);
        lvHistory.setAdapter(lvHistoryAdapter);
        lvHistory.setLayoutManager(new LinearLayoutManager(getContext()));



        // A saved id takes priority; any exception while reading it is logged, and the id stays as
        // it was.
        if (savedInstanceState != null) {
            try {
                String externUserIdSaved = savedInstanceState.getString("externUserId");

                if (externUserIdSaved != null) {
                    externUserId = externUserIdSaved;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        Bundle arguments = getArguments();

        // Arguments are consulted only when the saved state supplied no id.
        if (arguments != null && externUserId == null) {
            String externUserIdTmp = arguments.getString("externUserId");

            if (externUserIdTmp != null) {
                externUserId = externUserIdTmp;
            }
        }

        lvHistoryAdapter.setExternUserId(externUserId);

        return mainLayout;
    }

    public String getExternUserId() {
        return externUserId;
    }

    @Override
    public String getTitle() {
        return Utils.getText("title_history");
    }

    @Override
    public void updateData() {
        // The spinner is stopped and the list emptied before the base class refresh runs, so the
        // items that arrive afterwards start from an empty adapter.
        srlHistory.setRefreshing(false);
        lvHistoryAdapter.setItems(null);
        super.updateData();
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/History");
        // HistoryVL messages are received only between onResume and onPause, because onPause
        // removes every subscription.
        RFMessage.addSubscriberForClass(HistoryVL.class, this);
        super.onResume();
    }

    @Override
    public void onPause() {
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (externUserId != null) {
            outState.putString("externUserId", externUserId);
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        boolean hasError = message.hasError();

        // The spinner stops for every HistoryVL message, including one with an error; only the
        // items are skipped in that case.
        if (message instanceof HistoryVL) {
            srlHistory.setRefreshing(false);
        }

        if (hasError) {
            return;
        }

        if (message instanceof HistoryVL) {
            lvHistoryAdapter.addItems((HistoryVL)message);
        }
    }

    /**
     * Calls made before onCreateView has created the adapter are silently ignored.
     */
    public void addItems(HistoryVL historyItems) {
        if (lvHistoryAdapter != null) {
            lvHistoryAdapter.addItems(historyItems);

        }
    }

    /**
     * Changing the id after onCreateView does not reach the adapter, but the new value is still
     * saved with the instance state.
     */
    public void setExternUserId(String externUserId) {
        this.externUserId = externUserId;
    }
}
