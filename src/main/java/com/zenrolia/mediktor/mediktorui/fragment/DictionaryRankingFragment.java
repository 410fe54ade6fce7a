/*
 * Shows a fixed list of the strings "1" to "10" in a RecyclerView with a fast scroller.
 * onCreateView creates the adapter, and onResume calls updateData, which rebuilds the list each
 * time the screen resumes. setCurrentSession only stores the session.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.DictionaryHeaderViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.DictionaryRankingAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.FastScroller;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DictionaryRankingFragment extends GenericFragment {

    public RecyclerView rvSummaryList;
    public SessionVO currentSession;
    public DictionaryRankingAdapter adapter;
    public FastScroller fastScroller;

    // --------------------------------------------------------------------------------------------
    // PUBLIC
    // --------------------------------------------------------------------------------------------
    public DictionaryRankingAdapter getAdapter() { return adapter; }
    public void setCurrentSession(SessionVO currentSession) { this.currentSession = currentSession; }

    // --------------------------------------------------------------------------------------------
    // PRIVATE
    // --------------------------------------------------------------------------------------------
    public void init() {

        // Does nothing until onCreateView has set the adapter, list and scroller; after that it
        // rebinds them.
        if (adapter != null && rvSummaryList != null && fastScroller != null) {
            rvSummaryList.setAdapter(adapter);
            fastScroller.setRecyclerView(rvSummaryList);
        }
    }

    // --------------------------------------------------------------------------------------------
    // FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dictionary_ranking, container, false);

        rvSummaryList = (RecyclerView) view.findViewById(R.id.rvGenericRecyclerView);

        // Every row gets 16dp below it, and rows that are not DictionaryHeaderViewHolder also get
        // 16dp on both sides. Views without an adapter position are skipped.
        rvSummaryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                int px = UIUtils.dpToPx(16, MediktorApp.getInstance().getAppContext());
                outRect.bottom = px;
                if (!(parent.getChildViewHolder(view) instanceof DictionaryHeaderViewHolder)) {
                    outRect.left = px;
                    outRect.right = px;
                }
            }
        });

        // Each view creation makes a new adapter, so items set on a previous adapter are not
        // carried over; onResume fills the new one.
        adapter = MediktorApp.getInstance().getNewInstance(DictionaryRankingAdapter.class);
        rvSummaryList.setAdapter(adapter);
        fastScroller = (FastScroller) view.findViewById(R.id.fastscroller);
        fastScroller.setRecyclerView(rvSummaryList);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, and since onCreateView precedes onResume, the adapter is in
        // place when the list is built.
        updateData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the group before super handles the menu; nothing is inflated here.
        menu.setGroupVisible(R.menu.menu_glosary, false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    // --------------------------------------------------------------------------------------------
    // GENERIC FRAGMENT FUNCTIONS
    // --------------------------------------------------------------------------------------------
    @Override
    public void updateData() {
        // Guards calls made before onCreateView, when there is no adapter yet.
        if (adapter != null) {
            List<String> ranking = new ArrayList<String>();
            int i =0;
            // i runs from 0 to 9 and each entry is i+1 as text, so the list is "1", "2", ..., "10"
            // with ten items, replaced as a whole on every call.
            for (i=0; i<10; i++) {
                int auxi = i+1;
                ranking.add(String.valueOf(auxi));
            }
            adapter.setItems(ranking);
            adapter.notifyDataSetChanged();
        }

    }
}
