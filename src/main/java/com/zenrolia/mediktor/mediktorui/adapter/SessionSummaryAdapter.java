/*
 * Lists a session's summary as one row per entry of the conclusions' summary order, each row
 * hosting a nested list for recommendations, conclusions or extern users, then one feedback row at
 * the end. getItemCount and getItemViewType map positions to those keys. onCreateViewHolder
 * inflates a holder per type through MediktorApp.getNewInstance, and onBindViewHolder hands each
 * holder the whole current session. The remaining helpers compute positions in a flattened layout
 * where each section contributes a header, its items and a footer; they walk the same summary
 * order but count rows differently from this adapter's own positions.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.List;

import quatavel.model.RFValueList;

public class SessionSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType here yields only VIEWTYP_RECOMMENDATION_ADAPTER, VIEWTYP_PREDIAG_ADAPTER,
     * VIEWTYP_SPECIALIST_ADAPTER, VIEWTYP_FEEDBACK or -1.
     */
    public static final int VIEWTYP_HEADER_PREDIAG = 0;
    public static final int VIEWTYP_PREDIAG = 1;
    public static final int VIEWTYP_SPECIALIST = 2;
    public static final int VIEWTYP_HEADER_SPECIALIST = 3;
    public static final int VIEWTYP_FOOTER_PREDIAG = 7;
    public static final int VIEWTYP_FOOTER_SPECIALIST = 8;
    public static final int VIEWTYP_HEADER_RECOMMENDATION = 9;
    public static final int VIEWTYP_RECOMMENDATION = 6;
    public static final int VIEWTYP_PREDIAG_ADAPTER = 10;
    public static final int VIEWTYP_SPECIALIST_ADAPTER = 11;
    public static final int VIEWTYP_RECOMMENDATION_ADAPTER = 12;
    public static final int VIEWTYP_FEEDBACK = 13;
    public static final int ER_LEVEL_WARNING = 3;

    /**
     * Shared by every row and by the flattened-position helpers; assigning it does not notify the
     * RecyclerView.
     */
    public SessionVO currentSession;
    public Button btnFeedbackNo;
    public Button btnFeedbackYes;
    public Context context;

    /**
     * Decides whether the feedback row shows its satisfaction frame; it is read each time that row
     * is bound.
     */
    public boolean feedback = true;

    public SessionSummaryAdapter(SessionVO session, Context context) {
        this.currentSession = session;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = -1;
        // The last position is always the feedback row, so every earlier position indexes the
        // summary order directly. With three keys there are 4 items: position 3 is feedback and
        // positions 0 to 2 read keys 0 to 2. Any key other than the three summary keys leaves -1.
        int totalPos = getItemCount() - 1;

        if (position == totalPos ) {// footer feedback
            itemViewType = VIEWTYP_FEEDBACK;
        } else {
            String srtKey = currentSession.getSessionConclusions().getSummaryOrder().get(position);
            if (srtKey.equals("SUMMARY_SESSIONRECOMMENDATION_KEY")) {
                itemViewType = VIEWTYP_RECOMMENDATION_ADAPTER;
            } else if (srtKey.equals("SUMMARY_SESSIONCONCLUSIONLIST_KEY")) {
                itemViewType = VIEWTYP_PREDIAG_ADAPTER;
            } else if (srtKey.equals("SUMMARY_SESSIONEXTERNUSERLIST_KEY")) {
                itemViewType = VIEWTYP_SPECIALIST_ADAPTER;
            }
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // Any missing link gives 0 rows, not even the feedback row, while an empty summary order
        // gives 1 row, the feedback row alone.
        if (currentSession == null) {
            return 0;
        }
        if (currentSession.getSessionConclusions() == null) {
            return 0;
        }

        if (currentSession.getSessionConclusions().getSummaryOrder() == null) {
            return 0;
        }

        return currentSession.getSessionConclusions().getSummaryOrder().size() + 1; // Sumamos 1 al conteo devuelto para indicar que la ultima posicion es el footer
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEWTYP_PREDIAG_ADAPTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_list_item, parent, false);
            // All three section types share the summary_list_item layout and differ only in holder
            // class; only the specialist holder also receives the adapter's context.
            viewHolder = MediktorApp.getInstance().getNewInstance(SummaryPrediagAdapterViewHolder.class,new Class[]{View.class},new Object[]{view});
        }
        if (viewType == VIEWTYP_SPECIALIST_ADAPTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_list_item, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(SummarySpecialistAdapterViewHolder.class, new Class[]{View.class,Context.class}, new Object[]{view, this.context});
        }
        if (viewType == VIEWTYP_RECOMMENDATION_ADAPTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_list_item, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(SummaryRecommendationAdapterViewHolder.class,new Class[]{View.class} , new Object[]{view});
        }
        if (viewType == VIEWTYP_FEEDBACK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_feedback, parent, false);
            viewHolder = MediktorApp.getInstance().getNewInstance(SummaryFeedbackAdapterViewHolder.class,new Class[]{View.class} , new Object[]{view});
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEWTYP_PREDIAG_ADAPTER) {
            ((SummaryPrediagAdapterViewHolder)holder).setAdapter(currentSession);
        }
        if (viewType == VIEWTYP_SPECIALIST_ADAPTER) {
            ((SummarySpecialistAdapterViewHolder)holder).setAdapter(currentSession);
        }
        if (viewType == VIEWTYP_RECOMMENDATION_ADAPTER) {
            ((SummaryRecommendationAdapterViewHolder)holder).setAdapter(currentSession);
        }
        // The feedback flag is applied before setAdapter, and the satisfaction frame is shown or
        // hidden only when the holder has one.
        if (viewType == VIEWTYP_FEEDBACK) {
            SummaryFeedbackAdapterViewHolder feedbackAdapterViewHolder = (SummaryFeedbackAdapterViewHolder) holder;
            feedbackAdapterViewHolder.setFeedback(feedback);

            FrameLayout fl_satisfaction = feedbackAdapterViewHolder.fl_satisfaction;
            if (fl_satisfaction != null) {
                fl_satisfaction.setVisibility(feedback ? View.VISIBLE : View.GONE);
            }
            feedbackAdapterViewHolder.setAdapter(currentSession);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports NO_ID, so rows carry no stable id.
        return RecyclerView.NO_ID;
    }

    public String getSectionKeyForPosition(int position) {
        // Adds up section sizes along the summary order and returns the key of the first section
        // whose running end exceeds position. With a conclusion list of 3 (size 5) followed by a
        // recommendation (size 2), positions 0 to 4 give the conclusion key, 5 and 6 the
        // recommendation key, and 7 or more give null.
        int totalPosition = 0;
        for (int index = 0; index < currentSession.getSessionConclusions().getSummaryOrder().size(); index++) {
            totalPosition += getSizeOfSection(index);
            if (position < totalPosition) {
                return currentSession.getSessionConclusions().getSummaryOrder().get(index);
            }
        }
        return null;
    }

    public int getPositionInsideSection(int position) {
        // Same walk, but it returns the offset from the start of the containing section; positions
        // past the end give 0. In the example above, position 6 starts at 5 and returns 1.
        int totalPosition = 0;
        for (int index = 0; index < currentSession.getSessionConclusions().getSummaryOrder().size(); index++) {
            int lastPos = totalPosition ;
            totalPosition += getSizeOfSection(index);
            if (position < totalPosition) {
                return position - lastPos;
            }
        }
        return 0;
    }

    public int getSizeOfSection( int index) {
        List<String> summaryOrder = currentSession.getSessionConclusions().getSummaryOrder();
        // Out-of-range indexes and a null or empty order count as zero rows instead of throwing.
        if (summaryOrder == null || summaryOrder.size() == 0 || summaryOrder.size() <= index) {
            return 0;
        }

        return getSizeOfSection(summaryOrder.get(index));
    }

    public int getSizeOfSection(String sectionKey) {

        // Both list sections add a header and a footer row to their item count and count 2 when
        // the list is null; the recommendation section is always 2 rows, and an unknown key is 0.
        if (sectionKey.equals("SUMMARY_SESSIONCONCLUSIONLIST_KEY")) {
            // El resultado es el numero de enfermedades mas el footer (meas el header)
            RFValueList list =  currentSession.getSessionConclusions().getSummarySessionConclusionList();
            if (list == null) {
                return 2; //header y footer
            }
                return list.size() + 2;
        } else if (sectionKey.equals("SUMMARY_SESSIONEXTERNUSERLIST_KEY")) {
            RFValueList list =  currentSession.getSessionConclusions().getSummarySessionExternUserList();
            if (list == null) {
                return 2; //header y footer
            }
            return list.size() + 2;
        } else if (sectionKey.equals("SUMMARY_SESSIONRECOMMENDATION_KEY")) {
            return 2;
        }
        return 0;
    }

    public ConclusionVO getConclusionFromPosition(int position) {
        // Works only from the offset, so the caller must pass a flattened position inside the
        // conclusion-list section. Offset 0 is the header and fails the bounds check, as does the
        // footer: with 3 conclusions, offset 1 gives index 0, while the footer's offset 4 gives
        // index 3, which fails 3 < 3 and returns null.
        int index = getPositionInsideSection(position) - 1; // Sustraemos 1 al pos para que cuente que la primera fila es una cabecera.
        if ((index >= 0) && (index < getSessionConclusionsCount())) {
            return currentSession.getSessionConclusions().getSummarySessionConclusionList().get(index);
        }
        return null;
    }

    public ExternUserVO getExternUserFromPosition(int position) {
        int index = getPositionInsideSection(position) - 1; // Sustraemos 1 al pos para que cuente que la primera fila es una cabecera.
        // Same rule for the extern-user section, bounded by the extern-user list size.
        if ((index >= 0) && (index < getSessionRecommendedChatCount())) {
            return currentSession.getSessionConclusions().getSummarySessionExternUserList().get(index);
        }
        return null;
    }

    public int getSessionConclusionsCount() {
        // A missing session, conclusions object or list counts as 0.
        if ((currentSession == null) || (currentSession.getSessionConclusions() == null) || (currentSession.getSessionConclusions().getSummarySessionConclusionList() == null)) {
            return 0;
        }
        return currentSession.getSessionConclusions().getSummarySessionConclusionList().size();
    }

    public int getSessionRecommendedChatCount() {
        if ((currentSession == null) || (currentSession.getSessionConclusions() == null) || (getCurrentSession().getSessionConclusions().getSummarySessionExternUserList() == null)) {
            return 0;
        }
        return getCurrentSession().getSessionConclusions().getSummarySessionExternUserList().size();
    }

    public SessionVO getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }
}
