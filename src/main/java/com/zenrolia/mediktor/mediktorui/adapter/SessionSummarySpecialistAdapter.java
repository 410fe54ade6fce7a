/*
 * Lists the specialists recommended for a session: a subheader, one row for each ExternUserVO in
 * the conclusions' summary extern user list, and a footer with a closing note. The row count, view
 * types, item ids and getExternUserFromPosition all read that list from currentSession, so a
 * position p from 1 to the list size maps to list index p - 1. Holders are built through
 * MediktorApp.getNewInstance, and the stored Context is passed to the specialist row holder.
 * setCurrentSession only stores the session, so callers must notify the adapter.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class SessionSummarySpecialistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public SessionVO currentSession;

        public static final int VIEWTYP_HEADER_PREDIAG = 0;
        public static final int VIEWTYP_PREDIAG = 1;
        public static final int VIEWTYP_HEADER_SPECIALIST = 3;
        public static final int VIEWTYP_SPECIALIST = 2;
        public static final int VIEWTYP_FOOTER_PREDIAG = 7;
        public static final int VIEWTYP_RECOMMENDATION = 6;
        public static final int VIEWTYP_FOOTER_SPECIALIST = 8;
        public static final int VIEWTYP_HEADER_RECOMMENDATION = 9;

        public static final int ER_LEVEL_WARNING = 3;

        /**
         * Given to each SpecialistItemAdapterViewHolder through its (View, Context) constructor.
         */
        public Context context;


        public SessionSummarySpecialistAdapter(Context context) {
            this.context = context;
        }

        @Override
        public long getItemId(int position) {
            // Header and footer rows return -1, RecyclerView's NO_ID; a specialist row uses the
            // hash code of its user's getId_2 value, so users with equal values get equal ids.
            long retval = -1;
            int viewType = getItemViewType(position);
            if (viewType == VIEWTYP_SPECIALIST) {
                ExternUserVO externUser = getExternUserFromPosition(position);
                // The user is null when the position falls outside the list, and then the id stays
                // -1.
                if (externUser != null) {
                    retval = externUser.getId_2().hashCode();
                }
            }

            return retval;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            int viewType = this.getItemViewType(position);

            switch (viewType) {
                case VIEWTYP_HEADER_SPECIALIST:
                    SubHeaderViewHolder holderHeader = (SubHeaderViewHolder) holder;
                    holderHeader.tvSubHeader.setText(R.string.texto_especialistas_recomendados);
                    break;
                case VIEWTYP_SPECIALIST:
                    SpecialistItemAdapterViewHolder holderSpecialist = (SpecialistItemAdapterViewHolder) holder;
                    // The user at list index position - 1 is handed to the holder, which fills the
                    // row from it.
                    holderSpecialist.setItem(getExternUserFromPosition(position));
                    break;
                case VIEWTYP_FOOTER_SPECIALIST:
                    SubFooterViewHolder holderFooter = (SubFooterViewHolder) holder;
                    holderFooter.tvSubFooter.setText(R.string.prediagnostic_summary_more_externusers);
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View rootView;
            RecyclerView.ViewHolder vh = null;

            switch (viewType) {
                case VIEWTYP_HEADER_SPECIALIST:
                    rootView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_listview_header_divider, parent, false);
                    vh = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Class[]{View.class}, new Object[]{rootView});
                    break;
                case VIEWTYP_FOOTER_SPECIALIST:
                    rootView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_listview_subfooter, parent, false);
                    vh = MediktorApp.getInstance().getNewInstance(SubFooterViewHolder.class, new Class[]{View.class}, new Object[]{rootView});
                    break;
                case VIEWTYP_SPECIALIST:
                    rootView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.specialist_list_item, parent, false);
                    // Unlike the header and footer holders, this holder takes two constructor
                    // arguments, so both the parameter types and the values are passed.
                    vh = MediktorApp.getInstance().getNewInstance(SpecialistItemAdapterViewHolder.class, new Class[]{View.class, Context.class}, new Object[]{rootView, context});
                    break;

            }


            return vh;
        }

        @Override
        public int getItemViewType(int position) {
            int retval;
            // The count is recomputed from the session on every call, so the footer position
            // follows the list size; with 3 users the count is 5, positions 1 to 3 are specialists
            // and position 4 is the footer.
            int countItemViewType = this.getItemCount();

            // specialist header
            if (position == 0) {
                retval = VIEWTYP_HEADER_SPECIALIST;
            }
            else if (position == countItemViewType - 1) {
                // With an empty list the count is 2, so position 1 is the footer and no specialist
                // rows appear.
                retval = VIEWTYP_FOOTER_SPECIALIST;
            }
            else {
                // specialist
                retval = VIEWTYP_SPECIALIST;
            }

            return retval;
        }

        @Override
        public int getItemCount() {
            // The count is the list size plus the header and the footer, so 3 users give 5; it is
            // 0 while the session, its conclusions or the list is null, so no header or footer is
            // shown then.
            int count = 0;
            if (currentSession == null) {
                count = 0;
            }
            else if (currentSession.getSessionConclusions() == null) {
                count = 0;
            }
            else if (currentSession.getSessionConclusions().getSummarySessionExternUserList() == null) {
                count = 0;
            }
            else {
                if (currentSession.getSessionConclusions().getSummarySessionExternUserList() == null) {
                    count = 2;
                } else {
                    count = currentSession.getSessionConclusions().getSummarySessionExternUserList().size() + 2;
                }
            }

            return count;
        }

        /**
         * Returns the list size, or 0 when the session, its conclusions or the list is null; this
         * value bounds the index check in getExternUserFromPosition.
         */
        public int getSessionRecommendedChatCount() {
            int retval;
            retval = currentSession != null && currentSession.getSessionConclusions() != null && getCurrentSession().getSessionConclusions().getSummarySessionExternUserList() != null ? getCurrentSession().getSessionConclusions().getSummarySessionExternUserList().size() : 0;

            return retval;
        }

        public ExternUserVO getExternUserFromPosition(int position) {
            ExternUserVO retval = null;
            int externPosition;

            // Shifts past the header, so position 1 maps to index 0; the header gives -1 and the
            // footer gives an index equal to the size, and both yield null.
            externPosition = position - 1;
            if (externPosition >= 0 && externPosition < getSessionRecommendedChatCount()) {
                retval = currentSession.getSessionConclusions().getSummarySessionExternUserList().get(externPosition);
            }

            return retval;
        }

        public void setCurrentSession(SessionVO session) {
            currentSession = session;
        }

        public SessionVO getCurrentSession(){
            return currentSession;
        }

}
