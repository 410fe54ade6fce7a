/*
 * Lists the external users of a session conclusion, grouped by category, in a vertical
 * RecyclerView. The caller passes the session through setCurrentSession, and onCreateView builds
 * the adapter with whatever session is set at that moment. On each resume, updateData hands the
 * current session to the adapter and redraws, so a session set after view creation shows up on the
 * next resume or on an explicit updateData call.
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
import com.zenrolia.mediktor.mediktorui.adapter.ExternUserByCategoryAdapter;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

/**
 * Lists the extern users by category of a session conclusion.
 */
public class SessionConclusionExternUserByCategoryListFragment extends Fragment {

    public RecyclerView rvSummaryList;
    public SessionVO currentSession;

    /**
     * Null until onCreateView runs; updateData does nothing before then.
     */
    public ExternUserByCategoryAdapter adapter;

    public ExternUserByCategoryAdapter getAdapter(){
        return  adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.layout_sessionconclusion_specialist_fragment, container, false);

        rvSummaryList = (RecyclerView) mainView.findViewById(R.id.rvGenericRecyclerView);

        rvSummaryList.addItemDecoration(new  RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // NO_POSITION is returned for views being removed or not yet bound, and such views
                // get no extra spacing.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // With a single item, position 0 is also size - 1, so that item gets both the top
                // and the bottom space.
                int size = state.getItemCount();
                // 8 dp is converted to pixels on every call, so the spacing follows the device
                // density.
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
        // The app's getNewInstance builds the adapter from its class plus the session and context,
        // so the session must be set before the view is created to appear in the first layout.
        adapter = MediktorApp.getInstance().getNewInstance(ExternUserByCategoryAdapter.class, currentSession ,getContext());
        rvSummaryList.setAdapter(adapter);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }



    public void updateData() {
        if (adapter != null) {
            adapter.setCurrentSession(currentSession);
            // Rebinds every row, since the adapter cannot tell which rows changed.
            adapter.notifyDataSetChanged();
        }
    }

    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }
}
