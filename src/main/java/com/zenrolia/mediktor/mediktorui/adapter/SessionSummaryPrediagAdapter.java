/*
 * Shows a session's summary conclusions as a header row, one row per conclusion and a footer row,
 * with holders created through MediktorApp.getNewInstance. Position 0 is the header, the last
 * position is the footer, and each position between maps to conclusion index position minus 1. The
 * footer flag, set through setFooterVisible, picks divider-free layouts when holders are created
 * and hides the footer's root view at bind time.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import quatavel.model.RFValueList;

public class SessionSummaryPrediagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Of these, getItemViewType returns only VIEWTYP_HEADER_PREDIAG, VIEWTYP_PREDIAG and
     * VIEWTYP_FOOTER_PREDIAG.
     */
    public static final int VIEWTYP_HEADER_PREDIAG = 0;
    public static final int VIEWTYP_PREDIAG = 1;
    public static final int VIEWTYP_SPECIALIST = 2;
    public static final int VIEWTYP_HEADER_SPECIALIST = 3;
    public static final int VIEWTYP_FOOTER_PREDIAG = 7;
    public static final int VIEWTYP_FOOTER_SPECIALIST = 8;
    public static final int VIEWTYP_HEADER_RECOMMENDATION = 9;
    public static final int VIEWTYP_RECOMMENDATION = 6;
    public static final int ER_LEVEL_WARNING = 3;

    public SessionVO currentSession;

    /**
     * Read both when holders are created and when they are bound; holders created before a change
     * keep the layout chosen at their creation.
     */
    public boolean footer = true;

    
    @Override
    public int getItemViewType(int position) {
        int totalPos = getItemCount();
        // The header is checked first, so with a count of 2 the header is 0 and the footer 1. With
        // 3 conclusions, positions 1 to 3 are conclusion rows and 4 is the footer.
        if (position == 0) {
            return VIEWTYP_HEADER_PREDIAG;
        }
        if (position == (totalPos - 1)) { // footer at the last position
            return VIEWTYP_FOOTER_PREDIAG;
        }
        return VIEWTYP_PREDIAG;
    }

    @Override
    public int getItemCount() {
        // A null session, conclusions object or list gives 0 rows; otherwise the count is the list
        // size plus header and footer, so an empty list still shows 2 rows.
        if (currentSession == null) {
            return 0;
        }
        if (currentSession.getSessionConclusions() == null) {
            return 0;
        }

        if (currentSession.getSessionConclusions().getSummarySessionConclusionList() == null)
            return 0;

        RFValueList summarySessionConclusionList = currentSession.getSessionConclusions().getSummarySessionConclusionList();
        if (summarySessionConclusionList == null) {
            return 2; //header y footer
        }

        return summarySessionConclusionList.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEWTYP_PREDIAG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_prediagnostico, parent, false);
            // Without a footer, conclusion rows use the layout variant without a divider,
            // replacing the view inflated just above.
            if (!footer) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_prediagnostico_no_divider, parent, false);
            }
            viewHolder = MediktorApp.getInstance().getNewInstance(PrediagnosticViewHolder.class, new Class[]{View.class}, new Object[]{view});
        }
        if (viewType == VIEWTYP_HEADER_PREDIAG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_header_divider, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Class[]{View.class}, new Object[]{view});
        }
        if (viewType == VIEWTYP_FOOTER_PREDIAG) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_subfooter, parent, false);
            if (!footer) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_no_subfooter, parent, false);
            }
            viewHolder = MediktorApp.getInstance().getNewInstance(SubFooterViewHolder.class, new Class[]{View.class}, new Object[]{view});
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEWTYP_PREDIAG) {
            ((PrediagnosticViewHolder)holder).setConclusion(getConclusionFromPosition(position));
        } else if (viewType == VIEWTYP_HEADER_PREDIAG) {
            ((SubHeaderViewHolder)holder).tvSubHeader.setText(R.string.texto_consulta_sintomas_patologias);
        } else if (viewType == VIEWTYP_FOOTER_PREDIAG) {
            ((SubFooterViewHolder)holder).tvSubFooter.setText(R.string.prediagnostic_summary_more_conclusions);
            // Visibility is set only when footer is false; otherwise the root keeps whatever the
            // layout or an earlier bind left.
            if (!footer){
                ((SubFooterViewHolder) holder).rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Conclusion rows use the hash of the conclusion's getId_2 value as item id; the header,
        // the footer and positions without a conclusion report NO_ID.
        if (getItemViewType(position) == VIEWTYP_PREDIAG) {
            SessionConclusionVO conclusion = getConclusionFromPosition(position);
            if (conclusion != null) {
                return conclusion.getId_2().hashCode();
            }
        }
        return RecyclerView.NO_ID;
    }

    public SessionConclusionVO getConclusionFromPosition(int position) {
        // Checked against the list size, so the header (index -1) and the footer (index equal to
        // size) both return null.
        int index = position - 1; // Sustraemos 1 al pos para que cuente que la primera fila es una cabecera.
        if ((index >= 0) && (index < getSessionConclusionsCount())) {
            return currentSession.getSessionConclusions().getSummarySessionConclusionList().get(index);
        }
        return null;
    }

    public int getSessionConclusionsCount() {
        if ((currentSession == null) || (currentSession.getSessionConclusions() == null) || (currentSession.getSessionConclusions().getSummarySessionConclusionList() == null)) {
            return 0;
        }
        return currentSession.getSessionConclusions().getSummarySessionConclusionList().size();
    }

    public SessionVO getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }

    public void setFooterVisible(boolean visible) {
        this.footer = visible;
    }
}
