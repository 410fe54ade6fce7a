/*
 * Lists a session's prominent answers. Each row shows a SessionUrgencyVO description and an icon
 * picked from that answer and from the urgency of the session's conclusions. The session comes
 * from setSession and the rows from setItems, and neither call notifies the adapter. The last row
 * hides its divider.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ProminentVL;
import com.zenrolia.mediktor.lib.model.vo.SessionUrgencyVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class SessionSummaryProminentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SessionVO currentSession;
    public ProminentVL items = new ProminentVL();

    public static final int TYPE_ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SessionSummaryProminentViewHolder) {

            SessionSummaryProminentViewHolder holderProminent = (SessionSummaryProminentViewHolder) holder;
            final SessionUrgencyVO currentItem = items.get(position);
            // Defaults to 1 when reading the session urgency throws for any reason, such as a null
            // currentSession or missing conclusions, so rows then show the level-2 icons.
            int urgencia = 1;

            try {
                urgencia = currentSession.getSessionConclusions().getUrgencyEnum();
            }catch(Exception e){
                // keep the default urgency when the session has no conclusions
            }

            holderProminent.tvname.setText(currentItem.getDescription());
            // A null answer makes this String switch throw NullPointerException. Yes and no
            // answers pick the icon for the session urgency, so urgency 2 with answer "NO" shows
            // u3_no.
            switch (currentItem.getAnswer()) {
                case "P_YES":
                case "YES":
                    if (urgencia == 0)
                        holderProminent.check.setImageResource(R.drawable.u1_yes);
                    if (urgencia == 1)
                        holderProminent.check.setImageResource(R.drawable.u2_yes);
                    if (urgencia == 2)
                        holderProminent.check.setImageResource(R.drawable.u3_yes);
                    break;
                case "P_NO":
                case "NO":
                    if (urgencia == 0)
                        holderProminent.check.setImageResource(R.drawable.u1_no);
                    if (urgencia == 1)
                        holderProminent.check.setImageResource(R.drawable.u2_no);
                    if (urgencia == 2)
                        holderProminent.check.setImageResource(R.drawable.u3_no);
                    break;
                // An unknown answer gets a transparent colour resource, leaving the icon area
                // empty.
                case "UNK":
                    holderProminent.check.setImageResource(R.color.transparent);
                    break;
                // Any other answer string shows the level-1 yes icon whatever the urgency.
                default:
                    holderProminent.check.setImageResource(R.drawable.u1_yes);
                    break;
            }

            // Visibility is set in both branches because recycled holders keep their previous
            // state; with 4 items only position 3 hides its divider.
            final int lastIndex = items.size() - 1;
            if (position == lastIndex) {
                holderProminent.divider.setVisibility(View.GONE);

            } else {
                holderProminent.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_summary_prominent_item, parent, false);

        // The row is inflated without attaching it to the parent, then passed as the only
        // constructor argument to the holder built by MediktorApp.getNewInstance.
        return MediktorApp.getInstance().getNewInstance(SessionSummaryProminentViewHolder.class, new Object[]{rootView});
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void removeItems() {

        items.clear();
    }

    public void setItems(ProminentVL items) {
        this.items = items;
    }


    public void setSession(SessionVO session) {
        currentSession = session;
    }
}
