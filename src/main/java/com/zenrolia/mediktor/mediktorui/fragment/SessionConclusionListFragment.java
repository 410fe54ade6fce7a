/*
 * Shows the conclusions of a session in a vertical RecyclerView with 8 dp of space above the first
 * row and below the last. The session is set through setCurrentSession, and the adapter is created
 * with it in onCreateView. On each resume, updateData passes the current session to the adapter
 * again and redraws the whole list, so a session set after view creation appears on the next
 * resume or on an explicit updateData call.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.ConclusionAdapter;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

/**
 * Lists the conclusions of a session.
 */
public class SessionConclusionListFragment extends Fragment {

    public RecyclerView rvSummaryList;
    public SessionVO currentSession;

    /**
     * Stays null until onCreateView; callers of getAdapter must allow for that.
     */
    public ConclusionAdapter adapter;

    public ConclusionAdapter getAdapter(){
        return  adapter;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.layout_sessionconclusion_generic_fragment, container, false);

        rvSummaryList = (RecyclerView) mainView.findViewById(R.id.rvGenericRecyclerView);

        rvSummaryList.addItemDecoration(new  RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Views without an adapter position, such as ones being removed, are left without
                // offsets.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // The item count comes from the RecyclerView state; with one item both branches
                // apply and that row gets top and bottom space.
                int size = state.getItemCount();
                int spaceSize = UIUtils.dpToPx(8, MediktorApp.getInstance().getAppContext());
                if (itemPosition == 0) {
                    outRect.top = spaceSize;
                }
                if (itemPosition == size - 1) {
                    outRect.bottom = spaceSize;
                }
            }

        });


        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvSummaryList.setLayoutManager(llm);
        // Unlike the external-user list, this adapter is built from the session alone, without a
        // context.
        adapter = MediktorApp.getInstance().getNewInstance(ConclusionAdapter.class, currentSession);
        rvSummaryList.setAdapter(adapter);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }



    public void updateData() {
        // Before onCreateView the adapter is null, so a call then only keeps the session for
        // later.
        if (adapter != null) {
            adapter.setCurrentSession(currentSession);
            adapter.notifyDataSetChanged();
        }
    }

    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }
}
