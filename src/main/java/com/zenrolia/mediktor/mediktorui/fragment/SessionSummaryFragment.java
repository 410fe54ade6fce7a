/*
 * Shows a session's summary in a vertical RecyclerView whose adapter is told, through a feedback
 * flag, whether to include feedback. The session and the flag must both be set before
 * onCreateView, because that is when the adapter is created; afterwards setFeedback no longer
 * reaches the adapter. On each resume, updateData pushes the current session to the adapter and
 * redraws, and a decoration spaces every card by 8 dp on the left, right and bottom, plus the top
 * of the first card.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.Context;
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
import com.zenrolia.mediktor.mediktorui.adapter.SessionSummaryAdapter;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

/**
 * Lists the summary of a session.
 */
public class SessionSummaryFragment extends Fragment {
    /**
     * Defaults to true; it is read only once, when onCreateView creates the adapter.
     */
    public boolean feedback = true;
    public RecyclerView rvSummaryList;
    public SessionVO currentSession;

    public SessionSummaryAdapter adapter;

    public SessionSummaryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.layout_sessionconclusion_generic_fragment, container, false);

        rvSummaryList = (RecyclerView) mainView.findViewById(R.id.rvGenericRecyclerView);

        rvSummaryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Unbound or removed views get no spacing.
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                int spaceSize = UIUtils.dpToPx(8, MediktorApp.getInstance().getAppContext());


                // Unlike the other session lists, every row gets side and bottom margins, so two
                // rows are separated by 8 dp rather than 16.
                outRect.bottom = spaceSize;
                outRect.right = spaceSize;
                outRect.left = spaceSize;


                if (itemPosition == 0) {
                    outRect.top = spaceSize;
                }

            }

        });


        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvSummaryList.setLayoutManager(llm);
        // Parameter types are given explicitly as SessionVO and Context, so getNewInstance
        // receives the constructor signature directly instead of having to infer it from the
        // arguments.
        adapter = MediktorApp.getInstance().getNewInstance(SessionSummaryAdapter.class,
                new Class<?>[]{SessionVO.class, Context.class}, new Object[]{currentSession, getContext()});
        // Only takes effect here; later setFeedback calls change the field but not this adapter.
        adapter.setFeedback(feedback);
        rvSummaryList.setAdapter(adapter);
        return mainView;
    }


    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }

    public void updateData() {
        // No-op until the view exists; the session is still kept so the adapter receives it on the
        // next resume.
        if (adapter != null) {
            adapter.setCurrentSession(currentSession);
            adapter.notifyDataSetChanged();
        }
    }

    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

}
