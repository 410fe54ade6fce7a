/*
 * Lists the conclusions of a session, one row per entry in its conclusion list. Every position has
 * the single view type 1, which onCreateViewHolder inflates as a PrediagnosticViewHolder.
 * onBindViewHolder hands each row its conclusion and hides the divider on the last one. The row
 * count and every lookup go through getSessionConclusionsCount, so a missing session or conclusion
 * container yields an empty list.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class ConclusionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEWTYP_PREDIAG = 1;



    public SessionVO currentSession;

    public ConclusionAdapter(SessionVO currentSession) {
        this.currentSession = currentSession;
    }

    /**
     * Out-of-range positions return null instead of throwing; the range comes from the same count
     * that getItemCount uses.
     */
    public SessionConclusionVO getConclusionFromPosition(int position) {
        if (position < 0 || position >= getSessionConclusionsCount()) {
            return null;
        }


            return currentSession.getSessionConclusions().getSessionConclusions().get(position);

    }

    public SessionVO getCurrentSession() {
        return currentSession;
    }

    @Override
    public int getItemCount() {
        return getSessionConclusionsCount();
    }

    @Override
    public long getItemId(int position) {
        // Only type 1 rows get a real id, the hash of the conclusion id; every other case gets -1.
        int type = getItemViewType(position);
        if (type == VIEWTYP_PREDIAG) {
            SessionConclusionVO grp = getConclusionFromPosition(position);
            if (grp != null) {
                return grp.getId().hashCode();
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {

            return (VIEWTYP_PREDIAG);



    }

    public int getSessionConclusionsCount() {
        // Returns 0 when the session or its conclusions container is null; the inner list itself
        // is read without a check.
        if(currentSession == null || currentSession.getSessionConclusions() == null ||
                (currentSession.getSessionConclusions() == null)) {
            return 0;
        }

            return currentSession.getSessionConclusions().getSessionConclusions().size();


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        int type = getItemViewType(i);


            // Holders of any other class are left unbound.
            if (viewHolder instanceof PrediagnosticViewHolder) {

                PrediagnosticViewHolder prediagViewHolder = (PrediagnosticViewHolder) viewHolder;

                SessionConclusionVO conclusionVO = getConclusionFromPosition(i);


                    prediagViewHolder.setConclusion(conclusionVO);

                    // The divider shows on every row but the last: with 3 conclusions, rows 0 and
                    // 1 show it and row 2 hides it.
                    if (!(getSessionConclusionsCount() > 0 && i == getSessionConclusionsCount() - 1)) {
                        prediagViewHolder.dividerprediagnostico.setVisibility(View.VISIBLE);
                    } else {
                        prediagViewHolder.dividerprediagnostico.setVisibility(View.GONE);
                    }


            }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        RecyclerView.ViewHolder vh = null;

        if (viewtype == VIEWTYP_PREDIAG) {

            View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listview_prediagnostico, viewGroup, false);
            // Passes the constructor parameter type, View, explicitly along with the inflated row.
            vh = MediktorApp.getInstance().getNewInstance(PrediagnosticViewHolder.class, new Class[]{ View.class }, new Object[]{ rowView });
        }

        return vh;
    }

    /**
     * No notify call here; after the session is swapped, the rows shown change only once the list
     * is notified.
     */
    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;

    }
}
